/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry). Sound
 * output is a device and is not rebuilt: this keeps which background track plays, so that
 * isBackgroundPlaying() answers truly, and logs each request under the tag "AudioManager".
 */
package com.wiyun.engine.sound;

import android.util.Log;

import com.wiyun.engine.nodes.Director;

public class AudioManager {
	private static final String TAG = "AudioManager";
	private static int background;

	public static void playBackgroundMusic(int resId) {
		background = resId;
		Log.i(TAG, "music " + name(resId));
	}

	public static void stopBackgroundMusic() {
		background = 0;
		Log.i(TAG, "music stopped");
	}

	public static boolean isBackgroundPlaying() {
		return background != 0;
	}

	public static void playEffect(int resId) {
		Log.i(TAG, "effect " + name(resId));
	}

	private static String name(int resId) {
		return Director.getInstance().getContext().getResources().getResourceEntryName(resId);
	}
}
