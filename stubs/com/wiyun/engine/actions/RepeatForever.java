/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): runs an
 * action again each time it ends, and never ends by itself; the inner action's callbacks fire on
 * every round.
 */
package com.wiyun.engine.actions;

public class RepeatForever extends Action {
	private final Action inner;

	private RepeatForever(Action inner) {
		super(Float.MAX_VALUE);
		this.inner = inner;
	}

	public static RepeatForever make(Action inner) {
		return new RepeatForever(inner);
	}

	@Override
	protected void update(float t) {
	}

	@Override
	protected float advance(float delta) {
		float left = delta;
		// an inner action that takes no time is run at most a bounded number of times a frame
		for (int round = 0; round < 100 && left > 0; round++) {
			if (!inner.isStarted()) {
				inner.setTarget(getTarget());
			}
			float over = inner.step(left);
			if (over < 0) {
				return -1;
			}
			inner.stop();
			left = over;
		}
		return -1;
	}

	@Override
	public void stop() {
		if (inner.isStarted()) {
			inner.stop();
		}
		super.stop();
	}

	@Override
	public void forget() {
		inner.forget();
		super.forget();
	}
}
