/*
 * Base node for drawable scene items: position, angle, size, visibility, a child list and the
 * scene delegate. Most lifecycle methods are empty hooks that subclasses override. Direct show and
 * hide recurse through children, and kill asks the delegate to drop the item from both of its
 * lists.
 */
package BB.core;

import BB.scene.BBScene;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;



public class BBItem {

	/**
	 * Must be set before kill is called.
	 */
	public BBScene theDelegate;
    public boolean mustUpdate;
	/**
	 * Walked only by showDirect and hideDirect; must form a tree, as a cycle would recurse without
	 * end.
	 */
	public ArrayList<BBItem> aChildren;
	public float x, y, a;
    /**
     * Width and height in pixels; subclasses fill them from their sprite, texture or text layout.
     */
    public int w, h, tag, xShow, yShow, xHide, yHide;
    public SpriteBatch theBatch;
    public boolean visible;
    public boolean isClickable;


    //---------------------------------------------------------------------------------------------------------------------------------------------------
    public BBItem() {

        aChildren = new ArrayList<BBItem>();

        visible = true;
        
    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------
    public void destroy() {

    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------
    public void update() {

    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------
    public void draw() {

    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------
    public void kill() {

    	// Removes from both lists, so the call works whichever list holds the item.
    	theDelegate.removeItem(this);
    	theDelegate.removeItemFront(this);

    }

  //---------------------------------------------------------------------------------------------------------------------------------------------------
    public void onClick(Vector3 p) {

    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------
    public void show() {

       
    }

    //--------------------------------------------------------------------
    public void showDirect() {
        visible = true;
        // Depth first: each child and its whole subtree become visible before the next sibling.
        for(int i = 0; i < aChildren.size(); i++) {
            BBItem i1 = aChildren.get(i);
            i1.showDirect();
        }
    }

    //--------------------------------------------------------------------
    public void onShowDone() {

    }

    //--------------------------------------------------------------------
    public void onShowComplete() {

    }

    //--------------------------------------------------------------------
    public void hide() {

        
    }

    //--------------------------------------------------------------------
    public void hideDirect() {
        
        visible = false;
        for(int i = 0; i < aChildren.size(); i++) {
        	BBItem i1 = aChildren.get(i);
            i1.hideDirect();
        }
    }

    //--------------------------------------------------------------------
    public void onHideDone() {
        
    }

    //--------------------------------------------------------------------
    public void onHideComplete() {
        
    }

  //--------------------------------------------------------------------
    public void onResize() {
        
    }


    //--------------------------------------------------------------------
    public Rectangle getBounds() {
        // A new Rectangle on each call, so callers may shift it, as BBButtonImage does.
        return new Rectangle(x, y, w, h);
    }


    //---------------------------------------------------------------------------------------------------------------------------------------------------
    public void p(float x, float y) {

        this.x = x;
        this.y = y;
        
    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------
    public void a(float a) {        
        this.a = a;        
    }

    
}
