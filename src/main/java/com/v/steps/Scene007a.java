/*
 * Defines a game stage's level settings and the enemy waves spawned in each round it overrides.
 * The constructor writes level-wide values into App and the inherited fields, then measures a
 * reference sprite. Each round override calls the base round first and then calls one of the spawn
 * helpers once per enemy. Every helper builds a sprite with a shadow child, adds it to the scene
 * and registers it in duckArrayList. It then starts a first action whose completion callback
 * starts the endless movement, so the pattern only begins after the start delay.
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
 * Each addDuck_RoundNN override spawns one round's formation; spawn coordinates are given as
 * fractions of the screen size s.
 */
public class Scene007a extends ComScene{
	/**
	 * Width and height of a half-scale reference sprite, filled in by the constructor.
	 */
	public float w,h;
	public Scene007a (){
		//关卡
		App.LEVEL = 7;
		// Level-wide values go into static App fields, so they stay in effect for any code reading
		// App after this scene is built.
		App.lifeScale = 1.00f;
		App.SCENE_TYPE = 1;		
		ready();
		App.flag_flushdisplay_en = true;
		System.out.println("step 7");
		App.flag_supergun_added = true;
		//鸭子 子弹 生成的频率
		//Bullet Freq
		PIGTIMES = 1000;//出现概率
		DUCKTIMES= 200;
		//SCORE
		App.SCORE_DUCK = 50;
		App.SCORE_PIG  = 200;
		//设置频率
		flag_setbulletFREQ = true;
		// flag_setbulletFREQ is set just above, then the duck bullet type is written for this
		// stage.
		App.BULLET_TYPE_DUCK = 6;
		//add duck
		ccList.clear();
		// The list is cleared before filling, so it holds exactly these eleven values in this
		// order whatever it held before; 2 and 3 appear four times each, while 0, 1 and 4 appear
		// once.
		ccList.add(0);ccList.add(1);ccList.add(2);ccList.add(3);//0-3
		ccList.add(2);ccList.add(3);
		ccList.add(2);ccList.add(3);
		ccList.add(2);ccList.add(3);
		ccList.add(4);
		
		float scale;
		scale = 0.5f;
		// This sprite is never added to the scene; it only provides a size for w and h.
		Sprite duckSprite = Sprite.make((R.drawable.s1_3));
		duckSprite.setContentSize(duckSprite.getWidth() * scale, duckSprite.getHeight() * scale);
		duckSprite.setAutoFit(true);
		// getWidth and getHeight are read after setContentSize halves the size, with auto-fit on
		// so the texture is drawn at that content size.
		w	= duckSprite.getWidth();
		h	= duckSprite.getHeight();
	}
	//----------------------------------------------通用定制的接口
	@Override
	public void addDuck_Round01() {
		// Each round override in this class calls the base round before adding its own ducks.
		super.addDuck_Round01();
		// Three columns at 1/4, 3/4 and 2/4 of the width, each getting ducks with start delays 0,
		// 2 and 4, so three rows of three enter two seconds apart and take 10 seconds to fall.
		addDuck00(s.width*1/4, s.height*1.2f, 10, 0);
		addDuck00(s.width*3/4, s.height*1.2f, 10, 0);
		addDuck00(s.width*2/4, s.height*1.2f, 10, 0);
		addDuck00(s.width*1/4, s.height*1.2f, 10, 2);
		addDuck00(s.width*3/4, s.height*1.2f, 10, 2);
		addDuck00(s.width*2/4, s.height*1.2f, 10, 2);
		addDuck00(s.width*1/4, s.height*1.2f, 10, 4);
		addDuck00(s.width*3/4, s.height*1.2f, 10, 4);
		addDuck00(s.width*2/4, s.height*1.2f, 10, 4);
	}
	@Override
	public void addDuck_Round02() {
		super.addDuck_Round02();
		// Two ducks with no delay circle the same horizontal centre at heights 0.6 and 0.5 of the
		// screen, each with radius 0.3 of the width and a 6 second lap.
		addDuck02_Down_Circle(s.width/2, 0.6f*s.height, 6, 0.3f*s.width, 0);
		addDuck02_Down_Circle(s.width/2, 0.5f*s.height, 6, 0.3f*s.width, 0);
		
		// Five ducks per column with delays 0, 2, 4, 6 and 8 form a falling line two seconds
		// apart; the radius argument is 0 here.
		addDuck02_rotation_down(s.width/4, s.height*1.2f, 8, 0,0);
		addDuck02_rotation_down(s.width/4, s.height*1.2f, 8, 0,2);
		addDuck02_rotation_down(s.width/4, s.height*1.2f, 8, 0,4);
		addDuck02_rotation_down(s.width/4, s.height*1.2f, 8, 0,6);
		addDuck02_rotation_down(s.width/4, s.height*1.2f, 8, 0,8);
		
		addDuck02_rotation_down(s.width*0.75f, s.height*1.2f, 8, 0,0);
		addDuck02_rotation_down(s.width*0.75f, s.height*1.2f, 8, 0,2);
		addDuck02_rotation_down(s.width*0.75f, s.height*1.2f, 8, 0,4);
		addDuck02_rotation_down(s.width*0.75f, s.height*1.2f, 8, 0,6);
		addDuck02_rotation_down(s.width*0.75f, s.height*1.2f, 8, 0,8);
	}
	@Override
	public void addDuck_Round04() {
		super.addDuck_Round04();
		addDuck02_rotation_down(s.width/4, s.height*1.2f, 8, 0,0);
		addDuck02_rotation_down(s.width/4, s.height*1.2f, 8, 0,2);
		addDuck02_rotation_down(s.width/4, s.height*1.2f, 8, 0,4);
		addDuck02_rotation_down(s.width/4, s.height*1.2f, 8, 0,6);
		addDuck02_rotation_down(s.width/4, s.height*1.2f, 8, 0,8);
		
		addDuck02_rotation_down(0.75f*s.width, s.height*1.2f, 8, 0,0);
		addDuck02_rotation_down(0.75f*s.width, s.height*1.2f, 8, 0,2);
		addDuck02_rotation_down(0.75f*s.width, s.height*1.2f, 8, 0,4);
		addDuck02_rotation_down(0.75f*s.width, s.height*1.2f, 8, 0,6);
		addDuck02_rotation_down(0.75f*s.width, s.height*1.2f, 8, 0,8);
		
		// Same circle, 3 second lap, delays 0 and 1.5: the second duck trails the first by half a
		// lap, so they stay on opposite sides of the centre.
		addDuck02_Down_Circle(s.width/2,0.6f*s.height, 3,s.width*0.3f,0);
		addDuck02_Down_Circle(s.width/2,0.6f*s.height, 3,s.width*0.3f,1.5f);
		
		// With T and radius both 0, the big duck only enters and stays spinning at its target
		// point.
		addDuck03_Big(s.width/2, s.height*0.8f, 0, 0, 0);
		addDuck03_Big(s.width/2, s.height*0.4f, 0, 0, 0);
	}
	@Override
	public void addDuck_Round05() {
		super.addDuck_Round05();
		// Five ducks on a 5 second lap with delays of 0 to 4 seconds are spaced one second, a
		// fifth of a turn, apart around the circle.
		addDuck02_Down_Circle(s.width/2, 0.6f*s.height, 5, 0.5f*s.width, 0);
		addDuck02_Down_Circle(s.width/2, 0.6f*s.height, 5, 0.5f*s.width, 1);
		addDuck02_Down_Circle(s.width/2, 0.6f*s.height, 5, 0.5f*s.width, 2);
		addDuck02_Down_Circle(s.width/2, 0.6f*s.height, 5, 0.5f*s.width, 3);
		addDuck02_Down_Circle(s.width/2, 0.6f*s.height, 5, 0.5f*s.width, 4);
		
		addDuck03_Big(s.width/2, s.height*0.6f, 0, 0, 0);
	}
	@Override
	public void addDuck_Round06() {
		super.addDuck_Round06();
		// Three rows of a downward triangle: starting heights 1.5, 1.35 and 1.2 of the screen each
		// drop 0.8 of the screen, stopping at 0.7, 0.55 and 0.4.
		addDuck01_Down(0.2f*s.width,1.5f*s.height, 3, 0);
		addDuck01_Down(0.5f*s.width,1.5f*s.height, 3, 0);
		addDuck01_Down(0.8f*s.width,1.5f*s.height, 3, 0);
		
		addDuck01_Down(0.35f*s.width,1.35f*s.height, 3, 0);
		addDuck01_Down(0.65f*s.width,1.35f*s.height, 3, 0);
		
		addDuck01_Down(0.5f*s.width,1.2f*s.height, 3, 0);
	}
	@Override
	public void addDuck_Round07() {
		super.addDuck_Round07();
		// Pairs with delays 0, 1 and 2 put three ducks on each of two circles, centred at 0.6 and
		// 0.5 of the height.
		addDuck02_Down_Circle(s.width/2, 0.6f*s.height, 6, 0.3f*s.width, 0);
		addDuck02_Down_Circle(s.width/2, 0.5f*s.height, 6, 0.3f*s.width, 0);
		addDuck02_Down_Circle(s.width/2, 0.6f*s.height, 6, 0.3f*s.width, 1);
		addDuck02_Down_Circle(s.width/2, 0.5f*s.height, 6, 0.3f*s.width, 1);
		addDuck02_Down_Circle(s.width/2, 0.6f*s.height, 6, 0.3f*s.width, 2);
		addDuck02_Down_Circle(s.width/2, 0.5f*s.height, 6, 0.3f*s.width, 2);
	}
	@Override
	public void addDuck_Round08() {
		super.addDuck_Round08();
		// Six ducks on a 6 second lap with delays 0 to 5 are spaced one second, a sixth of a turn,
		// apart; the second block repeats this on a circle 0.1 of the screen lower.
		addDuck02_Down_Circle(s.width/2, 0.6f*s.height, 6, 0.3f*s.width, 0);
		addDuck02_Down_Circle(s.width/2, 0.6f*s.height, 6, 0.3f*s.width, 1);
		addDuck02_Down_Circle(s.width/2, 0.6f*s.height, 6, 0.3f*s.width, 2);
		addDuck02_Down_Circle(s.width/2, 0.6f*s.height, 6, 0.3f*s.width, 3);
		addDuck02_Down_Circle(s.width/2, 0.6f*s.height, 6, 0.3f*s.width, 4);
		addDuck02_Down_Circle(s.width/2, 0.6f*s.height, 6, 0.3f*s.width, 5);
		
		addDuck02_Down_Circle(s.width/2, 0.5f*s.height, 6, 0.3f*s.width, 0);
		addDuck02_Down_Circle(s.width/2, 0.5f*s.height, 6, 0.3f*s.width, 1);
		addDuck02_Down_Circle(s.width/2, 0.5f*s.height, 6, 0.3f*s.width, 2);
		addDuck02_Down_Circle(s.width/2, 0.5f*s.height, 6, 0.3f*s.width, 3);
		addDuck02_Down_Circle(s.width/2, 0.5f*s.height, 6, 0.3f*s.width, 4);
		addDuck02_Down_Circle(s.width/2, 0.5f*s.height, 6, 0.3f*s.width, 5);
	}
	@Override
	public void addDuck_Round09() {
		super.addDuck_Round09();
		// Two big ducks circle at a third of the screen width with a 6 second lap; the delay of 2
		// puts the second one a third of a turn behind.
		addDuck03_Big(s.width/2, s.height*0.6f, 6, s.width/3, 0);
		addDuck03_Big(s.width/2, s.height*0.6f, 6, s.width/3, 2);
	}
	
	
	//------------------------------------------------
	//Retard Period
	public void addDuck00(float x,float y,final float T,float d) {
        // Spawns a duck that falls straight down forever: after d seconds it repeatedly moves from
        // (x, y) to y minus 1.5 screen heights over T seconds. Starting at 1.2 of the height, it
        // ends 0.3 of a height below the bottom edge before the next repeat restarts it at (x, y).
        final float scale_duck = 0.5f;
        //Sprite
        Texture2D tex = Texture2D.make(R.drawable.s2_5);
        tex.autoRelease();
        final Sprite duckSprite = Sprite.make(tex);
        // The content size is halved and auto-fit stretches the texture to it, so the duck is
        // drawn at half size.
        duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight() * scale_duck);
        duckSprite.setAutoFit(true);
        // The sprite is placed 500 units left of x while it waits; the delayed MoveTo starts from
        // (x, y), so it only appears at its column once the delay has ended.
        duckSprite.setPosition(x-500, y);
        addChild(duckSprite);
        //shadow
        Texture2D tex_shadow = Texture2D.make(R.drawable.s2_5_shadow);
        tex_shadow.autoRelease();
        Sprite duckSprite_shadow = Sprite.make(tex_shadow);
        // The shadow is a child of the duck, so it follows the duck's position and rotation; it is
        // scaled to 0.7 of the duck scale and placed at the horizontal middle, a quarter of the
        // way up the duck.
        duckSprite.addChild(duckSprite_shadow);
        duckSprite_shadow.setScale(0.7f*scale_duck);
        duckSprite_shadow.setPosition(duckSprite.getWidth()/2, duckSprite.getHeight()/4);
        
        
        //PUT INTO DUCKARRAY_LIST
        HashMap<String, Object>map = new HashMap<String, Object>();
        //并且制作map
        map.put("num", 0);
        // Each registered enemy is a map with num, hp, live and duck keys; small ducks start with
        // 300 hp and the big ones with 1000.
        map.put("hp", 300);
        map.put("live", true);
        map.put("duck", duckSprite);
        duckArrayList.add(map);
        // A zero delay is allowed; the callback below still starts the movement when the delay
        // action ends.
        DelayTime dd = DelayTime.make(d);
        dd.autoRelease();
        duckSprite.runAction(dd);

        //callback
      dd.setCallback(new Action.Callback() {
		
		@Override
		public void onUpdate(int id, float t) {
			
		}
		
		@Override
		public void onStop(int id) {
			// MoveTo takes an explicit start point, so every repeat begins again at (x, y) rather
			// than from where the last one ended.
			MoveTo moveTo =
	          MoveTo.make(T,x,y,x,y-s.height*1.5f);
	      RepeatForever repeat = (RepeatForever)RepeatForever.make(moveTo).autoRelease();
	      duckSprite.runAction(repeat);
		}
		
		@Override
		public void onStart(int id) {
			
		}
	});
	}
	/**
	 * Spawns a duck that bobs: after d seconds it repeatedly drops 0.8 screen heights over T
	 * seconds, waits one second, then rises back over T seconds. With T = 3 one cycle lasts 3 + 1
	 * + 3 = 7 seconds.
	 */
	public void addDuck01_Down(float x,float y,final float T,float d) {
        final float scale_duck = 0.5f;
        //Sprite
        Texture2D tex = Texture2D.make(R.drawable.s2_5);
        tex.autoRelease();
        final Sprite duckSprite = Sprite.make(tex);
        duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight() * scale_duck);
        duckSprite.setAutoFit(true);
        duckSprite.setPosition(x-500, y);
        addChild(duckSprite);
        //shadow
        Texture2D tex_shadow = Texture2D.make(R.drawable.s2_5_shadow);
        tex_shadow.autoRelease();
        Sprite duckSprite_shadow = Sprite.make(tex_shadow);
        duckSprite.addChild(duckSprite_shadow);
        duckSprite_shadow.setScale(0.7f*scale_duck);
        duckSprite_shadow.setPosition(duckSprite.getWidth()/2, duckSprite.getHeight()/4);
        
        
        //PUT INTO DUCKARRAY_LIST
        HashMap<String, Object>map = new HashMap<String, Object>();
        //并且制作map
        map.put("num", 0);
        map.put("hp", 300);
        map.put("live", true);
        map.put("duck", duckSprite);
        duckArrayList.add(map);
        DelayTime dd = DelayTime.make(d);
        duckSprite.runAction(dd);

        //callback
      dd.setCallback(new Action.Callback() {
		
		@Override
		public void onUpdate(int id, float t) {
			
		}
		
		@Override
		public void onStop(int id) {
			// The drop runs from (x, y) to y minus 0.8 of the screen height.
			MoveTo moveTo =
	          MoveTo.make(T,x,y,x,y-s.height*0.8f);
				moveTo.autoRelease();
			
				// This one second pause at the bottom is the only hold in the cycle; the sprite
				// starts the next drop as soon as it gets back to the top.
				DelayTime dd = DelayTime.make(1);
				dd.autoRelease();
				
				// The reverse of the drop runs from its end point back to (x, y), which closes the
				// loop so the repeat needs no jump.
				MoveTo backTo = (MoveTo)moveTo.reverse();
				backTo.autoRelease();
			
			Sequence seq = (Sequence)Sequence.make(moveTo,dd,backTo).autoRelease();
	      RepeatForever repeat = (RepeatForever)RepeatForever.make(seq).autoRelease();
	      duckSprite.runAction(repeat);
		}
		
		@Override
		public void onStart(int id) {
			
		}
	});
	}
	/**
	 * Spawns a spinning duck that drops in from 1.2 screen heights and, when radius is above 0,
	 * then circles (x, y) forever with one lap every T seconds. D delays the entry, so ducks
	 * sharing a circle and lap time are spaced D/T of a turn apart.
	 */
	public void addDuck02_Down_Circle(float x,float y,final float T,final float radius,float D) {
        final float scale_duck = 0.5f;
        //Sprite
        Texture2D tex = Texture2D.make(R.drawable.s1_5);
        tex.autoRelease();
        final Sprite duckSprite = Sprite.make(tex);
        duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight() * scale_duck);
        duckSprite.setAutoFit(true);
        // The sprite waits 1000 units left of x; the entry MoveTo sets its real start point at (x,
        // 1.2 * height).
        duckSprite.setPosition(x-1000, y);
        addChild(duckSprite);
	
        //shadow
        Texture2D tex_shadow = Texture2D.make(R.drawable.s1_5_shadow);
        tex_shadow.autoRelease();
        Sprite duckSprite_shadow = Sprite.make(tex_shadow);
        duckSprite.addChild(duckSprite_shadow);
        duckSprite_shadow.setScale(0.7f*scale_duck);
        duckSprite_shadow.setPosition(duckSprite.getWidth()/2, duckSprite.getHeight()/4);
        
        
        //PUT INTO DUCKARRAY_LIST
        HashMap<String, Object>map = new HashMap<String, Object>();
        //并且制作map
        map.put("num", 0);
        map.put("hp", 300);
        map.put("live", true);
        map.put("duck", duckSprite);
        duckArrayList.add(map);
        
    	// Spinning starts at once, one full turn per second, and runs alongside the delay, entry
    	// and circling actions below.
    	RotateBy rb = RotateBy.make(1.0f, 360);
    	rb.autoRelease();
		RepeatForever r0 = RepeatForever.make(rb);
		r0.autoRelease();
		duckSprite.runAction(r0);
	    
        // D delays only the entry move; the spin above is not delayed.
        DelayTime d = DelayTime.make(D);
        d.autoRelease();
        
        MoveTo mt;
        // With a radius the duck stops at the top of its circle, directly above the centre; for
        // radius 0.3 of the width and y at 0.6 of the height it stops 0.3 widths above that
        // height.
        if(radius>0){
        	//go to circle_up
	        mt = MoveTo.make(1.0f, x, s.height*1.2f, x, y+radius);
        }else {
			//直奔中心
        	mt = MoveTo.make(1.0f, x, s.height*1.2f, x, y);
        }
        mt.autoRelease();

		
		// The delay and the one second entry run in sequence, and the callback on the whole
		// sequence fires only after both are done.
		Sequence seq = Sequence.make(d,mt);
		//repeat and circle
		duckSprite.runAction(seq);
		
        
        // With radius 0 nothing more is started, so the duck stays at (x, y) and keeps spinning.
        seq.setCallback(new Action.Callback() {
		
		@Override
		public void onUpdate(int id, float t) {
			
		}
		
		@Override
		public void onStop(int id) {
			//---timing
			if(radius>0){
				// The angle range 90 to 450 is one full turn starting at 90, which is the point
				// above the centre where the entry move left the sprite, so the circle starts with
				// no jump.
				WYHypotrochoidConfig m_circle0 = WYHypotrochoidConfig.makeCircle(radius, 90, 450,x,y);
				Hypotrochoid hypotrochoid = (Hypotrochoid)Hypotrochoid.make(T, m_circle0).autoRelease();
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
	 * Spawns a duck that, after D seconds, starts spinning once per second and falls from (x, y)
	 * by 1.5 screen heights every T seconds, restarting at (x, y) each time. Both actions start in
	 * the same callback, so spin and fall begin together.
	 */
	public void addDuck02_rotation_down(float x,float y,final float T,final float radius,float D) {
        final float scale_duck = 0.5f;
        //Sprite
        Texture2D tex = Texture2D.make(R.drawable.s1_5);
        tex.autoRelease();
        final Sprite duckSprite = Sprite.make(tex);
        duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight() * scale_duck);
        duckSprite.setAutoFit(true);
        duckSprite.setPosition(x-1000, y);
        addChild(duckSprite);
	
        //shadow
        Texture2D tex_shadow = Texture2D.make(R.drawable.s1_5_shadow);
        tex_shadow.autoRelease();
        Sprite duckSprite_shadow = Sprite.make(tex_shadow);
        duckSprite.addChild(duckSprite_shadow);
        duckSprite_shadow.setScale(0.7f*scale_duck);
        duckSprite_shadow.setPosition(duckSprite.getWidth()/2, duckSprite.getHeight()/4);
        
        
        //PUT INTO DUCKARRAY_LIST
        HashMap<String, Object>map = new HashMap<String, Object>();
        //并且制作map
        map.put("num", 0);
        map.put("hp", 300);
        map.put("live", true);
        map.put("duck", duckSprite);
        duckArrayList.add(map);
        
    	
	    
        // Here the delay is the only first action, so the duck is not spinning while it waits off
        // to the left.
        DelayTime d = DelayTime.make(D);
        duckSprite.runAction(d);
        //spin
    	
        
        
        d.setCallback(new Action.Callback() {
		
		@Override
		public void onUpdate(int id, float t) {
			
		}
		
		@Override
		public void onStop(int id) {
			RotateBy rb = RotateBy.make(1.0f, 360);
	    	rb.autoRelease();
			RepeatForever r0 = RepeatForever.make(rb);
			duckSprite.runAction(r0);
			//move --down
			MoveTo moveTo =
		          MoveTo.make(T,x,y,x,y-s.height*1.5f);
			RepeatForever repeat = (RepeatForever)RepeatForever.make(moveTo).autoRelease();
			duckSprite.runAction(repeat);
		}

		@Override
		public void onStart(int id) {
			
		}
	});
	}
	
	/**
	 * Big variant of the circling duck: full-size sprite and shadow, 1000 hp, parked 900 units
	 * left of x. It moves and spins like addDuck02_Down_Circle.
	 */
	public void addDuck03_Big(float x,float y,final float T,final float radius,float D) {
        final float scale_duck = 1.0f;
        //Sprite
        Texture2D tex = Texture2D.make(R.drawable.s1_5);
        tex.autoRelease();
        final Sprite duckSprite = Sprite.make(tex);
        duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight() * scale_duck);
        duckSprite.setAutoFit(true);
        duckSprite.setPosition(x-900, y);
        addChild(duckSprite);
	
        //shadow
        Texture2D tex_shadow = Texture2D.make(R.drawable.s1_5_shadow);
        tex_shadow.autoRelease();
        Sprite duckSprite_shadow = Sprite.make(tex_shadow);
        duckSprite.addChild(duckSprite_shadow);
        duckSprite_shadow.setScale(0.7f*scale_duck);
        duckSprite_shadow.setPosition(duckSprite.getWidth()/2, duckSprite.getHeight()/4);
        
        
        //PUT INTO DUCKARRAY_LIST
        HashMap<String, Object>map = new HashMap<String, Object>();
        //并且制作map
        map.put("num", 0);
        // A big duck starts with 1000 hp against 300 for the half-size ducks.
        map.put("hp", 1000);
        map.put("live", true);
        map.put("duck", duckSprite);
        duckArrayList.add(map);
        
    	RotateBy rb = RotateBy.make(1.0f, 360);
    	rb.autoRelease();
		RepeatForever r0 = RepeatForever.make(rb);
		duckSprite.runAction(r0);
	    
        DelayTime d = DelayTime.make(D);
        d.autoRelease();
        
        MoveTo mt;
        if(radius>0){
        	//go to circle_up
	        mt = MoveTo.make(1.0f, x, s.height*1.2f, x, y+radius);
        }else {
			//直奔中心
        	mt = MoveTo.make(1.0f, x, s.height*1.2f, x, y);
        }
        mt.autoRelease();

		
		Sequence seq = Sequence.make(d,mt);
		//repeat and circle
		duckSprite.runAction(seq);
		
        
        seq.setCallback(new Action.Callback() {
		
		@Override
		public void onUpdate(int id, float t) {
			
		}
		
		@Override
		public void onStop(int id) {
			//---timing
			if(radius>0){
				WYHypotrochoidConfig m_circle0 = WYHypotrochoidConfig.makeCircle(radius, 90, 450,x,y);
				Hypotrochoid hypotrochoid = (Hypotrochoid)Hypotrochoid.make(T, m_circle0).autoRelease();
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
	 * Big duck that, after D seconds, starts spinning and circling (x, y) together, with no entry
	 * move.
	 */
	public void addDuck04(float x,float y,final float T,final float radius,float D) {
        final float scale_duck = 1.0f;
        //Sprite
        Texture2D tex = Texture2D.make(R.drawable.s1_5);
        tex.autoRelease();
        final Sprite duckSprite = Sprite.make(tex);
        duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight() * scale_duck);
        duckSprite.setAutoFit(true);
        duckSprite.setPosition(x-800, y);
        addChild(duckSprite);
	
        //shadow
        Texture2D tex_shadow = Texture2D.make(R.drawable.s1_5_shadow);
        tex_shadow.autoRelease();
        Sprite duckSprite_shadow = Sprite.make(tex_shadow);
        duckSprite.addChild(duckSprite_shadow);
        duckSprite_shadow.setScale(0.7f*scale_duck);
        duckSprite_shadow.setPosition(duckSprite.getWidth()/2, duckSprite.getHeight()/4);
        
        
        //PUT INTO DUCKARRAY_LIST
        HashMap<String, Object>map = new HashMap<String, Object>();
        //并且制作map
        map.put("num", 0);
        map.put("hp", 1000);
        map.put("live", true);
        map.put("duck", duckSprite);
        duckArrayList.add(map);
        
    	
	    
        // The delay is the sprite's only action until the callback starts spinning and circling.
        DelayTime d = DelayTime.make(D);
        duckSprite.runAction(d);
        //spin
    	
        
        
        d.setCallback(new Action.Callback() {
		
		@Override
		public void onUpdate(int id, float t) {
			
		}
		
		@Override
		public void onStop(int id) {
			RotateBy rb = RotateBy.make(1.0f, 360);
	    	rb.autoRelease();
			RepeatForever r0 = RepeatForever.make(rb);
			duckSprite.runAction(r0);
			//---timing
				WYHypotrochoidConfig m_circle0 = WYHypotrochoidConfig.makeCircle(radius, 0, 360,x,y);
				Hypotrochoid hypotrochoid = (Hypotrochoid)Hypotrochoid.make(T, m_circle0).autoRelease();
				Action repeat = RepeatForever.make(hypotrochoid).autoRelease();
				duckSprite.runAction(repeat);
		}

		

		@Override
		public void onStart(int id) {
			
		}
	});
	}
}
