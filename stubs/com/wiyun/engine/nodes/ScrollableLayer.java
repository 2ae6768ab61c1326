/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): a layer
 * whose content area starts at its top-left corner (children added with addScrollableChild sit at
 * negative y, downward from the top) and scrolls as a finger drags it on the axes switched on.
 */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;

public class ScrollableLayer extends Layer {
	private final Node content = new Node();
	private boolean vertical = true, horizontal = true;
	private float leftMargin, rightMargin, topMargin, bottomMargin;
	private float scrollX, scrollY;
	private WYPoint last;

	public static ScrollableLayer make() {
		return new ScrollableLayer();
	}

	public ScrollableLayer() {
		content.setAnchor(0, 0);
		addChild(content);
		setTouchEnabled(true);
		place();
	}

	public void addScrollableChild(Node child) {
		content.addChild(child);
	}

	@Override
	public void setContentSize(float width, float height) {
		super.setContentSize(width, height);
		if (content != null) {
			place();
		}
	}

	public void setVertical(boolean on) {
		vertical = on;
	}

	public void setHorizontal(boolean on) {
		horizontal = on;
	}

	public void setLeftMargin(float margin) {
		leftMargin = margin;
	}

	public void setRightMargin(float margin) {
		rightMargin = margin;
	}

	public void setTopMargin(float margin) {
		topMargin = margin;
	}

	public void setBottomMargin(float margin) {
		bottomMargin = margin;
	}

	private void place() {
		content.setPosition(scrollX, getHeight() + scrollY);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
		last = contains(p) ? p : null;
		return last != null;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		if (last == null) {
			return false;
		}
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
		float[] extent = contentExtent();
		if (horizontal) {
			float room = Math.max(0, extent[0] + leftMargin + rightMargin - getWidth());
			scrollX = Math.max(-room, Math.min(0, scrollX + p.x - last.x));
		}
		if (vertical) {
			float room = Math.max(0, extent[1] + topMargin + bottomMargin - getHeight());
			scrollY = Math.max(0, Math.min(room, scrollY + p.y - last.y));
		}
		last = p;
		place();
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		boolean mine = last != null;
		last = null;
		return mine;
	}

	/** How far the children reach right of and below the content origin, in scene space. */
	private float[] contentExtent() {
		float[] origin = content.getBoundingBox();
		float right = 0, down = 0;
		for (Node c : content.children) {
			float[] b = c.getBoundingBox();
			right = Math.max(right, b[2] - origin[0]);
			down = Math.max(down, origin[1] - b[1]);
		}
		return new float[] { right, down };
	}
}
