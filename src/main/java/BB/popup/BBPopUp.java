/*
 * Shared singleton that spawns short-lived text messages on a scene. It animates each message with
 * BBTween and lets the tween kill the text when the animation ends.
 */
package BB.popup;

import BB.core.BBItem;
import BB.manager.tween.BBTween;
import BB.manager.tween.BBTweenItem;
import BB.scene.BBScene;

import MyApp.MyConfig;

import com.badlogic.gdx.math.Vector2;

public class BBPopUp {

	private static BBPopUp instance;
	public BBScene theDelegate;

	public static BBPopUp getInstance() {
		if (instance == null) {
			instance = new BBPopUp();
		}
		return instance;
	}

	private BBPopUp() {
	}
	
	public void setup(BBScene d) {
	  theDelegate = d;
	}
	
	// Shows a centered text that moves by dy, then is destroyed at the end of the tween
	public void showMessageOneShot(Vector2 p, String t, int nbFrames, int dy,BBScene scene) {
		BBItem item;
		
	    item = scene.addOneTextAtFront(t, (int)p.x, (int)p.y, MyConfig.FONT_SMALL, MyConfig.COLOR_BLACK);
		// Shifts the text left by half its width, so it is centered horizontally on p.x.
		item.p(item.x - item.w / 2, item.y);
		item.theDelegate = scene;
		
		// The move is vertical only, with x kept. With nbFrames 30 and dy 40, the text rises 40
		// units and is then killed.
		BBTweenItem tw = BBTween.getInstance().xy(item, nbFrames, item.x, item.y + dy);
		tw.mustBeDestroyedAtTheEnd = true;
	}

	public void onDoneMessageOneShot(BBItem item) {
	}
}
