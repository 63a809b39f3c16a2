/*
 * Title menu scene. setup caches the background, canon and title sprites and adds the subtitle,
 * cursor and buttons, with the text items and the play and dashboard buttons hidden. It then
 * starts a progressive tutorial line whose completion calls onTutoComplete through its delegate.
 * onTutoComplete shakes and blinks the screen, plays an explosion and the intro music, and tweens
 * the title and subtitle in. It also reveals the cursor and buttons, adds decor monsters and asks
 * the resolver to show ads. update ticks tweens and both texts; the decor keeps animating in
 * drawMidGround.
 */
package MyApp;

import BB.core.BBButton;
import BB.core.BBItem;
import BB.core.BBText;
import BB.core.BBTextProgressive;
import BB.manager.BBDirector;
import BB.manager.BBGameManager;
import BB.manager.BBSound;
import BB.manager.tween.BBTween;
import BB.scene.BBScene;

import CybeDor.BBDecor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class MySceneMenu extends BBScene {
	public static final int BTN_PLAY = 0;
	public static final int BTN_HIGHSCORE = 1;
	public static final int BTN_SOUND = 2;

	private BitmapFont _theLabel;

	private BBTextProgressive _theTuto;
	private BBTextProgressive _theCursor;

	private BBButton _btnPlay;
	private BBButton _btnHighscore;
	private BBButton _btnSound;
	private BBItem _bmpTitle;
	private BBText _theSubtitle;

	private BBDecor _theDecor;

	public MySceneMenu(BBDirector director) {
		super(director);

		setup();
	}

	/**
	 * The title, subtitle, cursor and both text buttons start hidden. onTutoComplete reveals them
	 * when the tutorial text finishes.
	 */
	private void setup() {
		_spriteCache.beginCache();
		addOneTextureAt("sky", 0, 0);
		addOneTextureAt("bottom", 0, 0);
	
		addOneSpriteAt("weapon_0_", 240, 56 + 6);
		// y 400 is above the 320 px world height, so the title starts outside the view until
		// onTutoComplete tweens it.
		_bmpTitle = addOneSpriteAt("title", 238, 400);

		// x -150 puts the subtitle left of the screen; onTutoComplete shows it and tweens it in.
		_theSubtitle = addOneTextAt("A GAME BY ALEX MORROW", -150, 168, MyConfig.FONT_SMALL,
				MyConfig.COLOR_BLACK);
		_theSubtitle.visible = false;

		_btnPlay = addOneButtonAt("PLAY", 210, 118, BTN_PLAY, this, MyConfig.FONT_MID,MyConfig.COLOR_BLACK);
		_btnPlay.visible = false;

		_btnHighscore = addOneButtonAt("DASHBOARD", 10, 22, BTN_HIGHSCORE,
				this, MyConfig.FONT_SMALL,MyConfig.COLOR_BLACK);
		_btnHighscore.visible = false;

		_btnSound = addOneButtonImageAt("btn_music_0_", 410, 16, BTN_SOUND,
				this);

		// Loaded from the internal font files and set to opaque black.
		_theLabel = new BitmapFont(
				Gdx.files.internal("assets/font/b04.fnt"),
				Gdx.files.internal("assets/font/b04.png"), false);

		_theLabel.setColor(0f, 0f, 0f, 1f);

		
		_spriteCacheIndex = _spriteCache.endCache();

		_theTuto = (BBTextProgressive) addOneItemAtFront(new BBTextProgressive(
				D.theBatch), 60, 256 - 6);
		_theTuto.refreshWithTargetText("HOW MANY SHIPS CAN YOU DESTROY WITH");
		
		_theTuto.nbFramesBetween =4;
		_theTuto.mustSound = true;
		// The delegate makes this scene receive onTutoComplete.
		_theTuto.theDelegate = this;
		_theTuto.mustEventOnComplete = true;

		_theCursor = (BBTextProgressive) addOneItemAt(new BBTextProgressive(
				D.theBatch), 170, 115);
		// Ten frames per character, against 4 for the tutorial line, so the cursor types out more
		// slowly.
		_theCursor.nbFramesBetween =10;
		_theCursor.refreshWithTargetText("  >");
		_theCursor.mustEndAnimation = true;
		_theCursor.visible = false;

		_theDecor = new BBDecor(D.theBatch);
		_theDecor.addDecor(BBDecor.DECOR_CLOUD, 6);
		_theDecor.addDecor(BBDecor.DECOR_RAIN, 50);
	}

	// override
	public void createScreen() {
	}

	public void update(float dt) {
		super.update(dt);

		BBTween.getInstance().update(G.isPaused);

		_theTuto.update();
		_theCursor.update();

		drawForeGround();
	}

	public void drawMidGround() {
		// Passing false keeps the menu decor moving regardless of the pause state.
		_theDecor.update(false);
	}

	//override
	public void onTutoComplete(BBTextProgressive item) {

		this.doBlink(2);
		this.doShake(20, 20);

		BBSound.getInstance().playFx(BBSound.EXPLOSION_3);
		BBSound.getInstance().playMusic(BBSound.MUSIC_INTRO);

		_theSubtitle.visible = true;
		BBTween.getInstance().xy(_theSubtitle, 8, 90, 256 - 88);
		_bmpTitle.visible = true;
		BBTween.getInstance().xy(_bmpTitle, 8, 248 - 10, 227 - 32);

		_theCursor.visible = true;
		_btnPlay.visible = true;
		_btnHighscore.visible = true;
		

		// Monsters join the clouds and rain only after the tutorial line finishes.
		_theDecor.addDecor(BBDecor.DECOR_MONSTER, 6);

		BBGameManager.getInstance().theResolver.showAds(500);
	}

	// some buttons

	public void onTap(BBButton btn) {
		switch (btn.tag) {
		case BTN_PLAY:
			D.setScene("MySceneGame");
			break;
		case BTN_HIGHSCORE:
			BBGameManager.getInstance().theResolver.showDashboard();
			break;
		case BTN_SOUND:
			BBSound.getInstance().toggleSound();
			break;
		}
	}

	public void onResize() {
		_btnPlay.onResize();
		_btnHighscore.onResize();
	}
}
