/*
 * Sets up level 12's enemy waves: the constructor writes shared App settings and inherited
 * counters, and each addDuck_RoundNN override calls its superclass version and then spawns that
 * round's enemies. Every spawner builds a sprite, places it 500 units left of its x, adds it to
 * the scene and appends a map to duckArrayList or pigArrayList. Ducks first run a DelayTime whose
 * onStop callback starts a RepeatForever path, so the delay argument staggers their entry; the
 * boss starts moving at once. Positions are fractions of s.width and s.height, so paths scale with
 * the screen.
 */
package com.v.steps;

import com.solnerio.fighter2.App;
import com.solnerio.fighter2.ComScene;
import com.solnerio.fighter2.R;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.Hypotrochoid;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYHypotrochoidConfig;

import java.util.HashMap;

/**
 * Relies on the inherited s, ccList, duckArrayList, pigArrayList and round hooks from ComScene;
 * only the spawn patterns and constants are local.
 */
public class Scene012a extends ComScene {
	
	/**
	 * Width and height of the s1_3 sprite after its content size is halved in the constructor; set
	 * there once.
	 */
	public float w;
	public float h;

	/**
	 * LEVEL, lifeScale and SCENE_TYPE are assigned before ready() and the rest after it, so moving
	 * a line across that call changes which values ready() can see.
	 */
	public Scene012a() {
		App.LEVEL = 12;
		App.lifeScale = 1.0f;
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
		// Cleared first so the list holds exactly these eleven values in this order: 0, 1, four
		// pairs of 2 and 3, then 4.
		ccList.clear();
		ccList.add(0);ccList.add(1);
		ccList.add(2);ccList.add(3);
		ccList.add(2);ccList.add(3);
		ccList.add(2);ccList.add(3);
		ccList.add(2);ccList.add(3);
		ccList.add(4);

		// This sprite is only measured to fill w and h; it is not added to the scene here.
		float scale_duck = 0.5f;
		Sprite duckSprite = Sprite.make(R.drawable.s1_3);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight()* scale_duck);
		duckSprite.setAutoFit(true);
		w = duckSprite.getWidth();
		h = duckSprite.getHeight();
	}

	@Override
	public void addDuck_Round01() {
		super.addDuck_Round01();
		
		// Both ducks share centre, radius and a 10-second lap; the second starts 4 seconds after
		// the first, so it trails by 4 of those 10 seconds.
		addDuck_Circle(2000,
				s.width * 0.5f, s.height * 0.9f, 10f, s.width * 0.7f, 0);
		
		addDuck_Circle(2000,
				s.width * 0.5f, s.height * 0.9f, 10f, s.width * 0.7f, 4);
	}

	@Override
	public void addDuck_Round02() {
		super.addDuck_Round02();

		// Three ducks per side, each looping 3 s in, 0.9 s pause, 3 s back (6.9 s per cycle),
		// started 1.5 s apart so they never overlap on the path.
		addDuck00_toRight_Rush(0, s.height * 0.8f, 3, 0);
		addDuck00_toRight_Rush(0, s.height * 0.8f, 3, 1.5f);
		addDuck00_toRight_Rush(0, s.height * 0.8f, 3, 3);
		
		addDuck00_toLeft_Rush(0, s.height * 0.8f, 3, 0);
		addDuck00_toLeft_Rush(0, s.height * 0.8f, 3, 1.5f);
		addDuck00_toLeft_Rush(0, s.height * 0.8f, 3, 3);
	}

	@Override
	public void addDuck_Round03() {
		super.addDuck_Round03();
		
		addDuck00_toRight_Rush(0, s.height * 0.8f, 3, 0);
		// The middle duck on each side uses the Rush1 variant, which differs only in texture.
		addDuck00_toRight_Rush1(0, s.height * 0.8f, 3, 1.5f);
		addDuck00_toRight_Rush(0, s.height * 0.8f, 3, 3);
		
		addDuck00_toLeft_Rush(0, s.height * 0.8f, 3, 0);
		addDuck00_toLeft_Rush1(0, s.height * 0.8f, 3, 1.5f);
		addDuck00_toLeft_Rush(0, s.height * 0.8f, 3, 3);
		
		
	}

	@Override
	public void addDuck_Round04() {
		super.addDuck_Round04();
		
		// Rush2 ducks are larger and stop at 0.3 or 0.7 of the width instead of the centre.
		addDuck00_toRight_Rush2(0, s.height * 0.8f, 3, 0);
		addDuck00_toRight_Rush2(0, s.height * 0.8f, 3, 1.5f);
		addDuck00_toRight_Rush2(0, s.height * 0.8f, 3, 3);
		
		addDuck00_toLeft_Rush2(0, s.height * 0.8f, 3, 0);
		addDuck00_toLeft_Rush2(0, s.height * 0.8f, 3, 1.5f);
		addDuck00_toLeft_Rush2(0, s.height * 0.8f, 3, 3);
	}

	@Override
	public void addDuck_Round05() {
		super.addDuck_Round05();
		
		// Three columns at 10%, 50% and 90% of the width, all falling at once; the y of 0 only
		// sets the parked position.
		addDuck00_Downwards(s.width * 0.1f, 0, 10, 0);
		addDuck00_Downwards(s.width * 0.5f, 0, 10, 0);
		addDuck00_Downwards(s.width * 0.9f, 0, 10, 0);
	}

	@Override
	public void addDuck_Round06() {
		super.addDuck_Round06();
		
		addDuck00_Downwards(s.width * 0.1f, 0, 10, 0);
		addDuck00_Downwards(s.width * 0.5f, 0, 10, 0);
		addDuck00_Downwards(s.width * 0.9f, 0, 10, 0);
		
		// Same columns again 5 seconds later; with a 10-second fall that puts the second wave half
		// a screen behind the first.
		addDuck00_Downwards(s.width * 0.1f, 0, 10, 5);
		addDuck00_Downwards(s.width * 0.5f, 0, 10, 5);
		addDuck00_Downwards(s.width * 0.9f, 0, 10, 5);
	}

	@Override
	public void addDuck_Round07() {
		super.addDuck_Round07();
		
		// Five ducks 2 seconds apart on one 5-second lap, so they are spread around the circle at
		// equal time gaps.
		addDuck_Circle(2000,
				s.width * 0.5f, s.height * 0.9f, 5f, s.width * 0.7f, 0);
		
		addDuck_Circle(2000,
				s.width * 0.5f, s.height * 0.9f, 5f, s.width * 0.7f, 2);
		
		addDuck_Circle(2000,
				s.width * 0.5f, s.height * 0.9f, 5f, s.width * 0.7f, 4);
		
		addDuck_Circle(2000,
				s.width * 0.5f, s.height * 0.9f, 5f, s.width * 0.7f, 6);
		
		addDuck_Circle(2000,
				s.width * 0.5f, s.height * 0.9f, 5f, s.width * 0.7f, 8);
		
		// The boss gets no delay, so it enters together with the first circling duck.
		addStepBoss(0, s.height * 0.8f, 3);
	}

	/**
	 * Spawns a duck that, after d seconds, repeatedly dives from the left edge to the centre,
	 * pauses and returns; x only sets the hidden start, the path ignores it.
	 */
	public void addDuck00_toRight_Rush(float x, float y, final float T, final float d) {

		final float scale_duck = 0.5f;
		Texture2D tex;
		tex = Texture2D.make(R.drawable.s3_4);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight()* scale_duck);
		duckSprite.setAutoFit(true);
		// Parked 500 units left of x so it stays off screen during the delay; the first move then
		// jumps it to the path start.
		duckSprite.setPosition(x - 500, y);
		addChild(duckSprite);
		
		// Each entry carries num, hp, live and the sprite under "duck". Only hp differs between
		// spawners: 500 here, 400 for toLeft_Rush, 1000 for Rush2 and Downwards, hp for the
		// circle.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 500);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);
		
		// onStop fires when this delay ends, which is what starts the loop; d = 0 starts it on the
		// first stop.
		DelayTime dd = DelayTime.make(d);
		duckSprite.runAction(dd);
		dd.setCallback(new Action.Callback() {
			
			@Override
			public void onUpdate(int id, float t) {	
			}
			
			@Override
			public void onStop(int id) {
				// With s 480 by 800 and y = 640: from (-96, 640) to (240, 480) over T seconds.
				MoveTo m1 = MoveTo.make(T,
						-(s.width * 0.2f), y, s.width * 0.5f, y - s.height * 0.2f);
				m1.autoRelease();
				// This local d is the pause of 0.3 T and hides the delay parameter d inside the
				// callback.
				DelayTime d = DelayTime.make(T * 0.3f);
				d.autoRelease();
				// The reversed move runs from the end point back to the start, so each Sequence
				// pass ends where the next begins.
				MoveTo m2 = (MoveTo) m1.reverse();
				m2.autoRelease();
				Sequence seq = Sequence.make(m1, d, m2);
				seq.autoRelease();
				RepeatForever repeat = (RepeatForever) RepeatForever
						.make(seq).autoRelease();
				duckSprite.runAction(repeat);
			}
			
			@Override
			public void onStart(int id) {	
			}
		});
	}
	
	/**
	 * Same path and hp as addDuck00_toRight_Rush; only the texture differs.
	 */
	public void addDuck00_toRight_Rush1(float x, float y, final float T, final float d) {

		final float scale_duck = 0.5f;
		Texture2D tex;
		tex = Texture2D.make(R.drawable.s3_5);
		
		
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight()* scale_duck);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x - 500, y);
		addChild(duckSprite);
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 500);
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
				MoveTo m1 = MoveTo.make(T,
						-(s.width * 0.2f), y, s.width * 0.5f, y - s.height * 0.2f);
				m1.autoRelease();
				DelayTime d = DelayTime.make(T * 0.3f);
				d.autoRelease();
				MoveTo m2 = (MoveTo) m1.reverse();
				m2.autoRelease();
				Sequence seq = Sequence.make(m1, d, m2);
				seq.autoRelease();
				RepeatForever repeat = (RepeatForever) RepeatForever
						.make(seq).autoRelease();
				duckSprite.runAction(repeat);
			}
			
			@Override
			public void onStart(int id) {	
			}
		});
	}
	
	/**
	 * With s.width 480, the dive ends at x = 144 instead of 240, and the sprite is drawn at 0.8
	 * scale.
	 */
	public void addDuck00_toRight_Rush2(float x, float y, final float T, final float d) {

		final float scale_duck = 0.8f;
		Texture2D tex;
		tex = Texture2D.make(R.drawable.s3_5);
		
		
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight()* scale_duck);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x - 500, y);
		addChild(duckSprite);
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 1000);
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
				MoveTo m1 = MoveTo.make(T,
						-(s.width * 0.2f), y, s.width * 0.3f, y - s.height * 0.2f);
				m1.autoRelease();
				DelayTime d = DelayTime.make(T * 0.3f);
				d.autoRelease();
				MoveTo m2 = (MoveTo) m1.reverse();
				m2.autoRelease();
				Sequence seq = Sequence.make(m1, d, m2);
				seq.autoRelease();
				RepeatForever repeat = (RepeatForever) RepeatForever
						.make(seq).autoRelease();
				duckSprite.runAction(repeat);
			}
			
			@Override
			public void onStart(int id) {	
			}
		});
	}
	
	
	
	/**
	 * Mirror of the right rush: enters from 1.2 of the width, e.g. (576, 640) to (240, 480) on a
	 * 480 by 800 screen.
	 */
	public void addDuck00_toLeft_Rush(float x, float y, final float T, final float d) {

		final float scale_duck = 0.5f;
		Texture2D tex;
		tex = Texture2D.make(R.drawable.s3_4);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight()* scale_duck);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x - 500, y);
		addChild(duckSprite);
		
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
				MoveTo m1 = MoveTo.make(T,
						(s.width * 1.2f), y, s.width * 0.5f, y - s.height * 0.2f);
				m1.autoRelease();
				DelayTime d = DelayTime.make(T * 0.3f);
				d.autoRelease();
				MoveTo m2 = (MoveTo) m1.reverse();
				m2.autoRelease();
				Sequence seq = Sequence.make(m1, d, m2);
				seq.autoRelease();
				RepeatForever repeat = (RepeatForever) RepeatForever
						.make(seq).autoRelease();
				duckSprite.runAction(repeat);
			}
			
			@Override
			public void onStart(int id) {	
			}
		});
	}
	
	/**
	 * Same as addDuck00_toLeft_Rush except for the texture and 500 hp.
	 */
	public void addDuck00_toLeft_Rush1(float x, float y, final float T, final float d) {

		final float scale_duck = 0.5f;
		Texture2D tex;
		tex = Texture2D.make(R.drawable.s3_5);
		
		
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight()* scale_duck);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x - 500, y);
		addChild(duckSprite);
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 500);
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
				MoveTo m1 = MoveTo.make(T,
						(s.width * 1.2f), y, s.width * 0.5f, y - s.height * 0.2f);
				m1.autoRelease();
				DelayTime d = DelayTime.make(T * 0.3f);
				d.autoRelease();
				MoveTo m2 = (MoveTo) m1.reverse();
				m2.autoRelease();
				Sequence seq = Sequence.make(m1, d, m2);
				seq.autoRelease();
				RepeatForever repeat = (RepeatForever) RepeatForever
						.make(seq).autoRelease();
				duckSprite.runAction(repeat);
			}
			
			@Override
			public void onStart(int id) {	
			}
		});
	}
	
	/**
	 * Larger left-side duck whose dive ends at 0.7 of the width, e.g. x = 336 on a 480-wide
	 * screen.
	 */
	public void addDuck00_toLeft_Rush2(float x, float y, final float T, final float d) {

		final float scale_duck = 0.8f;
		Texture2D tex;
		tex = Texture2D.make(R.drawable.s3_5);

		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight()* scale_duck);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x - 500, y);
		addChild(duckSprite);
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 1000);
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
				MoveTo m1 = MoveTo.make(T,
						(s.width * 1.2f), y, s.width * 0.7f, y - s.height * 0.2f);
				m1.autoRelease();
				DelayTime d = DelayTime.make(T * 0.3f);
				d.autoRelease();
				MoveTo m2 = (MoveTo) m1.reverse();
				m2.autoRelease();
				Sequence seq = Sequence.make(m1, d, m2);
				seq.autoRelease();
				RepeatForever repeat = (RepeatForever) RepeatForever
						.make(seq).autoRelease();
				duckSprite.runAction(repeat);
			}
			
			@Override
			public void onStart(int id) {	
			}
		});
	}
	
	
	/**
	 * Spawns a duck that, after d seconds, falls straight down column x forever; y only sets the
	 * hidden start.
	 */
	public void addDuck00_Downwards(final float x, float y, final float T, final float d) {

		final float scale_duck = 1.2f;
		Texture2D tex;
		tex = Texture2D.make(R.drawable.s3_5);
		
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight()* scale_duck);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x - 500, y);
		addChild(duckSprite);
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 1000);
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
				// From 1.2 to -0.2 of the height, so it enters and leaves fully off screen; at 800
				// high and T = 10 that is 1120 units at 112 per second. Each repeat restarts at
				// the top because the move has a fixed start.
				MoveTo moveTo = MoveTo.make(T, x,
						s.height * 1.2f, x, -s.height * 0.2f);
				moveTo.autoRelease();
				RepeatForever repeat = (RepeatForever) RepeatForever
						.make(moveTo).autoRelease();
				duckSprite.runAction(repeat);
			}
			
			@Override
			public void onStart(int id) {	
			}
		});
	}
	
	/**
	 * Duck with the given hp that circles (x, y) at the given radius, one lap per T seconds after
	 * a D-second delay.
	 */
	public void addDuck_Circle(final int hp, final float x, final float y, final float T,
			final float radius, final float D) {
		// Scale 1 keeps the texture's own size; the map's hp comes from the caller, 2000 in every
		// round here.
		float scale_duck = 1f;
		Texture2D tex = Texture2D.make(R.drawable.s3_3);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight()* scale_duck);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x - 500, y);
		addChild(duckSprite);
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", hp);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);
		DelayTime d = DelayTime.make(D);
		duckSprite.runAction(d);
		d.setCallback(new Action.Callback() {
			
			@Override
			public void onUpdate(int id, float t) {	
			}
			
			@Override
			public void onStop(int id) {
				// The circle is centred on (x, y); with radius 0.7 of the width, a 480-wide screen
				// gives radius 336 around (240, 720).
				WYHypotrochoidConfig m_circle0 = WYHypotrochoidConfig
						.makeCircle(radius, 180.0f, 360, x, y);
				
				// One Hypotrochoid pass lasts T seconds, and RepeatForever replays it, so T is the
				// time per lap.
				Hypotrochoid hypotrochoid = (Hypotrochoid) Hypotrochoid.make(T,
						m_circle0).autoRelease();
				Action repeat = RepeatForever.make(hypotrochoid).autoRelease();
				duckSprite.runAction(repeat);
			}
			
			@Override
			public void onStart(int id) {	
			}
		});
	}
	
	/**
	 * Spawns the level boss with 8000 hp; it is tracked in pigArrayList under "pig" rather than in
	 * the duck list.
	 */
	public void addStepBoss(final float x, final float y, final float T) {
		final float scale = 0.7f;
		Texture2D tex = Texture2D.make(R.drawable.s3_boss);
		Texture2D tex_hurt = Texture2D.make(R.drawable.s3_boss_hurt);
		tex.autoRelease();
		tex_hurt.autoRelease();
		Sprite pigSprite = Sprite.make(tex);
		Sprite pigSprite_hurt = Sprite.make(tex_hurt);
		// The tags let other code find the boss and its hurt overlay by tag.
		addChild(pigSprite, 0, App.TAG_BOSS_0);
		pigSprite.setContentSize(pigSprite.getWidth()*scale, pigSprite.getHeight()*scale);
		pigSprite.setAutoFit(true);
		// The hurt sprite is a child centred on the boss, scaled to match and hidden until
		// something shows it.
		pigSprite.addChild(pigSprite_hurt, 1, App.TAG_BOSS_1);
        // Starts 500 units left of x at 7/8 of the height; the first move jumps it to the right
        // edge at height y.
        pigSprite.setPosition(x - 500 , s.height * 7f / 8f);
        pigSprite_hurt.setPosition(pigSprite.getWidth()/2f, pigSprite.getHeight()/2f);
        pigSprite_hurt.setScale(scale);
        pigSprite_hurt.setVisible(false);
        
        HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 8000);
		map.put("live", true);
		map.put("pig", pigSprite);
		pigArrayList.add(map);
		
		// On a 480 by 800 screen with y = 640: right (576, 640) to centre (240, 480), then centre
		// to left (-96, 640).
		MoveTo m1 = MoveTo.make(T,
				s.width * 1.2f, y, s.width * 0.5f, y - s.height * 0.2f);
		m1.autoRelease();
		DelayTime d = DelayTime.make(T * 0.5f);
		d.autoRelease();
		MoveTo m2 = MoveTo.make(T,
				s.width * 0.5f, y - s.height * 0.2f, -s.width * 0.2f, y);
		m2.autoRelease();
		// Goes right to centre, pauses, to the left, back to centre, pauses, back to the right;
		// one cycle is 5 T, 15 seconds for T = 3. The same pause object d appears twice.
		Sequence seq = Sequence.make(m1, d, m2, m2.reverse(), d , m1.reverse());
		seq.autoRelease();
		RepeatForever repeat = (RepeatForever) RepeatForever
				.make(seq).autoRelease();
		pigSprite.runAction(repeat);
	}
	
}
