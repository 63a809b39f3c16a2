/*
 * Button drawn as a single unindexed sprite, with its hit box kept centred on the sprite's
 * position.
 */
package BB.core;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;



public class BBButtonImage extends BBButton {

    private BBSprite _theSprite;

    public BBButtonImage(SpriteBatch batch, String sName) {

        super(batch, sName);

        _theSprite = new BBSprite(batch, sName, -1);
        // Box from the sprite at its initial position; p rebuilds it once the button is placed.
        boundingBox = _theSprite.getBounds();

    }


    //---------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void draw() {
        super.draw();
        _theSprite.draw();
    }


    //---------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void p(float x, float y) {
        
        super.p(x, y);
        // The sprite's fields are set directly, so it draws at the same point as the button.
        _theSprite.x = x;
        _theSprite.y = y;
        
        // sprite is drawn centered on its position
        boundingBox = _theSprite.getBounds();
        boundingBox.x -= boundingBox.width/2;
        boundingBox.y -= boundingBox.height/2;
        
    }



}
