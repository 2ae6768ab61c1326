/*
 * Builds stage three: the constructor writes stage values into App's static fields and the
 * inherited counters and round list, and each addDuck_RoundNN override calls its superclass
 * version and then spawns enemies through the helper methods below. Every helper makes a half-size
 * sprite with a shadow child and adds a HashMap record (num, hp, live and the sprite) to the
 * inherited duckArrayList or pigArrayList. It then starts a delay or entry action whose onStop
 * callback starts the looping motion, so the motion always waits for that first action to finish.
 * Round 12 also brings in the boss through addStepBoss.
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

public class Scene003a extends ComScene{
	/**
	 * Filled once by the constructor, after the resize, so they hold the half-size dimensions of
	 * the s1_3 image.
	 */
	public float w,h;//鸭子的宽和高

	/**
	 * The static App fields are assigned before ready() runs, so anything ready() reads from them
	 * already holds the stage-three values; moving these lines below ready() would change that.
	 */
	public Scene003a() {
		super();
		App.LEVEL=3;
		App.lifeScale=1.0f;
		App.SCENE_TYPE=1;
		ready();
		App.flag_flushdisplay_en=true;
		System.out.println("step 3");
		App.flag_supergun_added=true;
		PIGTIMES=1000;
		DUCKTIMES=200;
		App.SCORE_DUCK=50;
		App.SCORE_PIG=200;
		flag_setbulletFREQ=true;//每个阶段都会把子弹发射频率恢复
		App.BULLET_TYPE_DUCK=6;//每个阶段鸭子子弹都会改变一次
		// The list is cleared first so entries left by earlier setup are dropped; it then holds
		// exactly 11 values: 0,1,2,3, four repeats of 2,3, and a final 4.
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
		/*初始载入鸭子的缩放比*/
		float scale_duck=0.5f;
		/*鸭子初始化*/
		Sprite duckSprite=Sprite.make(R.drawable.s1_3);
		// Content size is halved and auto-fit is enabled, so the texture is drawn at the new size;
		// for a 200x100 image, w and h become 100 and 50.
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);
		w=duckSprite.getWidth();
		h=duckSprite.getHeight();
	}
	
	@Override
	public void addDuck_Round01(){
		super.addDuck_Round01();
		// Two columns, at a quarter and three quarters of the width, each get a duck at delay 0
		// and a second at delay 1, so the pairs in a column run one second apart on the same
		// 4-second path.
		addDuck01(s.width/4, s.height*1.2f, 4f,0f);
		addDuck01(s.width*3/4, s.height*1.2f, 4f,0f);
		addDuck01(s.width/4, s.height*1.2f, 4f,1f);
		addDuck01(s.width*3/4, s.height*1.2f, 4f,1f);
	}
	
	@Override
	public void addDuck_Round02(){
		super.addDuck_Round02();//鸭子数量配置
		addDuck01(s.width/4, s.height*1.2f, 4f,0f);
		addDuck01(s.width*3/4, s.height*1.2f, 4f,0f);
		// A single horizontal sweeper at mid-height joins the two vertical ducks.
		addDuck02(s.width/2, s.height/2, 2f,0f);
	}
	@Override
	public void addDuck_Round03(){
		super.addDuck_Round03();//鸭子数量配置
		// With x at 0 the zigzag path starts at the left edge; Round04 mirrors it from the right
		// edge and Round05 uses both.
		addDuck03(0, s.height*0.8f, 4f,0f);
	}
	@Override
	public void addDuck_Round04(){
		super.addDuck_Round04();//鸭子数量配置
		addDuck04(s.width, s.height*0.8f, 4f,0f);
	}
	@Override
	public void addDuck_Round05(){
		super.addDuck_Round05();//鸭子数量配置
		addDuck03(0, s.height*0.8f, 4f,0f);
		addDuck04(s.width, s.height*0.8f, 4f,0f);
	}
	@Override
	public void addDuck_Round06(){
		super.addDuck_Round06();//鸭子数量配置
		// Two rows at 0.7 and 0.5 of the height, each with one duck per direction flag, so the two
		// ducks in a row start from opposite edges.
		addDuck05(true,0, s.height*0.7f, 4f,0f);
		addDuck05(false,0, s.height*0.7f, 4f,0f);
		addDuck05(true,0, s.height*0.5f, 4f,0f);
		addDuck05(false,0, s.height*0.5f, 4f,0f);
	}
	@Override
	public void addDuck_Round07(){
		super.addDuck_Round07();//鸭子数量配置
		// The radius is s.width*0.2*0, which is 0, so the radius>0 test in addDuck06_Circle1 fails
		// and this duck drops in and then stays still at the centre point.
		addDuck06_Circle1(s.width*0.5f, s.height*0.6f, 6f,s.width*0.2f*0, 0f);
	}

	@Override
	public void addDuck_Round08(){
		super.addDuck_Round08();//鸭子数量配置
		// Radii 0 and 0.2 of the width: one duck stays at the centre while the other orbits it
		// every 3 seconds.
		addDuck06_Circle1(s.width*0.5f, s.height*0.6f, 3f,s.width*0.2f*0, 0f);
		addDuck06_Circle1(s.width*0.5f, s.height*0.6f, 3f,s.width*0.2f*1, 0f);	
	}
	@Override
	public void addDuck_Round09(){
		super.addDuck_Round09();//鸭子数量配置
		// Radii grow by 0.2 of the width per call, giving a still centre duck and rings at 0.2 and
		// 0.4 of the width.
		addDuck06_Circle1(s.width*0.5f, s.height*0.6f, 6f,s.width*0.2f*0, 0f);
		addDuck06_Circle1(s.width*0.5f, s.height*0.6f, 6f,s.width*0.2f*1, 0f);	
		addDuck06_Circle1(s.width*0.5f, s.height*0.6f, 6f,s.width*0.2f*2, 0f);	
	}
	@Override
	public void addDuck_Round10(){
		super.addDuck_Round10();//鸭子数量配置
		addDuck06_Circle1(s.width*0.5f, s.height*0.6f, 6f,s.width*0.2f*0, 0f);
		addDuck06_Circle1(s.width*0.5f, s.height*0.6f, 6f,s.width*0.2f*1, 0f);	
		addDuck06_Circle1(s.width*0.5f, s.height*0.6f, 6f,s.width*0.2f*2, 0f);	
		addDuck06_Circle1(s.width*0.5f, s.height*0.6f, 6f,s.width*0.2f*3, 0f);	
	}
	@Override
	public void addDuck_Round11(){
		super.addDuck_Round11();//鸭子数量配置
	}
	@Override
	public void addDuck_Round12(){
		super.addDuck_Round12();//鸭子数量配置
		// All four share radius 0.5w and period 8 s but have delays 0, 2, 4 and 6. Each enters 2 s
		// after its delay and then starts its orbit, so the ducks end up 2 s, or a quarter turn,
		// apart on the same circle.
		addDuck06_Circle1(s.width*0.5f, s.height*0.6f, 8f,s.width*0.5f, 0f);
		addDuck06_Circle1(s.width*0.5f, s.height*0.6f, 8f,s.width*0.5f, 2f);
		addDuck06_Circle1(s.width*0.5f, s.height*0.6f, 8f,s.width*0.5f, 4f);
		addDuck06_Circle1(s.width*0.5f, s.height*0.6f, 8f,s.width*0.5f, 6f);	

		addStepBoss(s.width/2, s.height*0.6f);
	}
	
	
	
	
	/**
	 * The parameters are final because the onStop callback reads x, y and T after this method has
	 * returned.
	 */
	public void addDuck01(final float x,final  float y,final float T,final float delay){
		float scale_duck=0.5f;
		Texture2D tex=Texture2D.make(R.drawable.s1_1);
		tex.autoRelease();
		final Sprite duckSprite=Sprite.make(tex);
		addChild(duckSprite);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x,y);
		
		
		//鸭子形体
		Texture2D tex_shadow=Texture2D.make(R.drawable.s1_1_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow=Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(scale_duck*0.7f);
		// The shadow's position is in the duck's local coordinates: centred horizontally and a
		// quarter of the way up the duck.
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2,duckSprite.getHeight()/4);
		/*加入进入到鸭子序列*/
		HashMap<String,Object> map=new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 200);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);
		
		// Even a delay of 0 goes through this action, because the motion is only started from its
		// onStop callback.
		DelayTime d=DelayTime.make(delay);
		d.autoRelease();
		duckSprite.runAction(d);
		d.setCallback(new Action.Callback() {
			
			@Override
			public void onUpdate(int id, float t) {
				
			}
			
			@Override
			public void onStop(int id) {
				/*跑出线路*/
				MoveTo moveTo=MoveTo.make(T,x,y, x,y-s.height*1.4f);
				// backTo travels the same vertical line in the opposite direction and runs first.
				// Starting from y = 1.2h, the duck travels from y - 1.4h (-0.2h, below the screen)
				// up to 1.2h and then back down, so both turning points are off screen.
				MoveTo backTo=(MoveTo)MoveTo.make(T,x,y, x,y-s.height*1.4f).reverse();
				Sequence seq=(Sequence)Sequence.make(backTo, moveTo).autoRelease();
				RepeatForever repeat=(RepeatForever)RepeatForever.make(seq).autoRelease();
				duckSprite.runAction(repeat);		
			}
			
			@Override
			public void onStart(int id) {
				
			}
		});
	
	}/*addDuck01()结束*/
	

	public void addDuck02(final float x,final  float y,final float T,final float d){
		float scale_duck=0.5f;
		Texture2D tex=Texture2D.make(R.drawable.s1_1);
		tex.autoRelease();
		final Sprite duckSprite=Sprite.make(tex);
		addChild(duckSprite);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);
		// Parked 500 units left of x until the delay ends; the sweep set up in onStop uses only y
		// and never reads x.
		duckSprite.setPosition(x-500,y);
		
		
		//鸭子形体
		Texture2D tex_shadow=Texture2D.make(R.drawable.s1_1_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow=Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(scale_duck*0.7f);
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2,duckSprite.getHeight()/4);
		/*加入进入到鸭子序列*/
		HashMap<String,Object> map=new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 200);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);
		
		
		DelayTime dd=DelayTime.make(d);
		dd.autoRelease();
		duckSprite.runAction(dd);
		dd.setCallback(new Action.Callback() {
			
			@Override
			public void onUpdate(int id, float t) {
				
			}
			
			@Override
			public void onStop(int id) {

				
				/*跑出线路*/
				MoveTo moveTo=MoveTo.make(T,0+0,y,s.width+0,y);
				// The two moves run between the left edge (0) and the right edge (s.width) on the
				// fixed height y, back and forth forever.
				MoveTo backTo=MoveTo.make(T,s.width+0,y, 0+0,y);
				Sequence seq=(Sequence)Sequence.make(moveTo, backTo).autoRelease();
				RepeatForever repeat=(RepeatForever)RepeatForever.make(seq).autoRelease();
				duckSprite.runAction(repeat);
				
			}
			
			@Override
			public void onStart(int id) {
				
			}
		});

		
	}/*addDuck02()结束*/	
	
	
	public void addDuck03(final float x,final  float y,final float T,final float d){
		
		float scale=0.5f;
		Texture2D tex=Texture2D.make(R.drawable.s1_5);
		tex.autoRelease();
		final Sprite duckSprite=Sprite.make(tex);
		addChild(duckSprite);
		duckSprite.setContentSize(duckSprite.getWidth()*scale, duckSprite.getHeight()*scale);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x-500,y);
		
		/*鸭子形体*/
		Texture2D tex_shadow=Texture2D.make(R.drawable.s1_5_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow=Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(scale*0.9f);
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2,duckSprite.getHeight()/4);
		
	
		/*加入进入到鸭子序列*/
		HashMap<String,Object> map=new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 300);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);
		
		DelayTime delayTime=DelayTime.make(d);
		duckSprite.runAction(delayTime);
		delayTime.setCallback(new Action.Callback() {
			
			@Override
			public void onUpdate(int id, float t) {
				
			}
			
			@Override
			public void onStop(int id) {
				// The spin (one full turn per second) and the path are separate repeating actions
				// on the same sprite, so the duck spins while it moves.
				RotateBy rb=RotateBy.make(1f, 360f);
				rb.autoRelease();
				RepeatForever r0=RepeatForever.make(rb);
				duckSprite.runAction(r0);
				MoveByPath m=MoveByPath.make();
				m.addPoint(x, y, T);
				// The middle point lies one screen width below y at the right edge. On a 480 by
				// 800 screen with y = 640, the duck goes from (0,640) to (480,160) and back.
				m.addPoint(s.width, y-s.width, T);
				m.addPoint(x, y, T);
				RepeatForever repeat=(RepeatForever)RepeatForever.make(m).autoRelease();
				duckSprite.runAction(repeat);

				
			}
			
			@Override
			public void onStart(int id) {
				
			}
		});


		
	}/*addDuck03()结束*/
	
	
	public void addDuck04(final float x,final float y,final float T,final float d){
		float scale=0.5f;
		Texture2D tex=Texture2D.make(R.drawable.s1_5);
		tex.autoRelease();
		final Sprite duckSprite=Sprite.make(tex);
		addChild(duckSprite);
		duckSprite.setContentSize(duckSprite.getWidth()*scale, duckSprite.getHeight()*scale);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x-500,y);
		
		/*鸭子形体*/
		Texture2D tex_shadow=Texture2D.make(R.drawable.s1_5_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow=Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(scale*0.9f);
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2,duckSprite.getHeight()/4);
		
	
		/*加入进入到鸭子序列*/
		HashMap<String,Object> map=new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 300);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);
		
		DelayTime delayTime=DelayTime.make(d);
		duckSprite.runAction(delayTime);
		delayTime.setCallback(new Action.Callback() {
			
			@Override
			public void onUpdate(int id, float t) {
				 
			}
			
			@Override
			public void onStop(int id) {
				RotateBy rb=RotateBy.make(1f, 360f);
				rb.autoRelease();
				RepeatForever r0=RepeatForever.make(rb);
				duckSprite.runAction(r0);
				MoveByPath m=MoveByPath.make();
				m.addPoint(x, y, T);
				// This mirrors addDuck03: the middle point is at the left edge, so a duck starting
				// at x = s.width cuts down toward the lower left and returns.
				m.addPoint(0, y-s.width, T);
				m.addPoint(x, y, T);
				RepeatForever repeat=(RepeatForever)RepeatForever.make(m).autoRelease();
				duckSprite.runAction(repeat);

				
			}
			
			@Override
			public void onStart(int id) {
				
			}
		});


		
	}/*addDuck04结束*/
	
	
	/**
	 * x is used only to park the sprite at x-500; the sweep itself always runs from 0 to s.width
	 * at height y.
	 */
	public void addDuck05(final boolean DIRECTION, float x,final float y,final float T,final  float d){
		float scale_duck=0.5f;
		Texture2D tex=Texture2D.make(R.drawable.s1_5);
		tex.autoRelease();
		final Sprite duckSprite=Sprite.make(tex);
		addChild(duckSprite);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x-500,y);
		
		/*鸭子形体*/
		Texture2D tex_shadow=Texture2D.make(R.drawable.s1_5_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow=Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(scale_duck*0.7f);
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2,duckSprite.getHeight()/4);
		
	
		/*加入进入到鸭子序列*/
		HashMap<String,Object> map=new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 300);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);
		
		DelayTime dd=DelayTime.make(d);
		duckSprite.runAction(dd);
		dd.setCallback(new Action.Callback() {
			
			@Override
			public void onUpdate(int id, float t) {
				
			}
			
			@Override
			public void onStop(int id) {
				RotateBy rb=RotateBy.make(1f, 360f);
				rb.autoRelease();
				RepeatForever r0=RepeatForever.make(rb);
				duckSprite.runAction(r0);
				
				/*跑出线路*/
				MoveTo moveTo=MoveTo.make(T,0+0,y,s.width+0,y);
				MoveTo backTo=MoveTo.make(T,s.width+0,y, 0+0,y);
				Sequence seq;
				// Both moves are built the same way and the flag only picks their order: true
				// heads right first and false starts at the right edge heading left.
				if(DIRECTION)
					seq=(Sequence)Sequence.make(moveTo, backTo).autoRelease();
				else
					seq=(Sequence)Sequence.make(backTo, moveTo).autoRelease();
				RepeatForever repeat=(RepeatForever)RepeatForever.make(seq).autoRelease();
				duckSprite.runAction(repeat);
			}
			
			@Override
			public void onStart(int id) {
				
			}
		});

		
	}/*addDuck05结束*/
	

	
	
	public void addDuck06_Circle1(final float x,final float y,final float T,final float radius,final float D){
		float scale_duck=0.5f;
		Texture2D tex=Texture2D.make(R.drawable.s1_5);
		tex.autoRelease();
		final Sprite duckSprite=Sprite.make(tex);
		addChild(duckSprite);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);
		// Parked 1000 units to the left; the entry move below sets its own start point, so the
		// sprite jumps to the top of the screen once the delay ends.
		duckSprite.setPosition(x-1000,y);
		
		/*鸭子形体*/
		Texture2D tex_shadow=Texture2D.make(R.drawable.s1_5_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow=Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(scale_duck*0.7f);
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2,duckSprite.getHeight()/4);
		
	
		/*加入进入到鸭子序列*/
		HashMap<String,Object> map=new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 300);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);
		// Unlike the other helpers, the spin starts at once, during the delay, rather than in a
		// callback.
		RotateBy rb=RotateBy.make(1f, 360f);
		rb.autoRelease();
		RepeatForever r0=RepeatForever.make(rb);
		duckSprite.runAction(r0);
		
		DelayTime d=DelayTime.make(D);
		d.autoRelease();
		// The drop ends at (x+radius, y), the angle-0 point of the circle built in onStop, so the
		// orbit begins where the entry stopped with no jump.
		MoveTo mt=MoveTo.make(2f, x+radius, s.height*1.2f,x+radius, y);
		mt.autoRelease();
		Sequence seq=Sequence.make(d,mt);
		seq.autoRelease();
		duckSprite.runAction(seq);
		seq.setCallback(new Action.Callback() {
			
			@Override
			public void onUpdate(int id, float t) {
				
			}
			
			@Override
			public void onStop(int id) {
			// With radius 0 no orbit starts, and the duck stays at (x, y) after its drop while
			// still spinning.
			if(radius>0){	
				// The circle sweeps from 0 to -360 degrees around (x, y) in T seconds, and
				// RepeatForever restarts it at the same point each time.
				WYHypotrochoidConfig m_circle0=WYHypotrochoidConfig.makeCircle(radius, 0,-360, x,y);
		        final Hypotrochoid hypotrochoid = (Hypotrochoid)Hypotrochoid.make(T, m_circle0).autoRelease();
		        Action repeat=RepeatForever.make(hypotrochoid).autoRelease();
		        duckSprite.runAction(repeat);
			}
				
			}
			
			@Override
			public void onStart(int id) {
				
			}
		});
		
		
	}/*addDuck06_Circle1()结束*/
	
	
	public void addDuck07(final float x,final float y,final float T,final float radius,final float D){
		float scale_duck=0.5f;
		Texture2D tex=Texture2D.make(R.drawable.s1_5);
		tex.autoRelease();
		final Sprite duckSprite=Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);
		// Positioned at its final spot before being added, and it stays there: the callback after
		// delay D only starts the spin.
		duckSprite.setPosition(x,y);
		addChild(duckSprite);
		
		/*鸭子形体*/
		Texture2D tex_shadow=Texture2D.make(R.drawable.s1_5_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow=Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(scale_duck*0.7f);
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2,duckSprite.getHeight()/4);
		
		/*加入进入到鸭子序列*/
		HashMap<String,Object> map=new HashMap<String, Object>();
		map.put("num", 0);
		map.put("hp", 300);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);
		
		DelayTime d=DelayTime.make(D);
		duckSprite.runAction(d);
		d.setCallback(new Action.Callback() {
			
			@Override
			public void onUpdate(int id, float t) {
				
			}
			
			@Override
			public void onStop(int id) {
				RotateBy rb=RotateBy.make(1f, 360f);
				rb.autoRelease();
				RepeatForever r0=RepeatForever.make(rb);
				duckSprite.runAction(r0);
			}
			
			@Override
			public void onStart(int id) {
				
			}
		});
		
	}/*addDuck07()结束*/
	
	

	@Override
	public void addStepBoss(final float x,final  float y) {
		float scale=0.6f;
		Texture2D tex=Texture2D.make(R.drawable.s1_boss);
		Texture2D tex_hurt=Texture2D.make(R.drawable.s1_boss_hurt);
		Texture2D tex_shadow=Texture2D.make(R.drawable.s1_boss_shadow);
		tex.autoRelease();
		tex_hurt.autoRelease();
		tex_shadow.autoRelease();
		
		final Sprite pigSprite=Sprite.make(tex);
		Sprite pigSprite_shadow=Sprite.make(tex_shadow);
		Sprite pigSprite_hurt=Sprite.make(tex_hurt);
		// Tag App.TAG_BOSS_0 and z-order 0 let the boss be looked up by tag. The hurt overlay is a
		// child with z-order 1, so it is drawn above the shadow, and it carries tag App.TAG_BOSS_1
		// and starts hidden.
		addChild(pigSprite,0,App.TAG_BOSS_0);
		pigSprite.setContentSize(pigSprite.getWidth()*scale, pigSprite.getHeight()*scale);
		pigSprite.setAutoFit(true);
		pigSprite.addChild(pigSprite_shadow);
		pigSprite.addChild(pigSprite_hurt, 1,App.TAG_BOSS_1);
		// This off-screen start is overridden at once, because the MoveTo below carries its own
		// start point.
		pigSprite.setPosition(-tex.getWidth(),s.height*7f/8);
		pigSprite_shadow.setScale(0.7f*scale);
		pigSprite_shadow.setPosition(pigSprite.getWidth()/2,pigSprite.getHeight()/4);
		pigSprite_hurt.setPosition(pigSprite.getWidth()/2,pigSprite.getHeight()/2);
		pigSprite_hurt.setScale(scale);
		pigSprite_hurt.setVisible(false);
		

		/** 将猪的信息加入到 猪的序列中 */
		HashMap<String,Object> map=new HashMap<String, Object>();
		map.put("num", 0);
		// The boss record goes to pigArrayList with 4000 hp, against 200 or 300 for the ducks.
		map.put("hp", 4000);
		map.put("live", true);
		map.put("pig", pigSprite);
		pigArrayList.add(map);
		
		
		// The drop column is s.width/4 + x. With x = s.width/2 from Round12, the boss falls from
		// 1.2h to y in 1.5 s at 0.75 of the width.
		MoveTo mt=MoveTo.make(1.5f,s.width/4+x, s.height*1.2f, s.width/4+x, y);
		mt.autoRelease();
		pigSprite.runAction(mt);
	
		mt.setCallback(new Action.Callback(){

			
			
			@Override
			public void onUpdate(int id, float t) {
				
			}

			@Override
			public void onStop(int id) {

		        // The circle has radius s.width/4 around (x, y), so its 0-degree point is (x +
		        // s.width/4, y), which is where the drop ended. It turns counter to the ducks'
		        // circles (0 to 360) and takes 8 seconds per lap.
		        final WYHypotrochoidConfig m_circle=WYHypotrochoidConfig.makeCircle(s.width/4, 0,360, x,y);
		        final Hypotrochoid hypotrochoid = (Hypotrochoid)Hypotrochoid.make(8, m_circle).autoRelease();
		        Action repeat=RepeatForever.make(hypotrochoid).autoRelease();
		        pigSprite.runAction(repeat);
				
			}

			@Override
			public void onStart(int id) {
				
			}
						
		});
	
	}




}/*Scene003a结束*/
