/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): converts
 * density-independent units to pixels of the running Activity's display.
 */
package com.wiyun.engine.utils;

import com.wiyun.engine.nodes.Director;

public class ResolutionIndependent {
	public static float resolveDp(float dp) {
		return dp * Director.getInstance().getContext().getResources().getDisplayMetrics().density;
	}
}
