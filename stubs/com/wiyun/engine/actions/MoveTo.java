/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): a straight
 * move from one point to another over a duration.
 */
package com.wiyun.engine.actions;

public class MoveTo extends Action {
	private final float x0, y0, x1, y1;

	private MoveTo(float duration, float x0, float y0, float x1, float y1) {
		super(duration);
		this.x0 = x0;
		this.y0 = y0;
		this.x1 = x1;
		this.y1 = y1;
	}

	public static MoveTo make(float duration, float x0, float y0, float x1, float y1) {
		return new MoveTo(duration, x0, y0, x1, y1);
	}

	/** The same move, back from its end to its start. */
	public Action reverse() {
		return new MoveTo(duration, x1, y1, x0, y0);
	}

	@Override
	protected void update(float t) {
		getTarget().setPosition(x0 + (x1 - x0) * t, y0 + (y1 - y0) * t);
	}
}
