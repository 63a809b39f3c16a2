/*
 * Typewriter text: refreshWithTargetText sets a string and restarts, then each update counts ticks
 * and next reveals one more character, remeasures, and may play a typing sound and recentre. At
 * the end, onEnd either loops the last two characters after a pause or stops updates and can
 * notify the delegate.
 */
package BB.core;

import BB.manager.BBSound;
import BB.scene.BBScene;

import MyApp.MyConfig;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;



public class BBTextProgressive extends BBItem {

	/**
	 * Hides BBItem.theDelegate; onEnd reads this field, so it must be set through a
	 * BBTextProgressive reference.
	 */
	public BBScene theDelegate;
	private String _tTargetText, _tText, _tFnt;
	private BitmapFont _theLabel;
	public int _nbCharsTotal, _currentCharIndex, _increment, _incrementEnd;
	public int nbFramesBetween;
	private boolean _mustUpdate;
	public boolean isAutoCentered;
	public boolean mustEndAnimation;
	public boolean mustSound;
    public boolean mustEventOnComplete;

	public BBTextProgressive(SpriteBatch batch) {

		super();

		_theLabel = new BitmapFont(Gdx.files.internal("assets/font/b04.fnt"), Gdx.files.internal("assets/font/b04.png"), false);
		_theLabel.setColor(0, 0, 0, 1);

		theBatch = batch;
        mustEventOnComplete = false;


	}


	//---------------------------------------------------------------------------------------------------------------------------------------------------
	void reset() {
		_increment = 0;
		_incrementEnd = 0;
		_currentCharIndex = 0;
		_mustUpdate = true;
		// Empties the shown text so typing starts from nothing.
		refreshWithText("");

	}

	//---------------------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void update() {

		if(_tTargetText != null) {
			// Targets of two or fewer characters never animate and stay empty after reset.
			if(_mustUpdate && _tTargetText.length() > 2) {
				_increment++;
				// A character appears every nbFramesBetween + 1 updates.
				if(_increment > nbFramesBetween) {
					_increment = 0;
					next();
				}
			}
		}
	}

    //---------------------------------------------------------------------------------------------------------------------------------------------------
    public void refreshWithTargetText(String t) {

    	_tTargetText = t;
    	_nbCharsTotal = _tTargetText.length();
		reset();

	}

	//---------------------------------------------------------------------------------------------------------------------------------------------------
	public void refreshWithText(String t) {
		
		_tText = t; 
		GlyphLayout bounds = new GlyphLayout(_theLabel, _tText);
		w = (int)bounds.width;
		h = (int)bounds.height;
		
	}

	//---------------------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void draw() {
		super.draw();
		_theLabel.draw(theBatch, _tText, x, y);
	}

	//---------------------------------------------------------------------------------------------------------------------------------------------------
	private void next() {

		if(mustSound) {


			// Plays for about four of every five characters.
			if(Math.random() < 0.8) BBSound.playFx(BBSound.LETTER_TYPING);
		}
		
		_currentCharIndex++;

		// The clamp keeps substring in range once the end is reached and steps go on.
		if(_currentCharIndex > _nbCharsTotal) _currentCharIndex = _nbCharsTotal;
		// onEnd may rewind the index before the substring is taken below.
		if(_currentCharIndex >= _nbCharsTotal) onEnd();
		

		String t = _tTargetText.substring(0, _currentCharIndex);
		refreshWithText(t);

		// Recentres after each remeasure, as the width grows per character.
		if(isAutoCentered) x = MyConfig.APP_W/2 - w/2;

	}

	//---------------------------------------------------------------------------------------------------------------------------------------------------
	private void onEnd() {
		_incrementEnd++;
		// looping animation: after a short pause, rewind to retype the last two chars
		if(_incrementEnd > 3 && mustEndAnimation) {
			_incrementEnd = 0;
			// Trace for "hello" with mustEndAnimation: the full word shows for three steps, the
			// fourth shows "hel", then "hell" and "hello" are retyped and the count restarts.
			_currentCharIndex = _tTargetText.length() - 2;
		}
		// Without mustEndAnimation, updates stop at the first end; the delegate is notified only
		// if mustEventOnComplete is set, and must then be non-null.
		if(!mustEndAnimation) {
			
			_mustUpdate = false;
			if(mustEventOnComplete) {
				theDelegate.onTutoComplete(this);
			}

		}
		
	}

   
}
