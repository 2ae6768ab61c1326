/*
 * Stand-in for the ad SDK that the game calls (not served by any registry). An ad service is not
 * rebuilt: each call is logged under the tag "SDK" and does nothing more, but exit, which leaves
 * the app by finishing the Activity.
 */
package com.wyh.framework;

import android.app.Activity;
import android.util.Log;

public class SDK {
	private static final String TAG = "SDK";

	public static void onCreate(Activity activity) {
		Log.i(TAG, "onCreate");
	}

	public static void onStart(Activity activity) {
		Log.i(TAG, "onStart");
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public static void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}

	public static void adRequest(Activity activity, int position) {
		Log.i(TAG, "adRequest " + position);
	}

	public static void showFullScreen(Activity activity) {
		Log.i(TAG, "showFullScreen");
	}

	public static void popInterstitial(Activity activity) {
		Log.i(TAG, "popInterstitial");
	}

	public static void init(Activity activity) {
		Log.i(TAG, "init");
	}

	public static void exit(Activity activity) {
		Log.i(TAG, "exit");
		activity.finish();
	}
}
