/*
 * Zero-padded number display that formats an integer and draws it as black text at the item's
 * position.
 */
package BB.core;

import MyApp.MyConfig;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;



public class BBScore extends BBItem {

	private BBText _theText;
	/**
	 * Minimum digit count and font code passed on to BBText.
	 */
	private int _nbItems, _font;
	
	public BBScore(SpriteBatch batch, int nbItems_, int font_) {

		super();

		_nbItems = nbItems_; _font = font_;

		theBatch = batch;
		setup();

	}


	//---------------------------------------------------------------------------------------------------------------------------------------------------
	private void setup() {

		_theText = new BBText(theBatch, _font, MyConfig.COLOR_BLACK);

	}

	//---------------------------------------------------------------------------------------------------------------------------------------------------
	public void refresh(int value) {

		// With _nbItems 5, value 42 becomes "00042"; values with more digits than _nbItems keep
		// them all.
		String s = String.valueOf(value);

		// left-pad with zeros up to _nbItems digits
		while(s.length() < _nbItems) s = "0" + s;
		_theText.refreshWithText(s);
		
	}


	//---------------------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void draw() {
		super.draw();
		_theText.draw();
	}

	//---------------------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void p(float x, float y) {
		super.p(x, y);
		// Moves the text with the item, since draw paints only the text.
		_theText.p(x, y);
	}


   
}
