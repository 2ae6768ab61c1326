/*
 * Defines level 4 as a scene built on ComScene, where the constructor sets shared App values and
 * the step order in ccList, and each addDuck_RoundNN override places that round's ducks through
 * the helper methods below. Every helper makes a half-hidden duck sprite with a shadow child,
 * records it as a map in duckArrayList, and then chains engine actions. An action's callback
 * starts the next movement only when the entry delay or entry move has stopped. Entry delays of
 * whole seconds spread ducks that share a path evenly along it.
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

public class Scene004a extends ComScene										  {

	public Scene004a()														  {
																										
																												/** 修改配置 **/
		App.LEVEL			= 4;					// 关数					
		App.lifeScale		= 1.00f;												// 血量加倍系数
		
		App.SCENE_TYPE		= 1;
		// LEVEL, lifeScale and SCENE_TYPE are assigned before ready() runs, and the values below
		// are assigned after it returns, so moving lines across this call changes what ready()
		// sees.
		ready();
		
		App.flag_flushdisplay_en	= true;
		System.out.println("step 4");		
		
		
		
		// 关卡特权，武器
		App.flag_supergun_added		= true;		// 开启"超级武器"			
		
		PIGTIMES		= 1000;					// 猪的最大个数
		DUCKTIMES		= 200;
		
		App.SCORE_DUCK		= 50;				// 打到鸭的加分
		App.SCORE_PIG		= 200;				// 打中猪的加分		
		
		
		
		flag_setbulletFREQ	= true;
		// 设置子弹种类
		App.BULLET_TYPE_DUCK	= 6;
		
		// 步调
		ccList.clear();	
		// Eleven entries: 0 through 4 in order, except that the pair 2, 3 is played four times in
		// a row before the final 4.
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
		
		// 按缩放后的精灵尺寸记录宽高
		float scale	= 0.5f;
		
		// Measures the s1_3 image at half size, so w and h hold the scaled dimensions; for a
		// 200x100 image, w = 100 and h = 50.
		Sprite	duckSprite	= Sprite.make(R.drawable.s1_3);
		duckSprite.setContentSize(duckSprite.getWidth() * scale, duckSprite.getHeight() * scale);	
		duckSprite.setAutoFit(true);
		w	= duckSprite.getWidth();	
		h	= duckSprite.getHeight();
			
	}
	
	/**
	 * Scaled width and height of the s1_3 sprite, filled once by the constructor.
	 */
	public float w,h;
	@Override
	public void addDuck_Round01()		 									  {
		super.addDuck_Round01();
		
		// Three lanes at 40%, 60% and 80% of the screen height, with two ducks per lane whose
		// delays are 0 s and 1 s. Each duck takes 3 s per crossing, so the partners stay one
		// second apart on the same line.
		addDuck01(0.0f, s.height * 0.4f, 3.0f, 0.0f);
		addDuck01(0.0f, s.height * 0.4f, 3.0f, 1.0f);

		addDuck01(0.0f, s.height * 0.6f, 3.0f, 0.0f);
		addDuck01(0.0f, s.height * 0.6f, 3.0f, 1.0f);
		
		addDuck01(0.0f, s.height * 0.8f, 3.0f, 0.0f);
		addDuck01(0.0f, s.height * 0.8f, 3.0f, 1.0f);
	}
	
	@Override
	public void addDuck_Round02()		 									  {
		super.addDuck_Round02();
		
		// All three ducks share the screen centre. The 0.3 and 0.5 width radii orbit with a 6 s
		// period, while the zero-radius duck drops to the centre and stays there, spinning in
		// place.
		addDuck02_Circle01(s.width/2.0f, s.height * 0.5f, 6.0f, s.width * 0.3f, 0.0f);
		addDuck02_Circle01(s.width/2.0f, s.height * 0.5f, 6.0f, s.width * 0.5f, 0.0f);
		addDuck02_Circle01(s.width/2.0f, s.height * 0.5f, 6.0f, 0.0f         , 0.0f);
	}
	
	
	@Override
	public void addDuck_Round03()		 									  {
		super.addDuck_Round03();
		
		// Two ducks share one 0.3-width circle with a 3 s period, and the 1.5 s offset keeps them
		// half a lap (180°) apart. The big duck with radius 0 sits still at the centre.
		addDuck02_Circle01(s.width/2.0f, s.height * 0.6f, 3.0f, s.width * 0.3f, 0.0f);
		addDuck02_Circle01(s.width/2.0f, s.height * 0.6f, 3.0f, s.width * 0.3f, 1.5f);
		addDuck02_Circle01_Big(s.width/2.0f, s.height * 0.6f, 3.0f, 0.0f         , 0.0f);
	}
	
	@Override
	public void addDuck_Round04()		 									  {
		super.addDuck_Round04();
		
		float radius = s.width * 0.4f;
		float T = 5.0f;
		int   i = 0;
		// Each i++ passes the current int as a float delay of 0, 1, 2, 3 and 4 s. All five take
		// the same 2 s entry move, so on a 5 s orbit they end up 72° apart.
		addDuck02_Circle01(s.width/2.0f, s.height * 0.6f, T, radius, i++);
		addDuck02_Circle01(s.width/2.0f, s.height * 0.6f, T, radius, i++);
		addDuck02_Circle01(s.width/2.0f, s.height * 0.6f, T, radius, i++);
		addDuck02_Circle01(s.width/2.0f, s.height * 0.6f, T, radius, i++);
		addDuck02_Circle01(s.width/2.0f, s.height * 0.6f, T, radius, i++);
	}
	
	@Override
	public void addDuck_Round05()		 									  {
		super.addDuck_Round05();
		

	}
	
	@Override
	public void addDuck_Round06()		 									  {
		super.addDuck_Round06();
		
		// Two 0.3-width circles at 60% and 50% of the height, with one duck on each per delay of
		// 0, 1 and 2 s.
		addDuck02_Circle01(s.width/2.0f, s.height * 0.6f, 6.0f, s.width * 0.3f, 0.0f);
		addDuck02_Circle01(s.width/2.0f, s.height * 0.5f, 6.0f, s.width * 0.3f, 0.0f);

		addDuck02_Circle01(s.width/2.0f, s.height * 0.6f, 6.0f, s.width * 0.3f, 1.0f);
		addDuck02_Circle01(s.width/2.0f, s.height * 0.5f, 6.0f, s.width * 0.3f, 1.0f);
		
		addDuck02_Circle01(s.width/2.0f, s.height * 0.6f, 6.0f, s.width * 0.3f, 2.0f);
		addDuck02_Circle01(s.width/2.0f, s.height * 0.5f, 6.0f, s.width * 0.3f, 2.0f);
	}
	
	@Override
	public void addDuck_Round07()		 									  {
		super.addDuck_Round07();
		
		// Six delays on a 6 s orbit put one duck every 60°, which fills a full ring at 60% of the
		// height. The block below builds a second full ring centred at 50%.
		addDuck02_Circle01(s.width/2.0f, s.height * 0.6f, 6.0f, s.width * 0.3f, 0.0f);
		addDuck02_Circle01(s.width/2.0f, s.height * 0.6f, 6.0f, s.width * 0.3f, 1.0f);
		addDuck02_Circle01(s.width/2.0f, s.height * 0.6f, 6.0f, s.width * 0.3f, 2.0f);
		addDuck02_Circle01(s.width/2.0f, s.height * 0.6f, 6.0f, s.width * 0.3f, 3.0f);
		addDuck02_Circle01(s.width/2.0f, s.height * 0.6f, 6.0f, s.width * 0.3f, 4.0f);
		addDuck02_Circle01(s.width/2.0f, s.height * 0.6f, 6.0f, s.width * 0.3f, 5.0f);

		addDuck02_Circle01(s.width/2.0f, s.height * 0.5f, 6.0f, s.width * 0.3f, 0.0f);

		addDuck02_Circle01(s.width/2.0f, s.height * 0.5f, 6.0f, s.width * 0.3f, 1.0f);
		
		addDuck02_Circle01(s.width/2.0f, s.height * 0.5f, 6.0f, s.width * 0.3f, 2.0f);
		addDuck02_Circle01(s.width/2.0f, s.height * 0.5f, 6.0f, s.width * 0.3f, 3.0f);
		addDuck02_Circle01(s.width/2.0f, s.height * 0.5f, 6.0f, s.width * 0.3f, 4.0f);
		addDuck02_Circle01(s.width/2.0f, s.height * 0.5f, 6.0f, s.width * 0.3f, 5.0f);
	}
	
	@Override
	public void addDuck_Round08()		 									  {
		super.addDuck_Round08();
		
		// Two big ducks with radius 0 drop to fixed points at 30% and 70% of the width, and no
		// orbit follows.
		addDuck02_Circle01_Big(s.width * 0.3f, s.height * 0.6f, 3.0f, 0.0f, 0.0f);
		addDuck02_Circle01_Big(s.width * 0.7f, s.height * 0.6f, 3.0f, 0.0f, 0.0f);
	}
	

	/**
	 * Adds a 300 hp duck that shuttles across the screen at height start_y. start_x only sets
	 * where the duck waits, 500 to its left; the run itself always spans x = 0 to s.width.
	 */
	public void addDuck01(float start_x, float start_y, float T,float D)	  {
		final float scale_duck	= 0.5f;
		/** 单只鸭子 **/		
		Texture2D texture2D_duck = Texture2D.make(R.drawable.s2_5);
		texture2D_duck.autoRelease();
		final Sprite duckSprite = Sprite.make(texture2D_duck);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight() * scale_duck);	
		duckSprite.setAutoFit(true);
		
		// Keeps the duck off to the left during the delay; the first MoveTo then puts it at x = 0.
		duckSprite.setPosition(start_x - 500, start_y);
		addChild(duckSprite);
		
		Texture2D texture2D_duck_shadow = Texture2D.make(R.drawable.s2_5_shadow);
		texture2D_duck_shadow.autoRelease();
		final Sprite duckSprite_shadow = Sprite.make(texture2D_duck_shadow);
		// The shadow is a child of the duck, so it moves and rotates with it. Its position is in
		// the duck's local coordinates: centred horizontally and a quarter of the way up.
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.7f * scale_duck);
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2.0f, duckSprite.getHeight() / 4.0f);

		/** 将动物信息加入列表 **/
		HashMap<String, Object> map = new HashMap<String, Object>();			
		// These keys form the record for one duck in duckArrayList, and the map keeps a reference
		// to the sprite so that record and sprite stay linked.
		map.put("num", 0);
		map.put("hp", 300);
		map.put("live", true);				// 是否活着
		map.put("duck", duckSprite);
		duckArrayList.add(map);	
		
		/** 动作 **/
		final float T2  = T;
		DelayTime dd	= DelayTime.make(D);
		duckSprite.runAction(dd);
		// The callback is attached after runAction, and the movement begins only in onStop, that
		// is, once D seconds have passed.
		dd.setCallback(new Action.Callback()										  {

			@Override
			public void onStart(int id)									  {
				
			}

			@Override
			public void onStop(int id)										  {
				
				final float Y = start_y ;
				
				// 在屏幕左右两端之间来回移动
				MoveTo moveTo	= MoveTo.make(T2, 0, Y, s.width + 0, Y);
				MoveTo backTo	= MoveTo.make(T2, s.width + 0, Y, 0, Y);
				// A round trip lasts 2·T2; with T = 3 the duck returns to x = 0 every 6 s,
				// forever.
				Sequence seq		= (Sequence) Sequence.make(moveTo,backTo).autoRelease();
				RepeatForever seq2	= (RepeatForever) RepeatForever.make(seq).autoRelease();
				duckSprite.runAction(seq2);
				
			}

			@Override
			public void onUpdate(int id, float t)						  {
				
			}
			
		});
		
		
	}
	// 绕圈
	public void addDuck02_Circle01(float start_x, float start_y, float T, final float radius,final float D)	  						  {
		// Adds a 300 hp spinning duck that drops in from above the screen and, when radius > 0,
		// orbits the point (start_x, start_y) once every T seconds.
		float scale_duck	= 0.5f;
		/** 单只鸭子 **/		
		Texture2D texture2D_duck = Texture2D.make(R.drawable.s1_5);
		texture2D_duck.autoRelease();
		final Sprite duckSprite = Sprite.make(texture2D_duck);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight() * scale_duck);	
		duckSprite.setAutoFit(true);
		
		// Parked 1000 to the left while the delay runs. When the MoveTo starts, it jumps the duck
		// to its own start point at 1.2 times the screen height.
		duckSprite.setPosition(start_x - 1000, start_y);
		addChild(duckSprite);
		
		Texture2D texture2D_duck_shadow = Texture2D.make(R.drawable.s1_5_shadow);
		texture2D_duck_shadow.autoRelease();
		final Sprite duckSprite_shadow = Sprite.make(texture2D_duck_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.7f * scale_duck);
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2.0f, duckSprite.getHeight() / 4.0f);

		/** 将动物信息加入列表 **/
		HashMap<String, Object> map = new HashMap<String, Object>();			
		map.put("num", 0);
		map.put("hp", 300);
		map.put("live", true);				// 是否活着
		map.put("duck", duckSprite);
		duckArrayList.add(map);	
		

		
		/** 动作 **/
		RotateBy rb = RotateBy.make(1.0f, 360);
		rb.autoRelease();
		RepeatForever r0 = RepeatForever.make(rb);
		duckSprite.runAction(r0);
		
		DelayTime d = DelayTime.make(D);
		d.autoRelease();
		MoveTo mt;
		// With a positive radius the drop ends at the top of the circle, (start_x, start_y +
		// radius). For example, with s.width = 480 and radius = 0.3·480 = 144, it stops 144 above
		// the centre.
		if (radius > 0)
			mt = MoveTo.make(2.0f, start_x, s.height*1.2f, start_x, start_y + radius);
		else
			mt = MoveTo.make(2.0f, start_x, s.height*1.2f, start_x, start_y);
		mt.autoRelease();
		// Delay and drop run as one sequence, so the callback below fires only after both are
		// finished, D + 2 s after the call.
		Sequence seq = Sequence.make(d, mt);
		duckSprite.runAction(seq);
		
		final float  x = start_x;
		final float  y = start_y ;
		final float  T2 = T;
		seq.setCallback(new Action.Callback()										  {


			@Override
			public void onStart(int id)									  {
				
			}

			@Override
			public void onStop(int id)										  {
				// With radius 0 no orbit is set up, and the duck stays where the drop left it
				// while it keeps spinning.
				if (radius > 0) {
					// 设置结束时的状态
					WYHypotrochoidConfig m_circle0 = WYHypotrochoidConfig.makeCircle(radius, 90.0f, 450, x, y);
					Hypotrochoid hypotrochoid = (Hypotrochoid) Hypotrochoid.make(T2, m_circle0).autoRelease();
					Action r1 = RepeatForever.make(hypotrochoid).autoRelease();
					duckSprite.runAction(r1);
				}
			}

			@Override
			public void onUpdate(int id, float t)						  {
				
			}
			
		});
		
	}
	
	
	
	// 绕圈 - 大鸭子
	public void addDuck02_Circle01_Big(float start_x, float start_y, float T, final float radius,final float D)	  						  {
		// Same flow as addDuck02_Circle01, but with a duck at 0.8 scale, 1000 hp and an entry drop
		// of 1 s instead of 2 s.
		float scale_duck	= 0.8f;
		/** 单只鸭子 **/		
		Texture2D texture2D_duck = Texture2D.make(R.drawable.s1_5);
		texture2D_duck.autoRelease();
		final Sprite duckSprite = Sprite.make(texture2D_duck);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight() * scale_duck);	
		duckSprite.setAutoFit(true);
		
		duckSprite.setPosition(start_x - 1000, start_y);
		addChild(duckSprite);
		
		Texture2D texture2D_duck_shadow = Texture2D.make(R.drawable.s1_5_shadow);
		texture2D_duck_shadow.autoRelease();
		final Sprite duckSprite_shadow = Sprite.make(texture2D_duck_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.7f * scale_duck);
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2.0f, duckSprite.getHeight() / 4.0f);

		/** 将动物信息加入列表 **/
		HashMap<String, Object> map = new HashMap<String, Object>();			
		map.put("num", 0);
		map.put("hp", 1000);
		map.put("live", true);				// 是否活着
		map.put("duck", duckSprite);
		duckArrayList.add(map);	
		

		
		/** 动作 **/
		RotateBy rb = RotateBy.make(1.0f, 360);
		rb.autoRelease();
		RepeatForever r0 = RepeatForever.make(rb);
		duckSprite.runAction(r0);
		
		DelayTime d = DelayTime.make(D);
		d.autoRelease();
		MoveTo mt;
		if (radius > 0)
			mt = MoveTo.make(1.0f, start_x, s.height*1.2f, start_x, start_y + radius);
		else
			mt = MoveTo.make(1.0f, start_x, s.height*1.2f, start_x, start_y);
		mt.autoRelease();
		Sequence seq = Sequence.make(d, mt);
		duckSprite.runAction(seq);
		
		final float  x = start_x;
		final float  y = start_y ;
		final float  T2 = T;
		seq.setCallback(new Action.Callback()										  {


			@Override
			public void onStart(int id)									  {
				
			}

			@Override
			public void onStop(int id)										  {
				if (radius > 0) {
					// 设置结束时的状态
					WYHypotrochoidConfig m_circle0 = WYHypotrochoidConfig.makeCircle(radius, 90.0f, 450, x, y);
					Hypotrochoid hypotrochoid = (Hypotrochoid) Hypotrochoid.make(T2, m_circle0).autoRelease();
					Action r1 = RepeatForever.make(hypotrochoid).autoRelease();
					duckSprite.runAction(r1);
				}
			}

			@Override
			public void onUpdate(int id, float t)						  {
				
			}
			
		});
		
	}	

	
	// 原地自转
	@SuppressWarnings("unused")
	public void addDuck03(float start_x, float start_y, float T,final float radius,final float D)	  						  {
		// At full scale the duck is placed visibly at its spot right away, and only the spin waits
		// for D. T and radius do not affect its motion.
		float scale_duck	= 1.0f;
		/** 单只鸭子 **/		
		Texture2D texture2D_duck = Texture2D.make(R.drawable.s1_5);
		texture2D_duck.autoRelease();
		final Sprite duckSprite = Sprite.make(texture2D_duck);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight() * scale_duck);	
		duckSprite.setAutoFit(true);
		
		duckSprite.setPosition(start_x, start_y);
		addChild(duckSprite);
		
		Texture2D texture2D_duck_shadow = Texture2D.make(R.drawable.s1_5_shadow);
		texture2D_duck_shadow.autoRelease();
		final Sprite duckSprite_shadow = Sprite.make(texture2D_duck_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.7f * scale_duck);
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2.0f, duckSprite.getHeight() / 4.0f);

		/** 将动物信息加入列表 **/
		HashMap<String, Object> map = new HashMap<String, Object>();			
		map.put("num", 0);
		map.put("hp", 1000);
		map.put("live", true);				// 是否活着
		map.put("duck", duckSprite);
		duckArrayList.add(map);	
		

		
		/** 动作 **/
		DelayTime d = DelayTime.make(D);
		duckSprite.runAction(d);
		
		d.setCallback(new Action.Callback()										  {


			@Override
			public void onStart(int id)									  {
				
			}

			@Override
			public void onStop(int id)										  {
				// The endless 360° spin per second begins in onStop, once the delay has run out.
				RotateBy rb = RotateBy.make(1.0f, 360);
				rb.autoRelease();
				RepeatForever r0 = RepeatForever.make(rb);
				duckSprite.runAction(r0);
			}

			@Override
			public void onUpdate(int id, float t)						  {
				
			}
			
		});
		
	}
	
	
	
	// 转圈
	public void addDuck04(float start_x, float start_y, float T,final float radius,final float D)	 {
		// Full-size 1000 hp duck that, after D seconds, both spins and orbits (start_x, start_y)
		// with period T.
		float scale_duck	= 1.0f;
		/** 单只鸭子 **/		
		Texture2D texture2D_duck = Texture2D.make(R.drawable.s1_5);
		texture2D_duck.autoRelease();
		final Sprite duckSprite = Sprite.make(texture2D_duck);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight() * scale_duck);	
		duckSprite.setAutoFit(true);
		
		// After the delay, the orbit's first frame moves the duck from this hidden spot straight
		// to (x + radius, y), since the circle starts at angle 0.
		duckSprite.setPosition(start_x - 800, start_y);
		addChild(duckSprite);
		
		Texture2D texture2D_duck_shadow = Texture2D.make(R.drawable.s1_5_shadow);
		texture2D_duck_shadow.autoRelease();
		final Sprite duckSprite_shadow = Sprite.make(texture2D_duck_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.7f * scale_duck);
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2.0f, duckSprite.getHeight() / 4.0f);

		/** 将动物信息加入列表 **/
		HashMap<String, Object> map = new HashMap<String, Object>();			
		map.put("num", 0);
		map.put("hp", 1000);
		map.put("live", true);				// 是否活着
		map.put("duck", duckSprite);
		duckArrayList.add(map);	
		

		
		/** 动作 **/
		DelayTime d = DelayTime.make(D);
		duckSprite.runAction(d);
		
		final float  x = start_x;
		final float  y = start_y ;
		final float  T2 = T;
		
		d.setCallback(new Action.Callback()										  {


			@Override
			public void onStart(int id)									  {
				
			}

			@Override
			public void onStop(int id)										  {
				RotateBy rb = RotateBy.make(1.0f, 360);
				rb.autoRelease();
				RepeatForever r0 = RepeatForever.make(rb);
				duckSprite.runAction(r0);
				
				// The sweep runs from 0° to 360°, so each lap starts and ends at (x + radius, y).
				// This orbit is the only action that moves the duck off its hidden start point.
				WYHypotrochoidConfig m_circle0 = WYHypotrochoidConfig.makeCircle(radius, 0.0f, 360, x, y);
				Hypotrochoid hypotrochoid = (Hypotrochoid) Hypotrochoid.make(T2, m_circle0).autoRelease();
				Action r1 = RepeatForever.make(hypotrochoid).autoRelease();
				duckSprite.runAction(r1);
					
			}

			@Override
			public void onUpdate(int id, float t)						  {
				
			}
			
		});
		
	}	
	
}
