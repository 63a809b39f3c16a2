/*
 * Button showing a text label over a white bordered background layer, with bounds and layer placed
 * from the label's measured size.
 */
package BB.core;

import MyApp.MyConfig;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;



public class BBButtonText extends BBButton {


    private BBText _theLabel;
    private BBLayerColor _theBg;

    public BBButtonText(SpriteBatch batch, String sName, int font, int color) {

        super(batch, sName);

        _theLabel = new BBText(batch, font, color);
        _theLabel.refreshWithText(sName);

        // Width is label width + 3 when even and + 4 when odd, so 40 gives 43 and 41 gives 45;
        // height is label height + 4.
        _theBg = new BBLayerColor(batch, _theLabel.w+((_theLabel.w%2 == 0)?3:4), _theLabel.h+4, MyConfig.COLOR_WHITE, 1.0f, true);

        // Padded by 3 on each side and reaching down from y by the label height; p replaces it.
        boundingBox = new Rectangle(x-3, y-3-_theLabel.h, _theLabel.w+6, _theLabel.h+6);

    }


    //---------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void draw() {
        super.draw();
        _theBg.draw();
        _theLabel.draw();
    }




  //---------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void onResize() {
        // Rebuilds the background texture; the label needs no rebuild.
        _theBg.onResize();
    }


    //---------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void p(float x, float y) {
        
        super.p(x, y);
        _theLabel.x = x;
        _theLabel.y = y;
        boundingBox = new Rectangle(x, y-_theLabel.h, _theLabel.w, _theLabel.h);
        // The layer starts 3 left of the label and 2 above it: label height 10 gives layer height
        // 14, and y 100 gives layer y 88, spanning 88 to 102.
        _theBg.p(x-3, y-(_theBg.h-2));
        
    }


}
