/*
 * Keeps one shared game session: state flags, score, life, money and the current level.
 * replayLevel resets the session, has the game scene SG build a new level, hides the game-over
 * panel and tells the resolver play has started. So SG and theResolver must be assigned before the
 * first replay. Pausing shows or hides the pause panel and pauses or resumes the current music.
 * Score changes go to an optional delegate.
 */
package BB.manager;

import BB.core.BBScore;
import BB.level.BBLevelInfo;

import MyApp.MyGameLogic;
import MyApp.MySceneGame;
import MyApp.panel.MyPanel;

import com.pridavel.tenbullets.MyResolver;

public class BBGameManager {

	//Instance
	private static BBGameManager instance;

	//GAME
	public boolean isPaused;
	public boolean isStarted;
	public boolean isGameOver;
	public boolean isButtonTapped;
	
	//GAME SCENE
	public MySceneGame SG;

	//LEVEL PROPERTIES
	private int _currentLevelIndex;
	private int _nbLevels;
	BBLevelInfo _currentLevel;

	//PLAYER
	private int _theScore;
	private int _theLife;
	private int _theLifeTotal;
	private int _theMoney;

	//DELEGATE
	BBScore _theScoreDelegate;
	
	boolean _wasMusicPlaying;
	boolean _wasFxPlaying;

	/**
	 * Platform hook; loadLevel calls doPlay on it and BBAdsManager calls refreshAds on it.
	 */
	public MyResolver theResolver;

	//------------------------------------------------------
	// INSTANCE
	//------------------------------------------------------
	public static BBGameManager getInstance(){
		if(instance == null){
			instance = new BBGameManager();
		}
		return instance;
	}

	//------------------------------------------------------
	// ctor
	//------------------------------------------------------
	private BBGameManager(){
	}


	//------------------------------------------------------
	// RESET
	//------------------------------------------------------
	private void reset(){

		//HUD
		isGameOver=false;

		//LEVEL
		_currentLevelIndex=0;

		//---
		_theScore=0;
		// Starting values for every new level: 1000 money, one life out of one, zero score.
		_theMoney=1000;
		_theLifeTotal=1;
		_theLife=1;

		// The delegate is optional; when set it sees the reset score of 0 straight away.
		if(_theScoreDelegate!=null){
			_theScoreDelegate.refresh(_theScore);
		}
	}

	//------------------------------------------------------
	// ON EXIT
	//------------------------------------------------------
	public void onExit(){
		isStarted=false;
	}

	//------------------------------------------------------
	// REPLAY LEVEL
	//------------------------------------------------------
	public void replayLevel(){
		// Goes through loadLevel, so a replay asked for while paused does nothing.
		loadLevel();
	}

	//------------------------------------------------------
	// ADD SCORE
	//------------------------------------------------------
	public void addScore(int value){

		_theScore+=value;

		//Liste des scores provisoires...
		if(_theScoreDelegate!=null){
			_theScoreDelegate.refresh(_theScore);
		}
	}

	//------------------------------------------------------
	// ON GAME OVER
	//------------------------------------------------------
	public void onGameOver(){

		//PREVENT BAD HIT...
		if(!isGameOver){
			// Set before notifying game logic, so later calls in the same game return early; only
			// reset, on the next level load, clears it.
			isGameOver=true;

			//GAME OVER -> TOGGLE HTML PANEL
			MyGameLogic.getInstance().onGameOver();
		}
	}

	
	
	
	//------------------------------------------------------------
	// PAUSE SECTION
	//------------------------------------------------------------
	public void togglePause(){
		// After the flip the flag picks the branch; doPause and doResume then set the same value
		// again.
		isPaused=!isPaused;

		if(isPaused){
			doPause();
		}
		else{
			doResume();
		}
	}
	//--------------------
	public void doPause(){
		isPaused=true;
		MyPanel.getInstance().getThePause().showDirect();
		BBSound.getInstance().pause();
	}
	
	//--------------------
	public void doResume(){
		isPaused=false;
		MyPanel.getInstance().getThePause().hideDirect();
		BBSound.getInstance().resume();
	}

	//------------------------------------------------------------
	// LOAD LEVEL
	//------------------------------------------------------------
	private void loadLevel(){
		// While paused nothing is reset or rebuilt; the caller must resume first.
		if(!isPaused){

			//Reset the data
			reset();
			
			//Create the level
			_currentLevel=new BBLevelInfo(_currentLevelIndex);

			//TODO - HACK
			getSG().buildLevel(_currentLevel);
			MyPanel.getInstance().getTheGameOver().hide();
			isStarted=true;
			// Tells the platform side that play has started, only once the level is built.
			theResolver.doPlay();
		}
	}
	
	
	//------------------------------------------------------------
	// GETTER / SETTER DELEGATE
	//------------------------------------------------------------
	public void setTheScoreDelegate(BBScore s){
		// Pass null to stop score updates; addScore and reset check for it.
		_theScoreDelegate=s;
	}
	
	public MySceneGame getSG(){
		return SG;
	}
	
	public int getTheScore(){
		return _theScore;
	}
	
	
	
	
	//------------------------------------------------------------
	// ON SCORE & SHIT
	//------------------------------------------------------------
	public void sendScore(){

	}
	public void showLeaderboard(){
	}



}
