/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): shows an
 * Animation's frames in turn, each for its duration; a drawable frame becomes the sprite's
 * texture.
 */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public class Animate extends Action {
	private final Animation animation;
	private int shown = -1;

	private Animate(Animation animation) {
		super(0);
		this.animation = animation;
		for (float d : animation.durations) {
			duration += d;
		}
	}

	public static Animate make(Animation animation) {
		return new Animate(animation);
	}

	@Override
	protected void begin() {
		shown = -1;
	}

	@Override
	protected void update(float t) {
		float time = t * duration;
		int frame = 0;
		while (frame < animation.durations.size() - 1 && time >= animation.durations.get(frame)) {
			time -= animation.durations.get(frame);
			frame++;
		}
		if (frame != shown && frame < animation.drawables.size()) {
			shown = frame;
			int drawable = animation.drawables.get(frame);
			if (drawable != 0 && getTarget() instanceof Sprite) {
				((Sprite) getTarget()).setTexture(Texture2D.make(drawable));
			}
		}
	}
}
