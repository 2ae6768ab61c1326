package com.solnerio.fighter2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.v.db.MyDbHelper;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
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
		// A device has the game's sounds, so a MediaPlayer can be made for each of them. They are
		// given ten minutes: Robolectric schedules a looping player's playback twice on every loop,
		// so short loops would swamp the main looper while the beam's sound plays.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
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

	public static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** The messages logged under a tag, such as the stand-ins' "SDK" or "AudioManager". */
	public static List<String> logs(String tag) {
		List<String> out = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			out.add(item.msg);
		}
		return out;
	}

	/**
	 * Opens a level as a player does: the shop from the main menu, Play, the level's button (the
	 * level must be open), and the first touch that takes the help away; then waits for "go".
	 */
	public ComScene openLevel(int level) {
		waitSeconds(0.1);
		tap(240, 465);
		tap(377, 130);
		waitSeconds(0.05);
		int row = (level - 1) / 3, column = (level - 1) % 3;
		tap(80 + 110 * column, 660 - 120 * row);
		waitSeconds(0.05);
		ComScene scene = (ComScene) Director.getInstance().getRunningScene();
		if (scene.helpColorLayer != null) {
			tap(240, 40);
		}
		waitSeconds(2.1);
		return scene;
	}

	/** The live enemies of the running level that stand on the screen, lowest first. */
	public static List<Sprite> enemiesOnScreen(ComScene scene) {
		List<Sprite> out = new ArrayList<Sprite>();
		for (List<HashMap<String, Object>> list : List.of(scene.duckArrayList, scene.pigArrayList)) {
			for (HashMap<String, Object> enemy : list) {
				Sprite s = (Sprite) (enemy.containsKey("duck") ? enemy.get("duck") : enemy.get("pig"));
				if ((Boolean) enemy.get("live") && s.isVisible() && s.getPositionX() >= 0
						&& s.getPositionX() <= 480 && s.getPositionY() > 0 && s.getPositionY() < 800) {
					out.add(s);
				}
			}
		}
		out.sort((a, b) -> Float.compare(a.getPositionY(), b.getPositionY()));
		return out;
	}

	/**
	 * Plays the running level as a person would, for at most the given seconds: holds the fighter
	 * and keeps it below the lowest enemy on the screen, a little to its side (out of the middle of
	 * its line of fire, with the beam or the shots still reaching it), while the chosen weapon
	 * fires, and keeps a bought shield up. Stops when the level is won or lost.
	 */
	public void fight(ComScene scene, double seconds) {
		boolean holding = false;
		for (double t = 0; t < seconds && Director.getInstance().getRunningScene() == scene
				&& scene.winBK == null && scene.gameCompleteBK == null && scene.gameoverBK == null
				&& App.lifeScale > 0; t += 0.05) {
			if (App.GAME_STATE == App.GAME_ONGOING && !App.flag_invincible && App.IN_BOUGHT_NUMS > 0) {
				if (holding) {
					touch(MotionEvent.ACTION_MOVE, 240, 150);
					touch(MotionEvent.ACTION_UP, 240, 150);
					holding = false;
				}
				raiseShield(scene);
			} else if (App.GAME_STATE == App.GAME_ONGOING) {
				float x = 240, y = 150;
				List<Sprite> enemies = enemiesOnScreen(scene);
				if (!enemies.isEmpty()) {
					Sprite e = enemies.get(0);
					float side = Math.min(45, e.getWidth() / 2 + 15);
					x = e.getPositionX() + (e.getPositionX() > 240 ? -side : side);
					y = Math.max(60, Math.min(560, e.getPositionY() - 220));
				}
				if (!holding) {
					touch(MotionEvent.ACTION_DOWN, scene.carSprite.getPositionX(),
							scene.carSprite.getPositionY());
					holding = true;
				}
				touch(MotionEvent.ACTION_MOVE, x, y);
			}
			waitSeconds(0.05);
		}
		if (holding) {
			touch(MotionEvent.ACTION_UP, scene.carSprite.getPositionX(), scene.carSprite.getPositionY());
		}
	}

	/** A double tap on the fighter opens the weapon ring; a tap on its shield icon raises one. */
	public void raiseShield(ComScene scene) {
		float x = scene.carSprite.getPositionX(), y = scene.carSprite.getPositionY();
		doubleTap(x, y);
		waitSeconds(0.5);
		tap(x + 100, y + 100);
	}

	/** The level table's state for a level: 1 finished, 0 open, -1 locked. */
	public static int levelState(int level) {
		MyDbHelper db = new MyDbHelper(RuntimeEnvironment.getApplication());
		Cursor c = db.getAStep(level);
		try {
			assertEquals("one row for level " + level, 1, c.getCount());
			c.moveToFirst();
			return c.getInt(2);
		} finally {
			c.close();
			db.closeDB();
		}
	}

	public static void setLevelState(int level, int state) {
		MyDbHelper db = new MyDbHelper(RuntimeEnvironment.getApplication());
		db.updateValue(level, state, App.TB_STATE);
		db.closeDB();
	}

	/** Leaves the app as a person does: the Activity pauses, and so saves, then stops. */
	public void leave() {
		controller.pause().stop();
	}
}
