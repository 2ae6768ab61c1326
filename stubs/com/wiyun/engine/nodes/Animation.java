/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): the frames
 * of an Animate action, each shown for its duration; a frame is a drawable or a sprite sheet cell.
 */
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;

public class Animation {
	/** Each frame's duration, and its drawable (0 for a sheet cell). */
	public final ArrayList<Float> durations = new ArrayList<Float>();
	public final ArrayList<Integer> drawables = new ArrayList<Integer>();

	public Animation(int id) {
	}

	public Animation autoRelease() {
		return this;
	}

	public void addFrame(float duration, int resId) {
		durations.add(duration);
		drawables.add(resId);
	}

	public void addFrame(float duration, WYRect... cells) {
		for (int i = 0; i < cells.length; i++) {
			durations.add(duration);
			drawables.add(0);
		}
	}
}
