/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): a layer
 * filled with a colour, or with none (make_2).
 */
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor4B;

public class ColorLayer extends Layer {
	WYColor4B color;

	public static ColorLayer make(WYColor4B color) {
		ColorLayer layer = new ColorLayer();
		layer.color = color;
		return layer;
	}

	public static ColorLayer make_2() {
		return new ColorLayer();
	}
}
