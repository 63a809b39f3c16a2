/*
 * Item drawing one texture region centred on x,y and rotated by a, skipped while invisible.
 */
package BB.core;

import BB.manager.BBGraphic;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;



public class BBSprite extends BBItem {

	private Sprite _theSprite;

	public BBSprite(SpriteBatch batch, String sName, int index) {

		super();

        // Index -1 loads the unindexed texture for the name; other values load frame index of that
        // name.
        if(index == -1) {
            _theSprite = new Sprite(BBGraphic.getTexture(sName));
        }
        else {
            _theSprite = new Sprite(BBGraphic.getTexture(sName, index));
        }

		w = _theSprite.getRegionWidth();
		h = _theSprite.getRegionHeight();

		theBatch = batch;
					
	}


	//---------------------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void draw() {
		super.draw();

		// Integer halves centre the sprite: w 33 shifts it left by 16.
		_theSprite.setPosition(x-w/2, y-h/2);

		// Rotation is pushed every time, so setting a back to 0 draws the sprite upright again.
		_theSprite.setRotation(a);
        // Invisible sprites still get position and rotation, but are not drawn.
        if(visible)
		_theSprite.draw(theBatch);

	}

    //---------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void p(float x, float y) {


        // Sets the fields directly rather than through BBItem.p, with the same effect.
        this.x = x;
        this.y = y;

    }




}
