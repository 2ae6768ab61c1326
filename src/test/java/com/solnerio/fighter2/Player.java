package com.solnerio.fighter2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.sound.AudioManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts MainActivity under Robolectric and plays it as a person would: touches in scene
 * coordinates (origin bottom-left), the Back key, and the app's clock moved on, frames running at
 * 60 a second. The start (Play) and the tests both drive the game through it.
 */
public class Player {
	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	private int toastsSeen;

	public Player() {
		// a device has these sounds, so a MediaPlayer can be made for each of them
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/** Runs one command of the start's: tap, down, move, up, double X Y; back; wait S; show. */
	public String command(String line) {
		String[] w = line.trim().split("\\s+");
		switch (w[0]) {
		case "tap":
			tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			return "";
		case "down":
			touch(MotionEvent.ACTION_DOWN, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			return "";
		case "move":
			touch(MotionEvent.ACTION_MOVE, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			return "";
		case "up":
			touch(MotionEvent.ACTION_UP, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			return "";
		case "double":
			doubleTap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			return "";
		case "back":
			back();
			return "";
		case "wait":
			waitSeconds(Double.parseDouble(w[1]));
			return "";
		case "show":
			return show();
		default:
			return w[0].isEmpty() ? "" : "unknown command: " + line + "\n";
		}
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void doubleTap(float x, float y) {
		tap(x, y);
		waitSeconds(0.1);
		tap(x, y);
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		float screenY = Director.getInstance().getWindowSize().height - y;
		MotionEvent e = MotionEvent.obtain(now, now, action, x, screenY, 0);
		activity.dispatchTouchEvent(e);
		e.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void waitSeconds(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	/** The running scene's visible nodes, indented by depth, then whether music plays. */
	public String show() {
		StringBuilder out = new StringBuilder();
		list(Director.getInstance().getRunningScene(), 0, out);
		out.append("music ").append(AudioManager.isBackgroundPlaying() ? "on" : "off").append('\n');
		return out.toString();
	}

	private void list(Node node, int depth, StringBuilder out) {
		if (node == null || !node.isVisible()) {
			return;
		}
		out.append("  ".repeat(depth)).append(node).append('\n');
		for (Node child : node.getChildren()) {
			list(child, depth + 1, out);
		}
	}

	/** The texts of the Toasts shown since the last call. */
	public List<String> newToasts() {
		List<String> texts = new ArrayList<String>();
		for (; toastsSeen < ShadowToast.shownToastCount(); toastsSeen++) {
			texts.add(ShadowToast.getTextOfLatestToast());
		}
		return texts;
	}

	/** Leaves the app as a person does: the Activity pauses, and so saves, then stops. */
	public void leave() {
		controller.pause().stop();
	}
}
