/*
 * Base class for libGDX screens; it keeps three item layers and draws them each frame, along with
 * screen-shake and blink effects. update clears the screen and draws the sprite cache. It then
 * draws, updates and passes touches to aItems inside the shared batch, calls the drawMidGround
 * hook, ends the batch and applies shake to the camera. drawForeGround opens the batch again for
 * the front and very-front layers and the blink overlay, so it must run after update has ended the
 * batch. Items join layers through the addOne helpers.
 */
package BB.scene;

import BB.core.BBButton;
import BB.core.BBButtonImage;
import BB.core.BBButtonText;
import BB.core.BBItem;
import BB.core.BBLayerColor;
import BB.core.BBScore;
import BB.core.BBSprite;
import BB.core.BBText;
import BB.core.BBTextProgressive;
import BB.manager.BBDirector;
import BB.manager.BBGameManager;
import BB.manager.BBGraphic;

import MyApp.MyConfig;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteCache;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;

public abstract class BBScene implements Screen {

	protected BBDirector D;
	
	protected BBGameManager G;
	protected Vector3 _touchPoint;
	/**
	 * Layers in paint order: aItems are handled in update, then aItemsFront and aItemsVeryFront in
	 * drawForeGround, so later lists paint over earlier ones.
	 */
	protected ArrayList<BBItem> aItems,aItemsFront,aItemsVeryFront;
	
	protected SpriteCache _spriteCache;
	protected SpriteCache _spriteCacheFront;
	protected int         _spriteCacheIndex,_spriteCacheFrontIndex;

	private BBLayerColor _bmpWhite;
	private BBLayerColor _bmpBlack;
	
	private boolean _mustBlink;
	/**
	 * Blink frames remaining. drawForeGround decrements it once per call while it is positive.
	 */
	private int     _mustBlinkIncrement;
	
	private boolean _mustShake;
	/**
	 * Shake frames remaining. It counts down to -1 before the camera is recentred.
	 */
	private int     _mustShakeIncrement;
	private int     _mustShakePower;
	
	private boolean _mustTransition;
	
	/**
	 * Implemented by each concrete scene to build its content.
	 */
	public abstract void createScreen();

    public BBScene(BBDirector d_) {
        // D must be assigned before setup, because setup builds the blink layers on D.theBatch.
        D = d_;
        setup();
    }


	private void setup() {
        G = BBGameManager.getInstance();

		_spriteCache = new SpriteCache();
		_spriteCacheFront = new SpriteCache();
		
		aItems = new ArrayList<BBItem>();
		aItemsFront = new ArrayList<BBItem>();
		aItemsVeryFront = new ArrayList<BBItem>();
		
		_touchPoint = new Vector3();
		
		// Half-transparent 512x512 layers at the origin, used by the blink effect. They are not
		// put in any item list, so only drawForeGround draws them.
		_bmpWhite = addOneColorLayer(512, 512, MyConfig.COLOR_WHITE, 0.5f, 0, 0);
		_bmpBlack = addOneColorLayer(512, 512, MyConfig.COLOR_BLACK, 0.5f, 0, 0);
	}

	
	// ----------------------------------------------------------------------------------------------
	// ------------------------------------- Main Loop
	// ----------------------------------------------------------------------------------------------
	public void pause() {
		
	}

	public void resume() {
		
	}

	@Override
	public void dispose() {
		_spriteCache.dispose();
		_spriteCacheFront.dispose();
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void show() {	
	
	}

	public void destroy() {
	}

	public void render(float delta) {
	}

	public void resize(int width, int height) {
	}

	public void onEnter() {
	}


	public void onExit() {
	}

	public void onEnterTransitionDidFinish() {
	}

	public void update(float dt) {
		GL20 gl = Gdx.gl;
		
        // Clearing first means anything not redrawn this frame disappears.
        gl.glClearColor(0, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        D.theCamera.update();
        
        // The SpriteCache
      	gl.glEnable(GL20.GL_BLEND);
        // Standard alpha blending, so translucent cache pixels mix with what lies behind them.
        gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        _spriteCache.setProjectionMatrix(D.theCamera.combined);
        _spriteCache.begin();
        // Draws the cache identified by _spriteCacheIndex, a field this class does not assign
        // itself.
        _spriteCache.draw(_spriteCacheIndex);
        _spriteCache.end();
        
        // The Classic Batch
        D.theBatch.setProjectionMatrix(D.theCamera.combined);
        D.theBatch.begin();
        
        // Touch
		BBItem item;
    	boolean isJustTouched = false;

		// Map the touch position from screen pixels to the 480x320 scene space
		if(Gdx.input.justTouched()) {
			float x = Gdx.graphics.getWidth();
			float y = Gdx.graphics.getHeight();
			
			float changeX = x / MyConfig.APP_W;
			float changeY = y / MyConfig.APP_H;
		    
			// Example with a 960x640 window: both factors are 2, so a touch at pixel (300, 100)
			// maps to (150, 270). y is flipped because screen pixels grow downward while scene y
			// grows upward.
			_touchPoint.set(Gdx.input.getX() / changeX, MyConfig.APP_H - Gdx.input.getY() / changeY, 0);
			
			isJustTouched = true;
		}
		
		// Draw
		for(int i=0; i<aItems.size(); i++) {
			// Each item is drawn before it updates, so it shows the state from its previous
			// update. There is no hit test here: every clickable item gets the point through
			// onClick, wherever the touch landed.
			item = aItems.get(i);
			
			if(item.visible == true) {
				item.draw();
			}
			if(item.mustUpdate == true) {
				item.update();
			}
			if(item.isClickable == true && isJustTouched == true) {
                item.onClick(_touchPoint);
			}
		}
        
        
		
		// Hook for subclasses to draw extra content above aItems while the batch is still open.
		this.drawMidGround();

	
		
		
		// The batch must end here, because drawForeGround begins it again and SpriteBatch rejects
		// begin while it is already drawing.
		D.theBatch.end();

		
		// Effects
		if(_mustShake == true) {
			_mustShakeIncrement--;
			// 240, 160 = valeurs magiques.
			D.theCamera.position.set((float)(240.0f + (Math.random()-0.5f) * _mustShakePower), (float)(160.0f + (Math.random()-0.5f) * _mustShakePower),0);
			if(_mustShakeIncrement < 0) {
				_mustShake = false;
				D.theCamera.position.set(240, 160, 0);
			}
		}
	}
	
	public void drawMidGround() {
		
	}
	
	/**
	 * Repeats the touch mapping because it reads justTouched itself, so a touch made in one frame
	 * reaches both passes.
	 */
	public void drawForeGround() {
		// Touch
		BBItem item;
    	boolean isJustTouched = false;

		// Map the touch position from screen pixels to the 480x320 scene space
		if(Gdx.input.justTouched()) {
			float x = Gdx.graphics.getWidth();
			float y = Gdx.graphics.getHeight();
			
			float changeX = x / MyConfig.APP_W;
			float changeY = y / MyConfig.APP_H;
		    
			_touchPoint.set(Gdx.input.getX() / changeX, MyConfig.APP_H - Gdx.input.getY() / changeY, 0);
			
			isJustTouched = true;
		}
		
        // Opened separately, so these layers and the blink overlay paint over everything update
        // drew.
        D.theBatch.begin();	
        
        // Draw
		for(int i=0; i<aItemsFront.size(); i++) {
			item = aItemsFront.get(i);
			
			if(item.visible == true) {
				item.draw();
			}
			if(item.mustUpdate == true) {
				item.update();
			}
			if(item.isClickable == true && isJustTouched == true) {
                item.onClick(_touchPoint);
			}
		}
		
		// Draw Very Front
				for(int i=0; i<aItemsVeryFront.size(); i++) {
					item = aItemsVeryFront.get(i);
					
					if(item.visible == true) {
						item.draw();
					}
					if(item.mustUpdate == true) {
						item.update();
					}
					if(item.isClickable == true && isJustTouched == true) {
		                item.onClick(_touchPoint);
					}
				}
		
		
		// Effects
		if(_mustBlinkIncrement > 0) {
			_mustBlinkIncrement--;
			// Alternates the overlays. doBlink(4) draws black, white, black, white as the counter
			// goes 3, 2, 1, 0, and then no overlay appears.
			if(_mustBlinkIncrement%2==0) {
                       _bmpWhite.draw();                    
			} else {
				_bmpBlack.draw();		
			} 			
			if(_mustBlinkIncrement<0) {
				_mustBlink = false;
			}
		}	
	
        D.theBatch.end();   
	}

	/**
	 * Starts or restarts a shake. A second call replaces the remaining frames and the power rather
	 * than adding to them.
	 */
	public void doShake(int nbFrames, int power) {
		_mustShakeIncrement = nbFrames;
		_mustShakePower     = power;
		_mustShake          = true;
	}
	
	public void doBlink(int nbFrames) {
		_mustBlinkIncrement = nbFrames;
		_mustBlink          = true;
	}

	/**
	 * Adds to the background sprite cache instead of an item list, so the texture gets no update
	 * or touch handling.
	 */
	public TextureRegion addOneTextureAt(String sName, int x, int y) {
		TextureRegion sprite = BBGraphic.getTexture(sName);	
		_spriteCache.add(sprite,x,y);
		return sprite;
	}
	
	/**
	 * Goes into _spriteCacheFront, which update and drawForeGround do not draw.
	 */
	public TextureRegion addOneTextureAtFront(String sName, int x, int y) {
		TextureRegion sprite = BBGraphic.getTexture(sName);	
		_spriteCacheFront.add(sprite,x,y);
		return sprite;
	}
	
    /**
     * Returns a positioned layer without adding it to any list, so the caller must draw it.
     */
    public BBLayerColor addOneColorLayer(int w, int h, int color, float alpha, int x, int y) {
        BBLayerColor item = new BBLayerColor(D.theBatch, w, h, color, alpha,false);
        item.p(x,y);
        return item;
    }

	/**
	 * Sprites added here are drawn, updated and given touches during the update pass.
	 */
	public BBItem addOneSpriteAt(String sName, int x, int y) {
		BBSprite item = new BBSprite(D.theBatch, sName, -1);
		item.x = x;
		item.y = y;
		aItems.add(item);

		return item;
	}
	
	public BBItem addOneSpriteAtFront(String sName, int x, int y) {
		BBSprite item = new BBSprite(D.theBatch, sName, -1);
		item.x = x;
		item.y = y;
		aItemsFront.add(item);

		return item;
	}
	
	/**
	 * The item is repositioned with p and appended. Adding the same item twice makes it draw and
	 * update twice per frame.
	 */
	public BBItem addOneItemAt(BBItem item , int x, int y) {
		item.p(x,y);
		aItems.add(item);
		return item;
	}
	
	public BBItem addOneItemAtFront(BBItem item , int x, int y) {
		item.p(x,y);
		aItemsFront.add(item);
		return item;
	}
	
	public BBItem addOneItemAtVeryFront(BBItem item , int x, int y) {
		item.p(x,y);
		aItemsVeryFront.add(item);
		return item;
	}

	/**
	 * The tag identifies the button, and the delegate is passed in, so a button can report to a
	 * scene other than this one.
	 */
	public BBButton addOneButtonAt(String sName, int x, int y, int tag, BBScene delegate, int font, int color) {
		BBButtonText item = new BBButtonText(D.theBatch, sName, font, color);
		item.p(x,y);
		item.tag = tag;
		item.theDelegate = delegate;
		aItems.add(item);

		return item;
	}

	public BBButton addOneButtonAtFront(String sName, int x, int y, int tag, BBScene delegate, int font, int color) {
		BBButtonText item = new BBButtonText(D.theBatch, sName, font, color);
		item.p(x,y);
		item.tag = tag;
		item.theDelegate = delegate;
		aItemsFront.add(item);

		return item;
	}
	
	public BBButton addOneButtonImageAt(String sName, int x, int y, int tag, BBScene delegate) {
		BBButton item = new BBButtonImage(D.theBatch, sName);
		item.p(x,y);
		item.tag  = tag;
		item.theDelegate = delegate;
		aItems.add(item);

		return item;
	}
	
	/**
	 * Text content is set before the position, and x and y are assigned directly rather than
	 * through p.
	 */
	public BBText addOneTextAt(String sName, int x, int y, int font, int color) {
		BBText text = new BBText(D.theBatch, font, color);
		text.refreshWithText(sName);
		text.x = x;
		text.y = y;
		aItems.add(text);

		return text;
	}

	public BBText addOneTextAtFront(String sName, int x, int y, int font, int color) {
		BBText text = new BBText(D.theBatch, font, color);
		text.refreshWithText(sName);
		text.x = x;
		text.y = y;
		aItemsFront.add(text);

		return text;
	}
	
	public BBScore addOneScoreAt(int nbItems, int x, int y, int font, int color) {
		BBScore score = new BBScore(D.theBatch, nbItems, font);
		// The score starts refreshed to 0 before it is placed.
		score.refresh(0);
		score.p(x, y);
		aItems.add(score);
		
		return score;
	}
	
	public BBScore addOneScoreAtFront(int nbItems, int x, int y, int font, int color) {
		BBScore score = new BBScore(D.theBatch, nbItems, font);
		score.refresh(0);
		score.p(x, y);
		aItemsFront.add(score);
		
		return score;
	}
	
	/**
	 * Removes only the first occurrence from aItems. The same item in another layer is left there,
	 * and nothing is disposed.
	 */
	public void removeItem(BBItem item_) {
		aItems.remove(item_);
	}
	
	public void removeItemFront(BBItem item_) {
		aItemsFront.remove(item_);
	}

	/**
	 * Default callback that does nothing; subclasses override it to react to button taps.
	 */
	public void onTap(BBButton btn) {
		
	}
	
	public void onTutoComplete(BBTextProgressive item) {
		
	}
	
	public void onResize(){

    }
    public SpriteBatch getTheBatch() {
        return D.theBatch;
    }

    /**
     * Returns the live list, so changes made by callers affect what update draws.
     */
    public ArrayList<BBItem> getTheItems() {
        return aItems;
    }
    
    public ArrayList<BBItem> getTheItemsFront() {
        return aItemsFront;
    }

}
