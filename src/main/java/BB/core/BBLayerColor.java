/*
 * Draws a solid colour rectangle, optionally with a black outline, from a texture built at run
 * time. Setup paints a power-of-two RGBA pixmap, uploads it to a GL texture and wraps that in a
 * sprite. destroy releases both, and onResize rebuilds them from the stored size and colour.
 */
package BB.core;

import MyApp.MyConfig;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;



public class BBLayerColor extends BBItem {

	Gdx2DPixmap _pix;
	Sprite _theSprite;
    /**
     * Requested rectangle size; the canvas holding it is at least as large.
     */
    private int _w, _h;
    boolean _mustBorder;
    private int _wCanvas, _hCanvas;
    private int _color;
    float _alpha;


    //---------------------------------------------------------------------------------------------------------------------------------------------------
    public BBLayerColor(SpriteBatch batch, int w_, int h_, int color_, float alpha_, boolean mustBorder_) {
        super();

        _w = w_; _h = h_; _mustBorder = mustBorder_;
        // canvas size rounded up to the next power of two
        _wCanvas = (_w<=2)?2:(_w<=4)?4:(_w<=8)?8:(_w<=16)?16:(_w<=32)?32:(_w<=64)?64:(_w<=128)?128:(_w<=256)?256:(_w<=512)?512:(_w<=1024)?1024:2048;
        _hCanvas = (_h<=2)?2:(_h<=4)?4:(_h<=8)?8:(_h<=16)?16:(_h<=32)?32:(_h<=64)?64:(_h<=128)?128:(_h<=256)?256:(_h<=512)?512:(_h<=1024)?1024:2048;

        _color = color_; _alpha = alpha_;

        theBatch = batch;
        setup();

    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------
    private void setup() {

    	_pix = new Gdx2DPixmap(_wCanvas, _hCanvas, Gdx2DPixmap.GDX2D_FORMAT_RGBA8888);


        if(_mustBorder) {
            drawToPixmapWithBorder(_pix);
        }
        else drawToPixmap(_pix);


        _theSprite = new Sprite(textureFromPixmap(_pix));
        // w and h are the canvas size, not the requested size: 43 by 14 gives 64 by 16.
        w = _theSprite.getRegionWidth();
        h = _theSprite.getRegionHeight();

    }


    //---------------------------------------------------------------------------
    Texture textureFromPixmap(Gdx2DPixmap pixmap) {

        // Creates a texture of the canvas size to bind.
        Texture texture = new Texture(pixmap.getWidth(), pixmap.getHeight(), Pixmap.Format.RGB565);
        texture.bind();
        // glTexImage2D redefines the bound texture's image with the pixmap's own format and
        // pixels, replacing its first storage.
        Gdx.gl.glTexImage2D(GL20.GL_TEXTURE_2D, 0, pixmap.getGLInternalFormat(), pixmap.getWidth(), pixmap.getHeight(), 0, pixmap.getGLFormat(), pixmap.getGLType(), pixmap.getPixels());
        return texture;


    }

    //---------------------------------------------------------------------------
    void drawToPixmap(Gdx2DPixmap pixmap) {

        int color = MyConfig.Color(_color, _alpha);
        // Clears the whole canvas to the colour, so padding beyond _w by _h shows it too.
        pixmap.clear(color);

        pixmap.fillRect(0, 0, _w, _h, color);

    }

  //---------------------------------------------------------------------------
    void drawToPixmapWithBorder(Gdx2DPixmap pixmap) {

        int color = MyConfig.Color(_color, _alpha);
        // Clears to white with zero alpha, so canvas padding outside the rectangle draws
        // transparent.
        pixmap.clear(Color.rgba8888(1, 1, 1, 0));
        
        pixmap.fillRect(0, 0, _w, _h, color);

        // Four opaque black lines trace the rectangle's edges, corner (0,0) to (_w,_h) inclusive.
        pixmap.drawLine(0, 0, _w, 0, Color.rgba8888(0, 0, 0, 1));
        pixmap.drawLine(_w, 0, _w, _h, Color.rgba8888(0, 0, 0, 1));
        pixmap.drawLine(_w, _h, 0, _h, Color.rgba8888(0, 0, 0, 1));
        pixmap.drawLine(0, _h, 0, 0, Color.rgba8888(0, 0, 0, 1));


    }
        


	//---------------------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void draw() {

		super.draw();
        // Unrotated sprite, so x,y is its lower left corner.
        _theSprite.setPosition(x, y);
        _theSprite.draw(theBatch);
		
	}

    //--------------------------------------------------------------------
    @Override
    public void destroy() {
        // Releases the pixmap and the texture made in setup.
        _pix.dispose();
        _theSprite.getTexture().dispose();
    }

    //--------------------------------------------------------------------
    @Override
    public void onResize() {
        // Rebuilds pixmap, texture and sprite from the stored size and colour, releasing the old
        // ones.
        destroy();
        setup();
    }




}
