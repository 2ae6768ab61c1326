/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): scales the
 * node from one factor to another over a duration.
 */
package com.wiyun.engine.actions;

public class ScaleTo extends Action {
	private final float from, to;

	private ScaleTo(float duration, float from, float to) {
		super(duration);
		this.from = from;
		this.to = to;
	}

	public static ScaleTo make(float duration, float from, float to) {
		return new ScaleTo(duration, from, to);
	}

	@Override
	protected void update(float t) {
		getTarget().setScale(from + (to - from) * t);
	}
}
