/*
 * Game-over panel that shows the kill count, offers replay and score sending, and collects a
 * player name from the keyboard. setup adds all texts and buttons to the scene as children and
 * hides them at once. showGameOver resets the name and the send status, then shows the panel.
 * showKeyboard routes all input to this object, whose keyTyped builds the name and sends the score
 * on newline. sendScore passes the game manager's score and the name to the resolver, and
 * onScoreSent reports the outcome.
 */
package MyApp.panel;

import BB.core.BBButton;
import BB.core.BBItem;
import BB.core.BBText;
import BB.manager.BBGameManager;
import BB.scene.BBScene;

import MyApp.MyConfig;
import MyApp.MySceneGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

public class MyPanelGameOver extends BBItem implements InputProcessor{


	// -----------------------
	// CONSTRUCTOR & SETUP
	// -----------------------
	
	public MyPanelGameOver(BBScene scene){
		theDelegate = scene;
		setup();
	}
	
	private void setup(){
		// INIT
		xShow = 0;
		// Only y differs between the shown and hidden positions.
		yShow = 10;
		xHide = 0;
		yHide = -200;
		
		// ADD SOME TEXT
		_theText = (BBText)theDelegate.addOneItemAtFront
				(new BBText(theDelegate.getTheBatch(), MyConfig.FONT_BIG, MyConfig.COLOR_BLACK), 100, 200);
		_theText.refreshWithText("GAME OVER");
		_theText.doCenter();
		
		// ADD SOME MORE TEXT
		_theTextResult = (BBText)theDelegate.addOneItemAtFront
				(new BBText(theDelegate.getTheBatch(), MyConfig.FONT_SMALL, MyConfig.COLOR_BLACK), 100, 225);
		_theTextResult.refreshWithText("");
		_theTextResult.doCenter();
		
		// ADD SOME MORE TEXT
		_theTextScoreSent = (BBText)theDelegate.addOneItemAtFront
				(new BBText(theDelegate.getTheBatch(), MyConfig.FONT_SMALL, MyConfig.COLOR_BLACK), 228, 137);
		_theTextScoreSent.refreshWithText("");

		// ADD SOME MORE TEXT
		_thePseudo = (BBText)theDelegate.addOneItemAtFront
				(new BBText(theDelegate.getTheBatch(), MyConfig.FONT_MID, MyConfig.COLOR_BLACK), 100, 260);
		_thePseudo.refreshWithText("");
		_thePseudo.doCenter();
		_thePseudo.visible = false;
		
		// BUTTON
		_btnReplay = theDelegate.addOneButtonAtFront("REPLAY", 120, 140, MySceneGame.BTN_REPLAY, theDelegate, MyConfig.FONT_MID, MyConfig.COLOR_BLACK);
		_btnSendScore = theDelegate.addOneButtonAtFront("SEND SCORE", 230, 140, MySceneGame.BTN_SEND_SCORE, theDelegate, MyConfig.FONT_MID, MyConfig.COLOR_BLACK);
		
		
		// add to CHILDREN
		aChildren.add(_theText);
		aChildren.add(_theTextResult);
		aChildren.add(_theTextScoreSent);
		aChildren.add(_thePseudo);
		aChildren.add(_btnReplay);
		aChildren.add(_btnSendScore);
		

		// HIDE DIRECT
		hideDirect();
	}
	
	
	// -----------------------
	// SPECIFIC METHODS
	// -----------------------

	public void hide(){
		// hide instantly instead of the animated hide
		super.hideDirect();
	}

	
	/**
	 * The first key typed clears the "..." placeholder; until then sendScore sends an empty name.
	 */
	public void showKeyboard(){
		// tell GDX to catch all input
		Gdx.input.setInputProcessor(this);
		Gdx.input.setOnscreenKeyboardVisible(true);
		_thePseudo.visible = true;
		_isFirstLetter = true;
		_tPseudo = "...";
		_thePseudo.refreshWithText(_tPseudo);
		_thePseudo.doCenter();
	}

	public void showGameOver(int score){
		_score = score;
		// Re-shows the send button that a previous sendScore hid, and clears its status text.
		_btnSendScore.visible = true;
		_theTextScoreSent.refreshWithText("");
		
		_thePseudo.visible = false;
		_tPseudo = "";
		_thePseudo.refreshWithText("");
		
		// Only scores above 1 get the plural: 0 gives YOU KILLED 0 SHIP, and 2 gives YOU KILLED 2
		// SHIPS.
		if(score > 1){
			_theTextResult.refreshWithText("YOU KILLED " + score + " SHIPS");
		}else{
			_theTextResult.refreshWithText("YOU KILLED " + score + " SHIP");
		}
		_theTextResult.doCenter();

		
		super.showDirect();
	}

	public void onScoreSent(boolean success){
		if(success){
			_theTextScoreSent.refreshWithText("SCORE SENT");
		}else{
			_theTextScoreSent.refreshWithText("PROBLEM SENDING SCORE...");
		}
	}
	
	/**
	 * Hides the send button until the next showGameOver; the result arrives through onScoreSent.
	 */
	public void sendScore(){
		_btnSendScore.visible = false;
		// _score is not used here; the score comes from the game manager.
		_theTextScoreSent.refreshWithText("SENDING SCORE...");
		// send the SCORE with the typed pseudo, empty while nothing has been typed over the "..."
		BBGameManager.getInstance().theResolver.doSendScore(BBGameManager.getInstance().getTheScore(), _isFirstLetter ? "" : _tPseudo);
	}
	
	/**
	 * Both buttons are created together in setup, so checking one covers both.
	 */
	public void onResize(){
		if(_btnReplay != null){
			_btnReplay.onResize();
			_btnSendScore.onResize();
		}
	}
	
	
	// -----------------------
	// INPUT
	// -----------------------

	@Override
	public boolean keyDown(int keycode){
		// Keys are handled through keyTyped only; the other input callbacks do nothing.
		return false;
	}

	private boolean _isFirstLetter;
	private String _tPseudo;
	/**
	 * Newline sends the score and leaves the name unchanged, and backspace on an empty name does
	 * nothing. Any other character is added in upper case, so typing a, b and then backspace gives
	 * A.
	 */
	@Override
	public boolean keyTyped(char character){

		// Drops the placeholder so that the first letter replaces it rather than being appended to
		// it.
		if(_isFirstLetter){
			_tPseudo = "";
			_isFirstLetter = false;
		}
		
		if(character == '\b'){ // delete
			if(_tPseudo.length() >= 1) _tPseudo = _tPseudo.substring(0, _tPseudo.length() - 1);
		}else if(character == '\n'){

			sendScore();
			
		}else{
			_tPseudo += Character.toUpperCase(character);
		}

		_thePseudo.refreshWithText(_tPseudo);
		_thePseudo.doCenter();
		
		Gdx.app.log("KEY TYPED", character + " -> " + _tPseudo);
		
		// Returning false reports the event as unhandled to the input system.
		return false;
	}

	@Override
	public boolean keyUp(int keycode){
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY){
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button){
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer){
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY){
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button){

		return false;
	}
	
	private int _score;
	private BBText _theText;
	private BBText _theTextResult;
	private BBText _theTextScoreSent;
	
	private BBText _thePseudo;
	private BBButton _btnReplay;
	private BBButton _btnSendScore;
	
	
}
