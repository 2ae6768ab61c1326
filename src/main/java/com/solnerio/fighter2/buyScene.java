/*
 * Builds a shop screen: nine selectable buttons in three rows, a coin counter, and buy and play
 * buttons, all placed as fractions of the window size on a 480-by-800 layout. Each button's
 * TargetSelector calls onButtonClick with an id; ids 11 to 19 select entries 1 to 9 through
 * setFrame, store the choice in index and enable buy only when App.SCORE covers the price. Id 0
 * runs cost(index), which deducts the price from App.SCORE, raises the entry's stored count,
 * refreshes its labels and five-pip strip through showFire, then rechecks affordability. A
 * scheduled update refreshes the coin label whenever App.flag_Changed is set and acts on the reset
 * and music flags. Leaving through play or the back button writes the score to preferences through
 * saveAndGet.
 */
package com.solnerio.fighter2;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;

public class buyScene extends Scene {
	
	/**
	 * Window size, read once when the scene is built; every position and size below scales from
	 * it.
	 */
	WYSize s = Director.getInstance().getWindowSize();
	
	/**
	 * Covers the whole screen and holds the header frame, the coin icon, coinsLabel and numLabel;
	 * the buttons are added to the scene itself.
	 */
	Layer buyLayer = null; // buy UI Layer

	protected Label coinsLabel = null; // show point label
	
	/**
	 * One shared highlight sprite that setFrame moves under whichever button is selected.
	 */
	protected Sprite b1_frameSprite=null;
	
	Button 	btn_b1 = null, btn_b2 = null, btn_b3 = null;
	
	Button 	btn_b4 = null, btn_b5 = null, btn_b6 = null;
	
	Button  btn_b7 = null, btn_b8 = null, btn_b9 = null;
	
	Button 	btn_buy=null;
	
	/**
	 * Selected entry, 1 to 9, kept in step with the frame by onButtonClick and by the reset in
	 * update; cost reads it when buy is tapped, and entry 1 has no case there.
	 */
	int index=1;
	
	Label numLabel = null;
	
	/**
	 * Offsets in 800-unit design height: the price label sits dY1 below the usual 40-unit gap
	 * under a top-row button and the count strip sits dY2 above it, so for the 600 row the price
	 * is at 547 and the strip at 563.
	 */
	int dY1=13;
	int dY2=3;
	/**
	 * Unlike dY1 and dY2 this is a plain y offset inside the button, used for the item counts
	 * added to buttons 7 to 9.
	 */
	int dY3=11;
	
	Label b2Label_num=null;
	Label b3Label_num=null;
	Label b4Label_num=null;
	Label b5Label_num=null;
	Label b6Label_num=null;

	Label b7Label_num=null;
	Label b8Label_num=null;
	Label b9Label_num=null;
	
	Sprite fire2Sprite=null;
	Sprite fire3Sprite=null;
	Sprite fire4Sprite=null;
	Sprite fire5Sprite=null;
	Sprite fire6Sprite=null;
	
	/**
	 * Set true at the end of the constructor and cleared on the first update.
	 */
	protected boolean flag_setfocus = false;
	
	// vertical offsets of the selection frame below the weapon and item buttons
	int dY = 12;
	int dY4 = 8;
	
	/**
	 * Tags given to the five pip sprites inside each strip so showFire can fetch them with
	 * getChild; every strip uses the same five values.
	 */
	public static int tag1 = 1;
	public static int tag2 = 2;
	public static int tag3 = 3;
	public static int tag4 = 4;
	public static int tag5 = 5;
	
	/**
	 * Builds every node in a fixed order: btn_b1 must be placed before b1_frameSprite copies its
	 * position, and the update scheduling comes last because update reads coinsLabel and btn_buy.
	 */
	public buyScene() {
		// backgroud image
		Texture2D tex_bk = Texture2D.make(R.drawable.level_bg);
		tex_bk.autoRelease();
		Sprite bkSprite = Sprite.make(tex_bk);
		// Stretches the background over the full window, whatever its aspect ratio.
		bkSprite.setContentSize(s.width, s.height);
		bkSprite.setPosition(s.width / 2, s.height / 2);
		bkSprite.setAutoFit(true);
		
		this.addChild(bkSprite);
		
		// backgroud Layer for buy
		buyLayer = ColorLayer.make_2();
		buyLayer.setPosition(0, 0);
		this.addChild(buyLayer);
		
		//buyLayer's backgroud image
		Texture2D tex_bkframe = Texture2D.make(R.drawable.upgrade);
		tex_bkframe.autoRelease();
		Sprite bkframeSprite = Sprite.make(tex_bkframe);
		// Anchored at its top-left corner and placed at the window's top, so the frame hangs down
		// 642/800 of the height; on an 800-high window that is exactly 642 units.
		bkframeSprite.setAnchor(0,1);
		bkframeSprite.setContentSize(s.width,s.height*642/800);
		bkframeSprite.setPosition(0,s.height);
		bkframeSprite.setAutoFit(true);
		buyLayer.addChild(bkframeSprite);
		
		float fz = 5;
		float h;
		/////////////////////////Button//////////////////////////
		   float scale_btn=0.5f;
		   float fontsize=10;
	       
		   // weapon 1 button
			Sprite b1Sprite = Sprite.make(R.drawable.b1);
			b1Sprite.autoRelease();
			// The extra argument 11 is handed to onButtonClick(int) on each tap; the other buttons
			// pass 12 to 19, 0 for buy and 1 for play.
			TargetSelector ts=new TargetSelector(this,"onButtonClick(int)",new Object[]{11});
		    // The same sprite is passed as the first two images and null for the other two.
		    btn_b1 = Button.make(b1Sprite,b1Sprite,null,null,ts);
		    this.addChild(btn_b1);
	        // On a 720-by-1280 window this gives x = 720*134/480 = 201 and y = 1280*600/800 = 960.
	        btn_b1.setPosition(s.width*134/480,s.height*600/800);
	        btn_b1.setScale(scale_btn);
	        
	        Label b1Label = Label.make("free", fontsize, 1);
			b1Label.setPosition(s.width*134/480,s.height*(600-40)/800);
			b1Label.setColor(WYColor3B.make(255, 215, 0));
		    this.addChild(b1Label);
		    
		    // Created after btn_b1 has its position so the frame starts just under entry 1, dY
		    // units lower.
		    b1_frameSprite = Sprite.make(R.drawable.frame);
		    b1_frameSprite.autoRelease();
		    this.addChild(b1_frameSprite);
		    b1_frameSprite.setPosition(btn_b1.getPositionX(),btn_b1.getPositionY()-dY);
		    b1_frameSprite.setScale(0.6f);
		   
	        
			Sprite b2Sprite = Sprite.make(R.drawable.b2);
			b2Sprite.autoRelease();
			TargetSelector ts1=new TargetSelector(this,"onButtonClick(int)",new Object[]{12});
			btn_b2 = Button.make(b2Sprite,b2Sprite,null,null,ts1);
		    this.addChild(btn_b2);
	        btn_b2.setPosition(s.width*240/480,s.height*600/800);
	        btn_b2.setScale(scale_btn);
	        
	        Label b2Label = Label.make("$500", fontsize, 1);
	        b2Label.setColor(WYColor3B.make(255, 215, 0));
		    this.addChild(b2Label);
		    
		    // The numeric count label is built but hidden; the pip strip below shows the count
		    // instead, and cost still keeps this text current.
		    b2Label_num=Label.make("X "+App.flag_bought_b2, fontsize-2, 1);
	        b2Label_num.setColor(WYColor3B.make(255, 255, 255));
		    this.addChild(b2Label_num);
		    b2Label.setPosition(s.width*240/480,s.height*(600-40-dY1)/800);
		    b2Label_num.setPosition(s.width*240/480,s.height*(600-40+dY2)/800);
		    b2Label_num.setVisible(false);
		    
		    // Pip strip for entry 2: its five pip children are placed relative to the strip's own
		    // size, so they follow its 0.6 scale.
		    fire2Sprite = Sprite.make(R.drawable.p1);
		    fire2Sprite.autoRelease();
		    this.addChild(fire2Sprite);
		    fire2Sprite.setPosition(s.width*240/480,s.height*(600-40+dY2)/800);
		    fire2Sprite.setScale(0.6f);
		    
		    Sprite a1Spr=(Sprite)Sprite.make(R.drawable.p2).autoRelease();
		    fire2Sprite.addChild(a1Spr);
		    // Pips sit at 8.5, 21.5, 34.5, 47.5 and 60.5 out of 67 strip-width units, 13 units
		    // apart, all on the vertical centre line.
		    a1Spr.setPosition(fire2Sprite.getWidth()*8.5f/67.0f, fire2Sprite.getHeight()*5.0f/10);
		    a1Spr.setTag(tag1);
		    
		    Sprite a2Spr=(Sprite)Sprite.make(R.drawable.p2).autoRelease();
		    fire2Sprite.addChild(a2Spr);
		    a2Spr.setPosition(fire2Sprite.getWidth()*21.5f/67.0f, fire2Sprite.getHeight()*5.0f/10);
		    a2Spr.setTag(tag2);
		    
		    Sprite a3Spr=(Sprite)Sprite.make(R.drawable.p2).autoRelease();
		    fire2Sprite.addChild(a3Spr);
		    a3Spr.setPosition(fire2Sprite.getWidth()*34.5f/67.0f, fire2Sprite.getHeight()*5.0f/10);
		    a3Spr.setTag(tag3);
		    
		    Sprite a4Spr=(Sprite)Sprite.make(R.drawable.p2).autoRelease();
		    fire2Sprite.addChild(a4Spr);
		    a4Spr.setPosition(fire2Sprite.getWidth()*47.5f/67.0f, fire2Sprite.getHeight()*5.0f/10);
		    a4Spr.setTag(tag4);
		    
		    Sprite a5Spr=(Sprite)Sprite.make(R.drawable.p2).autoRelease();
		    fire2Sprite.addChild(a5Spr);
		    a5Spr.setPosition(fire2Sprite.getWidth()*60.5f/67.0f, fire2Sprite.getHeight()*5.0f/10);
		    a5Spr.setTag(tag5);
		    
		    // Shows the count saved before this scene opened, using 5000 per pip for this entry.
		    showFire(fire2Sprite,5000,App.flag_bought_b2);
		    
			Sprite b3Sprite = Sprite.make(R.drawable.b3);
			b3Sprite.autoRelease();
			TargetSelector ts2=new TargetSelector(this,"onButtonClick(int)",new Object[]{13});
			btn_b3 = Button.make(b3Sprite,b3Sprite,null,null,ts2);
			this.addChild(btn_b3);
	        btn_b3.setPosition(s.width*346/480,s.height*600/800);
	        btn_b3.setScale(scale_btn);
	        
	        Label b3Label = Label.make("$1000", fontsize, 1);
	        b3Label.setColor(WYColor3B.make(255, 215, 0));
		    this.addChild(b3Label);
		    
		    b3Label_num=Label.make("X "+App.flag_bought_b3, fontsize-2, 1);
	        b3Label_num.setColor(WYColor3B.make(255, 255, 255));
		    this.addChild(b3Label_num);
		    
		    b3Label.setPosition(s.width*346/480,s.height*(600-40-dY1)/800);
		    b3Label_num.setPosition(s.width*346/480,s.height*(600-40+dY2)/800);
		    b3Label_num.setVisible(false);
		    
		    fire3Sprite = Sprite.make(R.drawable.p1);
		    fire3Sprite.autoRelease();
		    this.addChild(fire3Sprite);
		    fire3Sprite.setPosition(s.width*346/480,s.height*(600-40+dY2)/800);
		    fire3Sprite.setScale(0.6f);
		    
		    Sprite a1Spr1=(Sprite)Sprite.make(R.drawable.p2).autoRelease();
		    fire3Sprite.addChild(a1Spr1);
		    a1Spr1.setPosition(fire3Sprite.getWidth()*8.5f/67.0f, fire3Sprite.getHeight()*5.0f/10);
		    a1Spr1.setTag(tag1);
		    
		    Sprite a2Spr1=(Sprite)Sprite.make(R.drawable.p2).autoRelease();
		    fire3Sprite.addChild(a2Spr1);
		    a2Spr1.setPosition(fire3Sprite.getWidth()*21.5f/67.0f, fire3Sprite.getHeight()*5.0f/10);
		    a2Spr1.setTag(tag2);
		    
		    Sprite a3Spr1=(Sprite)Sprite.make(R.drawable.p2).autoRelease();
		    fire3Sprite.addChild(a3Spr1);
		    a3Spr1.setPosition(fire3Sprite.getWidth()*34.5f/67.0f, fire3Sprite.getHeight()*5.0f/10);
		    a3Spr1.setTag(tag3);
		    
		    Sprite a4Spr1=(Sprite)Sprite.make(R.drawable.p2).autoRelease();
		    fire3Sprite.addChild(a4Spr1);
		    a4Spr1.setPosition(fire3Sprite.getWidth()*47.5f/67.0f, fire3Sprite.getHeight()*5.0f/10);
		    a4Spr1.setTag(tag4);
		    
		    Sprite a5Spr1=(Sprite)Sprite.make(R.drawable.p2).autoRelease();
		    fire3Sprite.addChild(a5Spr1);
		    a5Spr1.setPosition(fire3Sprite.getWidth()*60.5f/67.0f, fire3Sprite.getHeight()*5.0f/10);
		    a5Spr1.setTag(tag5);
		    
		    // Entry 3 fills one pip per 3000, so a stored 7000 lies between 6000 and 9000 and
		    // lights three pips.
		    showFire(fire3Sprite,3000,App.flag_bought_b3);
		    
		    
			Sprite b4Sprite = Sprite.make(R.drawable.b4);
			b4Sprite.autoRelease();
			TargetSelector ts3=new TargetSelector(this,"onButtonClick(int)",new Object[]{14});
			btn_b4 = Button.make(b4Sprite,b4Sprite,null,null,ts3);
		    this.addChild(btn_b4);
	        btn_b4.setPosition(s.width*134/480,s.height*476/800);
	        btn_b4.setScale(scale_btn);
	        
	        Label b4Label = Label.make("$5000", fontsize, 1);
	        b4Label.setColor(WYColor3B.make(255, 215, 0));
		    this.addChild(b4Label);
		    
		    b4Label_num=Label.make("X "+App.flag_bought_b4, fontsize-2, 1);
	        b4Label_num.setColor(WYColor3B.make(255, 255, 255));
		    this.addChild(b4Label_num);
		    
		    b4Label.setPosition(s.width*134/480,s.height*(476-40-dY1)/800);
		    b4Label_num.setPosition(s.width*134/480,s.height*(476-40+dY2)/800);
		    b4Label_num.setVisible(false);
		    
		    
		    fire4Sprite = Sprite.make(R.drawable.p1);
		    fire4Sprite.autoRelease();
		    this.addChild(fire4Sprite);
		    fire4Sprite.setPosition(s.width*134/480,s.height*(476-40+dY2)/800);
		    fire4Sprite.setScale(0.6f);
		    
		    Sprite a1Spr2=(Sprite)Sprite.make(R.drawable.p2).autoRelease();
		    fire4Sprite.addChild(a1Spr2);
		    a1Spr2.setPosition(fire4Sprite.getWidth()*8.5f/67.0f, fire4Sprite.getHeight()*5.0f/10);
		    a1Spr2.setTag(tag1);
		    
		    Sprite a2Spr2=(Sprite)Sprite.make(R.drawable.p2).autoRelease();
		    fire4Sprite.addChild(a2Spr2);
		    a2Spr2.setPosition(fire4Sprite.getWidth()*21.5f/67.0f, fire4Sprite.getHeight()*5.0f/10);
		    a2Spr2.setTag(tag2);
		    
		    Sprite a3Spr2=(Sprite)Sprite.make(R.drawable.p2).autoRelease();
		    fire4Sprite.addChild(a3Spr2);
		    a3Spr2.setPosition(fire4Sprite.getWidth()*34.5f/67.0f, fire4Sprite.getHeight()*5.0f/10);
		    a3Spr2.setTag(tag3);
		    
		    Sprite a4Spr2=(Sprite)Sprite.make(R.drawable.p2).autoRelease();
		    fire4Sprite.addChild(a4Spr2);
		    a4Spr2.setPosition(fire4Sprite.getWidth()*47.5f/67.0f, fire4Sprite.getHeight()*5.0f/10);
		    a4Spr2.setTag(tag4);
		    
		    Sprite a5Spr2=(Sprite)Sprite.make(R.drawable.p2).autoRelease();
		    fire4Sprite.addChild(a5Spr2);
		    a5Spr2.setPosition(fire4Sprite.getWidth()*60.5f/67.0f, fire4Sprite.getHeight()*5.0f/10);
		    a5Spr2.setTag(tag5);
		    
		    // Entries 4, 5 and 6 all fill one pip per 1000.
		    showFire(fire4Sprite,1000,App.flag_bought_b4);
		    
			Sprite b5Sprite = Sprite.make(R.drawable.b5);
			b5Sprite.autoRelease();
			TargetSelector ts4=new TargetSelector(this,"onButtonClick(int)",new Object[]{15});
			btn_b5 = Button.make(b5Sprite,b5Sprite,null,null,ts4);
		    this.addChild(btn_b5);
	        btn_b5.setPosition(s.width*240/480,s.height*476/800);
	        btn_b5.setScale(scale_btn);
	        
	        Label b5Label = Label.make("$20000", fontsize, 1);
	        b5Label.setColor(WYColor3B.make(255, 215, 0));
		    this.addChild(b5Label);
		    
		    b5Label_num=Label.make("X "+App.flag_bought_b5, fontsize-2, 1);
	        b5Label_num.setColor(WYColor3B.make(255, 255, 255));
		    this.addChild(b5Label_num);
		    
		    b5Label.setPosition(s.width*240/480,s.height*(476-40-dY1)/800);
		    b5Label_num.setPosition(s.width*240/480,s.height*(476-40+dY2)/800);
		    b5Label_num.setVisible(false);
		    
		    fire5Sprite = Sprite.make(R.drawable.p1);
		    fire5Sprite.autoRelease();
		    this.addChild(fire5Sprite);
		    fire5Sprite.setPosition(s.width*240/480,s.height*(476-40+dY2)/800);
		    fire5Sprite.setScale(0.6f);
		    
		    Sprite a1Spr3=(Sprite)Sprite.make(R.drawable.p2).autoRelease();
		    fire5Sprite.addChild(a1Spr3);
		    a1Spr3.setPosition(fire5Sprite.getWidth()*8.5f/67.0f, fire5Sprite.getHeight()*5.0f/10);
		    a1Spr3.setTag(tag1);
		    
		    Sprite a2Spr3=(Sprite)Sprite.make(R.drawable.p2).autoRelease();
		    fire5Sprite.addChild(a2Spr3);
		    a2Spr3.setPosition(fire5Sprite.getWidth()*21.5f/67.0f, fire5Sprite.getHeight()*5.0f/10);
		    a2Spr3.setTag(tag2);
		    
		    Sprite a3Spr3=(Sprite)Sprite.make(R.drawable.p2).autoRelease();
		    fire5Sprite.addChild(a3Spr3);
		    a3Spr3.setPosition(fire5Sprite.getWidth()*34.5f/67.0f, fire5Sprite.getHeight()*5.0f/10);
		    a3Spr3.setTag(tag3);
		    
		    Sprite a4Spr3=(Sprite)Sprite.make(R.drawable.p2).autoRelease();
		    fire5Sprite.addChild(a4Spr3);
		    a4Spr3.setPosition(fire5Sprite.getWidth()*47.5f/67.0f, fire5Sprite.getHeight()*5.0f/10);
		    a4Spr3.setTag(tag4);
		    
		    Sprite a5Spr3=(Sprite)Sprite.make(R.drawable.p2).autoRelease();
		    fire5Sprite.addChild(a5Spr3);
		    a5Spr3.setPosition(fire5Sprite.getWidth()*60.5f/67.0f, fire5Sprite.getHeight()*5.0f/10);
		    a5Spr3.setTag(tag5);
		    
		    showFire(fire5Sprite,1000,App.flag_bought_b5);
		    
		    
			Sprite b6Sprite = Sprite.make(R.drawable.b6);
			b6Sprite.autoRelease();
			TargetSelector ts5=new TargetSelector(this,"onButtonClick(int)",new Object[]{16});
			btn_b6 = Button.make(b6Sprite,b6Sprite,null,null,ts5);
		    this.addChild(btn_b6);
	        btn_b6.setPosition(s.width*346/480,s.height*476/800);
	        btn_b6.setScale(scale_btn);
	        
	        Label b6Label = Label.make("$40000", fontsize, 1);
	        b6Label.setColor(WYColor3B.make(255, 215, 0));
		    this.addChild(b6Label);
		    
		    b6Label_num=Label.make("X "+App.flag_bought_b6, fontsize-2, 1);
	        b6Label_num.setColor(WYColor3B.make(255, 255, 255));
		    this.addChild(b6Label_num);
		    
		    b6Label.setPosition(s.width*346/480,s.height*(476-40-dY1)/800);
		    b6Label_num.setPosition(s.width*346/480,s.height*(476-40+dY2)/800);
		    b6Label_num.setVisible(false);
		    
		    fire6Sprite = Sprite.make(R.drawable.p1);
		    fire6Sprite.autoRelease();
		    this.addChild(fire6Sprite);
		    fire6Sprite.setPosition(s.width*346/480,s.height*(476-40+dY2)/800);
		    fire6Sprite.setScale(0.6f);
		    
		    Sprite a1Spr4=(Sprite)Sprite.make(R.drawable.p2).autoRelease();
		    fire6Sprite.addChild(a1Spr4);
		    a1Spr4.setPosition(fire6Sprite.getWidth()*8.5f/67.0f, fire6Sprite.getHeight()*5.0f/10);
		    a1Spr4.setTag(tag1);
		    
		    Sprite a2Spr4=(Sprite)Sprite.make(R.drawable.p2).autoRelease();
		    fire6Sprite.addChild(a2Spr4);
		    a2Spr4.setPosition(fire6Sprite.getWidth()*21.5f/67.0f, fire6Sprite.getHeight()*5.0f/10);
		    a2Spr4.setTag(tag2);
		    
		    Sprite a3Spr4=(Sprite)Sprite.make(R.drawable.p2).autoRelease();
		    fire6Sprite.addChild(a3Spr4);
		    a3Spr4.setPosition(fire6Sprite.getWidth()*34.5f/67.0f, fire6Sprite.getHeight()*5.0f/10);
		    a3Spr4.setTag(tag3);
		    
		    Sprite a4Spr4=(Sprite)Sprite.make(R.drawable.p2).autoRelease();
		    fire6Sprite.addChild(a4Spr4);
		    a4Spr4.setPosition(fire6Sprite.getWidth()*47.5f/67.0f, fire6Sprite.getHeight()*5.0f/10);
		    a4Spr4.setTag(tag4);
		    
		    Sprite a5Spr4=(Sprite)Sprite.make(R.drawable.p2).autoRelease();
		    fire6Sprite.addChild(a5Spr4);
		    a5Spr4.setPosition(fire6Sprite.getWidth()*60.5f/67.0f, fire6Sprite.getHeight()*5.0f/10);
		    a5Spr4.setTag(tag5);
		    
		    showFire(fire6Sprite,1000,App.flag_bought_b6);
		    
		    
		    ///////////b7///////////
		    scale_btn=0.5f;
			fontsize=10;
			h=310;
			
			Sprite b7Sprite = Sprite.make(R.drawable.power);
			b7Sprite.autoRelease();
			TargetSelector ts6=new TargetSelector(this,"onButtonClick(int)",new Object[]{17});
			btn_b7 = Button.make(b7Sprite,b7Sprite,null,null,ts6);
		    this.addChild(btn_b7);
	        btn_b7.setPosition(s.width*134/480,s.height*h/800);
	        btn_b7.setScale(scale_btn);
	        
	        Label b7Label = Label.make("$200", fontsize, 1);
	        // Price labels in this row sit 43 units below the button instead of using dY1.
	        b7Label.setPosition(s.width*134/480,s.height*(h-40-3)/800);
	        b7Label.setColor(WYColor3B.make(255, 215, 0));
		    this.addChild(b7Label);
		    
		    // Font size 10 + fz = 15, larger than the hidden counts of the upper rows.
		    b7Label_num=Label.make("X "+App.HP_BOUGHT_NUMS, fontsize+fz, 1);
		    // Anchored at its bottom-right and added as a child of the button, so the count sits
		    // at 85% of the button's width, dY3 up, and scales and moves with the button.
		    b7Label_num.setAnchor(1, 0);
		    b7Label_num.setPosition(btn_b7.getWidth()*0.85f,dY3);
	        b7Label_num.setColor(WYColor3B.make(255, 255, 255));
		    btn_b7.addChild(b7Label_num);
		    
		    
		    
			Sprite b8Sprite = Sprite.make(R.drawable.missile);
			b8Sprite.autoRelease();
			TargetSelector ts7=new TargetSelector(this,"onButtonClick(int)",new Object[]{18});
			btn_b8 = Button.make(b8Sprite,b8Sprite,null,null,ts7);
		    this.addChild(btn_b8);
	        btn_b8.setPosition(s.width*240/480,s.height*h/800);
	        btn_b8.setScale(scale_btn);
	        
	        Label b8Label = Label.make("$500", fontsize, 1);
	        b8Label.setPosition(s.width*240/480,s.height*(h-40-3)/800);
	        b8Label.setColor(WYColor3B.make(255, 215, 0));
		    this.addChild(b8Label);
		    b8Label_num=Label.make("X "+App.M_BOUGHT_NUMS, fontsize+fz, 1);
		    b8Label_num.setAnchor(1, 0);
		    b8Label_num.setPosition(btn_b8.getWidth()*0.85f,dY3);
	        b8Label_num.setColor(WYColor3B.make(255, 255, 255));
		    btn_b8.addChild(b8Label_num);
		    
		  
		    
		  
		    
			Sprite b9Sprite = Sprite.make(R.drawable.invincible);
			b9Sprite.autoRelease();
			TargetSelector ts8=new TargetSelector(this,"onButtonClick(int)",new Object[]{19});
			btn_b9 = Button.make(b9Sprite,b9Sprite,null,null,ts8);
		    this.addChild(btn_b9);
	        btn_b9.setPosition(s.width*346/480,s.height*h/800);
	        btn_b9.setScale(scale_btn);
	        
	        Label b9Label = Label.make("$5000", fontsize, 1);
	        b9Label.setPosition(s.width*346/480,s.height*(h-40-3)/800);
	        b9Label.setColor(WYColor3B.make(255, 215, 0));
		    this.addChild(b9Label);
		    b9Label_num=Label.make("X "+App.IN_BOUGHT_NUMS, fontsize+fz, 1);
		    b9Label_num.setAnchor(1, 0);
		    b9Label_num.setPosition(btn_b9.getWidth()*0.85f,dY3);
	        b9Label_num.setColor(WYColor3B.make(255, 255, 255));
		    btn_b9.addChild(b9Label_num);
		    
		    // The frame starts visible under entry 1, matching index = 1 and the disabled buy
		    // button.
		    b1_frameSprite.setVisible(true);
		    
		    Sprite moneySprite = Sprite.make(R.drawable.money);
			moneySprite.autoRelease();
			moneySprite.setPosition(s.width * 83 / 480, s.height * 700 / 800);
			buyLayer.addChild(moneySprite);
		
			// Anchored at its left middle so extra digits grow to the right, away from the coin
			// icon.
			coinsLabel = Label.make("" + App.SCORE, 22, 1);
			coinsLabel.setColor(WYColor3B.make(255, 215, 0));
			coinsLabel.autoRelease();
			coinsLabel.setAnchor(0, 0.5f);
			coinsLabel.setPosition(s.width * 110 / 480, s.height * 700 / 800);
			buyLayer.addChild(coinsLabel);
			
			
			numLabel = Label.make("", 15, 1);
			numLabel.setColor(WYColor3B.make(255, 215, 0));
			numLabel.autoRelease();
			// Right-anchored at x = 397/480 of the width, so its text ends there however many
			// digits it has.
			numLabel.setAnchor(1, 0.5f);
			numLabel.setPosition(s.width*397/480, s.height*700/800);
			buyLayer.addChild(numLabel);
			
			//////////////////////bottom buttons/////////////////////////////
			
			scale_btn=0.7f;
			// buy button
			Sprite buySprite = Sprite.make(R.drawable.btn_buy);
			buySprite.autoRelease();
			Sprite buySprite_click = Sprite.make(R.drawable.btn_buy_click);
			buySprite_click.autoRelease();
			Sprite buySprite_click_dis = Sprite.make(R.drawable.btn_buy_disabale);
			buySprite_click_dis.autoRelease();
			
			TargetSelector ts_buy=new TargetSelector(this,"onButtonClick(int)",new Object[]{0});
			// Normal, pressed and disabled images, in that order; the disabled look is used while
			// checkEnable or a selection keeps buy off.
			btn_buy = Button.make(buySprite,buySprite_click,buySprite_click_dis,null,ts_buy);
		    this.addChild(btn_buy);
	        btn_buy.setPosition(s.width*108/480, s.height*130/800);
	        btn_buy.setScale(scale_btn);
	        // Starts disabled because the starting selection is entry 1, which has no price.
	        btn_buy.setEnabled(false);
			// play button
			Sprite playSprite = Sprite.make(R.drawable.btn_play);
			playSprite.autoRelease();
			Sprite playSprite_click = Sprite.make(R.drawable.btn_play_click);
			playSprite_click.autoRelease();

			TargetSelector ts_play=new TargetSelector(this,"onButtonClick(int)",new Object[]{1});
		    Button btn_play = Button.make(playSprite,playSprite_click,null,null,ts_play);
		    this.addChild(btn_play);
		    btn_play.setPosition(s.width*377/480, s.height*130/800);
		    btn_play.setScale(scale_btn);
		    
		
		flag_setfocus=true;
			
		// Registers update(float) with the scene's scheduler so it runs repeatedly while the scene
		// is active.
		TargetSelector ts9=new TargetSelector(this,"update(float)",new Object[]{0.f});
	    schedule(ts9);
	    
	    System.out.println("jinlai");
	    // Hidden once built; setFrame and cost keep changing its text all the same.
	    numLabel.setVisible(false);
	}
	
	/**
	 * Lights pips left to right, one per step of size one: now = 0 hides all five, now in (0, one]
	 * shows one, and so on up to now > 4*one, which shows all five. With one = 5000 and now =
	 * 12000, now lies in (10000, 15000], so pips 1 to 3 show. A negative now matches no branch and
	 * leaves the pips as they were.
	 */
	public void showFire(Sprite spr,int one,int now)
	{
		
		
		 // Each branch sets all five pips, so no pip keeps a stale state from an earlier call.
		 if(now ==0){
			 spr.getChild(tag1).setVisible(false);
			 spr.getChild(tag2).setVisible(false);
			 spr.getChild(tag3).setVisible(false);
			 spr.getChild(tag4).setVisible(false);
			 spr.getChild(tag5).setVisible(false);
		 }
		
 		
		  if(now > 0 && now <= one)
		  {
			  spr.getChild(tag1).setVisible(true);
			  spr.getChild(tag2).setVisible(false);
			  spr.getChild(tag3).setVisible(false);
			  spr.getChild(tag4).setVisible(false);
			  spr.getChild(tag5).setVisible(false);
		  }
		  if(now > one*1 && now <= one*2)
		  {
			  spr.getChild(tag1).setVisible(true);
			  spr.getChild(tag2).setVisible(true);
			  spr.getChild(tag3).setVisible(false);
			  spr.getChild(tag4).setVisible(false);
			  spr.getChild(tag5).setVisible(false);
		  }
		  if(now > one*2 && now <= one*3)
		  {
			  spr.getChild(tag1).setVisible(true);
			  spr.getChild(tag2).setVisible(true);
			  spr.getChild(tag3).setVisible(true);
			  spr.getChild(tag4).setVisible(false);
			  spr.getChild(tag5).setVisible(false);
		  }
		  if(now > one*3 && now <= one*4)
		  {
			  spr.getChild(tag1).setVisible(true);
			  spr.getChild(tag2).setVisible(true);
			  spr.getChild(tag3).setVisible(true);
			  spr.getChild(tag4).setVisible(true);
			  spr.getChild(tag5).setVisible(false);
		  }
		  // No upper bound, so any count above four steps still shows exactly five pips.
		  if(now > one*4)
		  {
			  spr.getChild(tag1).setVisible(true);
			  spr.getChild(tag2).setVisible(true);
			  spr.getChild(tag3).setVisible(true);
			  spr.getChild(tag4).setVisible(true);
			  spr.getChild(tag5).setVisible(true);
		  }
	}
	
	/**
	 * Static, so the count is shared by every buyScene instance and carries across visits.
	 */
	protected static int mStepCount = 0;
	/**
	 * Runs each scheduled tick and polls shared App flags, clearing each one after acting on it so
	 * it fires once.
	 */
	public void update(float delta)
	{
		if (flag_setfocus) {
			flag_setfocus = false;
		}
		// onButtonClick and onBackButton raise this flag, so the coin counter catches up on the
		// tick after a purchase.
		if (App.flag_Changed) {
			coinsLabel.setText("" + App.SCORE);
			App.flag_Changed = false;
		}
		
		// When another scene requests it, the selection goes back to entry 1 with buy off, the
		// same state as tapping entry 1.
		if (App.flag_from_step2buy){
			setFrame(1);
			btn_buy.setEnabled(false);
			index=1;
			App.flag_from_step2buy=false;
		}
		
		// Music is restarted only if background music is enabled, and the flag is cleared either
		// way.
		if(App.flag_from_menu_step)
		{
			System.out.println("yes from gameScene");
			if (App.EN_BG_MUSIC) {
				AudioManager.playBackgroundMusic(R.raw.msc_bg);
			}
			
			App.flag_from_menu_step=false;
		}
		
		mStepCount++;
	}
	
	
	/**
	 * Moves the shared frame under the chosen button and writes that entry's stored count into
	 * numLabel; entry 1 gets an empty text. Values outside 1 to 9 only make the frame visible and
	 * change nothing else.
	 */
	public void setFrame(int frame)
	{
		if(b1_frameSprite.isVisible() == false)
			b1_frameSprite.setVisible(true);
		
		
		switch (frame) {
		case 1:
			// The top two rows use dY as their offset and the third row uses dY4, so the frame
			// sits differently under the larger item buttons.
			b1_frameSprite.setPosition(btn_b1.getPositionX(),btn_b1.getPositionY() - dY);
			numLabel.setText("");
			break;
		case 2:
			b1_frameSprite.setPosition(btn_b2.getPositionX(),btn_b2.getPositionY()-dY);
			numLabel.setText(""+App.flag_bought_b2);
			break;
		case 3:
			b1_frameSprite.setPosition(btn_b3.getPositionX(),btn_b3.getPositionY()-dY);
			numLabel.setText(""+App.flag_bought_b3);
			break;
		case 4:
			b1_frameSprite.setPosition(btn_b4.getPositionX(),btn_b4.getPositionY()-dY);
			numLabel.setText(""+App.flag_bought_b4);
			break;
		case 5:
			b1_frameSprite.setPosition(btn_b5.getPositionX(),btn_b5.getPositionY()-dY);
			numLabel.setText(""+App.flag_bought_b5);
			break;
		case 6:
			b1_frameSprite.setPosition(btn_b6.getPositionX(),btn_b6.getPositionY()-dY);
			numLabel.setText(""+App.flag_bought_b6);
			break;
			
		case 7:
			b1_frameSprite.setPosition(btn_b7.getPositionX(),btn_b7.getPositionY()-dY4);
			numLabel.setText(""+App.HP_BOUGHT_NUMS);
			break;
		case 8:
			b1_frameSprite.setPosition(btn_b8.getPositionX(),btn_b8.getPositionY()-dY4);
			numLabel.setText(""+App.M_BOUGHT_NUMS);
			break;
		case 9:
			b1_frameSprite.setPosition(btn_b9.getPositionX(),btn_b9.getPositionY()-dY4);
			numLabel.setText(""+App.IN_BOUGHT_NUMS);
			break;
		}
	}
	
	/**
	 * The buy button is enabled when the score is at least the price, so a score equal to the
	 * price still allows the purchase.
	 */
	public void checkEnable(int price)
	{
		if (App.SCORE < price) {
			btn_buy.setEnabled(false);
		} else {
			btn_buy.setEnabled(true);
		}
	}
	
	/**
	 * Charges only while buy is enabled, which relies on checkEnable having just been run for the
	 * price of the same index. For example, with a score of 1200 and a price of 500 the first buy
	 * leaves 700 and keeps buy on; a second leaves 200 and checkEnable turns it off.
	 */
	public void cost(int index)
	{
	
		if (btn_buy.isEnabled()) {
			switch (index) {
			case 2:
				App.SCORE = App.SCORE-App.COST_DOUBLE_BULLET;
				// Entry 2 is stored in steps of 5000, matching the 5000-per-pip step given to
				// showFire, so each purchase lights one more pip until all five are lit.
				App.flag_bought_b2 += 5000;
				
				numLabel.setText(""+App.flag_bought_b2);
				b2Label_num.setText("X "+App.flag_bought_b2);
				
				showFire(fire2Sprite,5000,App.flag_bought_b2);
				checkEnable(App.COST_DOUBLE_BULLET);
				break;
			case 3:
				
				App.SCORE = App.SCORE-App.COST_THREE_BULLET;
				// Adds 3000, the same step used for this entry's pips.
				App.flag_bought_b3 += 3000;
				
				numLabel.setText(""+App.flag_bought_b3);
				b3Label_num.setText("X "+App.flag_bought_b3);
				
				showFire(fire3Sprite,3000,App.flag_bought_b3);
				checkEnable(App.COST_THREE_BULLET);
				break;
				
			case 4:
				App.SCORE = App.SCORE-App.COST_SUPERGUN;
				// Entries 4 to 6 add 1000 per purchase, one pip each.
				App.flag_bought_b4 += 1000;
				
				numLabel.setText(""+App.flag_bought_b4);
				b4Label_num.setText("X "+App.flag_bought_b4);
				
				showFire(fire4Sprite,1000,App.flag_bought_b4);
				checkEnable(App.COST_SUPERGUN);
				break;
				
			case 5:
				App.SCORE = App.SCORE-App.COST_YELLOW_MOON;
				App.flag_bought_b5 += 1000;
				
				numLabel.setText(""+App.flag_bought_b5);
				b5Label_num.setText("X "+App.flag_bought_b5);
				
				showFire(fire5Sprite,1000,App.flag_bought_b5);
				checkEnable(App.COST_YELLOW_MOON);
				break;
				
			case 6:
				App.SCORE = App.SCORE-App.COST_GREEN_MOON;
				App.flag_bought_b6 += 1000;
				
				numLabel.setText(""+App.flag_bought_b6);
				b6Label_num.setText("X "+App.flag_bought_b6);
				
				showFire(fire6Sprite,1000,App.flag_bought_b6);
				checkEnable(App.COST_GREEN_MOON);
				break;
				
				
			case 7:
				App.SCORE = App.SCORE-App.COST_HP;
				// Items 7 to 9 count up by one per purchase and show it in the count label on
				// their button.
				App.HP_BOUGHT_NUMS=App.HP_BOUGHT_NUMS+1;
				numLabel.setText(""+App.HP_BOUGHT_NUMS);
				b7Label_num.setText("X "+App.HP_BOUGHT_NUMS);
				checkEnable(App.COST_HP);
				break;
			case 8:
				App.SCORE = App.SCORE-App.COST_MISSILE;
				App.M_BOUGHT_NUMS=App.M_BOUGHT_NUMS+1;
				numLabel.setText(""+App.M_BOUGHT_NUMS);
				b8Label_num.setText("X "+App.M_BOUGHT_NUMS);
				checkEnable(App.COST_MISSILE);
				break;
			case 9:
				App.SCORE = App.SCORE-App.COST_PROTECT;
				App.IN_BOUGHT_NUMS=App.IN_BOUGHT_NUMS+1;
				numLabel.setText(""+App.IN_BOUGHT_NUMS);
				b9Label_num.setText("X "+App.IN_BOUGHT_NUMS);
				checkEnable(App.COST_PROTECT);
				break;
			}
		}
	}
	
/**
 * Single handler for every button on the screen, told apart by the id each TargetSelector was
 * given.
 */
public void onButtonClick(int x){
		
		System.out.println("onButtonClick---"+x);
		// Raised on every tap, including plain selections, so the next update redraws the coin
		// counter.
		App.flag_Changed = true;
		
		// The click sound plays only when sound effects are enabled.
		if (App.EN_GM_MUSIC) {
			AudioManager.playEffect(R.raw.a_btn);
		}
		
		switch(x){
		
		// Entry 1 is labelled free, so buy is switched off whatever the score.
		case 11://if buyScene button 
			setFrame(1);
			btn_buy.setEnabled(false);
			index=1;
			break;
			
		case 12://if buyScene button 
			// Each selection moves the frame, checks affordability against that entry's price and
			// remembers the index for a later tap on buy.
			setFrame(2);
			checkEnable(App.COST_DOUBLE_BULLET);
			index=2;
			break;
			
		case 13://if buyScene button 
			setFrame(3);
			checkEnable(App.COST_THREE_BULLET);
			index=3;
			break;	
			
		case 14://if buyScene button 
			setFrame(4);
			checkEnable(App.COST_SUPERGUN);
			index=4;
			break;	
		case 15://if buyScene button 
			setFrame(5);
			checkEnable(App.COST_YELLOW_MOON);
			index=5;
			break;	
		case 16://if buyScene button 
			setFrame(6);
			checkEnable(App.COST_GREEN_MOON);
			index=6;
			break;
			
		case 17://if buyScene button 
			setFrame(7);
			checkEnable(App.COST_HP);
			index=7;
			break;	
			
		case 18://if buyScene button 
			setFrame(8);
			checkEnable(App.COST_MISSILE);
			index=8;
			break;	
			
		case 19://if buyScene button 
			setFrame(9);
			checkEnable(App.COST_PROTECT);
			index=9;
			break;	
			
	
		// Buy charges for whatever entry is currently in index.
		case 0://if buyScene button 
			cost(index);
			break;

		case 1://if buyScene button 
			// Play switches to StepScene and then saves the current score.
			Director.getInstance().replaceScene(new StepScene());
			saveAndGet();
			break;

		}
	}

	/**
	 * Marks the score as changed and saves it before the engine's default back handling, whose
	 * result is returned.
	 */
	@Override
	protected boolean onBackButton() {
		App.flag_Changed = true;
		saveAndGet();
		return super.onBackButton();
	}
	
	/**
	 * Toasts must be shown from Android's UI thread, so the message is posted there through the
	 * Director's context, cast to Activity.
	 */
	public void toast_my() {

		
		final Context context=Director.getInstance().getContext();
		((Activity) context).runOnUiThread(new Runnable()  {
			@Override
			public void run() {             
				Toast.makeText(context, "You have bought this weapon.", Toast.LENGTH_SHORT).show();   
			}        
		}); 
		
	}
	
	/**
	 * Static, so it can be called without a scene instance. It commits the score under the key
	 * score, then reads it back into App.SCORE; 1000 is used only when that key is missing.
	 */
	public static void saveAndGet() {
		// Without a preferences object nothing is written and the score stays only in memory.
		if (App.PREF_SCORE != null) {
			App.PREF_SCORE.edit().putInt("score", App.SCORE).commit();
			App.SCORE = App.PREF_SCORE.getInt("score", 1000);
		}
	}
}
