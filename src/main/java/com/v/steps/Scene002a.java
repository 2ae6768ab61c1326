/*
 * Sets up the enemies for level 2's first scene on top of the shared ComScene logic. The
 * constructor writes level settings into App's static fields and calls ready(). It then sets pig
 * and duck counts, scores and bullet type, fills ccList with the order of enemy waves, and
 * measures one scaled image into w and h. Each addDuck_RoundNN override first runs the base
 * version, then places a fixed group of sprites through the addDuckNN helpers. Every helper builds
 * a scaled sprite with a shadow child, records it in duckArrayList as a map with num, hp, live and
 * duck keys, and starts a looping movement. Most of the helpers start that movement only after a
 * per-sprite delay.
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

/**
 * @description: 第2关第1场景
 */
public class Scene002a extends ComScene {
/**
 * Width and height of image s1_3 at the 0.5 duck scale. Both stay 0 until the last two statements
 * of the constructor, which run after ready() and the wave setup.
 */
public float w,h;
	public Scene002a() {
		super();
        // Level, life scale and scene type are written to App's static fields before ready() is
        // called. The display and supergun flags are set only after it returns.
        App.LEVEL = 2;
        App.lifeScale = 1f;
        App.SCENE_TYPE = 1;
        ready();
        App.flag_flushdisplay_en = true;
        System.out.println("step 2");
        App.flag_supergun_added = true;
        
        //===== pig
        PIGTIMES = 1000;
        
        //===== duck
        DUCKTIMES = 200;
        App.SCORE_DUCK = 50;
        App.SCORE_PIG = 200;
        flag_setbulletFREQ = true;
        App.BULLET_TYPE_DUCK = 6;
        
        //===== 小怪的序列设置
        ccList.clear();
        // Eleven wave entries: 0, 1, then the pair 2, 3 four times, then 4. The clear above
        // removes any entries already in the list, so only this order remains.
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
        
		float scale_duck = 0.5f;
        
        // duckSprite is never added to the scene. It only measures the size of this image at the
        // 0.5 scale that the ducks use, which is stored in w and h.
        Sprite duckSprite = Sprite.make(R.drawable.s1_3);
        duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
        duckSprite.setAutoFit(true);
        
        w = duckSprite.getWidth();
        h = duckSprite.getHeight();
	}

	//=====这个是基类中的方法进行重写操作 ， 依次把新的enemy加入对应的行内
    //=====因为ccList 在这里， 已经指定， 也必须指定
	@Override
	public void addDuck_Round01() {
		// Each round override calls the base version first and then adds its own sprites, so the
		// base version's work is kept rather than replaced.
		super.addDuck_Round01();
		// Two small ducks at the quarter and three-quarter widths and one larger duck in the
		// middle, all starting at 1.2 times the height, which is above the top edge. The side pair
		// takes 8 seconds per leg and the middle one 10.
		addDuck01_Down2Up(s.width/4, s.height*1.2f, 8);
		addDuck01_Down2Up(s.width*3/4, s.height*1.2f, 8);
		addDuck01_Up2Down(s.width/2, s.height*1.2f, 10);		
		
	}

	@Override
	public void addDuck_Round02() {
		super.addDuck_Round02();
		int idx = 0 ;
		// Radius is a third of the screen height, and one loop takes 8 seconds around a centre on
		// the left edge. With delays of 0 through 7 seconds, the eight ducks enter one per second,
		// so each stays one second of path behind the one before it.
		float r = s.height/3;
		float t = 8f;
		//每只依次延迟一秒出场
		addDuck02_Circle2(0	, s.height/2, t, r, idx++);
		addDuck02_Circle2(0	, s.height/2, t, r, idx++);
		addDuck02_Circle2(0	, s.height/2, t, r, idx++);
		addDuck02_Circle2(0	, s.height/2, t, r, idx++);
		addDuck02_Circle2(0	, s.height/2, t, r, idx++);
		addDuck02_Circle2(0	, s.height/2, t, r, idx++);
		addDuck02_Circle2(0	, s.height/2, t, r, idx++);
		addDuck02_Circle2(0	, s.height/2, t, r, idx++);

	}

	@Override
	public void addDuck_Round03() {
		super.addDuck_Round03();
		int idx = 0 ;
		// Same layout as round 2, but centred on the right edge at (s.width, height/2) and using
		// addDuck02_Circle1.
		float r = s.height/3;
		float t = 8f;
		//每只依次延迟一秒出场
		addDuck02_Circle1(s.width	, s.height/2, t, r, idx++);
		addDuck02_Circle1(s.width	, s.height/2, t, r, idx++);
		addDuck02_Circle1(s.width	, s.height/2, t, r, idx++);
		addDuck02_Circle1(s.width	, s.height/2, t, r, idx++);
		addDuck02_Circle1(s.width	, s.height/2, t, r, idx++);
		addDuck02_Circle1(s.width	, s.height/2, t, r, idx++);
		addDuck02_Circle1(s.width	, s.height/2, t, r, idx++);
		addDuck02_Circle1(s.width	, s.height/2, t, r, idx++);
	}

	@Override
	public void addDuck_Round04() {
		super.addDuck_Round04();
		int idx = 0 ;
		// The radius, 0.65 of the width, is more than half the width, so parts of each loop lie
		// beyond the left and right edges. The ten birds enter one per second on a 10-second loop.
		float r = s.width*0.65f;
		float t = 10f;
		//每只依次延迟一秒出场
		addDuck03_Circle3(s.width/2	, s.height/2, t, r, idx++);
		addDuck03_Circle3(s.width/2	, s.height/2, t, r, idx++);
		addDuck03_Circle3(s.width/2	, s.height/2, t, r, idx++);
		addDuck03_Circle3(s.width/2	, s.height/2, t, r, idx++);
		addDuck03_Circle3(s.width/2	, s.height/2, t, r, idx++);
		addDuck03_Circle3(s.width/2	, s.height/2, t, r, idx++);
		addDuck03_Circle3(s.width/2	, s.height/2, t, r, idx++);
		addDuck03_Circle3(s.width/2	, s.height/2, t, r, idx++);
		addDuck03_Circle3(s.width/2	, s.height/2, t, r, idx++);
		addDuck03_Circle3(s.width/2	, s.height/2, t, r, idx++);
		
	}
	
	
	@Override
	public void addDuck_Round06() {
		super.addDuck_Round06();
		
		
		// Four spinning ducks on a row at 0.8 of the height, each sweeping across in 5 seconds and
		// released one second apart.
		float t = 5f;
		float r = 0;
		float idx = 0 ;
		
		addDuck04_Move_Rotation(0,0.8f*s.height,t,r,idx++);
		addDuck04_Move_Rotation(0,0.8f*s.height,t,r,idx++);
		addDuck04_Move_Rotation(0,0.8f*s.height,t,r,idx++);
		addDuck04_Move_Rotation(0,0.8f*s.height,t,r,idx++);
		
	}
	@Override
	public void addDuck_Round07() {
		super.addDuck_Round07();
		float t = 5f;
		float r = 0;
		float idx = 0 ;
		addDuck04_Move_Rotation(0,0.8f*s.height,t,r,idx++);
		addDuck04_Move_Rotation(0,0.8f*s.height,t,r,idx++);
		addDuck04_Move_Rotation(0,0.8f*s.height,t,r,idx++);
		addDuck04_Move_Rotation(0,0.8f*s.height,t,r,idx++);
		
		// idx is reset, so the second row at half height gets the same delays of 0 to 3 seconds.
		// With the same t, each duck in it moves in step with the duck above it.
		idx=0;
		addDuck04_Move_Rotation(0,0.5f*s.height,t,r,idx++); 
		addDuck04_Move_Rotation(0,0.5f*s.height,t,r,idx++);
		addDuck04_Move_Rotation(0,0.5f*s.height,t,r,idx++);
		addDuck04_Move_Rotation(0,0.5f*s.height,t,r,idx++);
		
	}
	
	@Override
	public void addDuck_Round08() {
		super.addDuck_Round08();
		float t = 4f;
		float r = 0;
		float idx = 0 ;
		addDuck04_Move_Rotation(0,0.8f*s.height,t,r,idx++);
		addDuck04_Move_Rotation(0,0.8f*s.height,t,r,idx++);
		addDuck04_Move_Rotation(0,0.8f*s.height,t,r,idx++);
		addDuck04_Move_Rotation(0,0.8f*s.height,t,r,idx++);

		idx=0;
		// The lower row's time drops to 2 seconds while the upper row keeps 4. The lower ducks
		// therefore sweep twice as fast and fall out of step with the upper row after the first
		// pass.
		t = 2f;
		addDuck04_Move_Rotation(0,0.5f*s.height,t,r,idx++); 
		addDuck04_Move_Rotation(0,0.5f*s.height,t,r,idx++);
		addDuck04_Move_Rotation(0,0.5f*s.height,t,r,idx++);
		addDuck04_Move_Rotation(0,0.5f*s.height,t,r,idx++);
		
	}
	
	
	
	
	// 0 down2up,
	public void addDuck01_Down2Up(final float x,final float y,final float t) {
		// Builds a 0.5-scale duck with 100 hp at (x, y) and starts its vertical loop at once, with
		// no delay.
		float scale_duck = 0.5f;
		//======加入对象
		Texture2D tex = Texture2D.make(R.drawable.s1_1);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);		
		duckSprite.setPosition(x, y);
		addChild(duckSprite);
		
		Texture2D tex_shadow = Texture2D.make(R.drawable.s1_1_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.7f*scale_duck);//阴影要小不少
		// The shadow is a child of the duck, so it follows the duck's moves. Its position is in
		// the duck's local space, measured after the content size was reduced.
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2, duckSprite.getHeight()/4);
		
		//=== 加入到列表中 
		HashMap<String, Object> map = new HashMap<String, Object>();				
		// This map is the duck's record in duckArrayList, a list held by the base class. The hp
		// here is 100, while the larger kinds get 200.
		map.put("num", 0);
		map.put("hp", 100);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);
		//=== 加入到列表中 
		
		//===== 执行移动操作
		MoveTo moveTo = MoveTo.make(t, x, y, x,y-s.height*1.4f);
		// reverse() gives the move from the end point back to (x, y). Running it first makes the
		// duck travel up from y - 1.4*height to y, then down again. With y = 1.2*height, that
		// range is -0.2*height to 1.2*height, both past the screen edges.
		MoveTo moveTo_back = (MoveTo)moveTo.reverse();
		Sequence seq = (Sequence)Sequence.make(moveTo_back, moveTo).autoRelease();
		RepeatForever moveTo_Repeat = (RepeatForever)RepeatForever.make(seq).autoRelease();
		duckSprite.runAction(moveTo_Repeat);
	}
	
	// 1 up2down,

	public void addDuck01_Up2Down(final float x,final float y,final float t) {
		// Same as addDuck01_Down2Up but at 0.8 scale with 200 hp, and with the two moves of the
		// loop in the other order.
		float scale_duck = 0.8f;
		//======加入对象
		Texture2D tex = Texture2D.make(R.drawable.s1_1);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);		
		duckSprite.setPosition(x, y);
		addChild(duckSprite);
		
		Texture2D tex_shadow = Texture2D.make(R.drawable.s1_1_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.7f*scale_duck);//阴影要小不少
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2, duckSprite.getHeight()/4);
		
		//=== 加入到列表中 
		HashMap<String, Object> map = new HashMap<String, Object>();				
		map.put("num", 0);
		map.put("hp", 200);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);
		//=== 加入到列表中 
		
		//===== 执行移动操作
		MoveTo moveTo = MoveTo.make(t, x, y, x,y-s.height*1.4f);
		MoveTo moveTo_back = (MoveTo)moveTo.reverse();
		// The forward move runs first here, so the duck starts at y and goes down 1.4 screen
		// heights before coming back.
		Sequence seq = (Sequence)Sequence.make(moveTo, moveTo_back).autoRelease();
		RepeatForever moveTo_Repeat = (RepeatForever)RepeatForever.make(seq).autoRelease();
		duckSprite.runAction(moveTo_Repeat);
	}
	
	
	
	
	
	// 2 circle1,
	public void addDuck02_Circle1(final float x,final float y,final float t, final float r, float delaytime) {
		// Adds a 0.5-scale, 100-hp duck that waits delaytime seconds off screen. It then loops
		// forever along the circle built in the callback, with radius r around (x, y) and one loop
		// every t seconds.
		float scale_duck = 0.5f;
		//======加入对象
		Texture2D tex = Texture2D.make(R.drawable.s1_1);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);		
		// Each sprite starts at least 1000 units left of the screen's left edge, out of view for
		// the whole delay on any screen width, and appears only when the path action placed in
		// onStop moves it. The other delayed ducks start 1000 units left of their start point.
		duckSprite.setPosition(x-s.width-1000f, y);
		addChild(duckSprite);
		
		Texture2D tex_shadow = Texture2D.make(R.drawable.s1_1_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.7f*scale_duck);//阴影要小不少
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2, duckSprite.getHeight()/4);
		
		//=== 加入到列表中 
		HashMap<String, Object> map = new HashMap<String, Object>();				
		map.put("num", 0);
		map.put("hp", 100);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);
		//=== 加入到列表中 
		
		//===== 执行移动操作
		DelayTime delayAction = DelayTime.make(delaytime);  
		// The delay runs as an action on the duck itself. The circle path is started from its
		// callback's onStop, so the path begins only once this delay ends.
		duckSprite.runAction(delayAction);
		Action.Callback cb = new Action.Callback() {			
			@Override
			public void onUpdate(int id, float t) {				
			}			
			@Override
			public void onStop(int id) {
				//================
				WYHypotrochoidConfig hcfg = WYHypotrochoidConfig.makeCircle(r, 60, 300, x, y);
		        
		        Hypotrochoid hypotrochoid = (Hypotrochoid)Hypotrochoid.make(t, hcfg).autoRelease();
		        Action Hypotrochoid_repeat = RepeatForever.make(hypotrochoid).autoRelease();
		        duckSprite.runAction(Hypotrochoid_repeat);
		        //================
			}			
			@Override
			public void onStart(int id) {				
			}
		};
		delayAction.setCallback(cb);
		//===== 执行移动操作
		
	}
	
	
	// 3 circle2,
	public void addDuck02_Circle2(final float x,final float y,final float t,final float r, float delaytime) {
		float scale_duck = 0.5f;
		//======加入对象
		Texture2D tex = Texture2D.make(R.drawable.s1_1);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);		
		// Starts 1000 units left of its path's start, without addDuck02_Circle1's extra screen
		// width. With x = 0, as in round 2, that puts it at -1000.
		duckSprite.setPosition(x-1000f, y);
		addChild(duckSprite);
		
		Texture2D tex_shadow = Texture2D.make(R.drawable.s1_1_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.7f*scale_duck);//阴影要小不少
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2, duckSprite.getHeight()/4);
		
		//=== 加入到列表中 
		HashMap<String, Object> map = new HashMap<String, Object>();				
		map.put("num", 0);
		map.put("hp", 100);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);
		//=== 加入到列表中 
		
		//===== 执行移动操作
		DelayTime delayAction = DelayTime.make(delaytime);  
		duckSprite.runAction(delayAction);
		Action.Callback cb = new Action.Callback() {			
			@Override
			public void onUpdate(int id, float t) {				
			}			
			@Override
			public void onStop(int id) {
				//================
				WYHypotrochoidConfig hcfg = WYHypotrochoidConfig.makeCircle(r, 120, -120, x, y);
		        
		        Hypotrochoid hypotrochoid = (Hypotrochoid)Hypotrochoid.make(t, hcfg).autoRelease();
		        Action Hypotrochoid_repeat = RepeatForever.make(hypotrochoid).autoRelease();
		        duckSprite.runAction(Hypotrochoid_repeat);
		        //================
			}			
			@Override
			public void onStart(int id) {				
			}
		};
		delayAction.setCallback(cb);
		//===== 执行移动操作
		
	}
	
	
	//bigchicken
	public void addDuck03_Circle3(final float x,final float y,final float t, final float r, float delaytime) {
		// Larger bird: image s1_4 at 0.7 scale with its own shadow image and 200 hp. It uses the
		// same delay-then-circle scheme, with 0 and 360 as the middle makeCircle arguments.
		float scale_duck = 0.7f;
		//======加入对象
		Texture2D tex = Texture2D.make(R.drawable.s1_4);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);		
		duckSprite.setPosition(x-1000f, y);
		addChild(duckSprite);
		
		Texture2D tex_shadow = Texture2D.make(R.drawable.s1_4_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.7f*scale_duck);//阴影要小不少
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2, duckSprite.getHeight()/4);
		
		//=== 加入到列表中 
		HashMap<String, Object> map = new HashMap<String, Object>();				
		map.put("num", 0);
		map.put("hp", 200);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);
		//=== 加入到列表中 
		
		//===== 执行移动操作
		DelayTime delayAction = DelayTime.make(delaytime);  
		duckSprite.runAction(delayAction);
		Action.Callback cb = new Action.Callback() {			
			@Override
			public void onUpdate(int id, float t) {				
			}			
			@Override
			public void onStop(int id) {
				//================
				WYHypotrochoidConfig hcfg = WYHypotrochoidConfig.makeCircle(r, 0, 360, x, y);
		        
		        Hypotrochoid hypotrochoid = (Hypotrochoid)Hypotrochoid.make(t, hcfg).autoRelease();
		        Action Hypotrochoid_repeat = RepeatForever.make(hypotrochoid).autoRelease();
		        duckSprite.runAction(Hypotrochoid_repeat);
		        //================
			}			
			@Override
			public void onStart(int id) {				
			}
		};
		delayAction.setCallback(cb);
		//===== 执行移动操作
		
		
	}
	
	
	
	//duckshead //延迟后原地旋转 ， 同时左右往返
	public void addDuck04_Move_Rotation(final float x,final float y,final float t, final float r, float delaytime) {
		// Adds a 0.5-scale, 200-hp sprite from image s1_5 that waits delaytime seconds 1000 units
		// left of x, then spins and sweeps across the screen. x only sets that waiting position,
		// because the sweep uses fixed ends.
		float scale_duck = 0.5f;
		
		//======加入对象
		Texture2D tex = Texture2D.make(R.drawable.s1_5);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);		
		duckSprite.setPosition(x-1000f, y);
		addChild(duckSprite);
		
		Texture2D tex_shadow = Texture2D.make(R.drawable.s1_5_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.7f*scale_duck);//阴影要小不少
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2, duckSprite.getHeight()/4);
		
		//=== 加入到列表中 
		HashMap<String, Object> map = new HashMap<String, Object>();				
		map.put("num", 0);
		map.put("hp", 200);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);
		//=== 加入到列表中 
		
		//===== 执行移动操作
		DelayTime delayAction = DelayTime.make(delaytime);  
		duckSprite.runAction(delayAction);
		Action.Callback cb = new Action.Callback() {			
			@Override
			public void onUpdate(int id, float t) {				
			}			
			@Override
			public void onStop(int id) {
				//================ 
				//--- 原地旋转
		        RotateBy rb = RotateBy.make(1, 360);
		        rb.autoRelease();
		        RepeatForever rotateRepeat = RepeatForever.make(rb);   
		        duckSprite.runAction(rotateRepeat);
		        
		        //--- 直走操作

		        MoveTo moveTo = MoveTo.make(t, 0-s.width*0.2f, y, s.width*1.2f, y);
				MoveTo moveTo_back = (MoveTo)moveTo.reverse();
				Sequence seq = (Sequence)Sequence.make(moveTo, moveTo_back).autoRelease();
				RepeatForever moveTo_Repeat = (RepeatForever)RepeatForever.make(seq).autoRelease();
				duckSprite.runAction(moveTo_Repeat);
				//================
			}			
			@Override
			public void onStart(int id) {				
			}
		};
		delayAction.setCallback(cb);
			
	}
	//====延迟后移到起点， 原地旋转并在屏幕宽度内往返
	public void addDuck05(final float x,final float y,final float t, final float r, float delaytime) {
		// Like addDuck04_Move_Rotation, but once the delay ends the sprite is placed at (x, y). It
		// then sweeps between the screen edges, 0 to s.width, rather than beyond them.
		float scale_duck = 0.5f;
		
		//======加入对象
		Texture2D tex = Texture2D.make(R.drawable.s1_5);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);		
		duckSprite.setPosition(x-1000f, y);
		addChild(duckSprite);
		
		Texture2D tex_shadow = Texture2D.make(R.drawable.s1_5_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.7f*scale_duck);//阴影要小不少
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2, duckSprite.getHeight()/4);
		
		//=== 加入到列表中 
		HashMap<String, Object> map = new HashMap<String, Object>();				
		map.put("num", 0);
		map.put("hp", 200);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);
		//=== 加入到列表中 
		
		//===== 执行移动操作
		DelayTime delayAction = DelayTime.make(delaytime);  
		duckSprite.runAction(delayAction);
		Action.Callback cb = new Action.Callback() {			
			@Override
			public void onUpdate(int id, float t) {				
			}			
			@Override
			public void onStop(int id) {
				//================
				duckSprite.setPosition(x, y);
				RotateBy rb = RotateBy.make(1, 360);
		        rb.autoRelease();
		        RepeatForever rotateRepeat = RepeatForever.make(rb);
		        duckSprite.runAction(rotateRepeat);
		        
		      //=====移动操作  
		        MoveTo m = MoveTo.make(t, 0+0f, y, s.width+0f, y);
				m.autoRelease();
				MoveTo back = (MoveTo)m.reverse();
				back.autoRelease();
				Sequence seq = Sequence.make(m,back);
			    RepeatForever moveRepeat = RepeatForever.make(seq);
			    duckSprite.runAction(moveRepeat);
		        //================
			}			
			@Override
			public void onStart(int id) {				
			}
		};
		delayAction.setCallback(cb);
		//===== 执行移动操作
		
	}

}
