/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): a drawable
 * resource with its true pixel size (read once per resource, without density scaling). Nothing is
 * uploaded or drawn.
 */
package com.wiyun.engine.opengl;

import android.graphics.BitmapFactory;

import com.wiyun.engine.nodes.Director;

import java.util.HashMap;

public class Texture2D {
	private static final HashMap<Integer, int[]> SIZES = new HashMap<Integer, int[]>();
	private final int resId;
	private final int[] size;

	private Texture2D(int resId, int[] size) {
		this.resId = resId;
		this.size = size;
	}

	public static Texture2D make(int resId) {
		int[] size = SIZES.get(resId);
		if (size == null) {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			o.inScaled = false;
			BitmapFactory.decodeResource(Director.getInstance().getContext().getResources(), resId, o);
			size = new int[] { o.outWidth, o.outHeight };
			SIZES.put(resId, size);
		}
		return new Texture2D(resId, size);
	}

	public Texture2D autoRelease() {
		return this;
	}

	public float getWidth() {
		return size[0];
	}

	public float getHeight() {
		return size[1];
	}

	/** The drawable's resource name, as listed by the start's show command. */
	public String getName() {
		return Director.getInstance().getContext().getResources().getResourceEntryName(resId);
	}
}
