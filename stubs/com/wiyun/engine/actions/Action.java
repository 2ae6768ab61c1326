/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): something a
 * node does over time. It begins on the first frame after runAction (onStart), steps with each
 * frame (onUpdate, with its progress from 0 to 1) and ends when its time is up or when it is
 * stopped (onStop). Action.from(id) gives the action back while it runs.
 */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

import java.util.HashMap;

public abstract class Action {
	public interface Callback {
		void onStart(int id);

		void onStop(int id);

		void onUpdate(int id, float t);
	}

	private static final HashMap<Integer, Action> RUNNING = new HashMap<Integer, Action>();
	private static int nextId = 1;

	private final int id = nextId++;
	private Callback callback;
	private Node target;
	protected float duration;
	protected float elapsed;
	private boolean started;

	protected Action(float duration) {
		this.duration = duration;
	}

	public static Action from(int id) {
		return RUNNING.get(id);
	}

	public Action autoRelease() {
		return this;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public Node getTarget() {
		return target;
	}

	/** Binds the action to the node it runs on; the engine's nodes call this from runAction. */
	public void setTarget(Node target) {
		this.target = target;
		RUNNING.put(id, this);
	}

	/** Called when the action begins, to take the target's starting state. */
	protected void begin() {
	}

	/** Sets the target to the state at progress t, from 0 to 1. */
	protected abstract void update(float t);

	/**
	 * Moves the action on by delta seconds, beginning it first if need be. Returns the time left
	 * over past its end once it has reached it, or -1 while it runs on.
	 */
	public float step(float delta) {
		if (!started) {
			started = true;
			elapsed = 0;
			begin();
			if (callback != null) {
				callback.onStart(id);
			}
		}
		elapsed += delta;
		float over = advance(delta);
		if (callback != null) {
			callback.onUpdate(id, duration <= 0 ? 1 : Math.min(1, elapsed / duration));
		}
		return over;
	}

	/** Moves the action's own work on; returns the time past its end, or -1 while it runs. */
	protected float advance(float delta) {
		update(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
		return elapsed >= duration ? elapsed - duration : -1;
	}

	/** Ends the action, at its end or cut short: its onStop runs, and it may run again later. */
	public void stop() {
		started = false;
		if (callback != null) {
			callback.onStop(id);
		}
		RUNNING.remove(id);
	}

	/** Drops the action without callbacks, as its node is cleaned up. */
	public void forget() {
		started = false;
		RUNNING.remove(id);
	}

	boolean isStarted() {
		return started;
	}
}
