/*
 * Bitmap-font label: the constructor loads a font chosen by size code and sets a colour,
 * refreshWithText stores the string and measures it into w and h, and draw paints it at x,y.
 * refreshWithText must run before draw, since the text is set there.
 */
package BB.core;

import MyApp.MyConfig;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;



public class BBText extends BBItem {

	private BitmapFont _theLabel;
	private String _tText;
    private int _fontType;



	public BBText(SpriteBatch batch, int font, int color) {

		super();

        // Only FONT_SMALL, FONT_MID and FONT_BIG select a font file.
        String sName = "";
        switch (font) {

            case MyConfig.FONT_SMALL : {
                sName = "b04";
                break;
            }

            case MyConfig.FONT_MID : {
                sName = "b04_25";
                break;
            }

            case MyConfig.FONT_BIG : {
                sName = "b04_64";
                break;
            }
        }

        // Loads the matching .fnt description and .png page from internal files, unflipped.
        _theLabel = new BitmapFont(Gdx.files.internal("assets/font/"+sName+".fnt"), Gdx.files.internal("assets/font/"+sName+".png"), false);

		setTheColor(color);
		
		theBatch = batch;
					
	}


	//---------------------------------------------------------------------------------------------------------------------------------------------------
	public void refreshWithText(String t) {
		
		_tText = t; 
		GlyphLayout bounds = new GlyphLayout(_theLabel, _tText);
		// Layout width and height are truncated to whole pixels.
		w = (int)bounds.width;
		h = (int)bounds.height;
		
	}

	//---------------------------------------------------------------------------------------------------------------------------------------------------
	public void doCenter() {
		// Centres horizontally from the last measured width: with APP_W 480 and w 100, x becomes
		// 190.
		x = MyConfig.APP_W/2 - w/2;
	}


	//---------------------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void draw() {
		super.draw();
		_theLabel.draw(theBatch, _tText, x, y);
	}


	//---------------------------------------------------------------------------------------------------------------------------------------------------
	public void setTheColor(int color) {

		// Other colours than these three keep the font's current colour.
		switch(color) {

			case MyConfig.COLOR_WHITE : {
				_theLabel.setColor(1, 1, 1, 1);
			}
			break;

			case MyConfig.COLOR_BLACK : {
				_theLabel.setColor(0, 0, 0, 1);
			}
			break;

			case MyConfig.COLOR_GREY_LIGHT : {
				_theLabel.setColor(.9f, .9f, .9f, 1);
			}
			break;

		}

	}


   
}
