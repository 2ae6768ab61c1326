/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): moves the
 * node at a speed in units a second along a direction in degrees, for a duration; -90 is straight
 * up, -110 up and to the left, -70 up and to the right.
 */
package com.wiyun.engine.actions;

public class MoveByAngle extends Action {
	private final float dx, dy;
	private float x0, y0;

	private MoveByAngle(float duration, float degrees, float speed) {
		super(duration);
		double a = Math.toRadians(degrees);
		dx = (float) (Math.cos(a) * speed * duration);
		dy = (float) (-Math.sin(a) * speed * duration);
	}

	public static MoveByAngle make(float duration, float degrees, float speed) {
		return new MoveByAngle(duration, degrees, speed);
	}

	@Override
	protected void begin() {
		x0 = getTarget().getPositionX();
		y0 = getTarget().getPositionY();
	}

	@Override
	protected void update(float t) {
		getTarget().setPosition(x0 + dx * t, y0 + dy * t);
	}
}
