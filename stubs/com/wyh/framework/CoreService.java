/*
 * Stand-in for the ad SDK that the game calls (not served by any registry). An ad service is not
 * rebuilt: the request for the "more games" page is logged under the tag "CoreService".
 */
package com.wyh.framework;

import android.content.Context;
import android.util.Log;

public class CoreService {
	public static final int CENTER_BOTTOM = 81;

	public static void startMoreActivity(Context context) {
		Log.i("CoreService", "startMoreActivity");
	}
}
