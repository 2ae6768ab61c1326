/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): a node with
 * normal, selected, disabled and focused looks (any may be null but the normal one) that runs its
 * selector when a finger lifts inside it. The Director hit-tests it; a disabled button does
 * nothing.
 */
package com.wiyun.engine.nodes;

import com.wiyun.engine.utils.TargetSelector;

public class Button extends Node {
	Node normal, selected, disabled, focused;
	TargetSelector selector;
	boolean enabled = true;
	float clickScale = 1;

	public static Button make(Node normal, Node selected, Node disabled, Node focused,
			TargetSelector selector) {
		Button b = new Button();
		b.normal = normal;
		b.selected = selected;
		b.disabled = disabled;
		b.focused = focused;
		b.selector = selector;
		b.setContentSize(normal.getWidth(), normal.getHeight());
		return b;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setClickScale(float scale) {
		clickScale = scale;
	}

	void click() {
		if (enabled && selector != null) {
			selector.invoke();
		}
	}

	@Override
	String describe() {
		return (!enabled && disabled != null ? disabled : normal).describe();
	}

	@Override
	public String toString() {
		return super.toString() + (enabled ? "" : " disabled");
	}
}
