/*
 * Sets up level 11 and spawns its enemy waves as sprites that each wait a random delay and then
 * loop along a fixed path forever. The constructor writes level settings into static App fields
 * and inherited fields around its call to ready(), then fills ccList and measures a half-size
 * sprite into w and h. Each addDuck_Round method calls its superclass version first, then calls
 * one or two spawn helpers several times with a random height or column, travel time and delay.
 * Every helper adds its sprite as a child, records it in duckArrayList with an hp value, and
 * starts its movement from a DelayTime callback.
 */
package com.v.steps;

import com.solnerio.fighter2.App;
import com.solnerio.fighter2.ComScene;
import com.solnerio.fighter2.R;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveByPath;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.HashMap;
import java.util.Random;

public class Scene011a extends ComScene{
	
	/**
	 * Width of the constructor's sprite, read after its content size has been halved and auto-fit
	 * set.
	 */
	public float w;
	public float h;

	public Scene011a(){
		
		//各种分数、属性设定
		App.LEVEL=11;
		App.lifeScale=1;
		App.SCENE_TYPE=1;
		ready();
		//显示每个step
		App.flag_flushdisplay_en=true;
		System.out.println("step "+App.LEVEL);
		App.flag_supergun_added=true;
		
		PIGTIMES=1000;
		DUCKTIMES=200;
		
		App.SCORE_DUCK=50;
		App.SCORE_PIG=200;
		//如果这里为true则子弹频率逐渐增加
		flag_setbulletFREQ=true;
		
		App.BULLET_TYPE_DUCK=6;//设置鸭子的子弹形状
		
		// The list is cleared first so it holds only these 11 entries: 0, 1, then 2 and 3
		// alternating four times, then 4.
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
		
		float scale=0.5f;
		Sprite sprite=null;
		sprite= Sprite.make(R.drawable.s1_3);
		sprite.setContentSize(sprite.getWidth()*scale, sprite.getHeight()*scale);
		sprite.setAutoFit(true);
		w=sprite.getWidth();
		h=sprite.getHeight();
		
	}
	
	//鸭子从左向右;
	public void addDuck_Round01(){
		super.addDuck_Round01();
		// Each y is s.height times (nextInt(7)+3)*0.1, which ranges from 0.3 to 0.9 of it; a
		// nextInt(7) of 4 gives 0.7. Travel time runs from 2 to 6 and the delay from 0 to 7.
		for (int i = 0; i < 5; i++) {
			addDuck00_toRight_Z(0, s.height*(new Random().nextInt(7)+3)*0.1f, new Random().nextInt(5)+2,  new Random().nextInt(8));

		}
	}
	
	//鸭子从右向左;
	public void addDuck_Round02(){
		super.addDuck_Round02();
		for (int i = 0; i < 5; i++) {
			addDuck00_toLeft_Z(0, s.height*(new Random().nextInt(7)+3)*0.1f,new Random().nextInt(5)+2, new Random().nextInt(8));

		}
	}
	
	//鸭子左右交替;
	public void addDuck_Round03(){
		super.addDuck_Round03();
		// Three passes of two spawns give six enemies, one each way per pass, with the same random
		// ranges as Round01.
		for (int i = 0; i < 3; i++) {
			addDuck00_toLeft_Z(0, s.height*(new Random().nextInt(7)+3)*0.1f,new Random().nextInt(5)+2, new Random().nextInt(8));
			addDuck00_toRight_Z(0, s.height*(new Random().nextInt(7)+3)*0.1f, new Random().nextInt(5)+2,  new Random().nextInt(8));
		}
	}

	
	//鸭子左右连续;
	public void addDuck_Round04(){
		super.addDuck_Round04();
		// Same pattern as Round03, but the Z1 helpers use another texture, hp 500 and no spin.
		for (int i = 0; i < 3; i++) {
			addDuck00_toLeft_Z1(0, s.height*(new Random().nextInt(7)+3)*0.1f,new Random().nextInt(5)+2, new Random().nextInt(8));
			addDuck00_toRight_Z1(0, s.height*(new Random().nextInt(7)+3)*0.1f, new Random().nextInt(5)+2,  new Random().nextInt(8));
		}
	}
	
	//vertical;
	public void addDuck_Round05(){
		super.addDuck_Round05();
		for (int i = 0; i < 5; i++) {
			// Column x is s.width times 0.1 to 0.9 (nextInt(9)+1). Travel time runs from 2 to 11
			// and the delay from 0 to 9, both wider than in the horizontal rounds.
			addDuck00_Downwards(s.width*(new Random().nextInt(9)+1)*0.1f, 0, new Random().nextInt(10)+2,  new Random().nextInt(10));
		}
	}
	
	
	/**
	 * Spawns a spinning enemy with hp 400 that, after d seconds, loops left to right along a
	 * three-point path through height y. The x argument only shifts the waiting position by -500,
	 * and every call in this class passes 0.
	 */
	public void addDuck00_toRight_Z(float x,float y,float T,float d){
		/**
		 * 	hp：400;	
		 * 	route: left-right
		 * 	向右;
		 */
		float scale_duck=0.4f;
		Texture2D tex=null;
		HashMap<String, Object> item;
		// Copied into a final local so the anonymous callback can read it.
		final float time=T;
		
		//add new duck
		tex=Texture2D.make(R.drawable.s1_5);
		tex.autoRelease();
		Sprite duckSprite=Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);
		// The sprite waits here, at x-500, until the delay ends and the path action moves it.
		duckSprite.setPosition(x-500, y);
		this.addChild(duckSprite);
		
		//add into array
		item = new HashMap<String, Object>();
		item.put("num", 0);
		item.put("hp", 400);
		item.put("live", true);//是否存活;
		item.put("duck", duckSprite);
		// The map is this enemy's record in the inherited duckArrayList: num starts at 0, live at
		// true, and hp depends on the enemy type.
		duckArrayList.add(item);
		
		//start
		DelayTime delay=DelayTime.make(d);
		// The delay runs on the sprite itself, and its onStop callback is what starts all
		// movement, so nothing moves before d seconds pass.
		duckSprite.runAction(delay);
		delay.setCallback(new Action.Callback() {
			
			@Override
			public void onUpdate(int id, float t) {
				
			}
			
			@Override
			public void onStop(int id) {
				// One full turn per second, repeated forever, running alongside the path action.
				RotateBy rotateBy=RotateBy.make(1, 360);
				rotateBy.autoRelease();
				RepeatForever repeatForever=RepeatForever.make(rotateBy);
				duckSprite.runAction(repeatForever);
				
				MoveByPath pathAction=MoveByPath.make();
				// Each point gets time/2, so T=4 gives 2 per point. The path starts at -0.2 width,
				// is 0.2*s.height lower than y at the middle and ends at 1.2 width, so both ends
				// lie outside the 0 to s.width range.
				pathAction.addPoint(-s.width*0.2f, y, time/2);
				pathAction.addPoint(s.width*0.5f, y-s.height*0.2f, time/2);
				pathAction.addPoint(s.width*1.2f, y, time/2);
				pathAction.autoRelease();
				// RepeatForever restarts the path from its first point after each pass, so the
				// enemy stays on this loop until something else stops it.
				repeatForever=(RepeatForever) RepeatForever.make(pathAction).autoRelease();
				duckSprite.runAction(repeatForever);
			}
			
			@Override
			public void onStart(int id) {
				
			}
		});
	}
	
	
	/**
	 * Same as addDuck00_toRight_Z, except that the path is reversed so the enemy travels right to
	 * left.
	 */
	public void addDuck00_toLeft_Z(float x,float y,float T,float d){
		/**
		 * 	hp：400;	
		 * 	route: right-left
		 * 	向左;
		 */
		float scale_duck=0.4f;
		Texture2D tex=null;
		HashMap<String, Object> item;
		final float time=T;
			
		//add new duck
		tex=Texture2D.make(R.drawable.s1_5);
		tex.autoRelease();
		Sprite duckSprite=Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x-500, y);
		this.addChild(duckSprite);
			
		//add into array
		item = new HashMap<String, Object>();
		item.put("num", 0);
		item.put("hp", 400);
		item.put("live", true);//是否存活;
		item.put("duck", duckSprite);
		duckArrayList.add(item);
			
		//start
		DelayTime delay=DelayTime.make(d);
		duckSprite.runAction(delay);
		delay.setCallback(new Action.Callback() {		
			@Override
			public void onUpdate(int id, float t) {
				
			}
			
			@Override
			public void onStop(int id) {
				RotateBy rotateBy=RotateBy.make(1, 360);
				rotateBy.autoRelease();
				RepeatForever repeatForever=RepeatForever.make(rotateBy);
				duckSprite.runAction(repeatForever);
					
				MoveByPath pathAction=MoveByPath.make();
				pathAction.addPoint(-s.width*0.2f, y, time/2);
				pathAction.addPoint(s.width*0.5f, y-s.height*0.2f, time/2);
				pathAction.addPoint(s.width*1.2f, y, time/2);
				pathAction.autoRelease();
				// reverse() runs the same three points backwards, from 1.2 width to -0.2 width.
				repeatForever=(RepeatForever) RepeatForever.make(pathAction.reverse()).autoRelease();
				duckSprite.runAction(repeatForever);
			}
			
			@Override
			public void onStart(int id) {
				
			}
		});
	}
		
	
	
	
	
	/**
	 * Like addDuck00_toRight_Z, but with texture s3_3 at 0.5 scale, hp 500 and no spin action.
	 */
	public void addDuck00_toRight_Z1(float x,float y,float T,float d){
		/**
		 * 	hp：500;	
		 * 	route: left-right
		 * 	向右;
		 */
		float scale_duck=0.5f;
		Texture2D tex=null;
		HashMap<String, Object> item;
		final float time=T;
					
		//add new duck
		tex=Texture2D.make(R.drawable.s3_3);
		tex.autoRelease();
		Sprite duckSprite=Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x-500, y);
		this.addChild(duckSprite);
				
		//add into array
		item = new HashMap<String, Object>();
		item.put("num", 0);
		item.put("hp", 500);
		item.put("live", true);//是否存活;
		item.put("duck", duckSprite);
		duckArrayList.add(item);
				
		//start
		DelayTime delay=DelayTime.make(d);
		duckSprite.runAction(delay);
		delay.setCallback(new Action.Callback() {		
			@Override
			public void onUpdate(int id, float t) {
						
			}
					
			@Override
			public void onStop(int id) {
				MoveByPath pathAction=MoveByPath.make();
				pathAction.addPoint(-s.width*0.2f, y, time/2);
				pathAction.addPoint(s.width*0.5f, y-s.height*0.2f, time/2);
				pathAction.addPoint(s.width*1.2f, y, time/2);
				pathAction.autoRelease();
				RepeatForever repeatForever=(RepeatForever) RepeatForever.make(pathAction).autoRelease();
				duckSprite.runAction(repeatForever);
			}
					
			@Override
			public void onStart(int id) {
						
			}
		});
	}
		
		
	/**
	 * Reversed-path counterpart of addDuck00_toRight_Z1, with the same texture, scale and hp.
	 */
	public void addDuck00_toLeft_Z1(float x,float y,float T,float d){
		/**
		 * 	hp：500;	
		 * 	route: right-left
		 * 	向左;
		 */
		float scale_duck=0.5f;
		Texture2D tex=null;
		HashMap<String, Object> item;
		final float time=T;
				
		//add new duck
		tex=Texture2D.make(R.drawable.s3_3);
		tex.autoRelease();
		Sprite duckSprite=Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x-500, y);
		this.addChild(duckSprite);
				
		//add into array
		item = new HashMap<String, Object>();
		item.put("num", 0);
		item.put("hp", 500);
		item.put("live", true);//是否存活;
		item.put("duck", duckSprite);
		duckArrayList.add(item);
				
		//start
		DelayTime delay=DelayTime.make(d);
		duckSprite.runAction(delay);
		delay.setCallback(new Action.Callback() {		
			@Override
			public void onUpdate(int id, float t) {
						
			}
					
			@Override
			public void onStop(int id) {
				MoveByPath pathAction=MoveByPath.make();
				pathAction.addPoint(-s.width*0.2f, y, time/2);
				pathAction.addPoint(s.width*0.5f, y-s.height*0.2f, time/2);
				pathAction.addPoint(s.width*1.2f, y, time/2);
				pathAction.autoRelease();
				RepeatForever	repeatForever=(RepeatForever) RepeatForever.make(pathAction.reverse()).autoRelease();
				duckSprite.runAction(repeatForever);
			}
					
			@Override
			public void onStart(int id) {
						
			}
		});
	}
	

	/**
	 * Spawns a full-size enemy with hp 1000 that, after d seconds, falls down column x again and
	 * again. The callback reads T directly instead of through a final copy.
	 */
	public void addDuck00_Downwards(float x,float y,float T,float d){
		/**
		 * 	hp：1000;	
		 * 	route: top-bottom
		 * 	向下;
		 */
		float scale_duck=1f;
		Texture2D tex=null;
		HashMap<String, Object> item;
		
		//add new duck
		tex=Texture2D.make(R.drawable.s3_5);
		tex.autoRelease();
		Sprite duckSprite=Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x-500, y);
		this.addChild(duckSprite);
		
		//add into array
		item = new HashMap<String, Object>();
		item.put("num", 0);
		item.put("hp", 1000);
		item.put("live", true);//是否存活;
		item.put("duck", duckSprite);
		duckArrayList.add(item);
		
		//start
		DelayTime delay=DelayTime.make(d);
		duckSprite.runAction(delay);
		delay.setCallback(new Action.Callback() {
			
			@Override
			public void onUpdate(int id, float t) {
				
			}
			
			@Override
			public void onStop(int id) {
				// Because the start and end points are explicit, each repeat jumps back to
				// 1.2*s.height and then falls to -0.2*s.height over T seconds.
				MoveTo start = MoveTo.make(T, x, s.height*1.2f, x, -s.height*0.2f);
				start.autoRelease();
				RepeatForever repeatForever=(RepeatForever)RepeatForever.make(start).autoRelease();
				duckSprite.runAction(repeatForever);
			}
			
			@Override
			public void onStart(int id) {
				
			}
		});
	}
		
}
