package com.pridavel.tenbullets;

import BB.core.BBButton;
import BB.core.BBLayerColor;
import BB.manager.BBGameManager;

import MyApp.MySceneGame;
import MyApp.MySceneMenu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Graphics;
import com.badlogic.gdx.math.Rectangle;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWCursorPosCallback;
import org.lwjgl.glfw.GLFWMouseButtonCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Starts the desktop game as DesktopStarter does, on a thread of its own, and works on it from its
 * render thread: taps go through the lwjgl3 backend's own GLFW callbacks, so Gdx.input reports them.
 * Each test class runs in a JVM of its own, so each starts one game.
 */
public class GameDriver {

	public static TenBullets game;
	public static final Recorder resolver = new Recorder();

	/** Records the resolver calls that the tests look for; the others stay the desktop's no-ops. */
	public static class Recorder extends MyResolverDesktop {
		public final List<String> calls = new ArrayList<String>();
		@Override public void doSendScore(int value, String name) { calls.add("doSendScore " + value + " " + name); }
		@Override public void showDashboard() { calls.add("showDashboard"); }
		@Override public void refreshAds() { calls.add("refreshAds"); }
		@Override public void showAds(long delay) { calls.add("showAds " + delay); }
		@Override public void doPlay() { calls.add("doPlay"); }
	}

	public static void start() throws Exception {
		Thread thread = new Thread(() -> {
			try {
				Class.forName("DesktopStarter").getMethod("main", String[].class).invoke(null, (Object)new String[0]);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		}, "game");
		thread.setDaemon(true);
		thread.start();
		long end = System.currentTimeMillis() + 30000;
		while (Gdx.app == null && System.currentTimeMillis() < end) Thread.sleep(20);
		game = onGame(() -> (TenBullets)Gdx.app.getApplicationListener());
		onGame(() -> BBGameManager.getInstance().theResolver = resolver);
	}

	/** Waits until the menu has typed its intro and shows PLAY. */
	public static void waitForTheReveal() throws Exception {
		until(() -> game.scene instanceof MySceneMenu && ((BBButton)field(game.scene, "_btnPlay")).visible, 60);
	}

	/** Waits for the menu's reveal, taps PLAY and waits until the game scene is in and uncovered. */
	public static void play() throws Exception {
		waitForTheReveal();
		tap(onGame(() -> (BBButton)field(game.scene, "_btnPlay")));
		until(() -> game.scene instanceof MySceneGame && !((BBLayerColor)field(game, "_bmpTransition")).visible, 30);
	}

	/** Runs the call on the render thread, between two frames, and gives its result. */
	public static <T> T onGame(Callable<T> call) throws Exception {
		CompletableFuture<T> result = new CompletableFuture<T>();
		Gdx.app.postRunnable(() -> {
			try {
				result.complete(call.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		return result.get(30, TimeUnit.SECONDS);
	}

	public static void frames(int n) throws Exception {
		for (int i = 0; i < n; i++) onGame(() -> null);
	}

	/** Waits, frame by frame, until the condition holds on the render thread. */
	public static void until(Callable<Boolean> condition, int seconds) throws Exception {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!onGame(condition)) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
		}
	}

	/** A tap at a point of the 480x320 scene, as the mouse gives it to the window. */
	public static void tap(float x, float y) throws Exception {
		onGame(() -> {
			long window = ((Lwjgl3Graphics)Gdx.graphics).getWindow().getWindowHandle();
			GLFWCursorPosCallback move = GLFW.glfwSetCursorPosCallback(window, null);
			GLFW.glfwSetCursorPosCallback(window, move);
			GLFWMouseButtonCallback button = GLFW.glfwSetMouseButtonCallback(window, null);
			GLFW.glfwSetMouseButtonCallback(window, button);
			move.invoke(window, x * Gdx.graphics.getWidth() / 480f, (320 - y) * Gdx.graphics.getHeight() / 320f);
			button.invoke(window, GLFW.GLFW_MOUSE_BUTTON_LEFT, GLFW.GLFW_PRESS, 0);
			button.invoke(window, GLFW.GLFW_MOUSE_BUTTON_LEFT, GLFW.GLFW_RELEASE, 0);
			return null;
		});
		frames(2);
	}

	/** A tap in the middle of a button, as its bounding box lies. */
	public static void tap(BBButton button) throws Exception {
		Rectangle box = field(button, "boundingBox");
		tap(box.x + box.width / 2, box.y + box.height / 2);
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) throws Exception {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T)f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}
}
