/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): waits for a
 * duration.
 */
package com.wiyun.engine.actions;

public class DelayTime extends Action {
	private DelayTime(float duration) {
		super(duration);
	}

	public static DelayTime make(float duration) {
		return new DelayTime(duration);
	}

	@Override
	protected void update(float t) {
	}
}
