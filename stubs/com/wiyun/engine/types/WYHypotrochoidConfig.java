/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): the path of
 * a Hypotrochoid action. makeCircle gives the arc of a circle of radius r around (centerX,
 * centerY), from startAngle to endAngle in degrees, counter-clockwise from the positive x axis.
 */
package com.wiyun.engine.types;

public class WYHypotrochoidConfig {
	public float radius;
	public float startAngle;
	public float endAngle;
	public float centerX;
	public float centerY;

	public static WYHypotrochoidConfig makeCircle(float r, float startAngle, float endAngle,
			float centerX, float centerY) {
		WYHypotrochoidConfig c = new WYHypotrochoidConfig();
		c.radius = r;
		c.startAngle = startAngle;
		c.endAngle = endAngle;
		c.centerX = centerX;
		c.centerY = centerY;
		return c;
	}
}
