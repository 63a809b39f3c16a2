/*
 * Shared app constants: integer codes for shapes, tween axes, paths, teams, colours and fonts,
 * plus world and screen sizes in pixels. It also holds two static rendering handles and a helper
 * that turns a colour code and an alpha into one packed RGBA8888 int.
 */
package MyApp;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MyConfig {
    
    /**
     * Both handles stay null until something assigns them, so any read before that sees null.
     */
    public static SpriteBatch theBatch = null;
    public static OrthographicCamera theCamera = null;
public static final int  SHAPE_CIRCLE=0;
public static final int  SHAPE_RECTANGLE=1;
public static final int  TWEEN_X=0;
public static final int  TWEEN_Y=1;
public static final int  TWEEN_ALPHA=2;
public static final int  PATH_0=0;
public static final int  PATH_1=1;
public static final int  TEAM_HERO=0;
public static final int  TEAM_MONSTER=1;
public static final int  COLOR_WHITE=0;
public static final int  COLOR_BLACK=1;
public static final int  COLOR_GREY_LIGHT=2;

public static final String APP_NAME="10 Bullets";
public static final int  WORLD_W=480;
public static final int  WORLD_H=320;
public static final int  WORLD_OFF_X=0;
public static final int  WORLD_OFF_Y=0;
public static final int  PTM_RATIO=32;
public static final int  WORLD_SCALE_FACTOR=1;
public static final int  APP_W=480;
public static final int  APP_H=320;
public static final int  FONT_SMALL=0;
public static final int  FONT_MID=1;
public static final int  FONT_BIG=2;

    /**
     * Packs the chosen colour with the given alpha through Color.rgba8888. An unknown type matches
     * no case and keeps the black set first, so Color(7, 0.5f) returns the same int as
     * Color(COLOR_BLACK, 0.5f).
     */
    public static int Color(int type, float alpha){
    	int color=Color.rgba8888(0f, 0f, 0f, alpha);
    
        switch(type){
        case COLOR_WHITE:
            color = Color.rgba8888(1, 1,1, alpha);
            break;
        case COLOR_BLACK:
            color = Color.rgba8888(0, 0, 0, alpha);
            break;
        case COLOR_GREY_LIGHT:
            color = Color.rgba8888(0.8f,0.8f, 0.8f, alpha);
            break;
        default:
            break;
        }
        return color;
    }

}
