/*
 * Plays one desktop game in the order a player meets it. The tests are named a_ to l_ and run by
 * name, so each one starts from the state the previous one left. The game is started once and
 * taken past the menu. The helpers read live entities from the world physics and the score and
 * life icons from the panel, and every check runs on the render thread. Taps go to the window, and
 * the resolver records the calls the game makes.
 */
package com.pridavel.tenbullets;

import static com.pridavel.tenbullets.GameDriver.*;
import static org.junit.Assert.*;

import BB.core.BBButton;
import BB.core.BBItem;
import BB.core.BBLayerColor;
import BB.core.BBText;
import BB.core.BBTextProgressive;
import BB.entity.BBEntity;
import BB.level.BBLevelInfo;
import BB.manager.BBAdsManager;
import BB.manager.BBGameManager;
import BB.manager.BBSound;
import BB.world.BBWorld;

import MyApp.MyEntityInfo;
import MyApp.MyPath;
import MyApp.MySceneGame;
import MyApp.MySceneMenu;
import MyApp.entity.Monster;
import MyApp.entity.Weapon;
import MyApp.panel.MyPanel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The game scene's jobs, played in the order a player meets them. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest {

	@BeforeClass
	public static void startTheGame() throws Exception {
		start();
		play();
	}

	static List<BBEntity> entities(int type, int subType) {
		return BBWorld.getInstance().getTheWorldPhysics().getEntityByType(type, subType);
	}

	static Weapon canon() {
		return (Weapon)entities(MyEntityInfo.WEAPON, MyEntityInfo.CANON_SIMPLE).get(0);
	}

	static List<BBEntity> bullets(boolean awake) {
		// awake true keeps the bullets whose isSleeping is false, and awake false keeps the
		// sleeping ones.
		List<BBEntity> found = new ArrayList<BBEntity>();
		for (BBEntity e : entities(MyEntityInfo.PROJECTILE, MyEntityInfo.BULLET_EXPLODE)) {
			if (e.isSleeping != awake) found.add(e);
		}
		return found;
	}

	static String score() throws Exception {
		return field(field(field(MyPanel.getInstance(), "_theScore"), "_theText"), "_tText");
	}

	@SuppressWarnings("unchecked")
	static int icons() throws Exception {
		int shown = 0;
		// Counts only the visible life icons, so each spent bullet lowers the count.
		for (BBItem icon : (List<BBItem>)field(MyPanel.getInstance().getTheLife(), "aItems")) {
			if (icon.visible) shown++;
		}
		return shown;
	}

	static BBButton button(Object owner, String name) throws Exception {
		return field(owner, name);
	}

	static boolean gameOverShown() {
		return MyPanel.getInstance().getTheGameOver().visible;
	}

	/** A tap on the sky, where no button is. */
	static void shoot() throws Exception {
		tap(240, 200);
	}

	@Test
	public void a_levelStarts() throws Exception {
		until(() -> field(field(game.scene, "_theTuto"), "_tTargetText").equals("TAP THE SCREEN TO SHOOT"), 10);
		onGame(() -> {
			// The level starts with the canon at (240, 62), ten bullets in stock, ten icons, a
			// zero score and a pool of 150 explode bullets.
			assertEquals(240, canon().x, 0.5f);
			assertEquals(62, canon().y, 0.5f);
			assertEquals(10, canon().info.stat.stock);
			assertEquals(10, icons());
			assertEquals("0000", score());
			assertEquals(150, entities(MyEntityInfo.PROJECTILE, MyEntityInfo.BULLET_EXPLODE).size());
			assertTrue(BBSound.MUSIC_INTRO.isPlaying());
			return null;
		});
		assertTrue(resolver.calls.contains("doPlay"));
	}

	@Test
	public void b_shipsSpawnAndDieAtTheirPathsEndWithoutScoring() throws Exception {
		Monster[] ship = new Monster[1];
		until(() -> {
			for (BBEntity e : entities(MyEntityInfo.CHARACTER, MyEntityInfo.MONSTER)) {
				// A ship with a negative x has just spawned beyond the left edge.
				if (e.x < 0) ship[0] = (Monster)e;
			}
			return ship[0] != null;
		}, 10);
		// Spawn rows lie 32 pixels apart from 120 to 248, so y is one of 120, 152, 184, 216 or
		// 248.
		assertEquals(0, (ship[0].info.y - 120) % 32);
		assertTrue(ship[0].info.y >= 120 && ship[0].info.y <= 248);
		until(() -> ship[0].mustBeDestroyed, 20);
		// It dies near x 524 (540 - 16) and is gone from the world two frames later, without
		// scoring.
		assertEquals(-16 + 540, ship[0].x, 10);
		frames(2);
		assertFalse(onGame(() -> entities(MyEntityInfo.CHARACTER, MyEntityInfo.MONSTER).contains(ship[0])));
		assertEquals("0000", onGame(() -> score()));
	}

	@Test
	public void c_tapFiresOneBulletUpAndOneIconGoes() throws Exception {
		shoot();
		onGame(() -> {
			assertEquals(9, canon().info.stat.stock);
			assertEquals(9, icons());
			assertFalse(((BBTextProgressive)field(game.scene, "_theTuto")).visible);
			return null;
		});
		until(() -> bullets(true).size() == 1, 5);
		BBEntity bullet = onGame(() -> bullets(true).get(0));
		// A Box2D speed of 16 straight up is 512 pixels a second at 32 pixels a metre.
		assertEquals(0, bullet.b.getLinearVelocity().x, 0.01f);
		assertEquals(16, bullet.b.getLinearVelocity().y, 0.01f);
		// A second shot waits for the canon's reload.
		frames(5);
		// Calling shoot twice on one frame spends only one bullet, taking the stock from 9 to 8.
		assertEquals(8, (int)onGame(() -> { canon().shoot(); canon().shoot(); return canon().info.stat.stock; }));
	}

	/** Checks a burst on the frame its kills score: each kill fires two fragments that carry 3. */
	static boolean burst() throws Exception {
		int kills = BBGameManager.getInstance().getTheScore();
		// No kill yet means no burst to check, so the caller keeps waiting.
		if (kills == 0) return false;
		// One bullet can meet two ships that overlap.
		assertEquals(String.format("%04d", kills), score());
		List<Integer> angles = new ArrayList<Integer>();
		for (BBEntity e : entities(MyEntityInfo.PROJECTILE, MyEntityInfo.BULLET_EXPLODE)) {
			if (e.info.tag == 3) angles.add(e.info.a);
		}
		// Each kill adds two tag-3 fragments, and one of each pair points at angle 180.
		assertEquals(2 * kills, angles.size());
		assertEquals(kills, angles.stream().filter(a -> a == 180).count());
		boolean popUp = false;
		for (BBItem item : game.scene.getTheItemsFront()) {
			popUp |= item instanceof BBText && "X2".equals(field(item, "_tText"));
		}
		assertTrue(popUp);
		assertTrue(BBSound.MUSIC_GAME.isPlaying());
		return true;
	}

	@Test
	public void d_hitScoresAndItsBurstFiresFragmentsThatCarryOneMore() throws Exception {
		// The bullet of the last test may still meet a ship.
		until(() -> burst() || bullets(true).isEmpty(), 5);
		// Up to five shots, each aimed by waiting for a ship that will cross the canon's column
		// when the bullet gets there.
		for (int tries = 0; tries < 5 && BBGameManager.getInstance().getTheScore() == 0; tries++) {
			// Waits for a ship that the bullet, at 512 pixels a second from the canon, will meet.
			until(() -> {
				for (BBEntity e : entities(MyEntityInfo.CHARACTER, MyEntityInfo.MONSTER)) {
					// t is the bullet's time in seconds to climb from the canon's y of 62 to the
					// ship, and the ship's Box2D x speed times 32 gives pixels a second. For a
					// ship at y 190, t is 128 / 512 = 0.25 s.
					float t = (e.y - 62) / 512f;
					// Ships whose incrementFrame is still 5 or less are passed over, and 6 pixels
					// is the allowed miss.
					if (e.incrementFrame > 5 && Math.abs(e.x + e.b.getLinearVelocity().x * 32 * t - 240) < 6) return true;
				}
				return false;
			}, 20);
			shoot();
			until(() -> burst() || bullets(true).isEmpty(), 5);
		}
		assertTrue(BBGameManager.getInstance().getTheScore() > 0);
		frames(1);
		onGame(() -> {
			for (BBEntity e : bullets(true)) {
				// Fragments move at 0.47 of the canon bullet's speed of 16, about 7.52.
				if (e.info.tag == 3) assertEquals(16 * 0.47f, e.b.getLinearVelocity().len(), 0.1f);
			}
			return null;
		});
	}

	@Test
	public void e_bulletsThatLeaveTheScreenSleepInThePoolAgain() throws Exception {
		until(() -> bullets(true).isEmpty(), 120);
		onGame(() -> {
			for (BBEntity e : bullets(false)) {
				assertFalse(e.isVisible);
				assertFalse(e.b.isAwake());
				// A sleeping bullet is back at its birth x, its Box2D position times 32.
				assertEquals(e.info.xBirth, e.b.getPosition().x * 32, 0.01f);
			}
			return null;
		});
	}

	@Test
	public void f_gameOverComesOnlyOnceTheStockIsSpentAndNoBulletIsAwake() throws Exception {
		while (onGame(() -> canon().info.stat.stock) > 0) {
			assertFalse(onGame(() -> gameOverShown()));
			shoot();
		}
		// The canon's bullets carry 2, the fragments more.
		long fired = onGame(() -> bullets(true).stream().filter(e -> e.info.tag == 2).count());
		shoot();
		assertTrue(onGame(() -> bullets(true).stream().filter(e -> e.info.tag == 2).count()) <= fired);
		assertEquals(0, (int)onGame(() -> canon().info.stat.stock));
		// Bursts can go on hitting ships for a while: the game ends when the last fragment sleeps.
		until(() -> {
			// Game over must never show while any bullet is still awake.
			if (gameOverShown()) assertTrue(bullets(true).isEmpty());
			return gameOverShown();
		}, 120);
		int kills = BBGameManager.getInstance().getTheScore();
		assertEquals("YOU KILLED " + kills + (kills > 1 ? " SHIPS" : " SHIP"),
				field(field(MyPanel.getInstance().getTheGameOver(), "_theTextResult"), "_tText"));
		assertTrue(BBSound.MUSIC_INTRO.isPlaying());
	}

	@Test
	public void g_sendScoreHandsTheScoreToTheResolverOnce() throws Exception {
		BBButton send = button(MyPanel.getInstance().getTheGameOver(), "_btnSendScore");
		tap(send);
		tap(send);
		int score = BBGameManager.getInstance().getTheScore();
		// Two taps on send produce one doSendScore call, with the empty name.
		assertEquals(1, resolver.calls.stream().filter(c -> c.equals("doSendScore " + score + " ")).count());
		assertEquals("SENDING SCORE...", field(field(MyPanel.getInstance().getTheGameOver(), "_theTextScoreSent"), "_tText"));
	}

	@Test
	public void h_replayStartsAgainWithTenBullets() throws Exception {
		tap(button(MyPanel.getInstance().getTheGameOver(), "_btnReplay"));
		frames(2);
		onGame(() -> {
			assertFalse(gameOverShown());
			assertEquals("0000", score());
			assertEquals(10, icons());
			assertEquals(10, canon().info.stat.stock);
			return null;
		});
	}

	@Test
	public void i_pauseFreezesTheWorldAndATapResumes() throws Exception {
		until(() -> !entities(MyEntityInfo.CHARACTER, MyEntityInfo.MONSTER).isEmpty(), 10);
		tap(button(game.scene, "_btnPause"));
		BBEntity ship = onGame(() -> entities(MyEntityInfo.CHARACTER, MyEntityInfo.MONSTER).get(0));
		float x = ship.x;
		assertTrue(BBGameManager.getInstance().isPaused);
		assertTrue(MyPanel.getInstance().getThePause().visible);
		assertFalse(BBSound.MUSIC_INTRO.isPlaying());
		// Tapping Exit while paused neither leaves the game scene nor moves the ship over 40
		// frames.
		tap(button(game.scene, "_btnExit"));
		frames(40);
		assertTrue(game.scene instanceof MySceneGame);
		assertEquals(x, ship.x, 0);
		// The tap resumes play instead of firing: the stock stays at 10 and the intro music plays
		// again.
		shoot();
		assertFalse(BBGameManager.getInstance().isPaused);
		assertFalse(MyPanel.getInstance().getThePause().visible);
		assertEquals(10, (int)onGame(() -> canon().info.stat.stock));
		assertTrue(BBSound.MUSIC_INTRO.isPlaying());
	}

	@Test
	public void j_adsRefreshAt30SecondsThen5SecondsLongerUpTo60() throws Exception {
		List<Float> refreshes = onGame(() -> {
			Graphics real = Gdx.graphics;
			// Every getDeltaTime returns 0.25 s, so 1920 updates cover 480 seconds without real
			// waiting. Other Graphics calls go to the real object, which is put back afterwards.
			Gdx.graphics = (Graphics)Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class<?>[] {Graphics.class},
					(proxy, method, args) -> method.getName().equals("getDeltaTime") ? 0.25f : method.invoke(real, args));
			List<Float> at = new ArrayList<Float>();
			BBAdsManager.getInstance().setup();
			resolver.calls.clear();
			for (float t = 0.25f; t <= 480; t += 0.25f) {
				BBAdsManager.getInstance().update();
				if (resolver.calls.remove("refreshAds")) at.add(t);
			}
			Gdx.graphics = real;
			return at;
		});
		float[] waits = {30, 35, 40, 45, 50, 55, 60, 60};
		float last = 0;
		for (int i = 0; i < waits.length; i++) {
			// Each gap is the expected wait plus one 0.25 s update: the first refresh comes at
			// 30.25 s, the second 35.25 s later at 65.5 s, and the wait stops growing at 60.
			assertEquals(waits[i] + 0.25f, refreshes.get(i) - last, 0.001f);
			last = refreshes.get(i);
		}
	}

	@Test
	public void k_exitReturnsToTheMenuAndStopsTheMusic() throws Exception {
		tap(button(game.scene, "_btnExit"));
		until(() -> game.scene instanceof MySceneMenu, 10);
		// Exit leaves the transition layer showing, no current music, and neither track playing.
		assertTrue(((BBLayerColor)field(game, "_bmpTransition")).visible);
		assertNull(field(BBSound.getInstance(), "_currentMusic"));
		assertFalse(BBSound.MUSIC_INTRO.isPlaying() || BBSound.MUSIC_GAME.isPlaying());
	}

	@Test
	public void l_aLevelsOwnItemsOutliveTheClearingOfTheOldWorld() throws Exception {
		onGame(() -> {
			MyEntityInfo ship = new MyEntityInfo(MyEntityInfo.CHARACTER, MyEntityInfo.MONSTER, 0, 0);
			ship.ai.setThePath(MyPath.getOnePath(0));
			BBLevelInfo level = new BBLevelInfo(0);
			level.aItems.add(ship);
			BBWorld.getInstance().getTheWorldPhysics().buildLevel(level);
			// The update that clears the old world keeps the ship the new level brought in, which
			// leaves exactly one monster.
			BBWorld.getInstance().update(true);
			assertEquals(1, entities(MyEntityInfo.CHARACTER, MyEntityInfo.MONSTER).size());
			return null;
		});
	}
}
