/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): it holds the
 * Activity and a stack of scenes, runs frames at 60 a second on the main looper while the Activity
 * is resumed (each frame calls the running scene's scheduled selectors, then steps its actions),
 * and routes touches, double taps and the Back key into the running scene. Nothing is drawn.
 */
package com.wiyun.engine.nodes;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Director {
	private static final double FRAME_MS = 1000.0 / 60;
	private static final long DOUBLE_TAP_MS = 300;
	private static final float DOUBLE_TAP_SLOP = 100;
	private static Director instance;

	private Activity activity;
	private final ArrayList<Scene> scenes = new ArrayList<Scene>();
	private final ArrayList<Runnable> pending = new ArrayList<Runnable>();
	private Handler handler;
	private boolean inFrame;
	private long lastFrame;
	private double nextFrame;
	private Button pressed;
	private MotionEvent lastTap;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float delta = (now - lastFrame) / 1000f;
			lastFrame = now;
			nextFrame += FRAME_MS;
			handler.postAtTime(this, Math.round(nextFrame));
			frame(delta);
		}
	};

	public static Director getInstance() {
		if (instance == null) {
			instance = new Director();
		}
		return instance;
	}

	/** Starts anew in this Activity: no scene runs until runWithScene. */
	public void attachInActivity(Activity activity) {
		pause();
		handler = new Handler(Looper.getMainLooper());
		this.activity = activity;
		scenes.clear();
		pending.clear();
		pressed = null;
		lastTap = null;
	}

	public Context getContext() {
		return activity;
	}

	public WYSize getWindowSize() {
		DisplayMetrics m = activity.getResources().getDisplayMetrics();
		return WYSize.make(m.widthPixels, m.heightPixels);
	}

	/** A point on the screen, origin top-left, in scene coordinates, origin bottom-left. */
	public WYPoint convertToGL(float x, float y) {
		return WYPoint.make(x, getWindowSize().height - y);
	}

	public Scene getRunningScene() {
		return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
	}

	public void runWithScene(Scene scene) {
		scenes.clear();
		scenes.add(scene);
	}

	public void replaceScene(final Scene scene) {
		change(new Runnable() {
			@Override
			public void run() {
				if (!scenes.isEmpty()) {
					scenes.remove(scenes.size() - 1);
				}
				scenes.add(scene);
			}
		});
	}

	public void pushScene(final Scene scene) {
		change(new Runnable() {
			@Override
			public void run() {
				scenes.add(scene);
			}
		});
	}

	/** Returns to the scene below; false when none lies below. */
	public boolean popScene() {
		if (scenes.size() < 2) {
			return false;
		}
		change(new Runnable() {
			@Override
			public void run() {
				scenes.remove(scenes.size() - 1);
			}
		});
		return true;
	}

	/** A switch asked for while a frame runs takes effect once that frame's work is done. */
	private void change(Runnable switchScene) {
		pressed = null;
		if (inFrame) {
			pending.add(switchScene);
		} else {
			switchScene.run();
		}
	}

	public void resume() {
		handler.removeCallbacks(tick);
		lastFrame = SystemClock.uptimeMillis();
		nextFrame = lastFrame + FRAME_MS;
		handler.postAtTime(tick, Math.round(nextFrame));
	}

	public void pause() {
		if (handler != null) {
			handler.removeCallbacks(tick);
		}
	}

	void frame(float delta) {
		Scene scene = getRunningScene();
		if (scene == null) {
			return;
		}
		inFrame = true;
		try {
			ArrayList<Node> nodes = new ArrayList<Node>();
			scene.collect(nodes);
			for (Node n : nodes) {
				for (TargetSelector s : new ArrayList<TargetSelector>(n.selectors)) {
					if (n.isIn(scene) && n.selectors.contains(s)) {
						s.invoke(delta);
					}
				}
			}
			nodes.clear();
			scene.collect(nodes);
			for (Node n : nodes) {
				if (n.isIn(scene)) {
					n.stepActions(delta);
				}
			}
		} finally {
			inFrame = false;
		}
		for (Runnable r : new ArrayList<Runnable>(pending)) {
			r.run();
		}
		pending.clear();
	}

	/** A touch on the Activity, in screen coordinates. */
	public boolean onTouchEvent(MotionEvent event) {
		Scene scene = getRunningScene();
		if (scene == null) {
			return false;
		}
		WYPoint p = convertToGL(event.getX(), event.getY());
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			pressed = buttonAt(scene, p);
			if (pressed != null) {
				return true;
			}
			boolean handled = toLayers(scene, event, 0);
			if (lastTap != null && event.getEventTime() - lastTap.getEventTime() <= DOUBLE_TAP_MS
					&& Math.abs(event.getX() - lastTap.getX()) <= DOUBLE_TAP_SLOP
					&& Math.abs(event.getY() - lastTap.getY()) <= DOUBLE_TAP_SLOP) {
				lastTap = null;
				handled |= toLayers(scene, event, 3);
			} else {
				lastTap = MotionEvent.obtain(event);
			}
			return handled;
		case MotionEvent.ACTION_MOVE:
			return pressed != null || toLayers(scene, event, 1);
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			Button b = pressed;
			pressed = null;
			if (b == null) {
				return toLayers(scene, event, 2);
			}
			if (event.getActionMasked() == MotionEvent.ACTION_UP && b.isShown() && b.contains(p)) {
				b.click();
			}
			return true;
		default:
			return false;
		}
	}

	/** The scene's nodes, top-most first. */
	private static ArrayList<Node> topFirst(Scene scene) {
		ArrayList<Node> nodes = new ArrayList<Node>();
		scene.collect(nodes);
		Collections.reverse(nodes);
		return nodes;
	}

	/** The top-most visible, enabled button under the point. */
	private Button buttonAt(Scene scene, WYPoint p) {
		for (Node n : topFirst(scene)) {
			if (n instanceof Button && ((Button) n).isEnabled() && n.isShown() && n.contains(p)) {
				return (Button) n;
			}
		}
		return null;
	}

	/**
	 * Offers a touch (kind 0 began, 1 moved, 2 ended) or a double tap (3) to the scene's layers that
	 * take it, highest priority first and then top-most first, until one returns true.
	 */
	private boolean toLayers(Scene scene, MotionEvent event, final int kind) {
		ArrayList<Layer> layers = new ArrayList<Layer>();
		for (Node n : topFirst(scene)) {
			if (n instanceof Layer && (kind == 3 ? ((Layer) n).doubleTapEnabled : ((Layer) n).touchEnabled)) {
				layers.add((Layer) n);
			}
		}
		Collections.sort(layers, new Comparator<Layer>() {
			@Override
			public int compare(Layer a, Layer b) {
				return kind == 3 ? b.doubleTapPriority - a.doubleTapPriority
						: b.touchPriority - a.touchPriority;
			}
		});
		for (Layer l : layers) {
			boolean handled;
			if (kind == 0) {
				handled = l.wyTouchesBegan(event);
			} else if (kind == 1) {
				handled = l.wyTouchesMoved(event);
			} else if (kind == 2) {
				handled = l.wyTouchesEnded(event);
			} else {
				handled = l.onDoubleTap(event);
			}
			if (handled) {
				return true;
			}
		}
		return false;
	}

	/** The Back key: the running scene's key-enabled layers, then the scene, until one takes it. */
	public boolean onBackButton() {
		Scene scene = getRunningScene();
		if (scene == null) {
			return false;
		}
		for (Node n : topFirst(scene)) {
			if (n != scene && n instanceof Layer && ((Layer) n).keyEnabled && ((Layer) n).onBackButton()) {
				return true;
			}
		}
		return scene.onBackButton();
	}
}
