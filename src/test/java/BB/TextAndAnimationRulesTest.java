/*
 * Checks drawing rules against a running desktop game: progressive text, the padded score, frame
 * animation, sprite visibility and rotation, and the game-over panel's wording and name entry. One
 * scene, built once on the render thread, is the delegate for every typed text. Each test body
 * runs on that thread through onGame, where the game's batch is used.
 */
package BB;

import static com.pridavel.tenbullets.GameDriver.*;
import static org.junit.Assert.*;

import BB.animation.BBAnimation;
import BB.animation.BBAnimationInfo;
import BB.core.BBScore;
import BB.core.BBSprite;
import BB.core.BBTextProgressive;
import BB.scene.BBScene;

import MyApp.panel.MyPanelGameOver;

import com.badlogic.gdx.graphics.g2d.Sprite;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The rules of what the engine draws: typed text, score, animation frames, game-over wording. */
public class TextAndAnimationRulesTest {

	/**
	 * Filled by the scene's onTutoComplete, so it counts completions reported by typed texts
	 * across the whole class.
	 */
	static final List<String> completed = new ArrayList<String>();
	static BBScene scene;

	@BeforeClass
	public static void startTheGame() throws Exception {
		start();
		// The empty createScreen means the scene builds nothing through that method; it serves
		// only as the typed texts' delegate.
		scene = onGame(() -> new BBScene(game) {
			@Override public void createScreen() {}
			@Override public void onTutoComplete(BBTextProgressive item) { completed.add("complete"); }
		});
	}

	static BBTextProgressive typing(String target, int nbFramesBetween) {
		BBTextProgressive text = new BBTextProgressive(game.theBatch);
		text.theDelegate = scene;
		text.nbFramesBetween = nbFramesBetween;
		text.refreshWithTargetText(target);
		return text;
	}

	static String typed(BBTextProgressive text, int updates) throws Exception {
		for (int i = 0; i < updates; i++) text.update();
		// Reads the private typed text after the given number of updates, and the count adds up
		// across calls on the same text.
		return field(text, "_tText");
	}

	@Test
	public void typingRevealsOneLetterEveryFewUpdatesAndTellsTheDelegateOnceAtTheEnd() throws Exception {
		onGame(() -> {
			BBTextProgressive text = typing("ABCD", 1);
			text.mustEventOnComplete = true;
			text.isAutoCentered = true;
			// With one frame between letters, a letter appears every second update: none after
			// update 1, 'A' after 2, 'ABC' after 6 and 'ABCD' after 8.
			assertEquals("", typed(text, 1));
			assertEquals("A", typed(text, 1));
			// Auto-centering puts the text at half the 480-wide scene minus half its width.
			assertEquals(240 - text.w / 2, text.x, 0);
			assertEquals("ABC", typed(text, 4));
			assertTrue(completed.isEmpty());
			assertEquals("ABCD", typed(text, 2));
			assertEquals("ABCD", typed(text, 20));
			assertEquals(List.of("complete"), completed);
			// With zero frames between letters, nothing is typed even after 10 updates.
			assertEquals("", typed(typing("AB", 0), 10));
			return null;
		});
	}

	@Test
	public void anEndAnimationRetypesTheLastTwoLetters() throws Exception {
		onGame(() -> {
			BBTextProgressive cursor = typing("  >", 0);
			cursor.mustEndAnimation = true;
			// With the end animation on, the full text shows by update 3 and holds through update
			// 5. It then drops to its first character and retypes the other two, one per update.
			assertEquals("  >", typed(cursor, 3));
			assertEquals("  >", typed(cursor, 2));
			assertEquals(" ", typed(cursor, 1));
			assertEquals("  ", typed(cursor, 1));
			assertEquals("  >", typed(cursor, 1));
			return null;
		});
	}

	@Test
	public void theScoreIsPaddedWithZerosButNeverCut() throws Exception {
		onGame(() -> {
			// Four digits: shorter values get leading zeros and longer ones are shown whole.
			BBScore score = new BBScore(game.theBatch, 4, 1);
			score.refresh(42);
			assertEquals("0042", field(field(score, "_theText"), "_tText"));
			score.refresh(12345);
			assertEquals("12345", field(field(score, "_theText"), "_tText"));
			return null;
		});
	}

	@Test
	public void anAnimationPlaysItsRangeAndRestsOnItsFirstFrame() throws Exception {
		onGame(() -> {
			BBAnimationInfo info = new BBAnimationInfo("weapon_0_");
			info.nbFrames = 2;
			BBAnimation animation = new BBAnimation(info);
			animation.buildOnBatch(game.theBatch, null, 0, 0);
			List<BBSprite> frames = field(animation, "aItems");
			List<String> shown = new ArrayList<String>();
			// After the first update each frame shows for two updates, so the names run 0, 1, 1,
			// 0, 0, 1, 1, 0 and then stay on frame 0, with the drawn sprite ending as frame 0's.
			animation.goToAndPlayXLoop(0, 1, 1);
			for (int i = 0; i < 12; i++) {
				animation.update();
				shown.add(animation.getSAnim());
			}
			assertEquals(List.of("weapon_0_0", "weapon_0_1", "weapon_0_1", "weapon_0_0", "weapon_0_0", "weapon_0_1",
					"weapon_0_1", "weapon_0_0", "weapon_0_0", "weapon_0_0", "weapon_0_0", "weapon_0_0"), shown);
			assertSame(frames.get(0), field(animation, "theSprite"));
			animation.hide();
			// Hidden before playing, the animation moves its drawn sprite to frame 1 but keeps
			// that sprite hidden.
			animation.goToAndPlayOnce(0, 1);
			animation.update();
			animation.update();
			assertSame(frames.get(1), field(animation, "theSprite"));
			assertFalse(frames.get(1).visible);
			return null;
		});
	}

	@Test
	public void hideShowAndGoToAndStopActOnTheDrawnSpriteWhichTurnsBackUpright() throws Exception {
		onGame(() -> {
			BBAnimation single = new BBAnimation(new BBAnimationInfo("loading"));
			single.buildOnBatch(game.theBatch, null, 0, 0);
			BBSprite sprite = field(single, "theSprite");
			single.hide();
			assertFalse(sprite.visible);
			single.show();
			assertTrue(sprite.visible);
			// Drawn while invisible, first at 30 degrees and then at 0, the underlying libGDX
			// sprite ends with rotation 0.
			sprite.visible = false;
			sprite.a(30);
			sprite.draw();
			sprite.a(0);
			sprite.draw();
			assertEquals(0, ((Sprite)field(sprite, "_theSprite")).getRotation(), 0);

			BBAnimationInfo info = new BBAnimationInfo("weapon_0_");
			info.nbFrames = 2;
			BBAnimation animation = new BBAnimation(info);
			animation.buildOnBatch(game.theBatch, null, 0, 0);
			animation.goToAndStop(1);
			assertSame(((List<?>)field(animation, "aItems")).get(1), field(animation, "theSprite"));
			return null;
		});
	}

	@Test
	public void aTypedNameIsSentWithTheScoreOnEnter() throws Exception {
		onGame(() -> {
			MyPanelGameOver panel = new MyPanelGameOver(scene);
			panel.showGameOver(0);
			panel.showKeyboard();
			// The typed letters come out upper-case, and the newline sends the shown score with
			// the typed name.
			for (char c : "ab\n".toCharArray()) panel.keyTyped(c);
			assertEquals("doSendScore 0 AB", resolver.calls.get(resolver.calls.size() - 1));
			return null;
		});
	}

	@Test
	public void gameOverSaysShipForOneOrNoneAndShipsForMore() throws Exception {
		onGame(() -> {
			MyPanelGameOver panel = new MyPanelGameOver(scene);
			panel.showGameOver(0);
			// Zero and one both take the singular SHIP, and two takes SHIPS.
			assertEquals("YOU KILLED 0 SHIP", field(field(panel, "_theTextResult"), "_tText"));
			panel.showGameOver(1);
			assertEquals("YOU KILLED 1 SHIP", field(field(panel, "_theTextResult"), "_tText"));
			panel.showGameOver(2);
			assertEquals("YOU KILLED 2 SHIPS", field(field(panel, "_theTextResult"), "_tText"));
			assertTrue(panel.visible);
			return null;
		});
	}
}
