/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): a point in
 * scene space, a plain value.
 */
package com.wiyun.engine.types;

public class WYPoint {
	public float x;
	public float y;

	public static WYPoint make(float x, float y) {
		WYPoint p = new WYPoint();
		p.x = x;
		p.y = y;
		return p;
	}
}
