/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): moves the
 * node along a path given by a WYHypotrochoidConfig (here the arc of a circle) over a duration.
 */
package com.wiyun.engine.actions;

import com.wiyun.engine.types.WYHypotrochoidConfig;

public class Hypotrochoid extends Action {
	private final WYHypotrochoidConfig config;

	private Hypotrochoid(float duration, WYHypotrochoidConfig config) {
		super(duration);
		this.config = config;
	}

	public static Hypotrochoid make(float duration, WYHypotrochoidConfig config) {
		return new Hypotrochoid(duration, config);
	}

	@Override
	protected void update(float t) {
		double a = Math.toRadians(config.startAngle + (config.endAngle - config.startAngle) * t);
		getTarget().setPosition((float) (config.centerX + config.radius * Math.cos(a)),
				(float) (config.centerY + config.radius * Math.sin(a)));
	}
}
