/*
 * In-game scene. Construction adds the HUD buttons and tutorial text, sets up the popup, panel and
 * game logic singletons and a cloud and rain decor layer, then puts the sky and ground textures in
 * the sprite cache. Each update ticks tweens and the world, then runs the game logic and tutorial
 * text, or only the pause panel while paused. It then clears the button-tap flag, updates the
 * panel and draws the foreground; the decor is updated in drawMidGround. buildLevel resets the
 * per-level logic, and onTap dispatches buttons by tag.
 */
package MyApp;

import BB.core.BBButton;
import BB.core.BBTextProgressive;
import BB.level.BBLevelInfo;
import BB.manager.BBDirector;
import BB.manager.BBGameManager;
import BB.manager.BBSound;
import BB.manager.tween.BBTween;
import BB.popup.BBPopUp;
import BB.scene.BBScene;
import BB.world.BBWorld;

import CybeDor.BBDecor;

import MyApp.panel.MyPanel;

public class MySceneGame extends BBScene {
	/**
	 * Tags given to the buttons and matched in onTap.
	 */
	public static final int BTN_EXIT = 0;
	public static final int BTN_PAUSE = 1;
	public static final int BTN_REPLAY = 2;
	public static final int BTN_SOUND = 3;
	public static final int BTN_SEND_SCORE = 4;

	private BBWorld world;

	private BBButton _btnPause;
	private BBButton _btnReplay;
	private BBButton _btnSound;
	private BBButton _btnExit;

	private BBTextProgressive _theTuto;


	private boolean _isAssetsReady;

	private boolean _isStarted;
	private boolean _isFirstExplosion;

	private BBDecor _theDecor;
	
	public MySceneGame(BBDirector director) {
		super(director);

		this.setup();
	}

	private void setup() {
		_btnExit = addOneButtonAt("EXIT", 10, 21, BTN_EXIT, this, MyConfig.FONT_SMALL,MyConfig.COLOR_BLACK);
		_btnPause = addOneButtonAt("PAUSE", 53, 21, BTN_PAUSE, this, MyConfig.FONT_SMALL,MyConfig.COLOR_BLACK);
		_btnReplay = addOneButtonAt("REPLAY", 113, 21, BTN_REPLAY, this, MyConfig.FONT_SMALL,MyConfig.COLOR_BLACK);
		_btnSound = addOneButtonImageAt("btn_music_0_", 410, 16, BTN_SOUND, this);



		_theTuto = (BBTextProgressive) addOneItemAt(new BBTextProgressive(D.theBatch), 240, 89);
		// The text starts empty; startUp sets the shooting hint.
		_theTuto.refreshWithTargetText("");
		_theTuto.isAutoCentered = true;
		_theTuto.mustSound = true;
		_theTuto.nbFramesBetween = 4;

	
		world = BBWorld.getInstance();
		world.getTheWorldPhysics().setTheBatch(D.theBatch);
		BBPopUp.getInstance().setup(this);
		MyPanel.getInstance().setup(this);
		// This caches the world physics and creates the spawner, so it must run before any frame
		// calls MyGameLogic.update().
		MyGameLogic.getInstance().setup();

		G.SG=this;
		
		
		_theDecor=new BBDecor(D.theBatch);
		_theDecor.addDecor(BBDecor.DECOR_CLOUD,6);
		_theDecor.addDecor(BBDecor.DECOR_RAIN,50);
		
		onAssetsReady();
	}

	private void onAssetsReady() {

		// The textures added between beginCache and endCache form one SpriteCache entry, whose id
		// is kept in _spriteCacheIndex.
		_spriteCache.beginCache();
		addOneTextureAt("sky", 0, 0);
		addOneTextureAt("bottom", 0, 0);
		
		
		_spriteCacheIndex = _spriteCache.endCache();

		G.replayLevel();
	}

	//override
	public void createScreen() {

	}

	public void onEnter() {
	
	
		// Clearing this means a buildLevel before the enter transition ends does not replay the
		// tutorial and intro music. startUp sets it again.
		_isStarted = false;

	}

	public void onExit() {
		BBSound.getInstance().stopMusic("");
	}

	public void onEnterTransitionDidFinish() {
		this.startUp();

	}

	/**
	 * Shows the hint and plays the intro sounds. Once _isStarted is true, buildLevel calls this
	 * again for each new level.
	 */
	private void startUp() {
		
		_theTuto.visible=true;
		_theTuto.refreshWithTargetText("TAP THE SCREEN TO SHOOT");

		BBSound.getInstance().playFx(BBSound.NB_BULLETS_10);
		BBSound.getInstance().playMusic(BBSound.MUSIC_INTRO);
		_isStarted = true;
	}

	@Override
	public void update(float dt) {
		super.update(dt);

		BBTween.getInstance().update(G.isPaused);

		world.update(G.isPaused);

		if (!G.isPaused) {

			if (G.isStarted) {
				MyGameLogic.getInstance().update();
				
			}
			
			_theTuto.update();
			

		} else {
			MyPanel.getInstance().getThePause().update();
		}

		// remove blockers first
		BBGameManager.getInstance().isButtonTapped = false;

		MyPanel.getInstance().update();

		drawForeGround();
	}

	@Override
	public void drawMidGround() {
		_theDecor.update(G.isPaused);

	}


	public void buildLevel(BBLevelInfo info) {

		// Re-armed per level, so the first kill of each level switches to game music again.
		_isFirstExplosion = true;
		world.getTheWorldPhysics().buildLevel(info);

		MyGameLogic.getInstance().reset();
		
		if (_isStarted) {
			this.startUp();
		}

	}

	/**
	 * Switches to game music only on the first call after each buildLevel.
	 */
	public void onFirstExplosion() {
		if (_isFirstExplosion) {
			_isFirstExplosion = false;
			BBSound.getInstance().playMusic(BBSound.MUSIC_GAME);
		}
	}

	public void onFirstShoot() {
		_theTuto.visible=false;	
	}
	public void onScoreSent(boolean success) {
		if (success)
			G.showLeaderboard();

		MyPanel.getInstance().getTheGameOver().onScoreSent(success);
	}

	// some buttons

	public void onTap(BBButton btn) {
		switch (btn.tag) {
		case BTN_EXIT:
			// Exit is ignored while paused.
			if (!G.isPaused)
				D.setScene("MySceneMenu");

			break;
		case BTN_PAUSE:
			G.togglePause();

			break;
		case BTN_REPLAY:
			G.replayLevel();
			break;
		case BTN_SOUND:
			BBSound.getInstance().toggleSound();
			break;
		case BTN_SEND_SCORE:
			MyPanel.getInstance().getTheGameOver().sendScore();

			break;
		}
	}

	public void onResize() {
		// All four buttons are created together in setup, so checking one covers the rest.
		if (_btnExit != null) {
			_btnExit.onResize();
			_btnPause.onResize();
			_btnReplay.onResize();
			_btnSound.onResize();
		}

		MyPanel.getInstance().getThePause().onResize();
		MyPanel.getInstance().getTheGameOver().onResize();
		
	}

	BBDecor getTheDecor() {
		return _theDecor;
	}
}
