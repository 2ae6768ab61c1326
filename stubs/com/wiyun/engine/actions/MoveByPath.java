/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): moves the
 * node through points in order; each point's time is the time to reach it from the one before
 * (for the first point, from where the node stood when the action began).
 */
package com.wiyun.engine.actions;

import java.util.ArrayList;

public class MoveByPath extends Action {
	private final ArrayList<float[]> points = new ArrayList<float[]>();
	private float x0, y0;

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
	protected void begin() {
		x0 = getTarget().getPositionX();
		y0 = getTarget().getPositionY();
	}

	@Override
	protected void update(float t) {
		float time = t * duration;
		float fromX = x0, fromY = y0;
		for (float[] p : points) {
			if (time < p[2]) {
				float k = time / p[2];
				getTarget().setPosition(fromX + (p[0] - fromX) * k, fromY + (p[1] - fromY) * k);
				return;
			}
			time -= p[2];
			fromX = p[0];
			fromY = p[1];
		}
		getTarget().setPosition(fromX, fromY);
	}
}
