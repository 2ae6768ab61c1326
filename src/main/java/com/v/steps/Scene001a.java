/*
 * Sets up level 1 of the shooting scene. The constructor writes level-wide values into App and
 * into the inherited fields, and each addDuck_RoundNN override lets the superclass run first and
 * then spawns that round's ducks. Each addDuck helper builds a sprite with a shadow child, appends
 * a HashMap record (num, hp, live, duck) to the inherited duckArrayList, and starts a looping
 * motion. That motion starts either at once or from the onStop callback of a DelayTime. The
 * helpers differ in texture, scale, starting hp and path.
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
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYHypotrochoidConfig;

import java.util.HashMap;

public class Scene001a extends ComScene {
	public float w;
	public float h;
	public Scene001a() {
		// App fields are static, so these values stay as set here until other code assigns them
		// again.
		App.LEVEL = 1;
		App.lifeScale = 1.0f;
		App.SCENE_TYPE = 1;
		help();
		App.flag_flushdisplay_en = true;

		System.out.println("step 1");
		// Here times and scores are set independently (duck 50, pig 200); rounds 06 and 10 change
		// the times and copy them into the scores.
		PIGTIMES = 1000;
		DUCKTIMES = 200;
		App.SCORE_DUCK = 50;
		App.SCORE_PIG = 200;
		flag_setbulletFREQ = true;
		App.BULLET_TYPE_DUCK = 6;
		// Clearing first makes ccList hold exactly eleven entries: 0, 1, then the pair 2, 3 four
		// times, then 4.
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
		// This sprite is built only to measure a half-size s1_1 duck into w and h, and it is never
		// added as a child.
		Sprite duckSprite = Sprite.make(R.drawable.s1_1);
		duckSprite.setContentSize(duckSprite.getWidth() * 0.5f, duckSprite.getHeight() * 0.5f);
		duckSprite.setAutoFit(true);
 
		w = duckSprite.getWidth();
		h = duckSprite.getHeight();
	}

	@Override
	public void addDuck_Round01() {
		super.addDuck_Round01();
		// With y at 1.2 times s.height, each duck moves down to 0.2 times s.height and back; the
		// middle one uses T 5 instead of 10, so its round trip takes 10 s against 20 s.
		addDuck01_UpDown(s.width * 0.2f, s.height * 1.2f, 10f);
		addDuck01_UpDown(s.width * 0.5f, s.height * 1.2f, 5f);
		addDuck01_UpDown(s.width * 0.8f, s.height * 1.2f, 10f);
	}

	public void addDuck_Round02() {
		super.addDuck_Round02();
		// Same layout as round 01, using the 0.8-scale, 300 hp variant.
		addDuck01_UpDown_Big(s.width * 0.2f, s.height * 1.2f, 10f);
		addDuck01_UpDown_Big(s.width * 0.5f, s.height * 1.2f, 5f);
		addDuck01_UpDown_Big(s.width * 0.8f, s.height * 1.2f, 10f);
	}

	public void addDuck_Round03() {
		super.addDuck_Round03();
		// The horizontal trip takes 3 s and the delays within a row differ by 2 s (0 and 2 on the
		// upper row, 1 and 3 on the lower), so the ducks are staggered along each row.
		addDuck02(-50f, s.height * 0.8f, 3f, 0f);
		addDuck02(-50f, s.height * 0.8f, 3f, 2f);

		addDuck02(-50f, s.height * 0.5f, 3f, 1f);
		addDuck02(-50f, s.height * 0.5f, 3f, 3f);
	}

	public void addDuck_Round04() {
		super.addDuck_Round04();
		// Three ducks per row with delays 0, 2, 4 and 1, 3, 5.
		addDuck02(-50f, s.height * 0.8f, 3f, 0f);
		addDuck02(-50f, s.height * 0.8f, 3f, 2f);
		addDuck02(-50f, s.height * 0.8f, 3f, 4f);
		addDuck02(-50f, s.height * 0.5f, 3f, 1f);
		addDuck02(-50f, s.height * 0.5f, 3f, 3f);
		addDuck02(-50f, s.height * 0.5f, 3f, 5f);
	}

	public void addDuck_Round05() {
		super.addDuck_Round05();
		// With T at 2 s, the upper row starts 1 s apart and the lower row 0.5 s apart.
		addDuck02(-50f, s.height * 0.8f, 2f, 0f);
		addDuck02(-50f, s.height * 0.8f, 2f, 1f);
		addDuck02(-50f, s.height * 0.8f, 2f, 2f);
		addDuck02(-50f, s.height * 0.8f, 2f, 3f);
		addDuck02(-50f, s.height * 0.5f, 2f, 0.5f);
		addDuck02(-50f, s.height * 0.5f, 2f, 1f);
		addDuck02(-50f, s.height * 0.5f, 2f, 1.5f);
		addDuck02(-50f, s.height * 0.5f, 2f, 2f);
	}

	public void addDuck_Round06() {
		super.addDuck_Round06();
		DUCKTIMES = 150;
		PIGTIMES = 1000;
		// Score values are tied to the new times here, so from this round on a duck scores 150 and
		// a pig 1000.
		App.SCORE_DUCK = DUCKTIMES;
		App.SCORE_PIG = PIGTIMES;
		// Three 400 hp s1_2 ducks wait at x -150 and join the left-right loop at 0, 1 and 2 s.
		addDuck03(-150f, s.height * 0.7f, 3f, 0f);
		addDuck03(-150f, s.height * 0.7f, 3f, 1f);
		addDuck03(-150f, s.height * 0.7f, 3f, 2f);
	}

	public void addDuck_Round07() {
		// Rounds 07 to 09 spawn nothing here, so they do only what the superclass does.
		super.addDuck_Round07();
	}

	public void addDuck_Round08() {
		super.addDuck_Round08();

	}

	public void addDuck_Round09() {
		super.addDuck_Round09();

	}

	public void addDuck_Round10() {
		super.addDuck_Round10();
		// From this round a duck scores 50 and a pig still 1000.
		DUCKTIMES = 50;
		PIGTIMES = 1000;
		App.SCORE_DUCK = DUCKTIMES;
		App.SCORE_PIG = PIGTIMES;
		// Six ducks in two rows, at 0.9 and 0.8 times s.height, with delays 0, 1 and 2 s in each
		// row.
		addDuck04(-50f, s.height * 0.9f, 3f, 0f);
		addDuck04(-50f, s.height * 0.9f, 3f, 1f);
		addDuck04(-50f, s.height * 0.9f, 3f, 2f);

		addDuck04(-50f, s.height * 0.8f, 3f, 0f);
		addDuck04(-50f, s.height * 0.8f, 3f, 1f);
		addDuck04(-50f, s.height * 0.8f, 3f, 2f);
	}

	public void addDuck_Round11() {
		super.addDuck_Round11();
		// T is the hypotrochoid period and Y sets the spawn height to 1.3 times s.height; ten
		// ducks join 0.5 s apart, so the last one starts at 4.5 s, just under one 5 s period.
		float T = 5f;
		float Y = 1.3f;
		addDuck05(s.width, s.height * Y, T, 0.0f, s.width * 1.4f);
		addDuck05(s.width, s.height * Y, T, 0.5f, s.width * 1.4f);
		addDuck05(s.width, s.height * Y, T, 1f, s.width * 1.4f);
		addDuck05(s.width, s.height * Y, T, 1.5f, s.width * 1.4f);
		addDuck05(s.width, s.height * Y, T, 2f, s.width * 1.4f);
		addDuck05(s.width, s.height * Y, T, 2.5f, s.width * 1.4f);
		addDuck05(s.width, s.height * Y, T, 3f, s.width * 1.4f);
		addDuck05(s.width, s.height * Y, T, 3.5f, s.width * 1.4f);
		addDuck05(s.width, s.height * Y, T, 4f, s.width * 1.4f);
		addDuck05(s.width, s.height * Y, T, 4.5f, s.width * 1.4f);

		// The outer big ducks sit 20 units further out than in round 02.
		addDuck01_UpDown_Big(s.width * 0.2f - 20f, s.height * 1.2f, 5f);
		addDuck01_UpDown_Big(s.width * 0.5f, s.height * 1.2f, 5f);
		addDuck01_UpDown_Big(s.width * 0.8f + 20f, s.height * 1.2f, 5f);
	}

	/**
	 * small duck moving up and down
	 * 
	 * @param x
	 * @param y
	 * @param T
	 */
	public void addDuck01_UpDown(float x, float y, final float T) {
		// scale_duck sizes the duck and, through 0.7 times it, the shadow (0.35 here).
		final float scale_duck = 0.5f;
		Texture2D tex = Texture2D.make(R.drawable.s1_1);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight()
				* scale_duck);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x, y);
 
		this.addChild(duckSprite);

		Texture2D tex_shadow = Texture2D.make(R.drawable.s1_1_shadow);
		tex_shadow.autoRelease();

		Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		// As a child, the shadow moves with the duck; its position is in the duck's own
		// coordinates, at half its width and a quarter of its height.
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.7f * scale_duck);
		duckSprite_shadow.setPosition(duckSprite.getWidth() / 2f, duckSprite.getHeight() / 4f);

		// This record is what goes into duckArrayList: hp starts at 100 here, 300 for the big
		// variant, 400 in addDuck03 and 150 in addDuck05, while num, live and duck are set the
		// same way in every helper.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 100);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);

		// reverse() gives the move from (x, y - s.height) back to (x, y), so the Sequence is a 2T
		// round trip that RepeatForever loops.
		MoveTo moveTo = MoveTo.make(T, x, y, x, y - s.height);
		moveTo.autoRelease();
		MoveTo backTo = (MoveTo) moveTo.reverse();
		Sequence seq = (Sequence) Sequence.make(moveTo, backTo).autoRelease();
		RepeatForever repeat = (RepeatForever) RepeatForever.make(seq).autoRelease();
		duckSprite.runAction(repeat);

		 
	}
	/**
	 * big duck moving up and down
	 * 
	 * @param x
	 * @param y
	 * @param T
	 */
	public void addDuck01_UpDown_Big(float x, float y, final float T) {
		final float scale_duck = 0.8f;
		Texture2D tex = Texture2D.make(R.drawable.s1_1);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight()
				* scale_duck);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x, y);
		this.addChild(duckSprite);

		Texture2D tex_shadow = Texture2D.make(R.drawable.s1_1_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.7f * scale_duck);
		duckSprite_shadow.setPosition(duckSprite.getWidth() / 2f, duckSprite.getHeight() / 4f);

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 300);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);

		MoveTo moveTo = MoveTo.make(T, x, y, x, y - s.height);
		moveTo.autoRelease();
		MoveTo backTo = (MoveTo) moveTo.reverse();
		Sequence seq = (Sequence) Sequence.make(moveTo, backTo).autoRelease();
		RepeatForever repeat = (RepeatForever) RepeatForever.make(seq).autoRelease();
		duckSprite.runAction(repeat);

	}

	/**
	 * Adds a small 100 hp duck that waits d seconds, then loops along y between x 0 and s.width,
	 * taking T seconds each way. The x argument only places it before the delay ends, because the
	 * first MoveTo starts at 0.
	 */
	public void addDuck02(float x, float y, final float T, float d) {
		final float scale_duck = 0.5f;
		Texture2D tex = Texture2D.make(R.drawable.s1_1);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight()
				* scale_duck);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x, y);
		this.addChild(duckSprite);

		Texture2D tex_shadow = Texture2D.make(R.drawable.s1_1_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.7f * scale_duck);
		duckSprite_shadow.setPosition(duckSprite.getWidth() / 2f, duckSprite.getHeight() / 4f);

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 100);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);

		// The DelayTime does not move the sprite. Its onStop starts the real motion, so d is what
		// staggers ducks that share a row.
		DelayTime dd = DelayTime.make(d);
		duckSprite.runAction(dd);
		dd.setCallback(new Action.Callback() {

			@Override
			public void onUpdate(int id, float t) {

			}

			@Override
			public void onStop(int id) {
				MoveTo moveTo = MoveTo.make(T, 0 + 0f, y, s.width + 0f, y);
				MoveTo backTo = MoveTo.make(T, s.width + 0f, y, 0 + 0f, y);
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
	 * Same timing and path as addDuck02, but with the s1_2 texture at full scale and 400 hp.
	 */
	public void addDuck03(float x, float y, final float T, float d) {
		final float scale_duck = 1f;
		Texture2D tex = Texture2D.make(R.drawable.s1_2);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight()
				* scale_duck);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x, y);
		this.addChild(duckSprite);

		Texture2D tex_shadow = Texture2D.make(R.drawable.s1_2_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.7f * scale_duck);
		duckSprite_shadow.setPosition(duckSprite.getWidth() / 2f, duckSprite.getHeight() / 4f);

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 400);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);

		DelayTime dd = DelayTime.make(d);
		duckSprite.runAction(dd);
		dd.setCallback(new Action.Callback() {

			@Override
			public void onUpdate(int id, float t) {

			}

			@Override
			public void onStop(int id) {
				MoveTo moveTo = MoveTo.make(T, 0 + 0f, y, s.width + 0f, y);
				MoveTo backTo = MoveTo.make(T, s.width + 0f, y, 0 + 0f, y);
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
	 * Like addDuck02, but after the delay the duck loops a rectangular path: along y to s.width,
	 * down by 0.7 times s.height, back to x 0, then up to y.
	 */
	public void addDuck04(float x, float y, final float T, float d) {
		final float scale_duck = 0.5f;
		Texture2D tex = Texture2D.make(R.drawable.s1_1);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight()
				* scale_duck);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x, y);
		this.addChild(duckSprite);

		Texture2D tex_shadow = Texture2D.make(R.drawable.s1_1_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.7f * scale_duck);
		duckSprite_shadow.setPosition(duckSprite.getWidth() / 2f, duckSprite.getHeight() / 4f);

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 100);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);

		DelayTime dd = DelayTime.make(d);
		duckSprite.runAction(dd);
		dd.setCallback(new Action.Callback() {

			@Override
			public void onUpdate(int id, float t) {

			}

			@Override
			public void onStop(int id) {

				MoveByPath m = MoveByPath.make();
				// The durations on the points are T, T, T/4, T and T/2, so the short right-hand
				// drop is the fastest leg.
				m.addPoint(0f, y, T);
				m.addPoint(s.width, y, T);
				// With y at 0.9 times s.height (round 10) the lower leg runs at 0.2 times
				// s.height, and with 0.8 at 0.1 times.
				m.addPoint(s.width, y - s.height * 0.7f, T / 4f);
				m.addPoint(0f, y - s.height * 0.7f, T);
				m.addPoint(0f, y, T / 2f);

				RepeatForever repeat = (RepeatForever) RepeatForever.make(m).autoRelease();
				duckSprite.runAction(repeat);
			}

			@Override
			public void onStart(int id) {

			}
		});

	}

	/**
	 * Adds a 0.8-scale, 150 hp s1_4 duck placed 500 units left of x. After d seconds it loops a
	 * Hypotrochoid that takes T per cycle.
	 */
	public void addDuck05(float x, float y, final float T, float d, final float r) {
		final float scale_duck = 0.8f;
		Texture2D tex = Texture2D.make(R.drawable.s1_4);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight()
				* scale_duck);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x - 500f, y);
		this.addChild(duckSprite);

		Texture2D tex_shadow = Texture2D.make(R.drawable.s1_4_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.7f * scale_duck);
		duckSprite_shadow.setPosition(duckSprite.getWidth() / 2f, duckSprite.getHeight() / 4f);

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 150);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);

		DelayTime dd = DelayTime.make(d);
		duckSprite.runAction(dd);
		dd.setCallback(new Action.Callback() {

			@Override
			public void onUpdate(int id, float t) {

			}

			@Override
			public void onStop(int id) {
				// The circle config is built from r, the fixed values 150 and 300, and x, y; round
				// 11 passes r as 1.4 times s.width.
				WYHypotrochoidConfig m_circle = WYHypotrochoidConfig.makeCircle(r, 150, 300, x, y);
				Hypotrochoid hypotrochoid = (Hypotrochoid) Hypotrochoid.make(T, m_circle).autoRelease();

				Action repeat = RepeatForever.make(hypotrochoid).autoRelease();
				duckSprite.runAction(repeat);
			}

			@Override
			public void onStart(int id) {

			}
		});

	}
}
