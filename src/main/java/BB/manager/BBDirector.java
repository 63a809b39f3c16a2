package BB.manager;

import BB.core.BBLayerColor;
import BB.core.BBSprite;
import BB.scene.BBScene;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.lang.reflect.Constructor;
import java.util.HashMap;

/**
 * Scene changes run over several update() frames: cover slide, scene swap, uncover slide, then
 * onEnterTransitionDidFinish.
 */
public class BBDirector implements ApplicationListener {

	public static final int GAME_STATE_PLAY				= 0;
	public static final int GAME_STATE_PAUSE    		= 1;
	public static final int GAME_STATE_ANIMATE    		= 2;

	public BBScene scene;
	public SpriteBatch theBatch;
	public OrthographicCamera theCamera;

	public int screenWidth=0;
	public int screenHeight=0;

	protected BBSprite _theLoading;
	protected BBLayerColor _bmpTransition;
	protected boolean _isShowingTransition;
	protected boolean _isHidingTransition;
	protected boolean _mustLaunchOnEnterTransitionDidFinish;
	private boolean _mustTransition;
	private int _increment;
	private String _nextClassName;

	protected boolean _mustReplaceTheScene;
	protected HashMap<String, BBScene> _screens;
	
	//----------
	public void create () {
		_screens=new HashMap<String, BBScene>();
	}

	//------------------------------------------------------
	// SET SCENE
	//------------------------------------------------------
	public void setScene(String sceneClassName) {

		//C'est dynamique...
		_nextClassName="MyApp."+sceneClassName;
		
		// Scene classes must live in the MyApp package. The transition bitmap must be assigned
		// first; this parks it one width off-screen to the left and marks it shown again.
		_bmpTransition.x=-_bmpTransition.w;
		_bmpTransition.visible=true;
		_isShowingTransition=true;
	}
	
	//------------------------------------------------------
	// REPLACE THE SCENE
	//------------------------------------------------------
	private void replaceTheScene(){
		
		//Remove previous / current scene
		BBScene newScene=null;

		//C'est dynamique...
		String sceneClassName=_nextClassName;
		
		try {
			// Any reflection failure is logged and leaves newScene null; the old scene then stays
			// and the cover is never slid away.
			Class<?> theClass = Class.forName(sceneClassName);
			// The scene class needs a public constructor that takes exactly a BBDirector.
			Constructor<?> constructor = theClass.getConstructor(BBDirector.class);
			newScene = (BBScene)constructor.newInstance(this);
		} catch (ReflectiveOperationException | IllegalArgumentException e) {
			Gdx.app.error("EXCEPTION", "La scène "+sceneClassName+" n'a pas pu être créée", e);
		}
		
		if(newScene!=null){

			// The old scene is exited and destroyed only once the new one exists, so a failed load
			// keeps it running.
			if(scene!=null){
				scene.onExit();
				scene.destroy();
			}

			//Set the new scene
			scene=newScene;
			scene.createScreen();
			// createScreen runs before onEnter, so the new scene has its screen built before it
			// enters.
			scene.onEnter();
			
			// Restarting the counter gives the new scene a short pause under the cover before it
			// slides off.
			_isHidingTransition=true;
			_increment=0;
		}
	}
	
	//------------------------------------------------------
	// HIDE THE SCENE
	//------------------------------------------------------
	private void hideScene(){
		_isShowingTransition=true;
	}
	
	//------------------------------------------------------
	// SHOW THE SCENE
	//------------------------------------------------------
	private void showScene(){
		_isHidingTransition=true;
	}

	//------------------------------------------------------
	// UPDATE
	//------------------------------------------------------
	public void update (float dt) {

		// Ads are refreshed every frame here, so BBAdsManager.setup() must run before the first
		// update.
		BBAdsManager.getInstance().update();
		
		//Tranistion...
		boolean isFinished=false;

		// These flags are checked before the slides, so each stage starts on the frame after the
		// previous one ends.
		if(_mustLaunchOnEnterTransitionDidFinish){
			_mustLaunchOnEnterTransitionDidFinish=false;
			scene.onEnterTransitionDidFinish();
		}
		
		if(_mustReplaceTheScene){
			_mustReplaceTheScene=false;
			replaceTheScene();
		}

		if(_isShowingTransition){

			theBatch.begin();

			//Slide the bitmap
			_bmpTransition.x+=20;
			// At 20 pixels a frame, a 480-wide bitmap covers the screen in 24 frames.
			if(_bmpTransition.x>=0){
				_bmpTransition.x=0;
				_isShowingTransition=false;
				isFinished=true;
			}
			
			//Update the transition, keep the scene hidden by it...
			_bmpTransition.draw();
			// The loading sprite is drawn at a fixed offset from the bitmap, so it slides with it.
			_theLoading.p(_bmpTransition.x+240,_bmpTransition.y+160);
			_theLoading.draw();
			
			theBatch.end();

			if(isFinished){
				_mustReplaceTheScene=true;
			}
		}
		else if(_isHidingTransition){
			
			theBatch.begin();
			
			_increment++;
			
			//Slide the bitmap
			if(_increment>2){
				// Sliding starts on the third frame, after the new scene has been created under
				// the cover.
				_bmpTransition.x+=20;
			}
			if(_bmpTransition.x>=_bmpTransition.w){
				_bmpTransition.x=_bmpTransition.w;
				_isHidingTransition=false;
				_bmpTransition.visible=false;
				isFinished=true;
			}
			
			//Update the transition, keep the scene hidden by it...
			_bmpTransition.draw();
			_theLoading.p(_bmpTransition.x+240,_bmpTransition.y+160);
			_theLoading.draw();
			
			theBatch.end();
			
			if(isFinished){
				_mustLaunchOnEnterTransitionDidFinish=true;
			}

			_theLoading.visible=true;
		}
	}

	//----------
	public void resize (int width, int height) {

		//Keep the scene in place...
		if(scene!=null){
			// scene is null until the first replacement succeeds.
			scene.onResize();
		}
	}

	//----------
	public void resume() {}

	//----------
	public void render () {}

	//----------
	public void pause () {}

	//----------
	public void dispose () {}
}
