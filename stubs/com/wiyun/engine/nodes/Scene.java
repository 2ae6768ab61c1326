/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): the root of
 * a tree that the Director runs. Back on a scene that lies over another pops it.
 */
package com.wiyun.engine.nodes;

public class Scene extends Layer {
	public static Scene make() {
		return new Scene();
	}

	@Override
	protected boolean onBackButton() {
		return Director.getInstance().popScene();
	}
}
