/*
 * Pause overlay made of a translucent black layer and two centred texts, created hidden. While it
 * is visible, a click resumes the game through the game manager. It sets the manager's
 * isButtonTapped flag first and ignores clicks while that flag is already set.
 */
package MyApp.panel;

import BB.core.BBItem;
import BB.core.BBLayerColor;
import BB.core.BBText;
import BB.manager.BBGameManager;
import BB.scene.BBScene;

import MyApp.MyConfig;

import com.badlogic.gdx.math.Vector3;

public class MyPanelPause extends BBItem {

	
	// -----------------------
	// CONSTRUCTOR & SETUP
	// -----------------------
	
	public MyPanelPause(BBScene scene){
		theDelegate = scene;
		isClickable = true;
		
		setup();		
	}
	
	private void setup(){

		// add Background
		_bmpBlack = theDelegate.addOneColorLayer(512, 512, MyConfig.COLOR_BLACK, 0.6f, 0, 0);
		// Besides being added by addOneColorLayer, the layer is also put into the scene's front
		// item list and kept as a child, alongside the texts.
		theDelegate.getTheItemsFront().add(_bmpBlack);
		aChildren.add(_bmpBlack);
		
		// add text
		_theText = (BBText)theDelegate.addOneItemAtVeryFront
					(new BBText(theDelegate.getTheBatch(), MyConfig.FONT_MID, MyConfig.COLOR_GREY_LIGHT), 100, 200);
		_theText.refreshWithText("GAME PAUSED");
		_theText.doCenter();
		
		// add to CHILDREN
		aChildren.add(_theText);

		// add text
		_theTextBottom = (BBText)theDelegate.addOneItemAtVeryFront
				(new BBText(theDelegate.getTheBatch(), MyConfig.FONT_SMALL, MyConfig.COLOR_GREY_LIGHT), 100, 170);
		_theTextBottom.refreshWithText("TAP THE SCREEN TO RESUME");
		_theTextBottom.doCenter();
		
		// add to CHILDREN
		aChildren.add(_theTextBottom);

		hideDirect();
	}
	
	
	// -----------------------
	// GAME LOOP
	// -----------------------
	
	@Override
	public void update(){
	}

	
	// -----------------------
	// SPECIFIC METHODS
	// -----------------------

	@Override
	public void onClick(Vector3 p){
		if(visible && !BBGameManager.getInstance().isButtonTapped){
			BBGameManager.getInstance().isButtonTapped = true;
			BBGameManager.getInstance().doResume();
		}
	}

	@Override
	public void onResize(){
		// The layer is created in setup, so a resize before it exists is skipped.
		if(_bmpBlack != null) _bmpBlack.onResize();
	}

	private BBText _theText;
	private BBText _theTextBottom;
	private BBLayerColor _bmpBlack;
	
}
