/*
 * Sets up level 6 of the shooting game on top of ComScene and defines its eight waves of ducks.
 * The constructor writes level settings into App's static fields and the inherited rate and ccList
 * fields. Each addDuck_RoundNN override calls its superclass hook and then places ducks through
 * the builder methods below. Every builder creates a sprite with a shadow child, appends a map
 * with num, hp, live and duck keys to the inherited duckArrayList, and runs an entry action. The
 * looping movement starts only in that action's Callback.onStop, so it begins only once the entry
 * has finished.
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
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYHypotrochoidConfig;

import java.util.HashMap;

public class Scene006a extends ComScene {

	
	/**
	 * Width and height of a half-scale s1_3 sprite, read once in the constructor after
	 * setContentSize and setAutoFit.
	 */
	public float w, h;
	
	public Scene006a() {
		super();
		// The level, life scale and scene type are assigned before the ready() call and the other
		// settings after it, so moving an assignment across that call changes the value it holds
		// while ready() runs.
		App.LEVEL = 6;//关卡
			
		
		App.lifeScale = 1f;//duck生命值的scale
        App.SCENE_TYPE = 1;//关卡类型
        ready();//准备
        App.flag_flushdisplay_en = true;
        System.out.println("step 6");
        
		
		App.flag_supergun_added = true;//是否添加超级武器
		// Inherited spawn-rate fields: pigs are set to 1000 and ducks to 200.
		PIGTIMES=1000;//add pig rate
		DUCKTIMES=200;
		 App.SCORE_DUCK = 50;
		 App.SCORE_PIG   = 200;
		 App.BULLET_TYPE_DUCK = 6;
		 
		 flag_setbulletFREQ = true;//设置bullet频率。
	        
	        
	        // Clearing first means the list holds exactly these eleven values (0, 1, then 2 and 3
	        // alternating four times, then 4), whatever the superclass constructor left in it.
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
		  	// This sprite is never added to the scene; it only supplies the halved size read into
		  	// w and h.
		  	float scale = 0.5f;
			Sprite duckSprite = Sprite.make(R.drawable.s1_3);
			duckSprite.setContentSize(duckSprite.getWidth()*scale
					, duckSprite.getHeight()*scale);
			duckSprite.setAutoFit(true);
			w = duckSprite.getWidth();
			h = duckSprite.getHeight();
		
	}
	
	
	 /**
		 * 动画1、添加鸭子。
		 */
	@Override
	public void addDuck_Round01() {
		// Two columns at 20% and 40% of the width, each with a pair of ducks delayed 0 s and 1 s,
		// so the second of a pair runs the same path one second behind the first.
		super.addDuck_Round01();
		addDuck01_UpDown(s.width*0.2f, s.height*0.8f, 3f, 0f);
		addDuck01_UpDown(s.width*0.2f, s.height*0.8f, 3f, 1f);
		addDuck01_UpDown(s.width*0.4f, s.height*0.8f, 3f, 0f);
		addDuck01_UpDown(s.width*0.4f, s.height*0.8f, 3f, 1f);
	}

	
	 //动画2、
	@Override
	public void addDuck_Round02() {
		super.addDuck_Round02();
		// Same pattern as round 1, but with three columns at 10%, 30% and 50% of the width.
		addDuck01_UpDown(s.width*0.1f, s.height*0.8f, 3f, 0f);
		addDuck01_UpDown(s.width*0.1f, s.height*0.8f, 3f, 1f);
		addDuck01_UpDown(s.width*0.3f, s.height*0.8f, 3f, 0f);
		addDuck01_UpDown(s.width*0.3f, s.height*0.8f, 3f, 1f);
		addDuck01_UpDown(s.width*0.5f, s.height*0.8f, 3f, 0f);
		addDuck01_UpDown(s.width*0.5f, s.height*0.8f, 3f, 1f);
	}

	
	//动画3、添加鸭子
	@Override
	public void addDuck_Round03() {
		super.addDuck_Round03();
		// Both circling ducks share one circle with a 3 s lap, and the 1.5 s delay keeps the
		// second half a lap behind. The two fixed ducks get radius 0, so they only drop in and
		// stay.
		addDuck02_Circle01(s.width/2, s.height*0.6f, 3f, s.width*0.3f, 0f);
		addDuck02_Circle01(s.width/2, s.height*0.6f, 3f, s.width*0.3f, 1.5f);
		addDuck03_GuDing(s.width/2, s.height*0.8f, 0f, 0f, 0f);
		addDuck03_GuDing(s.width/2, s.height*0.4f, 0f, 0f, 0f);
	}

	
	//动画4、添加鸭子
	@Override
	public void addDuck_Round04() {
		super.addDuck_Round04();
		// i++ passes the delays 0 to 4 as floats: five ducks one second apart on a 5 s lap,
		// followed by a stationary duck at the circle's centre.
		int i=0;
		addDuck02_Circle01(s.width/2, s.height*0.6f, 5f, s.width*0.5f, i++);
		addDuck02_Circle01(s.width/2, s.height*0.6f, 5f, s.width*0.5f, i++);
		addDuck02_Circle01(s.width/2, s.height*0.6f, 5f, s.width*0.5f, i++);
		addDuck02_Circle01(s.width/2, s.height*0.6f, 5f, s.width*0.5f, i++);
		addDuck02_Circle01(s.width/2, s.height*0.6f, 5f, s.width*0.5f, i++);
	addDuck03_GuDing(s.width/2, s.height*0.6f, 0f, 0f, 0f);
	}

	
	//动画5、添加鸭子
	@Override
	public void addDuck_Round05() {
	super.addDuck_Round05();
		// Five columns from x=0 to 80% of the width. For the x=0 column, the entry move starts a
		// full screen width off the left edge.
		addDuck01_UpDown(0, s.height*0.8f, 3f, 0f);
		addDuck01_UpDown(0, s.height*0.8f, 3f, 1f);
		addDuck01_UpDown(s.width*0.2f, s.height*0.8f, 3f, 0f);
		addDuck01_UpDown(s.width*0.2f, s.height*0.8f, 3f, 1f);
		addDuck01_UpDown(s.width*0.4f, s.height*0.8f, 3f, 0f);
		addDuck01_UpDown(s.width*0.4f, s.height*0.8f, 3f, 1f);
		addDuck01_UpDown(s.width*0.6f, s.height*0.8f, 3f, 0f);
		addDuck01_UpDown(s.width*0.6f, s.height*0.8f, 3f, 1f);
		addDuck01_UpDown(s.width*0.8f, s.height*0.8f, 3f, 0f);		
		addDuck01_UpDown(s.width*0.8f, s.height*0.8f, 3f, 1f);
	}

	
	//动画6、添加鸭子
	@Override
	public void addDuck_Round06() {
		super.addDuck_Round06();
		// Two circles, centred at 60% and 50% of the height, each with three ducks delayed 0, 1
		// and 2 s on a 6 s lap.
		addDuck02_Circle01(s.width/2, s.height*0.6f, 6f, s.width*0.3f, 0f);
		addDuck02_Circle01(s.width/2, s.height*0.5f, 6f, s.width*0.3f, 0f);
		addDuck02_Circle01(s.width/2, s.height*0.6f, 6f, s.width*0.3f, 1f);
		addDuck02_Circle01(s.width/2, s.height*0.5f, 6f, s.width*0.3f, 1f);
		addDuck02_Circle01(s.width/2, s.height*0.6f, 6f, s.width*0.3f, 2f);
		addDuck02_Circle01(s.width/2, s.height*0.5f, 6f, s.width*0.3f, 2f);
	}

	
	//动画7、添加鸭子
	@Override
	public void addDuck_Round07() {
		super.addDuck_Round07();
		// With six ducks one second apart on a 6 s lap, each of the two circles ends up evenly
		// spaced, one sixth of a lap between neighbours.
		addDuck02_Circle01(s.width/2, s.height*0.6f, 6f, s.width*0.3f, 0f);
		addDuck02_Circle01(s.width/2, s.height*0.6f, 6f, s.width*0.3f, 1f);
		addDuck02_Circle01(s.width/2, s.height*0.6f, 6f, s.width*0.3f, 2f);
		addDuck02_Circle01(s.width/2, s.height*0.6f, 6f, s.width*0.3f, 3f);
		addDuck02_Circle01(s.width/2, s.height*0.6f, 6f, s.width*0.3f, 4f);
		addDuck02_Circle01(s.width/2, s.height*0.6f, 6f, s.width*0.3f, 5f);
		addDuck02_Circle01(s.width/2, s.height*0.5f, 6f, s.width*0.3f, 0f);
		addDuck02_Circle01(s.width/2, s.height*0.5f, 6f, s.width*0.3f, 1f);
		addDuck02_Circle01(s.width/2, s.height*0.5f, 6f, s.width*0.3f, 2f);
		addDuck02_Circle01(s.width/2, s.height*0.5f, 6f, s.width*0.3f, 3f);
		addDuck02_Circle01(s.width/2, s.height*0.5f, 6f, s.width*0.3f, 4f);
		addDuck02_Circle01(s.width/2, s.height*0.5f, 6f, s.width*0.3f, 5f);
	}

	
	//动画8、「大鸭子」两只
	@Override
	public void addDuck_Round08() {
		super.addDuck_Round08();
		// Delays of 0 and 2 s on a 6 s lap keep the two big ducks one third of a lap apart on a
		// circle of radius width/3.
		addDuck04_Big(s.width/2, s.height*0.6f, 6f, s.width/3f, 0f);
		addDuck04_Big(s.width/2, s.height*0.6f, 6f, s.width/3f, 2f);
		
	}
	
	//********************************下面为具体实现代码************************************/
	
	/**
	 * 添加鸭子原地上下
	 * @param x
	 * @param y
	 * @param T
	 * @param d
	 */
	public void addDuck01_UpDown(float x, float y, final float T, float d) {
		final float scale_duck = 0.5f;//鸭子的放大倍数。
		Texture2D tex = Texture2D.make(R.drawable.s2_5);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);
		// During the delay the sprite waits at x-500. The entry MoveTo then starts from its own
		// explicit start point, x minus the screen width.
		duckSprite.setPosition(x-500, y);
		addChild(duckSprite);
		
		Texture2D tex_shadow = Texture2D.make(R.drawable.s2_5_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		// As a child, the shadow moves with the duck. Its position is in the duck's local
		// coordinates: horizontal centre, a quarter of the height up, at scale 0.7*0.5 = 0.35.
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.7f*scale_duck);
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2f, duckSprite.getHeight()/4f);
		// Each duck's record in the shared list. Hit points depend on the builder: 300 here and in
		// addDuck01, 200 for circling ducks, and 1000 for fixed and big ducks.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 300);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);
		
		final float x1 = x;
		final float y1 = y;
		DelayTime dd = DelayTime.make(d);
		dd.autoRelease();
		// Slides in over 2 s from one screen width to the left. For example, with a width of 800
		// and x=160, it moves from -640 to 160.
		MoveTo mt = MoveTo.make(2f, x1 - s.width, y1, x1, y1);
		mt.autoRelease();
		Sequence seq = Sequence.make(dd, mt);
		
		duckSprite.runAction(seq);
		
		// onStop fires when the whole delay-plus-slide sequence ends, which is what hands control
		// from the entry to the endless loop.
		seq.setCallback(new Action.Callback() {
			
			@Override
			public void onUpdate(int id, float t) {
				
			}
			
			@Override
			public void onStop(int id) {
				MoveTo m;
				
				// Each half of the loop moves by +0.3 width and -0.3 height, and reverse() brings
				// the duck back, so with T=3 one full cycle takes 6 s.
				m = MoveTo.make(T, x1, y1, x1+ s.width*0.3f, y1-s.height*0.3f);
				
				MoveTo m0 = (MoveTo) m.reverse();
				
				Sequence seq0 = (Sequence) Sequence.make(m, m0).autoRelease();
				RepeatForever f = (RepeatForever) RepeatForever.make(seq0).autoRelease();

				duckSprite.runAction(f);
				
			}
			
			
			@Override
			public void onStart(int id) {
				
			}
		});
	}
	
	
	
	/**
	 * 直线过来的鸭子。
	 * @param x
	 * @param y
	 * @param T
	 * @param d
	 */
	public void addDuck01(float x, float y, final float T, float d) {
		// Unlike the other builders, this one has no entry move: only a delay runs first.
		float scale_duck = 0.5f;//鸭子的放大倍数。
		Texture2D tex = Texture2D.make(R.drawable.s2_5);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x-500, y);
		addChild(duckSprite);
		
		Texture2D tex_shadow = Texture2D.make(R.drawable.s2_5_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.7f*scale_duck);
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2f, duckSprite.getHeight()/4f);
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 300);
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
				// The loop runs along row y from x=0 to the full width and back, T seconds each
				// way. The x argument only sets where the duck waits during the delay.
				MoveTo m = MoveTo.make(T, 0, y1, 0+s.width, y1);
				
				MoveTo m0 = MoveTo.make(T, s.width+0f, y1, 0f, y1);
				
				Sequence seq0 = (Sequence) Sequence.make(m, m0).autoRelease();
				RepeatForever f = (RepeatForever) RepeatForever.make(seq0).autoRelease();

				duckSprite.runAction(f);
				
			}
			
			
			@Override
			public void onStart(int id) {
				
			}
		});
	}
	
	
	
	/**
	 * 从屏幕上飞过来的鸭子--圆形
	 * @param x
	 * @param y
	 * @param T
	 */
	public void addDuck02_Circle01(float x, float y, final float T, final float radius, float D) {
		float scale_duck = 0.5f;//鸭子的放大倍数。
		Texture2D tex = Texture2D.make(R.drawable.s1_5);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);
		// The duck waits 1000 units left of x until the delayed drop moves it.
		duckSprite.setPosition(x-1000, y);
		addChild(duckSprite);
		
		
	    Texture2D tex_shadow = Texture2D.make(R.drawable.s1_5_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.7f*scale_duck);
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2f, duckSprite.getHeight()/4f);
		
		
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 200);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);
		
		
		// The one-second full turn repeats forever as its own action, so the duck keeps spinning
		// while the drop and circle actions run.
		RotateBy rb = RotateBy.make(1f, 360);
		rb.autoRelease();
		RepeatForever r0 = RepeatForever.make(rb);
		duckSprite.runAction(r0);
		
		
		final float x0 = x, y0 = y;
		
		DelayTime d = DelayTime.make(D);
		d.autoRelease();
		
		MoveTo mt;
		// With a positive radius, the drop runs in 1 s from 1.2 times the screen height to
		// y0+radius. For example, with height 480, y0=288 and radius 240, it falls from 576 to
		// 528. Otherwise it stops at y0.
		if(radius > 0){
			mt = MoveTo.make(1f, x, s.height*1.2f, x, y0+radius);
		}else{
			mt = MoveTo.make(1f, x, s.height*1.2f, x, y0);
		}
		mt.autoRelease();
		
		Sequence seq = Sequence.make(d, mt);
		duckSprite.runAction(seq);
		
		seq.setCallback(new Action.Callback() {
			
			@Override
			public void onUpdate(int id, float t) {
				
			}
			
			@Override
			public void onStop(int id) {
				if(radius > 0){
					// Angles 90 to 450 sweep one full turn around (x0, y0), starting at the point
					// above the centre where the drop ended. Each lap lasts T seconds, repeated
					// forever. With a radius of zero or less, nothing starts and the duck stays
					// where it landed.
					WYHypotrochoidConfig m_circle0 = WYHypotrochoidConfig.makeCircle(radius, 90, 90 + 360, x0, y0);
					Hypotrochoid hypotrochoid = (Hypotrochoid) Hypotrochoid.make(T, m_circle0).autoRelease();
					Action ac = RepeatForever.make(hypotrochoid).autoRelease();
					duckSprite.runAction(ac);
				}
			}
			
			
			@Override
			public void onStart(int id) {
				
			}
		});
	}
	
	
	/**
	 * 固定鸭子
	 * @param x
	 * @param y
	 * @param T
	 */
	public void addDuck03_GuDing(float x, float y, final float T, final float radius, float D) {
		// Scale 1 keeps the texture's own size, so the shadow's scale is simply 0.7.
		float scale_duck = 1f;//鸭子的放大倍数。
		Texture2D tex = Texture2D.make(R.drawable.s1_5);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x-1000, y);
		addChild(duckSprite);
		
		
		//*************--------------下面为鸭子的影子代码部分
		Texture2D tex_shadow = Texture2D.make(R.drawable.s1_5_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.7f*scale_duck);
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2f, duckSprite.getHeight()/4f);
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 1000);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map); 
		
		
		RotateBy rb = RotateBy.make(1f, 360);
		rb.autoRelease();
		RepeatForever r0 = RepeatForever.make(rb);
		duckSprite.runAction(r0);
		
		
		final float x0 = x, y0 = y;
		
		DelayTime d = DelayTime.make(D);
		d.autoRelease();
		
		MoveTo mt;
		// The movement is the same as in addDuck02_Circle01. The rounds shown pass a radius of 0
		// here, so only the drop runs and onStop adds no circle.
		if(radius > 0){
			mt = MoveTo.make(1f, x, s.height*1.2f, x, y0+radius);
		}else{
			mt = MoveTo.make(1f, x, s.height*1.2f, x, y0);
		}
		mt.autoRelease();
		
		Sequence seq = Sequence.make(d, mt);
		duckSprite.runAction(seq);
		
		seq.setCallback(new Action.Callback() {
			
			@Override
			public void onUpdate(int id, float t) {
				
			}
			
			@Override
			public void onStop(int id) {
				if(radius > 0){
					WYHypotrochoidConfig m_circle0 = WYHypotrochoidConfig.makeCircle(radius, 90, 90 + 360, x0, y0);
					Hypotrochoid hypotrochoid = (Hypotrochoid) Hypotrochoid.make(T, m_circle0).autoRelease();
					Action ac = RepeatForever.make(hypotrochoid).autoRelease();
					duckSprite.runAction(ac);
				}
			}
			
			
			@Override
			public void onStart(int id) {
				
			}
		});
	}
	
	
	/**
	 * 添加大鸭子
	 * @param x
	 * @param y
	 * @param T
	 */
	public void addDuck04_Big(float x, float y, final float T, final float radius, float D) {
		float scale_duck = 1f;//鸭子的放大倍数。
		Texture2D tex = Texture2D.make(R.drawable.s1_5);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);
		// The motion matches addDuck03_GuDing except for the 800-unit waiting offset. Round 8
		// passes a positive radius, so these ducks do circle after the drop.
		duckSprite.setPosition(x-800, y);
		addChild(duckSprite);
		
		
		//*************--------------下面为鸭子的影子代码部分
		Texture2D tex_shadow = Texture2D.make(R.drawable.s1_5_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.7f*scale_duck);
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2f, duckSprite.getHeight()/4f);
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 1000);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map); 
		
		
		RotateBy rb = RotateBy.make(1f, 360);
		rb.autoRelease();
		RepeatForever r0 = RepeatForever.make(rb);
		duckSprite.runAction(r0);
		
		
		final float x0 = x, y0 = y;
		
		DelayTime d = DelayTime.make(D);
		d.autoRelease();
		
		MoveTo mt;
		if(radius > 0){
			mt = MoveTo.make(1f, x, s.height*1.2f, x, y0+radius);
		}else{
			mt = MoveTo.make(1f, x, s.height*1.2f, x, y0);
		}
		mt.autoRelease();
		
		Sequence seq = Sequence.make(d, mt);
		duckSprite.runAction(seq);
		
		seq.setCallback(new Action.Callback() {
			
			@Override
			public void onUpdate(int id, float t) {
				
			}
			
			@Override
			public void onStop(int id) {
				if(radius > 0){
					WYHypotrochoidConfig m_circle0 = WYHypotrochoidConfig.makeCircle(radius, 90, 90 + 360, x0, y0);
					Hypotrochoid hypotrochoid = (Hypotrochoid) Hypotrochoid.make(T, m_circle0).autoRelease();
					Action ac = RepeatForever.make(hypotrochoid).autoRelease();
					duckSprite.runAction(ac);
				}
			}
			
			
			@Override
			public void onStart(int id) {
				
			}
		});
	}
	
	
}
