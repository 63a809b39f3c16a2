/*
 * Checks engine rules with plain objects and a Box2D world, with no window or render thread. It
 * covers tween stepping and pausing, the order in which states enter, update and exit, path
 * copying, offsetting and wrapping, the single path-end call, and state re-entry on wake. Tweens
 * run through the shared BBTween singleton, and the test states write their calls into one static
 * log.
 */
package BB;

import static org.junit.Assert.*;

import BB.core.BBItem;
import BB.core.BBPath;
import BB.entity.BBEntity;
import BB.entity.BBEntityAI;
import BB.entity.state.BBState;
import BB.entity.state.be.BBStateBeShoot;
import BB.entity.state.move.BBStateFollowPath;
import BB.manager.tween.BBTween;
import BB.manager.tween.BBTweenItem;

import MyApp.MyEntityInfo;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The engine's rules that need no window: tweens, states and paths. */
public class EngineRulesTest {

	/**
	 * Shared by every First and Second instance, so the state test clears it before it starts
	 * recording.
	 */
	static final List<String> log = new ArrayList<String>();

	public static class First extends BBState {
		public First(BBEntity e) { super(e); }
		@Override public void onEnter() { log.add("enter first"); }
		@Override public void update() { log.add("update first"); }
		@Override public void onExit() { log.add("exit first"); }
	}

	public static class Second extends BBState {
		public Second(BBEntity e) { super(e); }
		@Override public void onEnter() { log.add("enter second"); }
		@Override public void update() { log.add("update second"); }
	}

	static BBItem at(float x, float y) {
		BBItem item = new BBItem();
		item.p(x, y);
		return item;
	}

	@Test
	public void tweenMovesInEqualStepsAndEndsExactlyOnTheTarget() {
		BBItem item = at(100, 50);
		// Three steps from (100, 50) to (160, 20): each update moves x by 20 and y by -10, so one
		// update gives (120, 40) and the third lands exactly on the target.
		BBTweenItem tween = BBTween.getInstance().xy(item, 3, 160, 20);
		tween.update();
		assertEquals(120, item.x, 0.001f);
		assertEquals(40, item.y, 0.001f);
		tween.update();
		assertFalse(tween.isFinished);
		tween.update();
		assertTrue(tween.isFinished);
		assertEquals(160, item.x, 0);
		assertEquals(20, item.y, 0);
	}

	@Test
	public void pausedTweensWaitUnlessTheyPlayDuringPauseAndFinishedOnesAreKilledOnlyIfAsked() {
		List<BBItem> killed = new ArrayList<BBItem>();
		BBItem waiting = new BBItem() { @Override public void kill() { killed.add(this); } };
		BBItem playing = new BBItem() { @Override public void kill() { killed.add(this); } };
		BBItem kept = new BBItem() { @Override public void kill() { killed.add(this); } };
		BBTween.getInstance().xy(waiting, 1, 10, 10).mustBeDestroyedAtTheEnd = true;
		BBTweenItem duringPause = BBTween.getInstance().xy(playing, 1, 10, 10);
		duringPause.mustPlayDuringPause = true;
		duringPause.mustBeDestroyedAtTheEnd = true;
		BBTween.getInstance().xy(kept, 1, 10, 10);
		// A paused update advances only the tween marked to play during pause, so only its item is
		// killed and waiting stays at x 0. The next unpaused update finishes waiting and moves
		// kept to 10 without killing it. A third update kills nothing more.
		BBTween.getInstance().update(true);
		assertEquals(Arrays.asList(playing), killed);
		assertEquals(0, waiting.x, 0);
		BBTween.getInstance().update(false);
		assertEquals(Arrays.asList(playing, waiting), killed);
		assertEquals(10, kept.x, 0);
		BBTween.getInstance().update(false);
		assertEquals(2, killed.size());
	}

	@Test
	public void switchingStateEntersTheNewOneNowAndRemovesTheOldOnesOnTheNextUpdate() {
		BBEntity e = new BBEntity(new MyEntityInfo(MyEntityInfo.WEAPON, MyEntityInfo.CANON_SIMPLE, 0, 0));
		e.b = new World(new Vector2(), true).createBody(new BodyDef());
		log.clear();
		e.addState(First.class.getName());
		// The expected log holds a single 'update first', so only one First runs even though its
		// name is added twice.
		e.addState(First.class.getName());
		e.switchToState(First.class.getName());
		assertEquals(Arrays.asList("enter first"), log);
		e.switchToState(Second.class.getName());
		// The switch enters Second at once, yet the next update still runs First before Second and
		// only then calls First's onExit. From the update after that, only Second runs.
		e.update();
		e.update();
		assertEquals(Arrays.asList("enter first", "enter second", "update first", "update second", "exit first", "update second"), log);
	}

	@Test
	public void aPathIsCopiedMovedByAnOffsetAndEndsOrWraps() {
		BBPath path = new BBPath();
		path.aPoints = new ArrayList<Vector2>(Arrays.asList(new Vector2(540, 0), new Vector2(540, 32)));
		BBEntityAI ai = new BBEntityAI();
		ai.setThePath(path);
		// Changing the source path after setThePath leaves the entity's points alone: the
		// translated first point is (540 - 16, 0 + 120) = (524, 120), not built from (0, 0).
		path.aPoints.get(0).set(0, 0);
		ai.translateThePath(new Vector2(-16, 120));
		assertEquals(new Vector2(524, 120), ai.getCurrentPathPoint());
		assertEquals(new Vector2(524, 152), ai.nextPathPoint());
		assertFalse(ai.isPathOver);
		// On an open path, asking past the last point returns that point again and sets
		// isPathOver.
		assertEquals(new Vector2(524, 152), ai.nextPathPoint());
		assertTrue(ai.isPathOver);

		path.isClosed = true;
		// The closed path is taken again untranslated and now starts at (0, 0), so stepping past
		// (540, 32) wraps to the first point and the path is not over.
		ai.setThePath(path);
		ai.nextPathPoint();
		assertEquals(new Vector2(0, 0), ai.nextPathPoint());
		assertFalse(ai.isPathOver);
	}

	@Test
	public void anOpenPathsEndIsReachedOnceAndAWokenOneShotStateEntersAgain() {
		World world = new World(new Vector2(), true);
		BodyDef dynamic = new BodyDef();
		dynamic.type = BodyDef.BodyType.DynamicBody;
		int[] reached = {0};
		MyEntityInfo info = new MyEntityInfo(MyEntityInfo.CHARACTER, MyEntityInfo.MONSTER, 0, 0);
		BBPath path = new BBPath();
		path.aPoints = new ArrayList<Vector2>(Arrays.asList(new Vector2(0, 0)));
		info.ai.setThePath(path);
		BBEntity ship = new BBEntity(info) { @Override public void onReachDestination() { reached[0]++; } };
		ship.b = world.createBody(dynamic);
		ship.addState(BBStateFollowPath.class.getName());
		// Three updates on a one-point path reach its end, yet onReachDestination fires only once.
		for (int i = 0; i < 3; i++) ship.update();
		assertEquals(1, reached[0]);

		MyEntityInfo shotInfo = new MyEntityInfo(MyEntityInfo.PROJECTILE, MyEntityInfo.BULLET_EXPLODE, 0, 0);
		shotInfo.initialStateString = BBStateBeShoot.class.getName();
		shotInfo.stat.speedMultiplicator = 1;
		BBEntity shot = new BBEntity(shotInfo);
		shot.b = world.createBody(dynamic);
		shot.onCreationComplete();
		// The state entered by onCreationComplete is entered again on the update after mustWakeUp,
		// which gives the shot a speed of 16 at multiplier 1.
		shot.mustWakeUp = true;
		shot.update();
		assertEquals(16, shot.b.getLinearVelocity().len(), 0.01f);
	}
}
