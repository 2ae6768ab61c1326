/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): a node of
 * the scene tree. It keeps its children in z order, its geometry (position in the parent's space,
 * whose origin is the parent's bottom-left corner; anchor; content size; scale), its visibility,
 * its scheduled selectors and its running actions. The Director runs both every frame. Nothing is
 * drawn.
 */
package com.wiyun.engine.nodes;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Node {
	Node parent;
	final ArrayList<Node> children = new ArrayList<Node>();
	int z;
	int tag = -1;
	float x, y;
	float anchorX = 0.5f, anchorY = 0.5f;
	boolean relativeAnchorPoint = true;
	float width, height;
	float scaleX = 1, scaleY = 1;
	float rotation;
	boolean visible = true;
	final ArrayList<TargetSelector> selectors = new ArrayList<TargetSelector>();
	final ArrayList<Action> actions = new ArrayList<Action>();
	boolean actionsPaused;

	public Node autoRelease() {
		return this;
	}

	public void addChild(Node child) {
		addChild(child, 0);
	}

	public void addChild(Node child, int z) {
		addChild(child, z, child.tag);
	}

	public void addChild(Node child, int z, int tag) {
		child.z = z;
		child.tag = tag;
		child.parent = this;
		int i = children.size();
		while (i > 0 && children.get(i - 1).z > z) {
			i--;
		}
		children.add(i, child);
	}

	/** Takes the child out of the tree; with cleanup its actions and selectors end unrun. */
	public void removeChild(Node child, boolean cleanup) {
		if (child == null || !children.remove(child)) {
			return;
		}
		child.parent = null;
		if (cleanup) {
			child.cleanup();
		}
	}

	private void cleanup() {
		for (Action a : actions) {
			a.forget();
		}
		actions.clear();
		selectors.clear();
		for (Node c : children) {
			c.cleanup();
		}
	}

	public Node getChild(int tag) {
		for (Node c : children) {
			if (c.tag == tag) {
				return c;
			}
		}
		return null;
	}

	/** The children in z order, for the start's show command. */
	public List<Node> getChildren() {
		return new ArrayList<Node>(children);
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setPosition(WYPoint p) {
		setPosition(p.x, p.y);
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void setAnchor(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	public void setRelativeAnchorPoint(boolean relative) {
		relativeAnchorPoint = relative;
	}

	public void setContentSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/** The content size, unscaled. */
	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setScale(float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	public void setScaleX(float scale) {
		scaleX = scale;
	}

	public void setRotation(float degrees) {
		rotation = degrees;
	}

	public float getRotation() {
		return rotation;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	/** Visible itself and through every parent. */
	boolean isShown() {
		for (Node n = this; n != null; n = n.parent) {
			if (!n.visible) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The node's box in scene space as {left, bottom, right, top}: its content rectangle carried
	 * through its own and its parents' anchor, scale and position. Rotation is left out.
	 */
	public float[] getBoundingBox() {
		float[] b = { 0, 0, width, height };
		for (Node n = this; n != null; n = n.parent) {
			float ax = n.relativeAnchorPoint ? n.anchorX * n.width : 0;
			float ay = n.relativeAnchorPoint ? n.anchorY * n.height : 0;
			float l = n.x + n.scaleX * (b[0] - ax);
			float r = n.x + n.scaleX * (b[2] - ax);
			float bo = n.y + n.scaleY * (b[1] - ay);
			float t = n.y + n.scaleY * (b[3] - ay);
			b[0] = Math.min(l, r);
			b[2] = Math.max(l, r);
			b[1] = Math.min(bo, t);
			b[3] = Math.max(bo, t);
		}
		return b;
	}

	boolean contains(WYPoint p) {
		float[] b = getBoundingBox();
		return p.x >= b[0] && p.x <= b[2] && p.y >= b[1] && p.y <= b[3];
	}

	/** True while the node hangs in the given scene's tree. */
	boolean isIn(Scene scene) {
		Node n = this;
		while (n.parent != null) {
			n = n.parent;
		}
		return n == scene;
	}

	/** This node and everything below it, parents before children, children in z order. */
	void collect(List<Node> out) {
		out.add(this);
		for (Node c : children) {
			c.collect(out);
		}
	}

	public void schedule(TargetSelector selector) {
		selectors.add(selector);
	}

	public void runAction(Action action) {
		action.setTarget(this);
		actions.add(action);
	}

	/** Stops every running action; each one's onStop callback runs. */
	public void stopAllActions() {
		for (Action a : new ArrayList<Action>(actions)) {
			actions.remove(a);
			a.stop();
		}
	}

	public void pauseAllActions(boolean recursive) {
		setActionsPaused(true, recursive);
	}

	public void resumeAllActions(boolean recursive) {
		setActionsPaused(false, recursive);
	}

	private void setActionsPaused(boolean paused, boolean recursive) {
		actionsPaused = paused;
		if (recursive) {
			for (Node c : children) {
				c.setActionsPaused(paused, true);
			}
		}
	}

	/** One frame for this node's actions; an action that reaches its end stops. */
	void stepActions(float delta) {
		if (actionsPaused) {
			return;
		}
		for (Action a : new ArrayList<Action>(actions)) {
			if (actions.contains(a) && a.step(delta) >= 0 && actions.remove(a)) {
				a.stop();
			}
		}
	}

	/** Class, position and size, as the start's show command lists a node. */
	@Override
	public String toString() {
		return String.format(Locale.ROOT, "%s%s (%.0f,%.0f) %.0fx%.0f", getClass().getSimpleName(),
				describe(), x, y, width * scaleX, height * scaleY);
	}

	/** What the node shows, for toString: a drawable's name or a text. */
	String describe() {
		return "";
	}
}
