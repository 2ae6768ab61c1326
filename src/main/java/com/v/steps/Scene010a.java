/*
 * Configures the level-10 stage and spawns its waves of moving targets. The constructor writes
 * level settings into shared static fields on App and into inherited ComScene fields, then fills
 * the inherited ccList with a sequence of values. The inherited round hooks (addDuck_Round01 to
 * 08) each call the base version and then spawn batches of sprites with random height, duration
 * and start delay. Every spawn helper follows the same order: it builds a scaled sprite, parks it
 * off-screen, registers it in duckArrayList as a map with "num", "hp", "live" and "duck" keys, and
 * runs a DelayTime. That delay's onStop callback then starts the sprite's endless motion.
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
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYHypotrochoidConfig;

import java.util.HashMap;
import java.util.Random;

public class Scene010a extends ComScene {

	/**
	 * Global App settings are written before ready() and the rest after it, so anything ready()
	 * reads sees level 10, life scale 1 and scene type 1.
	 */
	public Scene010a() {
		App.LEVEL = 10;
		App.lifeScale = 1;
		App.SCENE_TYPE = 1;
		this.ready();
		App.flag_flushdisplay_en = true;

		System.out.println("step " + App.LEVEL);
		
		App.flag_supergun_added = true;
		
		PIGTIMES = 1000;
		DUCKTIMES = 200;
		App.SCORE_DUCK = 50;
		App.SCORE_PIG = 200;
		
		// Setting the inherited bullet-frequency flag and BULLET_TYPE_DUCK to 6 changes how the
		// base scene fires at the player during this level.
		this.flag_setbulletFREQ = true;
		App.BULLET_TYPE_DUCK = 6;
		
		// ccList is cleared first so values left by an earlier scene don't come before this
		// level's sequence: 0, 1, 2, then four pairs of 3 and 2 alternating, and a final 4, eleven
		// entries in all.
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
		
			// The s1_3 sprite is built only to measure it. Its size after the 0.5 scale is copied
			// into w and h, and the sprite itself is not added to the scene.
			float scale_duck = 0.5f;
			Sprite duckSprite = Sprite.make(R.drawable.s1_3);
			duckSprite.setContentSize(duckSprite.getWidth()
					* scale_duck, duckSprite.getHeight()
					* scale_duck);
			duckSprite.setAutoFit(true);
			w = duckSprite.getWidth();
			h = duckSprite.getHeight();

	}
		
	/**
	 * Width and height of the half-scale s1_3 sprite, measured once in the constructor.
	 */
	public float w, h;
	/**
	 * Five right-moving targets. Each uses a fresh Random for its height (30% to 89% of screen
	 * height), its crossing time (3.0 to 9.9 seconds) and its start delay (0 to 9 seconds).
	 */
	@Override
	public void addDuck_Round01() {
		super.addDuck_Round01();
		
		for(int i = 0;i < 5;i ++){
			int Y = new Random().nextInt(90);
			// Clamping up to 30 stacks every draw from 0 to 30 onto 30. For example, a draw of 12
			// becomes 30, so y = s.height * 0.30.
			if(Y <= 30)Y = 30;
			// T runs from 30 to 99 after the clamp below, and the 0.1 factor in the call turns it
			// into seconds: a draw of 55 gives a 5.5 second crossing.
			float T = new Random().nextInt(100);
			if(T <= 30)T = 30;
			addDuck00_toRight(0, s.height * Y * (1/100f), T * 0.1f,  new Random().nextInt(10));
		}
		
	}
	/**
	 * Like round one but with lower floors: heights from 20% to 89% and crossing times from 2.0 to
	 * 4.9 seconds, since T is drawn below 50 and clamped up to 20.
	 */
	@Override
	public void addDuck_Round02() {
		super.addDuck_Round02();
		
		for(int i = 0;i < 5;i ++){
			int Y = new Random().nextInt(90);
			if(Y <= 20)Y = 20;
			float T = new Random().nextInt(50);
			if(T <= 20)T = 20;
			addDuck00_toRight(0, s.height * Y * (1/100f), T * 0.1f,  new Random().nextInt(10));
		}
		
	}
	/**
	 * Five left-moving targets. Height is nextInt(8)+2 tenths of the screen, so 0.2 to 0.9 in
	 * steps of 0.1; duration is 2 to 11 whole seconds and delay is 0 to 9 seconds.
	 */
	@Override
	public void addDuck_Round03() {
		super.addDuck_Round03();
		
		for(int i = 0;i < 5;i ++){
			addDuck00_toLeft(0, s.height * (new Random().nextInt(8)+2) * 0.1f, new Random().nextInt(10)+2,  new Random().nextInt(10));
		}
		
	}
	/**
	 * Combines the round-two right-moving batch with the round-three left-moving batch, ten
	 * targets in all.
	 */
	@Override
	public void addDuck_Round04() {
		super.addDuck_Round04();
		
		for(int i = 0;i < 5;i ++){
			int Y = new Random().nextInt(90);
			if(Y <= 20)Y = 20;
			float T = new Random().nextInt(50);
			if(T <= 20)T = 20;
			addDuck00_toRight(0, s.height * Y * (1/100f), T * 0.1f,  new Random().nextInt(10));
		}
		for(int i = 0;i < 5;i ++){
			addDuck00_toLeft(0, s.height * (new Random().nextInt(8)+2) * 0.1f, new Random().nextInt(10)+2,  new Random().nextInt(10));
		}
	
		
	}

	/**
	 * Doubles round four: two right-moving batches with round-two ranges and two left-moving
	 * batches with round-three ranges, twenty targets.
	 */
	@Override
	public void addDuck_Round05() {
		super.addDuck_Round05();
		
		for(int i = 0;i < 5;i ++){
			int Y = new Random().nextInt(90);
			if(Y <= 20)Y = 20;
			float T = new Random().nextInt(50);
			if(T <= 20)T = 20;
			addDuck00_toRight(0, s.height * Y * (1/100f), T * 0.1f,  new Random().nextInt(10));
		}
		for(int i = 0;i < 5;i ++){
			int Y = new Random().nextInt(90);
			if(Y <= 20)Y = 20;
			float T = new Random().nextInt(50);
			if(T <= 20)T = 20;
			addDuck00_toRight(0, s.height * Y * (1/100f), T * 0.1f,  new Random().nextInt(10));
		}
		for(int i = 0;i < 5;i ++){
			addDuck00_toLeft(0, s.height * (new Random().nextInt(8)+2) * 0.1f, new Random().nextInt(10)+2,  new Random().nextInt(10));
		}
		for(int i = 0;i < 5;i ++){
			addDuck00_toLeft(0, s.height * (new Random().nextInt(8)+2) * 0.1f, new Random().nextInt(10)+2,  new Random().nextInt(10));
		}
		

	}
	/**
	 * Five right-moving and five left-moving targets using the larger s3_3 variants, each with 500
	 * hp. Heights are 0.2 to 0.9 of the screen and durations 2 to 11 seconds.
	 */
	@Override
	public void addDuck_Round06() {
		super.addDuck_Round06();
		
		
		for(int i = 0;i < 5;i ++){
			addDuck00_toRight_A(0, s.height * (new Random().nextInt(8)+2) * 0.1f, new Random().nextInt(10)+2,  new Random().nextInt(10));
		}
		for(int i = 0;i < 5;i ++){
			addDuck00_toLeft_A(0, s.height * (new Random().nextInt(8)+2) * 0.1f, new Random().nextInt(10)+2,  new Random().nextInt(10));
		}
	}
	/**
	 * Ten vertical droppers. x is 0.2 to 0.9 of screen width and the fall takes 4 to 9 seconds;
	 * the 0 passed as y is unused by the fall, which picks its own start and end heights.
	 */
	@Override
	public void addDuck_Round07() {
		super.addDuck_Round07();
		
		for(int i = 0;i < 10;i ++){
			addDuck00_toDown(s.width * (new Random().nextInt(8)+2) * 0.1f, 0, new Random().nextInt(6)+4,  new Random().nextInt(10));// x,y,T,D
		}
	}
	/**
	 * Ten right-moving and ten left-moving s3_4 targets, all with round-three ranges.
	 */
	@Override
	public void addDuck_Round08() {
		super.addDuck_Round08();
		
		
		for(int i = 0;i < 10;i ++){
			addDuck00_toRight(0, s.height * (new Random().nextInt(8)+2) * 0.1f, new Random().nextInt(10)+2,  new Random().nextInt(10));
		}
		for(int i = 0;i < 10;i ++){
			addDuck00_toLeft(0, s.height * (new Random().nextInt(8)+2) * 0.1f, new Random().nextInt(10)+2,  new Random().nextInt(10));
		}
	}
	
	
	/**
	 * Spawns a 0.3-scale s3_4 target with 400 hp that crosses left to right at height y, taking T
	 * seconds per pass and looping forever after a d-second delay.
	 */
	public void addDuck00_toRight(float x, final float y, final float T, final float d){
		
		float scale_duck = 0.3f;
		Texture2D tex = Texture2D.make(R.drawable.s3_4);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);
		
		// x minus 500 puts the sprite far off the left edge (x is 0 from every caller), so it
		// stays hidden during the delay before the MoveTo sets its real start point.
		duckSprite.setPosition(x-500, y);
		addChild(duckSprite);
		
		// The base scene finds targets through these maps. "hp" holds hit points, "live" starts
		// true and "duck" links back to the sprite.
		HashMap<String, Object> map = new HashMap<String,Object>();
        map.put("num",0);
        map.put("hp",400);
        map.put("live",true);
        map.put("duck",duckSprite);
        duckArrayList.add(map);
        
    	// duck  单体运动
        final DelayTime dd = DelayTime.make(d);
    	// The delay is run on the sprite itself so its stop callback fires after d seconds and can
    	// hand the same sprite its lasting motion.
    	duckSprite.runAction(dd);
    	dd.setCallback(new Action.Callback(){
    		
    		@Override
    		public void onStart(int id) {
    		}
    		
    		@Override
    		public void onStop(int id) {
    			// Starts at -0.2 of screen width and ends at 1.2, so each pass begins and ends
    			// fully off-screen. On a width of 800 that is -160 to 960 at constant y.
    			// RepeatForever then restarts the pass from the left.
    			MoveTo moveTo = MoveTo.make(T, -s.width * (0.2f),y,
    					s.width * (1.2f), y);
    			moveTo.autoRelease();
    			RepeatForever repeat = RepeatForever.make(moveTo);
    			repeat.autoRelease();
        		duckSprite.runAction(repeat);
        	}
    		
    		@Override
    		public void onUpdate(int id, float t) {
    		}
    	});
		
	}
	/**
	 * Same path and timing as addDuck00_toRight, but with the s3_3 texture at 0.5 scale and 500
	 * hp.
	 */
	public void addDuck00_toRight_A(float x, final float y, final float T, final float d){
		
		float scale_duck = 0.5f;
		Texture2D tex = Texture2D.make(R.drawable.s3_3);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);
		
		duckSprite.setPosition(x-500, y);
		addChild(duckSprite);
		
		HashMap<String, Object> map = new HashMap<String,Object>();
        map.put("num",0);
        map.put("hp",500);
        map.put("live",true);
        map.put("duck",duckSprite);
        duckArrayList.add(map);
        
    	// duck  单体运动
        final DelayTime dd = DelayTime.make(d);
    	duckSprite.runAction(dd);
    	dd.setCallback(new Action.Callback(){
    		
    		@Override
    		public void onStart(int id) {
    		}
    		
    		@Override
    		public void onStop(int id) {
    			MoveTo moveTo = MoveTo.make(T, -s.width * (0.2f),y,
    					s.width * (1.2f), y);
    			moveTo.autoRelease();
    			RepeatForever repeat = RepeatForever.make(moveTo);
    			repeat.autoRelease();
        		duckSprite.runAction(repeat);
        	}
    		
    		@Override
    		public void onUpdate(int id, float t) {
    		}
    	});
		
	}
	
	/**
	 * Same setup as addDuck00_toRight with 300 hp. The motion is the reverse of the left-to-right
	 * MoveTo, so each pass runs from 1.2 to -0.2 of screen width.
	 */
	public void addDuck00_toLeft(float x, final float y, final float T, final float d){
		
		float scale_duck = 0.3f;
		Texture2D tex = Texture2D.make(R.drawable.s3_4);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);
		
		duckSprite.setPosition(x-500, y);
		addChild(duckSprite);
		
		HashMap<String, Object> map = new HashMap<String,Object>();
        map.put("num",0);
        map.put("hp",300);
        map.put("live",true);
        map.put("duck",duckSprite);
        duckArrayList.add(map);
        
    	// duck  单体运动
        final DelayTime dd = DelayTime.make(d);
    	duckSprite.runAction(dd);
    	dd.setCallback(new Action.Callback(){
    		
    		@Override
    		public void onStart(int id) {
    		}
    		
    		@Override
    		public void onStop(int id) {
    			MoveTo moveTo = MoveTo.make(T, -s.width * (0.2f),y,
    					s.width * (1.2f), y);
    			moveTo.autoRelease();
    			// reversed move: right to left
    			RepeatForever repeat = RepeatForever.make(moveTo.reverse());
    			repeat.autoRelease();
        		duckSprite.runAction(repeat);
        	}
    		
    		@Override
    		public void onUpdate(int id, float t) {
    		}
    	});
	}
	/**
	 * Right-to-left counterpart of addDuck00_toRight_A: s3_3 texture at 0.5 scale, 500 hp,
	 * reversed MoveTo looping forever.
	 */
	public void addDuck00_toLeft_A(float x, final float y, final float T, final float d){
		
		float scale_duck = 0.5f;
		Texture2D tex = Texture2D.make(R.drawable.s3_3);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);
		
		duckSprite.setPosition(x-500, y);
		addChild(duckSprite);
		
		HashMap<String, Object> map = new HashMap<String,Object>();
        map.put("num",0);
        map.put("hp",500);
        map.put("live",true);
        map.put("duck",duckSprite);
        duckArrayList.add(map);
        
    	// duck  单体运动
        final DelayTime dd = DelayTime.make(d);
    	duckSprite.runAction(dd);
    	dd.setCallback(new Action.Callback(){
    		
    		@Override
    		public void onStart(int id) {
    		}
    		
    		@Override
    		public void onStop(int id) {
    			MoveTo moveTo = MoveTo.make(T, -s.width * (0.2f),y,
    					s.width * (1.2f), y);
    			moveTo.autoRelease();
    			RepeatForever repeat = RepeatForever.make(moveTo.reverse());
    			repeat.autoRelease();
        		duckSprite.runAction(repeat);
            	}
    		
    		@Override
    		public void onUpdate(int id, float t) {
    		}
    	});
		
	}
	/**
	 * Spawns a 0.5-scale s3_2 target with 200 hp that falls straight down from (x, y) after d
	 * seconds.
	 */
	public void addDuck00_down(float x,  float y, final float T, final float d){
		
		float scale_duck = 0.5f;
		Texture2D tex = Texture2D.make(R.drawable.s3_2);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);
		
		duckSprite.setPosition(x-500, y);
		this.addChild(duckSprite);
		
		HashMap<String, Object> map = new HashMap<String,Object>();
        map.put("num",0);
        map.put("hp",200);
        map.put("live",true);
        map.put("duck",duckSprite);
        duckArrayList.add(map);
        
    	// duck  单体运动
        final DelayTime dd = DelayTime.make(d);
    	duckSprite.runAction(dd);
    	dd.setCallback(new Action.Callback(){
    		
    		@Override
    		public void onStart(int id) {
    		}
    		
    		@Override
    		public void onStop(int id) {
    			// The fall covers 1.5 screen heights below y per pass. From y = s.height it ends
    			// at -0.5 * s.height, then RepeatForever jumps back to (x, y).
    			MoveTo moveTo = MoveTo.make(T, x, y,
    					x, y-s.height*(1.5f));
        		RepeatForever repeat = (RepeatForever) RepeatForever.make(moveTo).autoRelease();
        		duckSprite.runAction(repeat);
        	}
    		
    		@Override
    		public void onUpdate(int id, float t) {
    		}
    	});

		
	}
	
	/**
	 * Spawns a full-size s1_5 target with 900 hp and a shadow child. After D seconds it spins
	 * while orbiting the point (x, y) at the given radius.
	 */
	public void addDuck04(float x, final float y, final float T, final float radius, float D){
		
		float duck_s = 1.0f;
		Texture2D tex = Texture2D.make(R.drawable.s1_5);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*duck_s, duckSprite.getHeight()*duck_s);
		duckSprite.setAutoFit(true);
		// The 800 offset hides the larger sprite further left than the 500 used for the smaller
		// targets.
		duckSprite.setPosition(x-800, y);
		addChild(duckSprite);
		
		// The shadow is a child of the target, so it moves and spins with it. It is scaled to 0.7
		// and placed at half the target's width and a quarter of its height in the target's own
		// coordinates.
		Texture2D tex_shadow = Texture2D.make(R.drawable.s1_5_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
	    duckSprite_shadow.setScale(0.7f * duck_s);
	    duckSprite_shadow.setPosition(duckSprite.getWidth()/2, duckSprite.getHeight()/4);
	    
	    
	    HashMap<String, Object> map = new HashMap<String,Object>();
        map.put("num",0);
        map.put("hp",900);
        map.put("live",true);
        map.put("duck",duckSprite);
        duckArrayList.add(map);
		
		final DelayTime dd = DelayTime.make(D);
		duckSprite.runAction(dd);
		dd.setCallback(new Action.Callback(){
    		
    		@Override
    		public void onStart(int id) {
    		}
    		
    		@Override
    		public void onStop(int id) {
            	// spin in place while circling around (x, y)
            	RotateBy rb = RotateBy.make(1.0f, 360f);
            	rb.autoRelease();
            	RepeatForever repeatRotate = RepeatForever.make(rb);
            	duckSprite.runAction(repeatRotate);
            	
            	// A circle from 0 to 360 degrees around (x, y). Hypotrochoid takes T seconds per
            	// lap, so radius 100 and T = 4 gives one 100-unit loop every four seconds.
            	WYHypotrochoidConfig m_circle0 = WYHypotrochoidConfig.makeCircle(radius, 0f, 360f, x, y);
        		Hypotrochoid hypotrochoid = (Hypotrochoid) Hypotrochoid.make(T, m_circle0).autoRelease();
        		Action repeat = RepeatForever.make(hypotrochoid).autoRelease();
        		duckSprite.runAction(repeat);

        	}
    		
    		@Override
    		public void onUpdate(int id, float t) {
    		}
    	});
	}
	
	/**
	 * Spawns a 0.5-scale s3_3 target with 500 hp that falls in a column at x, using the y argument
	 * only for its hidden parking spot.
	 */
	public void addDuck00_toDown(float x, float y, final float T, final float d){
		
		float scale_duck = 0.5f;
		Texture2D tex = Texture2D.make(R.drawable.s3_3);
		tex.autoRelease();
		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck, duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);
		
		duckSprite.setPosition(x-500, y);
		addChild(duckSprite);
		
		HashMap<String, Object> map = new HashMap<String,Object>();
        map.put("num",0);
        map.put("hp",500);
        map.put("live",true);
        map.put("duck",duckSprite);
        duckArrayList.add(map);
        
    	// duck  单体运动
        final DelayTime dd = DelayTime.make(d);
    	duckSprite.runAction(dd);
    	dd.setCallback(new Action.Callback(){
    		
    		@Override
    		public void onStart(int id) {
    		}
    		
    		@Override
    		public void onStop(int id) {

    			// Each fall starts at 1.3 screen heights and ends at -0.3, so it enters and leaves
    			// fully off-screen. With a height of 480 that is 624 down to -144.
    			MoveTo moveTo = MoveTo.make(T, x,s.height*(1.3f),
    					x,-s.height*(0.3f));
    			moveTo.autoRelease();
    			RepeatForever repeat = RepeatForever.make(moveTo);
    			repeat.autoRelease();
        		duckSprite.runAction(repeat);
            	}
    		
    		@Override
    		public void onUpdate(int id, float t) {
    		}
    	});
		
	}


}
