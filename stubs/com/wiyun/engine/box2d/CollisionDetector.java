/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): two nodes
 * collide when their boxes on screen overlap; the contact point is the centre of the overlap.
 */
package com.wiyun.engine.box2d;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYPoint;

public class CollisionDetector {
	public static CollisionDetector make() {
		return new CollisionDetector();
	}

	public boolean isCollided(Node a, Node b, CDResult result) {
		float[] p = a.getBoundingBox();
		float[] q = b.getBoundingBox();
		float left = Math.max(p[0], q[0]);
		float bottom = Math.max(p[1], q[1]);
		float right = Math.min(p[2], q[2]);
		float top = Math.min(p[3], q[3]);
		if (left >= right || bottom >= top) {
			return false;
		}
		result.pointCount = 1;
		result.points = new WYPoint[] { WYPoint.make((left + right) / 2, (bottom + top) / 2) };
		return true;
	}
}
