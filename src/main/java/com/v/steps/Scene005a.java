/*
 * Scene005a sets up level 5 of a ComScene and defines the enemy sprites spawned in each round. The
 * constructor writes App globals and the counters, rebuilds ccList and measures a scaled sprite
 * into w and h. Each addDuck_RoundNN override calls super, then spawns one batch through the
 * addDuckNN helpers, passing a rising delay so the sprites enter one after another. Each helper
 * builds a sprite, parks it left of its start, adds it to the scene and registers a map in
 * duckArrayList. A repeating motion then starts, in most helpers from the onStop callback of a
 * DelayTime.
 */
package com.v.steps;

import com.solnerio.fighter2.App;
import com.solnerio.fighter2.ComScene;
import com.solnerio.fighter2.R;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.Hypotrochoid;
import com.wiyun.engine.actions.MoveByPath;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYHypotrochoidConfig;

import java.util.HashMap;

public class Scene005a extends ComScene {

	/**
	 * Size of the s1_3 sprite as read back after setContentSize halves it in the constructor;
	 * nothing in this file changes it afterwards.
	 */
	public float w, h;

	public Scene005a() {
		super();
		App.LEVEL = 5;
		App.lifeScale = 1f;
		App.SCENE_TYPE = 1;
		ready();
		App.flag_flushdisplay_en = true;
		System.out.println("step 5");

		App.flag_supergun_added = true;

		PIGTIMES = 1000;
		DUCKTIMES = 200;
		App.SCORE_DUCK = 50;
		App.SCORE_PIG = 200;
		flag_setbulletFREQ = true;
		App.BULLET_TYPE_DUCK = 6;
		// Cleared first so entries already in the list are dropped; the rebuilt list holds 11
		// values: 0, 1, then the pair 2, 3 four times, then 4.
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

		// This sprite is only measured: its scaled width and height go into w and h, and it is
		// then handed to autoRelease without being added to the scene.
		float scale_duck = 0.5f;
		Sprite duckSprite = Sprite.make(R.drawable.s1_3);

		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight() * scale_duck);
		duckSprite.setAutoFit(true);
		w = duckSprite.getWidth();
		h = duckSprite.getHeight();
		duckSprite.autoRelease();
	}

	@Override
	public void addDuck_Round01() {
		super.addDuck_Round01();

		// Six sprites on three rows at 0.4, 0.6 and 0.8 of s.height, two per row with delays 0 and
		// 1; with T = 3 each one crosses in 3 and returns in 3.
		addDuck01(0, s.height * 0.4f, 3, 0);
		addDuck01(0, s.height * 0.4f, 3, 1);
		addDuck01(0, s.height * 0.6f, 3, 0);
		addDuck01(0, s.height * 0.6f, 3, 1);
		addDuck01(0, s.height * 0.8f, 3, 0);
		addDuck01(0, s.height * 0.8f, 3, 1);

	}

	@Override
	public void addDuck_Round02() {
		super.addDuck_Round02();
		// i++ gives delays 0 to 9; every sprite orbits with period 10, so each trails the one
		// before by a tenth of a turn (36 degrees) on the same circle around (s.width/2, 0.6 of
		// s.height).
		int i = 0;
		float hx = 0.6f;
		addDuck02_Circle01(s.width / 2, s.height * hx, 10, s.width * 0.4f, i++);
		addDuck02_Circle01(s.width / 2, s.height * hx, 10, s.width * 0.4f, i++);
		addDuck02_Circle01(s.width / 2, s.height * hx, 10, s.width * 0.4f, i++);
		addDuck02_Circle01(s.width / 2, s.height * hx, 10, s.width * 0.4f, i++);
		addDuck02_Circle01(s.width / 2, s.height * hx, 10, s.width * 0.4f, i++);
		addDuck02_Circle01(s.width / 2, s.height * hx, 10, s.width * 0.4f, i++);
		addDuck02_Circle01(s.width / 2, s.height * hx, 10, s.width * 0.4f, i++);
		addDuck02_Circle01(s.width / 2, s.height * hx, 10, s.width * 0.4f, i++);
		addDuck02_Circle01(s.width / 2, s.height * hx, 10, s.width * 0.4f, i++);
		addDuck02_Circle01(s.width / 2, s.height * hx, 10, s.width * 0.4f, i++);
	}

	@Override
	public void addDuck_Round03() {
		super.addDuck_Round03();
		// Nineteen sprites with delays 0 to 18 on the rectangular loop of addDuck03; with T = 4 a
		// loop takes 16, so sprite 16 is a whole loop behind sprite 0 and follows the same track
		// in step with it.
		int i = 0;
		addDuck03(0, s.height * 0.9f, 4, 0, i++);
		addDuck03(0, s.height * 0.9f, 4, 0, i++);
		addDuck03(0, s.height * 0.9f, 4, 0, i++);
		addDuck03(0, s.height * 0.9f, 4, 0, i++);
		addDuck03(0, s.height * 0.9f, 4, 0, i++);
		addDuck03(0, s.height * 0.9f, 4, 0, i++);
		addDuck03(0, s.height * 0.9f, 4, 0, i++);
		addDuck03(0, s.height * 0.9f, 4, 0, i++);

		addDuck03(0, s.height * 0.9f, 4, 0, i++);
		addDuck03(0, s.height * 0.9f, 4, 0, i++);
		addDuck03(0, s.height * 0.9f, 4, 0, i++);
		addDuck03(0, s.height * 0.9f, 4, 0, i++);
		addDuck03(0, s.height * 0.9f, 4, 0, i++);
		addDuck03(0, s.height * 0.9f, 4, 0, i++);
		addDuck03(0, s.height * 0.9f, 4, 0, i++);
		addDuck03(0, s.height * 0.9f, 4, 0, i++);

		addDuck03(0, s.height * 0.9f, 4, 0, i++);
		addDuck03(0, s.height * 0.9f, 4, 0, i++);
		addDuck03(0, s.height * 0.9f, 4, 0, i++);
	}

	@Override
	public void addDuck_Round04() {
		super.addDuck_Round04();
		int i = 0;
		// Eighteen sprites alternating the addDuck03 kind (even i, hp 200) and the addDuck04 kind
		// (odd i, hp 300), with delays 0 to 17 on the same rectangular loop.
		addDuck03(0, s.height * 0.9f, 4, 0, i++);
		addDuck04(0, s.height * 0.9f, 4, 0, i++);
		addDuck03(0, s.height * 0.9f, 4, 0, i++);
		addDuck04(0, s.height * 0.9f, 4, 0, i++);
		addDuck03(0, s.height * 0.9f, 4, 0, i++);
		addDuck04(0, s.height * 0.9f, 4, 0, i++);
		addDuck03(0, s.height * 0.9f, 4, 0, i++);
		addDuck04(0, s.height * 0.9f, 4, 0, i++);
		addDuck03(0, s.height * 0.9f, 4, 0, i++);
		addDuck04(0, s.height * 0.9f, 4, 0, i++);

		addDuck03(0, s.height * 0.9f, 4, 0, i++);
		addDuck04(0, s.height * 0.9f, 4, 0, i++);
		addDuck03(0, s.height * 0.9f, 4, 0, i++);
		addDuck04(0, s.height * 0.9f, 4, 0, i++);
		addDuck03(0, s.height * 0.9f, 4, 0, i++);
		addDuck04(0, s.height * 0.9f, 4, 0, i++);
		addDuck03(0, s.height * 0.9f, 4, 0, i++);
		addDuck04(0, s.height * 0.9f, 4, 0, i++);
	}

	@Override
	public void addDuck_Round05() {
		super.addDuck_Round05();
		int i = 0;
		// With T = 2 a loop takes 8, and delays 0 to 7 space the eight sprites an eighth of a loop
		// apart, two per side.
		addDuck05(0, s.height * 0.9f, 2, 0, i++);
		addDuck05(0, s.height * 0.9f, 2, 0, i++);
		addDuck05(0, s.height * 0.9f, 2, 0, i++);
		addDuck05(0, s.height * 0.9f, 2, 0, i++);
		addDuck05(0, s.height * 0.9f, 2, 0, i++);
		addDuck05(0, s.height * 0.9f, 2, 0, i++);
		addDuck05(0, s.height * 0.9f, 2, 0, i++);
		addDuck05(0, s.height * 0.9f, 2, 0, i++);
	}

	@Override
	public void addDuck_Round06() {
		super.addDuck_Round06();
		// Four sprites at 0.7 of s.height, delays 0 to 3, each round trip lasting 2 × 4 = 8.
		addDuck06(0, s.height * 0.7f, 4, 0);
		addDuck06(0, s.height * 0.7f, 4, 1);
		addDuck06(0, s.height * 0.7f, 4, 2);
		addDuck06(0, s.height * 0.7f, 4, 3);
	}

	@Override
	public void addDuck_Round07() {
		super.addDuck_Round07();
		int i = 0;
		// Three sprites at 0.7 of s.height with delays 0 to 2 and a round trip of 6.
		addDuck07(0, s.height * 0.7f, 3, i++);
		addDuck07(0, s.height * 0.7f, 3, i++);
		addDuck07(0, s.height * 0.7f, 3, i++);
	}

	@Override
	public void addDuck_Round08() {

		// Round 8 adds no sprites of its own here.
		super.addDuck_Round08();
	}

	/**
	 * Spawns a 0.7-scale s2_5 sprite with 600 hp and a shadow child; x only shifts the parking
	 * spot, since the motion always runs between 0 and s.width.
	 */
	public void addDuck01(float x, float y, final float T, float d) {
		float scale_duck = 0.7f;
		Texture2D tex = Texture2D.make(R.drawable.s2_5);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight() * scale_duck);
		duckSprite.setAutoFit(true);

		// parked off-screen until the delay ends
		duckSprite.setPosition(x - 500, y);
		addChild(duckSprite);

		
		Texture2D tex_shadow =Texture2D.make(R.drawable.s2_5_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		// Added as a child so it moves with the sprite; its position is in the sprite's local
		// coordinates, centred horizontally at a quarter of its height, and its scale is 0.7 × 0.7
		// = 0.49.
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.7f*scale_duck);

		duckSprite_shadow.setPosition(duckSprite.getWidth() / 2, duckSprite.getHeight() / 4);
		
		
		// Entry shape shared by every helper here: Integer num 0 and hp, Boolean live true, and
		// the Sprite itself.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 600);
		map.put("live", true);
		map.put("duck", duckSprite);

		duckArrayList.add(map);

		// Copied into a final local because the anonymous callback below can only capture final
		// variables.
		final float y1 = y;
		
		DelayTime dd = DelayTime.make(d);
		// Only the delay runs at first; the patrol is started in onStop, so the sprite stays
		// parked for d.
		duckSprite.runAction(dd);
		dd.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float t) {

			}

			@Override
			public void onStop(int id) {

				// Starts from 0 rather than from the parking spot, so the sprite jumps on screen;
				// one cycle is 2T, e.g. 6 for T = 3.
				MoveTo moveTo = MoveTo.make(T, 0, y1, s.width + 0, y1);
				MoveTo backTo = MoveTo.make(T, s.width + 0, y1, 0, y1);
				Sequence seq = (Sequence) Sequence.make(moveTo, backTo).autoRelease();
				RepeatForever repeat = (RepeatForever) RepeatForever.make(seq).autoRelease();
				duckSprite.runAction(repeat);
			}

			@Override
			public void onStart(int id) {

			}
		});
	}

	/**
	 * Spawns a spinning s3_1 sprite with 100 hp that waits D, drops in from 1.2 × s.height over 1,
	 * then circles (x, y) with period T when radius is positive.
	 */
	public void addDuck02_Circle01(float x, float y, final float T, final float radius, float D) {
		float scale_duck = 1f;
		Texture2D tex = Texture2D.make(R.drawable.s3_1);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight() * scale_duck);
		duckSprite.setAutoFit(true);
		// Parked 1000 to the left, further out than the 500 used by the other helpers.
		duckSprite.setPosition(x - 1000, y);
		addChild(duckSprite);

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 100);
		map.put("live", true);
		map.put("duck", duckSprite);

		duckArrayList.add(map);
		
		// The spin starts at once and keeps running through the delay, the drop and the orbit, one
		// turn per 1.
		RotateBy rb = RotateBy.make(1f,360 );
		rb.autoRelease();
		RepeatForever r0 = RepeatForever.make(rb);
		duckSprite.runAction(r0);

		DelayTime d = DelayTime.make(D);
		d.autoRelease();

		MoveTo mt;
		if (radius > 0) {
			// The drop ends at (x, y + radius), the top of the circle, which is the 90-degree
			// starting angle passed to makeCircle below, so the orbit continues from where the
			// drop stops.
			mt = MoveTo.make(1, x , s.height * 1.2f, x, y + radius);
		} else {
			mt = MoveTo.make(1, x , s.height* 1.2f, x, y);
		}
		mt.autoRelease();
		Sequence seq = Sequence.make(d, mt);
		duckSprite.runAction(seq);
		final float x1 = x;
		final float y1 = y;
		
		
		
		// Set on the whole sequence, so onStop fires only after both the delay and the drop have
		// finished.
		seq.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float t) {

			}

			@Override
			public void onStop(int id) {
				// With radius zero or negative no orbit is started, and the sprite stays at (x,
				// y), still spinning.
				if (radius > 0) {

					// Angles 90 to 450 cover one full 360-degree turn, which RepeatForever then
					// repeats every T.
					WYHypotrochoidConfig m_circle0 = WYHypotrochoidConfig.makeCircle(radius, 90, 450, x1, y1);
					
					Hypotrochoid hypotrochoid = (Hypotrochoid) Hypotrochoid.make(T, m_circle0).autoRelease();
					Action repeat = RepeatForever.make(hypotrochoid).autoRelease();
					duckSprite.runAction(repeat);
				}
			}

			@Override
			public void onStart(int id) {

			}
		});
	}

	/**
	 * Spawns an s3_2 sprite with 200 hp that, after delay D, spins and loops around a rectangle
	 * inset 50 from the left and right edges.
	 */
	public void addDuck03(float x, float y, final float T, float radius, float D) {
		float scale_duck = 1f;
		Texture2D tex = Texture2D.make(R.drawable.s3_2);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight() * scale_duck);
		duckSprite.setAutoFit(true);

		duckSprite.setPosition(x - 500, y);
		addChild(duckSprite);

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 200);
		map.put("live", true);
		map.put("duck", duckSprite);

		duckArrayList.add(map);
		DelayTime d = DelayTime.make(D);
		duckSprite.runAction(d);
		final float y1 = y;
		d.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float t) {
			}

			@Override
			public void onStop(int id) {

				// The spin and the path are two separate RepeatForever actions, and both run on
				// the sprite at once.
				RotateBy rb = RotateBy.make(1f, 360);
				rb.autoRelease();
				RepeatForever r0 = RepeatForever.make(rb);
				r0.autoRelease();
				duckSprite.runAction(r0);

				MoveByPath mb = MoveByPath.make();

				// The third argument is the time taken to reach that point; the first point gets
				// 0, and each of the four legs takes T, so one loop lasts 4T.
				mb.addPoint(50, y1, 0);
				mb.addPoint(s.width + 0 - 50, y1, T);
				// The lower edge lies 0.7 × s.height below y1; for y1 = 0.9 × s.height it sits at
				// 0.2 × s.height.
				mb.addPoint(s.width + 0 - 50, y1 - s.height * 0.7f, T);
				mb.addPoint(50, y1 - s.height * 0.7f, T);

				// The last point repeats the first, so each repetition starts where the last one
				// ended with no jump.
				mb.addPoint(50, y1, T);
				mb.autoRelease();
				RepeatForever r = RepeatForever.make(mb);
				r.autoRelease();

				duckSprite.runAction(r);
			}

			@Override
			public void onStart(int id) {
			}
		});
	}

	/**
	 * Same delay, spin and rectangular loop as addDuck03, but with s1_5 at 0.5 scale and 300 hp.
	 */
	public void addDuck04(float x, float y, final float T, float radius, float D) {
		float scale_duck = 0.5f;
		Texture2D tex = Texture2D.make(R.drawable.s1_5);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight() * scale_duck);
		duckSprite.setAutoFit(true);

		duckSprite.setPosition(x - 500, y);
		addChild(duckSprite);

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 300);
		map.put("live", true);
		map.put("duck", duckSprite);

		duckArrayList.add(map);
		DelayTime d = DelayTime.make(D);
		duckSprite.runAction(d);
		final float y1 = y;
		d.setCallback(new Action.Callback() {

			@Override
			public void onUpdate(int id, float t) {

			}

			@Override
			public void onStop(int id) {

				RotateBy rb = RotateBy.make(1f, 360);
				rb.autoRelease();
				RepeatForever r0 = RepeatForever.make(rb);
				duckSprite.runAction(r0);

				MoveByPath mb = MoveByPath.make();

				mb.addPoint(50, y1, 0);
				mb.addPoint(s.width + 0 - 50, y1, T);
				mb.addPoint(s.width + 0 - 50, y1 - s.height * 0.7f, T);
				mb.addPoint(50, y1 - s.height * 0.7f, T);

				mb.addPoint(50, y1, T);
				mb.autoRelease();
				RepeatForever r = RepeatForever.make(mb);

				duckSprite.runAction(r);
			}

			@Override
			public void onStart(int id) {

			}
		});
	}

	/**
	 * Same delay, spin and rectangular loop as addDuck03, but with s1_5 at 0.6 scale and 400 hp.
	 */
	public void addDuck05(float x, float y, final float T, float radius, float D) {
		float scale_duck = 0.6f;
		Texture2D tex = Texture2D.make(R.drawable.s1_5);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight() * scale_duck);
		duckSprite.setAutoFit(true);

		duckSprite.setPosition(x - 500, y);
		addChild(duckSprite);

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 400);
		map.put("live", true);
		map.put("duck", duckSprite);

		duckArrayList.add(map);
		DelayTime d = DelayTime.make(D);
		duckSprite.runAction(d);
		final float y1 = y;
		d.setCallback(new Action.Callback() {

			@Override
			public void onUpdate(int id, float t) {

			}

			@Override
			public void onStop(int id) {

				RotateBy rb = RotateBy.make(1f, 360);
				rb.autoRelease();
				RepeatForever r0 = RepeatForever.make(rb);
				duckSprite.runAction(r0);

				MoveByPath mb = MoveByPath.make();

				mb.addPoint(50, y1, 0);
				mb.addPoint(s.width + 0 - 50, y1, T);
				mb.addPoint(s.width + 0 - 50, y1 - s.height * 0.7f, T);
				mb.addPoint(50, y1 - s.height * 0.7f, T);

				mb.addPoint(50, y1, T);
				mb.autoRelease();
				RepeatForever r = RepeatForever.make(mb);

				duckSprite.runAction(r);
			}

			@Override
			public void onStart(int id) {

			}
		});
	}

	/**
	 * Same delayed back-and-forth patrol as addDuck01, with no shadow, using s3_3 at 0.8 scale and
	 * 1000 hp.
	 */
	public void addDuck06(float x, float y, final float T, float d) {
		float scale_duck = 0.8f;
		Texture2D tex = Texture2D.make(R.drawable.s3_3);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight() * scale_duck);
		duckSprite.setAutoFit(true);

		duckSprite.setPosition(x - 500, y);
		addChild(duckSprite);

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 1000);
		map.put("live", true);
		map.put("duck", duckSprite);

		duckArrayList.add(map);

		final float y1 = y;
		DelayTime dd = DelayTime.make(d);
		duckSprite.runAction(dd);
		dd.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float t) {

			}

			@Override
			public void onStop(int id) {

				MoveTo moveTo = MoveTo.make(T, 0, y1, s.width + 0, y1);
				MoveTo backTo = MoveTo.make(T, s.width + 0, y1, 0, y1);
				Sequence seq = (Sequence) Sequence.make(moveTo, backTo).autoRelease();
				RepeatForever repeat = (RepeatForever) RepeatForever.make(seq).autoRelease();
				duckSprite.runAction(repeat);
			}

			@Override
			public void onStart(int id) {

			}
		});
	}

	/**
	 * Same delayed back-and-forth patrol as addDuck06, with s3_4 at 0.8 scale and 1000 hp.
	 */
	public void addDuck07(float x, float y, final float T, float d) {
		float scale_duck = 0.8f;
		Texture2D tex = Texture2D.make(R.drawable.s3_4);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight() * scale_duck);
		duckSprite.setAutoFit(true);

		duckSprite.setPosition(x - 500, y);
		addChild(duckSprite);

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 1000);
		map.put("live", true);
		map.put("duck", duckSprite);

		duckArrayList.add(map);

		final float y1 = y;
		DelayTime dd = DelayTime.make(d);
		duckSprite.runAction(dd);
		dd.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float t) {

			}

			@Override
			public void onStop(int id) {

				MoveTo moveTo = MoveTo.make(T, 0, y1, s.width + 0, y1);
				MoveTo backTo = MoveTo.make(T, s.width + 0, y1, 0, y1);
				Sequence seq = (Sequence) Sequence.make(moveTo, backTo).autoRelease();
				RepeatForever repeat = (RepeatForever) RepeatForever.make(seq).autoRelease();
				duckSprite.runAction(repeat);
			}

			@Override
			public void onStart(int id) {

			}
		});
	}

}
