/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): moves the
 * node through points in order. The path starts at the first point, where the node waits for that
 * point's time; each later point's time is the time to reach it from the one before.
 */
package com.wiyun.engine.actions;

import java.util.ArrayList;

public class MoveByPath extends Action {
	private final ArrayList<float[]> points = new ArrayList<float[]>();

	private MoveByPath() {
		super(0);
	}

	public static MoveByPath make() {
		return new MoveByPath();
	}

	public void addPoint(float x, float y, float time) {
		points.add(new float[] { x, y, time });
		duration += time;
	}

	/** The same points backwards, each leg taking the time it took forwards. */
	public Action reverse() {
		MoveByPath back = new MoveByPath();
		for (int i = points.size() - 1; i >= 0; i--) {
			float[] p = points.get(i);
			back.addPoint(p[0], p[1], points.get((i + 1) % points.size())[2]);
		}
		return back;
	}

	@Override
	protected void update(float t) {
		if (points.isEmpty()) {
			return;
		}
		float time = t * duration;
		float[] from = points.get(0);
		for (float[] p : points) {
			if (time < p[2]) {
				float k = p == from ? 0 : time / p[2];
				getTarget().setPosition(from[0] + (p[0] - from[0]) * k, from[1] + (p[1] - from[1]) * k);
				return;
			}
			time -= p[2];
			from = p;
		}
		getTarget().setPosition(from[0], from[1]);
	}
}
