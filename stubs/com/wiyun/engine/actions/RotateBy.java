/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): turns the
 * node by an angle over a duration.
 */
package com.wiyun.engine.actions;

public class RotateBy extends Action {
	private final float degrees;
	private float start;

	private RotateBy(float duration, float degrees) {
		super(duration);
		this.degrees = degrees;
	}

	public static RotateBy make(float duration, float degrees) {
		return new RotateBy(duration, degrees);
	}

	@Override
	protected void begin() {
		start = getTarget().getRotation();
	}

	@Override
	protected void update(float t) {
		getTarget().setRotation(start + degrees * t);
	}
}
