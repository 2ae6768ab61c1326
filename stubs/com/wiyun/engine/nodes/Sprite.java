/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): a node that
 * shows a texture, or one cell of it; its size is the texture's or the cell's.
 */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Sprite extends Node {
	Texture2D texture;
	WYRect cell;

	public static Sprite make(int resId) {
		return make(Texture2D.make(resId));
	}

	public static Sprite make(Texture2D texture) {
		Sprite s = new Sprite();
		s.texture = texture;
		s.setContentSize(texture.getWidth(), texture.getHeight());
		return s;
	}

	public static Sprite make(Texture2D texture, WYRect rect) {
		Sprite s = make(texture);
		s.cell = rect;
		s.setContentSize(rect.size.width, rect.size.height);
		return s;
	}

	/** Shows another texture at the same size, as an animation frame does. */
	public void setTexture(Texture2D texture) {
		this.texture = texture;
	}

	/** With auto fit the texture is stretched to the content size; it changes no geometry here. */
	public void setAutoFit(boolean autoFit) {
	}

	@Override
	String describe() {
		String name = " " + texture.getName();
		return cell == null ? name : name + "[" + (int) cell.origin.x + "," + (int) cell.origin.y + "]";
	}
}
