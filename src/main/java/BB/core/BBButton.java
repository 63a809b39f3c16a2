/*
 * Clickable item that reports taps inside its bounding box to the scene delegate and flags them on
 * the game manager. Subclasses must assign boundingBox before onClick runs.
 */
package BB.core;

import BB.manager.BBGameManager;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;



public class BBButton extends BBItem {


    protected Rectangle boundingBox;

    public BBButton(SpriteBatch batch, String sName) {

        super();

        isClickable = true;
        theBatch = batch;
                
    }


    //---------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void draw() {
        super.draw();
    }


  //---------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void onClick(Vector3 p) {

        // Hidden buttons ignore taps; the manager flag is set before the delegate's onTap runs.
        if(boundingBox.contains(p.x, p.y) && visible) {
        	BBGameManager.getInstance().isButtonTapped = true;
        	theDelegate.onTap(this);
        }

    }

  //---------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void p(float x, float y) {
        
        super.p(x, y);
        
    }


}
