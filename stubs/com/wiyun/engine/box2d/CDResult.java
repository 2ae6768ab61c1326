/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): the contact
 * points that CollisionDetector found.
 */
package com.wiyun.engine.box2d;

import com.wiyun.engine.types.WYPoint;

public class CDResult {
	public int pointCount;
	public WYPoint[] points = new WYPoint[0];

	public void clear() {
		pointCount = 0;
		points = new WYPoint[0];
	}
}
