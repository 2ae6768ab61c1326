/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): a size, a
 * plain value.
 */
package com.wiyun.engine.types;

public class WYSize {
	public float width;
	public float height;

	public static WYSize make(float width, float height) {
		WYSize s = new WYSize();
		s.width = width;
		s.height = height;
		return s;
	}
}
