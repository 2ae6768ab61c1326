/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): a node that
 * can take touches, double taps and the Back key, as the Director routes them by its flags. It
 * covers the window; its anchor counts only after setRelativeAnchorPoint(true).
 */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.types.WYSize;

public class Layer extends Node {
	boolean touchEnabled;
	int touchPriority;
	boolean keyEnabled;
	boolean doubleTapEnabled;
	int doubleTapPriority;

	public Layer() {
		relativeAnchorPoint = false;
		WYSize s = Director.getInstance().getWindowSize();
		setContentSize(s.width, s.height);
	}

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public void setTouchPriority(int priority) {
		touchPriority = priority;
	}

	public void setKeyEnabled(boolean enabled) {
		keyEnabled = enabled;
	}

	public void setDoubleTapEnabled(boolean enabled) {
		doubleTapEnabled = enabled;
	}

	public void setDoubleTapPriority(int priority) {
		doubleTapPriority = priority;
	}

	/** Kept for the game's calls; no sensor is read. */
	public void setAccelerometerEnabled(boolean enabled) {
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		return false;
	}

	public boolean onDoubleTap(MotionEvent event) {
		return false;
	}

	protected boolean onBackButton() {
		return false;
	}
}
