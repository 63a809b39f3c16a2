/*
 * Starts the Android activity under Robolectric and checks its window, its layout and its
 * resolver: where the banner sits, when ad calls posted to the UI thread take effect, Playtomic
 * logging and score submission. Each test builds a new activity and takes the resolver and banner
 * from it. idle advances the main looper's clock so that delayed posts run.
 */
package com.pridavel.tenbullets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;
import com.playtomic.android.api.Playtomic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/** The Android activity and its resolver, started by Robolectric as the manifest declares them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidActivityTest {

	TenBulletsandroidActivity activity;
	MyResolverAndroid resolver;
	AdView banner;

	@Before
	public void startTheActivity() {
		// setup() takes the activity through create, start and resume, so the layout is built and
		// measured before the asserts run.
		activity = Robolectric.buildActivity(TenBulletsandroidActivity.class).setup().get();
		resolver = activity.theResolver;
		banner = resolver.theAdView;
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void startsFullScreenWithTheGameAndTheBannerInTheTopRightCorner() throws Exception {
		PackageManager pm = activity.getPackageManager();
		assertEquals("10 Bullets", activity.getApplicationInfo().loadLabel(pm).toString());
		assertEquals(TenBulletsandroidActivity.class.getName(),
				pm.getLaunchIntentForPackage("com.pridavel.tenbullets").getComponent().getClassName());
		Window window = activity.getWindow();
		assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
		assertNotEquals(0, window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The banner sits over the GL view as the layout's second child, aligned to the top-right
		// corner with 4 pixels of padding.
		RelativeLayout layout = (RelativeLayout)banner.getParent();
		assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
		assertSame(banner, layout.getChildAt(1));
		int[] rules = ((RelativeLayout.LayoutParams)banner.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertTrue(layout.getWidth() > 0);
		assertEquals(layout.getWidth(), banner.getRight());
		assertEquals(0, banner.getTop());
		assertEquals(4, banner.getPaddingTop());
		assertEquals(4, banner.getPaddingRight());
		assertEquals("10 Bullets", OpenFeint.settings.name);
		assertSame(activity, OpenFeint.context);
		assertTrue(resolver.isPlaytomicLaunched);
		assertNotNull(Playtomic.Log());
	}

	@Test
	public void adsAreShownHiddenAndRefreshedOnTheUiThreadInTheirOrder() {
		// showAds(500) takes effect only once 500 ms have passed: after 499 ms no request has been
		// made, and one more millisecond gives the banner a request and makes it visible.
		resolver.showAds(500);
		idle(499);
		assertNull(banner.lastRequest);
		idle(1);
		assertNotNull(banner.lastRequest);
		assertEquals(View.VISIBLE, banner.getVisibility());
		resolver.hideAds();
		// idle(0) runs the hide that was posted to the UI thread without moving the clock.
		idle(0);
		assertEquals(View.INVISIBLE, banner.getVisibility());
		AdRequest first = banner.lastRequest;
		// A refresh keeps the banner hidden with its old request through 999 ms, then shows it
		// with a new request at 1000 ms.
		resolver.refreshAds();
		idle(999);
		assertFalse(banner.isShown());
		assertSame(first, banner.lastRequest);
		idle(1);
		assertTrue(banner.isShown());
		assertNotSame(first, banner.lastRequest);
	}

	@Test
	public void viewAndPlayAreLoggedOnlyOncePlaytomicHasStartedAndPlayIsSentAtOnce() {
		Playtomic log = Playtomic.Log();
		assertTrue(log.queue.isEmpty());
		// A resolver built directly, without the activity having started Playtomic, drops both the
		// view and the play.
		MyResolverAndroid notStarted = new MyResolverAndroid(activity);
		notStarted.theAdView = banner;
		notStarted.doView();
		notStarted.doPlay();
		assertTrue(log.queue.isEmpty());
		assertEquals(0, log.nbSent);
		resolver.doView();
		assertEquals(List.of("view"), log.queue);
		// Play sends the queued view together with itself, which leaves the queue empty and the
		// sent count at two.
		resolver.doPlay();
		assertTrue(log.queue.isEmpty());
		assertEquals(2, log.nbSent);
	}

	@Test
	public void aSentScoreGoesOnItsLeaderboardWhichThenOpens() {
		// The empty name is passed on as it is, the score lands last on that board, and the
		// dashboard opens on that board.
		resolver.doSendScore(42, "");
		List<Score> board = Score.boards.get("1065187");
		assertEquals(42, board.get(board.size() - 1).score);
		assertEquals("leaderboard 1065187", Dashboard.opened);
		resolver.showDashboard();
		assertEquals("dashboard", Dashboard.opened);
	}
}
