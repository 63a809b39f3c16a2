/*
 * Lazily created singleton that holds the game HUD: the game-over panel, the bullet stock row, the
 * score text and the pause overlay. setup must run with the scene before the getters return
 * anything, and it registers the score with the game manager.
 */
package MyApp.panel;

import BB.core.BBItem;
import BB.core.BBScore;
import BB.manager.BBGameManager;
import BB.scene.BBScene;

import MyApp.MyConfig;

public class MyPanel extends BBItem {

	
	// -----------------------
	// CONSTRUCTOR & SETUP
	// -----------------------

	private static MyPanel instance;

	// create instance
	public static MyPanel getInstance(){
		if(instance == null){
			instance = new MyPanel();
		}

		return instance;
	}

	private MyPanel(){

	}

	/**
	 * The life row is not added as an item; its constructor adds its sprites to the scene
	 * directly.
	 */
	public void setup(BBScene scene){
		theDelegate = scene;
		
		_theGameOver = (MyPanelGameOver)theDelegate.addOneItemAt(new MyPanelGameOver(theDelegate), 0, 0);
		_theLife = new MyPanelStatusLife(theDelegate);
		_theScore = theDelegate.addOneScoreAtFront(4, 10, 294, MyConfig.FONT_MID, MyConfig.COLOR_BLACK);
		_thePause = (MyPanelPause)theDelegate.addOneItemAt(new MyPanelPause(theDelegate), 0, 0);
		BBGameManager.getInstance().setTheScoreDelegate(_theScore);
	}
	
	// -----------------------
	// GAME LOOP
	// -----------------------

	public void update(){
		// Only the pause panel gets per-frame updates, and its update does nothing.
		_thePause.update();
	}
	
	public void draw(){

	}
	
	// -----------------------
	// GETTERS & SETTERS
	// -----------------------
	
	public MyPanelGameOver getTheGameOver(){return _theGameOver;}
	MyPanelGameOver _theGameOver;

	public MyPanelPause getThePause(){return _thePause;}
	MyPanelPause _thePause;
	
	public MyPanelStatusLife getTheLife(){return _theLife;}
	MyPanelStatusLife _theLife;
	
	BBScore _theScore;
	
}
