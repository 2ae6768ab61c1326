/*
 * Builds level nine as a ComScene subclass. The constructor writes shared App settings and scores,
 * fills ccList with a fixed sequence, and measures a half-scale sprite. Each addDuck_RoundNN
 * override first calls the base round method, then spawns a batch of sprites through one of four
 * addDuckNN helpers, at random horizontal positions above the top edge. Each helper adds a scaled
 * sprite as a child and records a map entry with a starting hp in duckArrayList. After a random
 * delay, the sprite starts an endless fall from 1.2 to -0.3 screen heights.
 */
package com.v.steps;

import com.solnerio.fighter2.App;
import com.solnerio.fighter2.ComScene;
import com.solnerio.fighter2.R;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.HashMap;
import java.util.Random;

public class Scene009a extends ComScene {
	/**
	 * Width and height of the half-scale s1_3 sprite, set once in the constructor.
	 */
	public float w, h;

	public Scene009a() {
		super();
		// These are static App fields, so any code reading App after this scene is built sees
		// these values until another scene overwrites them.
		App.LEVEL = 9;
		App.lifeScale = 1;
		App.SCENE_TYPE = 1;
		ready();

		App.flag_flushdisplay_en = true;

		System.out.println("step " + App.LEVEL);
		App.flag_supergun_added = true;

		PIGTIMES = 1000;
		DUCKTIMES = 200;

		App.SCORE_DUCK = 50;
		App.SCORE_PIG = 200;

		flag_setbulletFREQ = true;
		App.BULLET_TYPE_DUCK = 6;

		// ccList is emptied before refilling, so no entries from a previous scene remain; the
		// result is 0, 1, four 2-3 pairs, then 4, eleven entries.
		ccList.clear();

		ccList.add(0);
		ccList.add(1);

		ccList.add(2);
		ccList.add(3);
		ccList.add(2);
		ccList.add(3);
		ccList.add(2);
		ccList.add(3);
		ccList.add(2);
		ccList.add(3);
		ccList.add(4);
		float scale;
		scale = 0.5f;
		// This sprite is never passed to addChild here; it is built only so its scaled size can be
		// read into w and h.
		Sprite duckSprite = Sprite.make(R.drawable.s1_3);
		duckSprite.setContentSize(duckSprite.getWidth() * scale, duckSprite.getHeight()
				* scale);
		duckSprite.setAutoFit(true);
		w = duckSprite.getWidth();
		h = duckSprite.getHeight();
	}

	@Override
	public void addDuck_Round01() {
		super.addDuck_Round01();

		int i;
		float time_total = 9;

		// Twenty sprites, each taking 9 seconds per pass. nextInt(9)+1 gives 1..9, so x lands at
		// 10% to 90% of the width; a draw of 5 gives 0.5 * s.width. The last argument is a delay
		// of 0 to 9 seconds.
		for (i = 0; i < 20; i++)
		{
			addDuck00(s.width * (new Random().nextInt(9) + 1) * 0.1f, s.height
					* 1.2f, time_total, new Random().nextInt(10));
		}
	}

	@Override
	public void addDuck_Round02() {
		super.addDuck_Round02();

		int i;

		// Same spread as round one, but ten sprites on a 3-second fall, so each crosses the screen
		// three times faster.
		float time_total = 3;
		for (i = 0; i < 10; i++)
		{
			addDuck00(s.width * (new Random().nextInt(9) + 1) * 0.1f, s.height
					* 1.2f, time_total, new Random().nextInt(10));
		}
	}

	@Override
	public void addDuck_Round03() {
		super.addDuck_Round03();

		int i;

		float time_total = 8;
		for (i = 0; i < 10; i++)
		{
			// Here nextInt(9) runs 0..8 with 1 added, so x spans 1 to 1 + 0.8 * s.width and the
			// rightmost fifth is never used.
			addDuck00_a(1 + s.width * new Random().nextInt(9) * 0.1f,
					s.height * 1.2f, time_total, new Random().nextInt(10));
		}
	}

	@Override
	public void addDuck_Round04() {
		super.addDuck_Round04();

		int i;

		float time_total = 3;
		for (i = 0; i < 10; i++)
		{
			addDuck00_a(1 + s.width * new Random().nextInt(9) * 0.1f,
					s.height * 1.2f, time_total, new Random().nextInt(10));
		}
	}

	@Override
	public void addDuck_Round05() {
		super.addDuck_Round05();

		int i;

		int time_total;
		for (i = 0; i < 10; i++)
		{
			// Falls take 3 to 9 seconds. Draws 0 to 3 all clamp to 3, so 3 comes up four times in
			// ten, while 4 through 9 come up once each.
			time_total = new Random().nextInt(10);
			if (time_total <= 3)
				time_total = 3;
			addDuck00_a(1 + s.width * new Random().nextInt(9) * 0.1f,
					s.height * 1.2f, time_total, new Random().nextInt(10));
		}
	}

	@Override
	public void addDuck_Round06() {
		super.addDuck_Round06();
		int i;
		int time_total;
		for (i = 0; i < 10; i++)
		{
			time_total = new Random().nextInt(10);
			if (time_total <= 3)
				time_total = 3;
			// nextInt(10) allows x from 0 up to 0.9 * s.width. Two batches of ten run, twenty
			// sprites in all: s1_5 ones first, then smaller s3_4 ones.
			addDuck00_a(s.width * new Random().nextInt(10) * 0.1f, s.height
					* 1.2f, time_total, new Random().nextInt(10));
		}

		for (i = 0; i < 10; i++)
		{
			time_total = new Random().nextInt(10);
			if (time_total <= 3)
				time_total = 3;
			addDuck00_c(s.width * new Random().nextInt(10) * 0.1f, s.height
					* 1.2f, time_total, new Random().nextInt(10));
		}
	}

	@Override
	public void addDuck_Round07() {
		super.addDuck_Round07();
		int i;
		int time_total;
		for (i = 0; i < 5; i++)
		{
			// Five sprites with hp 700. The floor of 5 makes durations run 5 to 9 seconds, with 5
			// chosen six times in ten. x is 2 plus 0% to 70% of the width.
			time_total = new Random().nextInt(10);
			if (time_total <= 5)
				time_total = 5;
			addDuck00_b(2 + s.width * new Random().nextInt(8) * 0.1f, s.height
					* 1.2f, time_total, new Random().nextInt(10));
		}
	}

	@Override
	public void addDuck_Round08() {
		super.addDuck_Round08();
		int i;
		int time_total;
		for (i = 0; i < 5; i++)
		{
			// Same as round seven but with a floor of 3, so durations run 3 to 9 seconds.
			time_total = new Random().nextInt(10);
			if (time_total <= 3)
				time_total = 3;
			addDuck00_b(2 + s.width * new Random().nextInt(8) * 0.1f, s.height
					* 1.2f, time_total, new Random().nextInt(10));
		}
	}

	/**
	 * Adds one s3_2 sprite at half scale with hp 200. duration is the time of one top-to-bottom
	 * pass; delay is the wait in seconds before motion starts.
	 */
	public void addDuck00(final float x, final float y, final float duration,
			float delay) {
		float scale_duck = 0.5f;
		Texture2D tex = Texture2D.make(R.drawable.s3_2);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck,
				duckSprite.getHeight() * scale_duck);
		duckSprite.setAutoFit(true);

		// The sprite starts 500 units left of x and stays there during the delay. The MoveTo built
		// in onStop starts at (x, y), so the sprite snaps into place when falling begins.
		duckSprite.setPosition(x - 500, y);
		addChild(duckSprite);

		// The entry holds the same sprite object that was added as a child, so code walking
		// duckArrayList reaches the drawn sprite. "num" starts at 0 and "live" at true.
		HashMap<String, Object> mapItem = new HashMap<String, Object>();
		mapItem.put("num", 0);
		mapItem.put("hp", 200);
		mapItem.put("live", true);
		mapItem.put("duck", duckSprite);
		duckArrayList.add(mapItem);

		DelayTime delayAction = DelayTime.make(delay);
		duckSprite.runAction(delayAction);

		// Only onStop does work, so the spin and fall begin when the DelayTime ends, not when the
		// sprite is created.
		delayAction.setCallback(new Action.Callback() {

			@Override
			public void onUpdate(int id, float t) {
			}

			@Override
			public void onStop(int id) {
				// One full turn per second, repeated without end alongside the fall.
				RotateBy rb = RotateBy.make(1, 360);
				rb.autoRelease();
				RepeatForever rotateForever = RepeatForever.make(rb);
				duckSprite.runAction(rotateForever);

				// The pass runs from y = 1.2 * s.height to y - 1.5 * s.height, which is 0.3
				// heights below the bottom edge. RepeatForever restarts the pass from (x, y), and
				// no end to the cycle is set here.
				MoveTo action = MoveTo.make(duration, x, y, x, y - s.height
						* 1.5f);
				RepeatForever repeat = (RepeatForever) RepeatForever.make(
						action).autoRelease();
				duckSprite.runAction(repeat);

			}

			@Override
			public void onStart(int id) {
			}
		});
	}

	/**
	 * Same flow as addDuck00, but with the s1_5 image and hp 250.
	 */
	public void addDuck00_a(final float x, final float y, final float duration,
			float delay) {
		float scale_duck = 0.5f;
		Texture2D tex = Texture2D.make(R.drawable.s1_5);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck,
				duckSprite.getHeight() * scale_duck);
		duckSprite.setAutoFit(true);

		duckSprite.setPosition(x - 500, y);
		addChild(duckSprite);

		HashMap<String, Object> mapItem = new HashMap<String, Object>();
		mapItem.put("num", 0);
		mapItem.put("hp", 250);
		mapItem.put("live", true);
		mapItem.put("duck", duckSprite);
		duckArrayList.add(mapItem);

		DelayTime delayAction = DelayTime.make(delay);
		duckSprite.runAction(delayAction);

		delayAction.setCallback(new Action.Callback() {

			@Override
			public void onUpdate(int id, float t) {
			}

			@Override
			public void onStop(int id) {
				RotateBy rb = RotateBy.make(1, 360);
				rb.autoRelease();
				RepeatForever rotateForever = RepeatForever.make(rb);
				duckSprite.runAction(rotateForever);

				MoveTo action = MoveTo.make(duration, x, y, x, y - s.height
						* 1.5f);
				RepeatForever repeat = (RepeatForever) RepeatForever.make(
						action).autoRelease();
				duckSprite.runAction(repeat);
			}

			@Override
			public void onStart(int id) {
			}
		});
	}

	/**
	 * Larger variant: s3_3 at 0.7 scale with hp 700, falling without rotation.
	 */
	public void addDuck00_b(final float x, final float y, final float duration,
			float delay) {
		float scale_duck = 0.7f;
		Texture2D tex = Texture2D.make(R.drawable.s3_3);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck,
				duckSprite.getHeight() * scale_duck);
		duckSprite.setAutoFit(true);

		duckSprite.setPosition(x - 500, y);
		addChild(duckSprite);

		HashMap<String, Object> mapItem = new HashMap<String, Object>();
		mapItem.put("num", 0);
		mapItem.put("hp", 700);
		mapItem.put("live", true);
		mapItem.put("duck", duckSprite);
		duckArrayList.add(mapItem);

		DelayTime delayAction = DelayTime.make(delay);
		duckSprite.runAction(delayAction);

		delayAction.setCallback(new Action.Callback() {

			@Override
			public void onUpdate(int id, float t) {
			}

			@Override
			public void onStop(int id) {

				MoveTo action = MoveTo.make(duration, x, y, x, y - s.height
						* 1.5f);
				RepeatForever repeat = (RepeatForever) RepeatForever.make(
						action).autoRelease();
				duckSprite.runAction(repeat);

			}

			@Override
			public void onStart(int id) {
			}
		});
	}

	/**
	 * Smallest variant: s3_4 at 0.3 scale with hp 200, also falling without rotation.
	 */
	public void addDuck00_c(final float x, final float y, final float duration,
			float delay) {
		float scale_duck = 0.3f;
		Texture2D tex = Texture2D.make(R.drawable.s3_4);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck,
				duckSprite.getHeight() * scale_duck);
		duckSprite.setAutoFit(true);

		duckSprite.setPosition(x - 500, y);
		addChild(duckSprite);

		HashMap<String, Object> mapItem = new HashMap<String, Object>();
		mapItem.put("num", 0);
		mapItem.put("hp", 200);
		mapItem.put("live", true);
		mapItem.put("duck", duckSprite);
		duckArrayList.add(mapItem);

		DelayTime delayAction = DelayTime.make(delay);
		duckSprite.runAction(delayAction);

		delayAction.setCallback(new Action.Callback() {

			@Override
			public void onUpdate(int id, float t) {
			}

			@Override
			public void onStop(int id) {

				MoveTo action = MoveTo.make(duration, x, y, x, y - s.height
						* 1.5f);
				RepeatForever repeat = (RepeatForever) RepeatForever.make(
						action).autoRelease();
				duckSprite.runAction(repeat);

			}

			@Override
			public void onStart(int id) {
			}
		});
	}
}
