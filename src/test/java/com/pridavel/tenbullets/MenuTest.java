/*
 * Drives the running game through its menu and checks each step: the cover slides away, the intro
 * types its text, the buttons reach the resolver and the sound, a window resize rebuilds layers,
 * and play leaves the menu. The game is started once for the whole class, so every test shares one
 * game and its scene. NAME_ASCENDING makes the a_ to f_ prefixes set the order. Private members
 * are read by name through field, and work on the game's state is wrapped in onGame.
 */
package com.pridavel.tenbullets;

import static com.pridavel.tenbullets.GameDriver.*;
import static org.junit.Assert.*;

import BB.core.BBButton;
import BB.core.BBLayerColor;
import BB.core.BBSprite;
import BB.core.BBTextProgressive;
import BB.manager.BBSound;

import MyApp.MySceneMenu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The desktop start and the menu's jobs, in the order a player meets them. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {

	/**
	 * Starts the game only once, so later tests see the state that earlier ones left behind.
	 */
	@BeforeClass
	public static void startTheGame() throws Exception {
		start();
	}

	/**
	 * Looks up a button of the current scene by its private field name, so renaming that field
	 * breaks the tests at run time, not at compile time.
	 */
	static BBButton button(String name) throws Exception {
		return field(game.scene, name);
	}

	@Test
	public void a_startSlidesTheCoverAwayOnTheMenu() throws Exception {
		// Waits, with 30 as until's limit, for the menu scene to be current and the transition
		// cover to be hidden; the loading sprite must still be visible then.
		until(() -> game.scene instanceof MySceneMenu && !((BBLayerColor)field(game, "_bmpTransition")).visible, 30);
		assertTrue(((BBSprite)field(game, "_theLoading")).visible);
	}

	@Test
	public void b_introTypesToItsEndThenTheRevealShowsTheMenu() throws Exception {
		// The intro text is fetched before the reveal so that its text can be checked after it.
		BBTextProgressive tuto = onGame(() -> field(game.scene, "_theTuto"));
		// The play button stays hidden until the reveal.
		assertFalse(onGame(() -> button("_btnPlay").visible));
		waitForTheReveal();
		// After the reveal, the intro has typed its whole line.
		assertEquals("HOW MANY SHIPS CAN YOU DESTROY WITH", field(tuto, "_tText"));
		assertTrue(onGame(() -> button("_btnHighscore").visible && ((BBTextProgressive)field(game.scene, "_theCursor")).visible));
		assertTrue(BBSound.MUSIC_INTRO.isPlaying());
		// The reveal also starts the intro music and asks the resolver for ads with the argument
		// 500.
		assertTrue(resolver.calls.contains("showAds 500"));
	}

	@Test
	public void c_dashboardAsksTheResolver() throws Exception {
		waitForTheReveal();
		tap(onGame(() -> button("_btnHighscore")));
		assertTrue(resolver.calls.contains("showDashboard"));
	}

	@Test
	public void d_soundButtonTogglesTheSound() throws Exception {
		waitForTheReveal();
		BBButton sound = onGame(() -> button("_btnSound"));
		// The first tap stops the intro music and the second tap starts it again.
		tap(sound);
		assertFalse(BBSound.MUSIC_INTRO.isPlaying());
		tap(sound);
		assertTrue(BBSound.MUSIC_INTRO.isPlaying());
	}

	@Test
	public void e_resizeRebuildsTheLayersAndKeepsTheScene() throws Exception {
		waitForTheReveal();
		// The scene, the cover and the play button's texture are kept from before the resize, so
		// their identity and release can be checked afterwards.
		Object scene = game.scene;
		BBLayerColor cover = field(game, "_bmpTransition");
		Texture playBg = onGame(() -> ((Sprite)field(field(button("_btnPlay"), "_theBg"), "_theSprite")).getTexture());
		onGame(() -> Gdx.graphics.setWindowedMode(640, 480));
		// The rebuild counts as done once the game holds a different cover object.
		until(() -> field(game, "_bmpTransition") != cover, 10);
		assertSame(scene, game.scene);
		// The layers' old textures are released.
		assertEquals(0, playBg.getTextureObjectHandle());
		assertEquals(0, ((Sprite)field(cover, "_theSprite")).getTexture().getTextureObjectHandle());
		// A width of 640 shows that the new window size took effect.
		assertEquals(640, Gdx.graphics.getWidth());
	}

	@Test
	public void f_playBringsTheGameSceneInThroughTheCover() throws Exception {
		play();
	}
}
