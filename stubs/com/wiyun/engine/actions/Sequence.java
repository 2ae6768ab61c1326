/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): runs
 * actions one after another; each inner action's callbacks fire as it begins and ends.
 */
package com.wiyun.engine.actions;

public class Sequence extends Action {
	private final Action[] actions;
	private int index;

	private Sequence(Action[] actions) {
		super(0);
		this.actions = actions;
		for (Action a : actions) {
			duration += a.duration;
		}
	}

	public static Sequence make(Action... actions) {
		return new Sequence(actions);
	}

	@Override
	protected void begin() {
		index = 0;
	}

	@Override
	protected void update(float t) {
	}

	@Override
	protected float advance(float delta) {
		float left = delta;
		while (index < actions.length) {
			Action a = actions[index];
			if (!a.isStarted()) {
				a.setTarget(getTarget());
			}
			float over = a.step(left);
			if (over < 0) {
				return -1;
			}
			a.stop();
			index++;
			left = over;
		}
		return left;
	}

	@Override
	public void stop() {
		if (index < actions.length && actions[index].isStarted()) {
			actions[index].stop();
		}
		super.stop();
	}

	@Override
	public void forget() {
		for (Action a : actions) {
			a.forget();
		}
		super.forget();
	}
}
