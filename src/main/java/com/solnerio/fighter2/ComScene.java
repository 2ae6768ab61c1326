/*
 * Runs one level of a vertical shooter on the WiYun engine. It builds two scrolling background
 * layers, the player sprite (carSprite), a HUD panel and item buttons, then schedules update to
 * run every frame. update drives play through shared static state in App: GAME_STATE, lifeScale,
 * the bought-item counts and the current BULLET_TYPE. While the game is ongoing, update fires
 * enemy and player bullets, runs the collision checks against duckArrayList and pigArrayList, and
 * starts the next round once no enemy in either list is live. Enemy entries are HashMaps holding
 * the sprite, an Integer "hp", an Integer "num" (damage taken so far) and a Boolean "live". Touch
 * handlers drag the player, hold fire, open a radial weapon menu on double tap and flip the
 * pause-screen sound toggles, while the overlay buttons go through onButtonClick to replace the
 * scene.
 */
package com.solnerio.fighter2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import com.v.db.MyDbHelper;
import com.v.steps.Scene001a;
import com.v.steps.Scene002a;
import com.v.steps.Scene003a;
import com.v.steps.Scene004a;
import com.v.steps.Scene005a;
import com.v.steps.Scene006a;
import com.v.steps.Scene007a;
import com.v.steps.Scene008a;
import com.v.steps.Scene009a;
import com.v.steps.Scene010a;
import com.v.steps.Scene011a;
import com.v.steps.Scene012a;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveByAngle;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.box2d.CDResult;
import com.wiyun.engine.box2d.CollisionDetector;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.ResolutionIndependent;
import com.wiyun.engine.utils.TargetSelector;
import com.wyh.framework.SDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class ComScene extends Scene implements Action.Callback {

	/**
	 * Static frame counter, incremented once at the end of every update whatever the game state
	 * is. The periodic work tests it with modulo: every 1000 frames for health regeneration, every
	 * App.FREQ_BULLET_MY frames for player fire, and every FEQ_Duck or FEQ_Pig frames for enemy
	 * fire. The constructor does not reset it, so its phase carries over from earlier scenes.
	 */
	public static int mStepCount;
	public static final int CREDIT_TIMES = 200;
	/**
	 * Handle to the "msc" preferences file, which holds the booleans "bgmsc" (background music)
	 * and "gmmsc" (sound effects), both defaulting to true. Several handlers reassign it.
	 * playSuperGun reads it without reloading, so it depends on the constructor having set it
	 * first.
	 */
	public static SharedPreferences preference;
	/**
	 * Cursor last returned by mHelper.getAStep. saveStepValue and getStepState both close it, and
	 * the database, before they return.
	 */
	public Cursor c = null;
	public static final int Tag_hpCreditSprite = 1000;
	public static final int Tag_weaponCreditSprite = 1001;
	/**
	 * Field initializers run before the constructor body, so this and s are ready when the
	 * constructor starts laying out sprites. toast_my casts this context to Activity.
	 */
	public Context context = Director.getInstance().getContext();
	public ArrayList<Integer> ccList = new ArrayList<Integer>();
	/**
	 * Window size taken once at construction. Nearly every layout position is a fraction of it.
	 * For example, s.height * 120 / 800 puts the item buttons at 15% of the screen height, which
	 * is 120 px on an 800 px tall screen.
	 */
	public WYSize s = Director.getInstance().getWindowSize();// 得到当前屏幕尺寸
	/**
	 * Frame size that frameAt uses to cut cells out of a sprite sheet. These are shared scratch
	 * values. Each sheet-based method overwrites them just before calling frameAt, so frameAt must
	 * be called right after they are set for the texture in hand. For example, addBombBoom sets
	 * the width to one sixth of the texture width for its six-frame strip.
	 */
	public float ITEM_WIDTH, ITEM_HEIGHT;
	/**
	 * carSprite is the player craft; it is moved by touch and fires from its top edge.
	 * carSprite_wudi is a child shield image, shown only while invincibility time remains.
	 */
	public Sprite carSprite, carSprite_wudi = null;
	public Button btn_setPaused;
	public float m_X = 0, m_Y = 0;
	/**
	 * Live player projectiles: bullets here, missiles in bombSprites. Each sprite is appended when
	 * fired and is removed from its list and the scene in its MoveTo or MoveByAngle onStop
	 * callback. The collision loops iterate these lists.
	 */
	public ArrayList<Sprite> bulletSprites = new ArrayList<Sprite>();
	public ArrayList<Sprite> bombSprites = new ArrayList<Sprite>();
	/**
	 * Enemy records for the current round. Each map holds the sprite under "duck" or "pig", plus
	 * Integer "hp", Integer "num" for damage so far, and Boolean "live". Round methods fill these
	 * lists, and clearBattleField removes the sprites and empties both lists.
	 */
	public ArrayList<HashMap<String, Object>> duckArrayList = new ArrayList<HashMap<String, Object>>();
	public ArrayList<HashMap<String, Object>> pigArrayList = new ArrayList<HashMap<String, Object>>();
	/**
	 * Pickup records read by collision_HP_M. The sprite is stored under "hp", "bullet",
	 * "invincible", "double" or "super" respectively, each with a Boolean "live".
	 */
	public ArrayList<HashMap<String, Object>> HpArrayList = new ArrayList<HashMap<String, Object>>();
	public ArrayList<HashMap<String, Object>> WeaponArrayList = new ArrayList<HashMap<String, Object>>();
	public ArrayList<HashMap<String, Object>> InvincibleArrayList = new ArrayList<HashMap<String, Object>>();
	public ArrayList<HashMap<String, Object>> supergunArrayList = new ArrayList<HashMap<String, Object>>();
	public ArrayList<HashMap<String, Object>> doublegunArrayList = new ArrayList<HashMap<String, Object>>();
	/**
	 * Hit-effect sprites that addBulletBoom_Yellow appends. The effect removes its own node from
	 * the scene when its animation stops.
	 */
	public ArrayList<Sprite> bulletBoomSprites = new ArrayList<Sprite>();
	/**
	 * Enemy bullets in flight. Each create method appends to these lists, and the move's onStop
	 * removes the sprite again. collision_Duckbullet_I and collision_Pigbullet_I scan them.
	 */
	public ArrayList<Sprite> bulletOfDuckSprites = new ArrayList<Sprite>();
	public ArrayList<Sprite> bulletOfPigSprites = new ArrayList<Sprite>();
	/**
	 * i_s2 to i_s6 are the weapon icons of the radial menu, each with a *_disable child overlay.
	 * i_hp and i_in are the health and invincibility icons. BGmscSprite and GMMscSprite are the
	 * pause-screen toggles, and their *01 twins are the off images drawn at the same spot.
	 */
	public Sprite i_s2_Sprite, i_s3_Sprite, i_s4_Sprite, i_s5_Sprite,
			i_s6_Sprite, i_s2_disable_Sprite, i_s3_disable_Sprite,
			i_s4_disable_Sprite, i_s5_disable_Sprite, i_s6_disable_Sprite,
			i_hp_Sprite, i_in_Sprite, bombcreditSprite, BGmscSprite,
			GMMscSprite, BGmscSprite01, GMMscSprite01,
			bulletOfDuckSprite, bulletOfPigSprite;

	/**
	 * Set when a kill leaves App.SCORE at a multiple of 200, at the same moment
	 * create_Life_Missile is called. The constructor clears it.
	 */
	public boolean flag_credit = false;
	/**
	 * Created on the first pause by pauseBK and only shown or hidden after that. While it is
	 * visible, the touch handlers treat touches on the sound toggles.
	 */
	public ColorLayer pausedBK = null;
	public ColorLayer winBK = null;
	public ColorLayer buyBK = null;
	public Sprite gameoverBK = null;
	public Sprite gameCompleteBK = null;
	public ColorLayer helpColorLayer = null;

	/**
	 * Slope of the triangular hit zone around the player's nose point, used by the pickup and
	 * enemy-bullet checks. A point at horizontal offset d from the centre counts when its vertical
	 * distance is at most Tan * (halfWidth - d). With 1.0, a craft 80 px wide and d = 10 gives a
	 * limit of 30 px.
	 */
	public double Tan = 1.0;
	/**
	 * Beam sprite of bullet type 4. It is non-null only while the beam exists, and update, the
	 * touch handlers and the two supergun collision checks all test it before use.
	 */
	public Sprite supergunSprite = null;
	ColorLayer mapColorLayer = null;
	ColorLayer mapColorLayer_new = null;

	static int collision_count;
	/**
	 * True only after a touch began inside the player's box. wyTouchesMoved moves the player only
	 * while it is set, and wyTouchesEnded clears it.
	 */
	static boolean flag_setposition_enable = false;
	/**
	 * True while a finger that started on the player is held down. update fires player weapons
	 * only while this is set.
	 */
	public boolean flag_fire_enabled = false;

	/**
	 * Enemy fire periods in frames, assigned by setBulletFreq. A duck or pig fires only on frames
	 * where mStepCount is a multiple of these.
	 */
	public static int FEQ_Duck = 0;
	public static int FEQ_Pig = 0;

	/**
	 * When true, the next ongoing update applies setBulletFreq once and clears the flag again.
	 */
	public boolean flag_setbulletFREQ = false;

	public static boolean flag_Once = true;
	public static boolean flag_Twice = false;
	public static boolean flag_Third = false;
	/**
	 * Index of the current round. It is -1 before play, and update increments it before
	 * dispatching, so the first empty battlefield starts round 0. When it reaches 50, update sets
	 * GAME_WIN.
	 */
	public static int RoundTimes = -1;
	public static int DUCKTIMES = 0;
	public static int PIGTIMES = 0;

	public static int HIT_CAR_DEAD = 111112;
	/**
	 * Static count of pauses across scenes. Every third pause requests an interstitial through
	 * SDK.popInterstitial.
	 */
	public static int GAME_PAUSED_TIMES = 0;

	public final int N_100 = 100;
	public final int N_200 = 200;
	public final int N_300 = 300;
	public final int N_500 = 500;
	public final int N_1000 = 1000;
	public final int N_2000 = 2000;
	public final int N_4000 = 4000;
	public final int N_8000 = 8000;
	/**
	 * Database helper that stores one state row per level, used by saveStepValue and getStepState.
	 */
	public MyDbHelper mHelper;
	/**
	 * When true, the next ongoing frame refreshes the disable overlays through setIconsVisible.
	 * runIconsAction sets it again each time the menu opens.
	 */
	public boolean flag_disp_icons = true;
	/**
	 * Becomes true when the menu-open animation finishes. While it is true, the next touch that
	 * does not land on the player is handled as a menu pick and closes the menu.
	 */
	public boolean flag_select_icon_en = false;

	public float hduck, hpig;

	Sprite map1_1Sprite = null;
	Sprite map1_2Sprite = null;
	Sprite map1_3Sprite = null;
	Sprite map1_4Sprite = null;
	Sprite map1_5Sprite = null;
	Sprite map3_1Sprite = null;
	Sprite map3_2Sprite = null;
	Sprite map3_3Sprite = null;
	Sprite map3_4Sprite = null;
	Sprite map3_5Sprite = null;
	Sprite gameBkSprite01, gameBkSprite02, gameBkSprite03;
	/**
	 * Counts pause, help and back events. While it is above zero, onButtonClick_my and setPause
	 * return at once, so the item buttons and the pause button are ignored behind an overlay.
	 * Resuming through onButtonClick(0) and dismissing help both reset it to 0.
	 */
	public int backtimes = 0;

	/**
	 * Detector and result pairs, one per family of checks. A check runs only while its result's
	 * pointCount is 0 and clears the result afterwards. mDetector is shared by the
	 * bullet-versus-enemy and body-contact checks; mDetector_bomb by missiles, enemy bullets and
	 * the beam.
	 */
	public CollisionDetector mDetector;
	public CDResult mCdResult;
	public CollisionDetector mDetector_01;
	public CDResult mCdResult_01;
	public CollisionDetector mDetector_02;
	public CDResult mCdResult_02;
	public CollisionDetector mDetector_03;
	public CDResult mCdResult_03;
	public CollisionDetector mDetector_credit;
	public CDResult mCdResult_credit;
	public CollisionDetector mDetector_bomb;
	public CDResult mCdResult_bomb;

	/**
	 * Builds the whole scene, then schedules update, so every field the per-frame code touches
	 * must exist before the schedule call at the end.
	 */
	public ComScene() {
		mHelper = new MyDbHelper(Director.getInstance().getContext());
		// App.flag_change_bk makes the first update pick a background layer through
		// set_BG_Picture. flag_bgmsc_set_en makes the first ongoing frame start the music.
		App.flag_game_in = true;
		App.flag_change_bk = true;
		flag_Once = true;
		flag_Twice = false;
		flag_Third = false;
		flag_credit = false;
		App.flag_bgmsc_set_en = true;
		// Each result is cleared straight away so that the pointCount == 0 guards in the collision
		// methods pass on the first frame.
		mDetector = CollisionDetector.make();
		mCdResult = new CDResult();
		mCdResult.clear();
		mDetector_01 = CollisionDetector.make();
		mCdResult_01 = new CDResult();
		mCdResult_01.clear();
		mDetector_02 = CollisionDetector.make();
		mCdResult_02 = new CDResult();
		mCdResult_02.clear();
		mDetector_03 = CollisionDetector.make();
		mCdResult_03 = new CDResult();
		mCdResult_03.clear();

		mDetector_credit = CollisionDetector.make();
		mCdResult_credit = new CDResult();
		mCdResult_credit.clear();

		mDetector_bomb = CollisionDetector.make();
		mCdResult_bomb = new CDResult();
		mCdResult_bomb.clear();

		// Resetting the round index to -1 means the first frame with no live enemy starts round 0.
		RoundTimes = -1;

		// The layer is five screens tall and holds five tiles stacked upward. Moving it from y 0
		// to -4 * height over 60 s and repeating scrolls the tiles down. The fifth tile reuses
		// map1_1, so the view at -4 * height shows the same picture as the view at 0, and the loop
		// has no visible jump.
		mapColorLayer = ColorLayer.make_2();
		mapColorLayer.setContentSize(s.width, s.height * 5);
		addChild(mapColorLayer);
		setBackGround1();
		// 世界地图
		MoveTo moveTo = MoveTo.make(60f, 0, 0, 0, -s.height * 4);
		moveTo.autoRelease();
		RepeatForever r = RepeatForever.make(moveTo);
		mapColorLayer.runAction(r);

		// A second layer is built the same way from the map3 tiles. Both scroll all the time, and
		// set_BG_Picture decides which one is visible for the level.
		mapColorLayer_new = ColorLayer.make_2();
		mapColorLayer_new.setContentSize(s.width, s.height * 5);
		addChild(mapColorLayer_new);
		setBackGround3();
		moveTo = MoveTo.make(60f, 0, 0, 0, -s.height * 4);
		moveTo.autoRelease();
		r = RepeatForever.make(moveTo);
		mapColorLayer_new.runAction(r);

		// The fighter texture holds two frames side by side, so ITEM_WIDTH is half its width.
		// frameAt(0, 0) and frameAt(1, 0) then select the left and right halves used by the 0.2 s
		// engine animation below.
		Texture2D txt = Texture2D.make(R.drawable.fighter);
		txt.autoRelease();
		Texture2D txt_hurt = Texture2D.make(R.drawable.fighter_hurt);
		txt_hurt.autoRelease();
		Texture2D txt_shadow = Texture2D.make(R.drawable.fighter_shadow);
		txt_shadow.autoRelease();
		Texture2D txt_wudi = Texture2D.make(R.drawable.protect);
		txt_wudi.autoRelease();

		ITEM_WIDTH = txt.getWidth() / 2;
		ITEM_HEIGHT = txt.getHeight();
		carSprite = Sprite.make(txt, frameAt(0, 0));
		Sprite carSprite_hurt = Sprite.make(txt_hurt);
		// The player is shrunk to 80% through its content size with autofit, and the hurt overlay
		// gets the same 0.8 scale so that it covers the player.
		float scale = 0.8f;
		carSprite_hurt.setScale(scale);
		carSprite.setContentSize(carSprite.getWidth() * scale,
				carSprite.getHeight() * scale);
		carSprite.setAutoFit(true);
		addChild(carSprite, App.Z_Fighter);
		// At level 1 the player stays hidden until go() finishes the countdown and makes it
		// visible.
		if (App.LEVEL == 1) {
			carSprite.setVisible(false);
		}

		// The hurt overlay is stored under tag App.TAG_I. run_I_Action looks it up by that tag to
		// flash it when the player is damaged.
		carSprite_hurt.setAnchor(0, 0);
		carSprite_hurt.setVisible(false);
		carSprite.addChild(carSprite_hurt, 1, App.TAG_I);

		// The shield is centred on the player by placing it at half the player's width and height
		// in the player's own coordinates.
		carSprite_wudi = Sprite.make(txt_wudi);
		carSprite.addChild(carSprite_wudi, App.Z_Fighter);
		carSprite_wudi.setVisible(false);
		carSprite_wudi.setPosition(carSprite.getWidth() / 2,
				carSprite.getHeight() / 2);

		Animation animation = new Animation(0);
		animation.addFrame(0.2f, frameAt(0, 0));
		animation.addFrame(0.2f, frameAt(1, 0));
		Animate a = Animate.make(animation);
		Action r1 = RepeatForever.make(a);
		carSprite.runAction(r1);

		// The player starts at the screen centre. The menu icons are created 500 px to its left,
		// which is normally off screen, and hidden.
		carSprite.setPosition(s.width / 2, s.height / 2);
		Sprite carSprite_shadow = Sprite.make(txt_shadow);
		carSprite.addChild(carSprite_shadow);
		carSprite_shadow.setScale(0.7f);
		carSprite_shadow.setPosition(carSprite.getWidth() / 2,
				carSprite.getHeight() / 3);
		addSelectIcons(carSprite.getPositionX() - 500, carSprite.getPositionY());

		// The HUD panel is anchored at its top-left corner to the top-left of the screen. Its
		// children are placed by fractions of a 153 by 147 grid, so the layout follows the panel's
		// size; for example, the pause button sits at 114/153 of its width and 55/147 of its
		// height.
		Sprite disSprite;
		Texture2D txt_display = Texture2D.make(R.drawable.display);
		disSprite = Sprite.make(txt_display);
		addChild(disSprite);
		disSprite.setAnchor(0, 1);
		disSprite.setPosition(0, s.height);
		disSprite.setScale(0.7f);

		Sprite setSprite;
		Texture2D txt_set = Texture2D.make(R.drawable.setpause);
		setSprite = Sprite.make(txt_set);
		// The click is routed through a TargetSelector to setPause with argument 0.
		btn_setPaused = Button.make(setSprite, setSprite, null, null,
				new TargetSelector(this, "setPause(int)", new Object[] { 0 }));
		disSprite.addChild(btn_setPaused);
		btn_setPaused.setAnchor(0.5f, 0.5f);
		btn_setPaused
				.setPosition(disSprite.getWidth() * 114f / 153f,
						disSprite.getHeight() * 55f / 147f);
		btn_setPaused.setClickScale(1.1f);

		Label label0;
		label0 = Label.make("" + App.LEVEL);
		label0.setFontStyle(Typeface.BOLD);
		label0.setFontSize(20f);
		label0.setColor(WYColor3B.make(0, 228, 255));
		disSprite.addChild(label0);
		label0.setAnchor(0, 0.5f);
		label0.setPosition(disSprite.getWidth() * 55f / 153f,
				disSprite.getHeight() * 55f / 147f);
		label_LV = label0;

		// This label is hidden, but flushDisplay still writes App.M_BOUGHT_NUMS into it.
		Label label1;
		label1 = Label.make("" + App.M_BOUGHT_NUMS);
		label1.setFontStyle(Typeface.BOLD);
		label1.setFontSize(20f);
		label1.setColor(WYColor3B.make(102, 205, 0));
		disSprite.addChild(label1);
		label1.setAnchor(0, 0.5f);
		label1.setPosition(disSprite.getWidth() * 51f / 153f,
				disSprite.getHeight() * 80f / 147f);
		label1.setVisible(false);
		label_M = label1;

		Label label2;
		label2 = Label.make("" + App.SCORE);
		label2.setFontStyle(Typeface.BOLD);
		label2.setFontSize(20f);
		label2.setColor(WYColor3B.make(255, 210, 0));
		disSprite.addChild(label2);
		label2.setAnchor(0, 0.5f);
		label2.setPosition(disSprite.getWidth() * 51f / 153f,
				disSprite.getHeight() * 93f / 147f);
		label_S = label2;

		// The two bars share size and position, and sprite_life is added last so it is drawn on
		// top. Its X scale is set to lifeScale with the anchor at the left edge, so at 0.6 the bar
		// covers 60% and the loselife bar shows through on the right.
		sprite_life = Sprite.make(R.drawable.life);
		sprite_loselife = Sprite.make(R.drawable.loselife);
		disSprite.addChild(sprite_loselife);
		disSprite.addChild(sprite_life);
		sprite_loselife.setAnchor(0, 0.5f);
		sprite_life.setAnchor(0, 0.5f);
		sprite_life.setContentSize(disSprite.getWidth() * 78f / 153f,
				disSprite.getHeight() * 6f / 147f);
		sprite_loselife.setContentSize(disSprite.getWidth() * 78f / 153f,
				disSprite.getHeight() * 6f / 147f);
		sprite_life.setPosition(disSprite.getWidth() * 51f / 153f,
				disSprite.getHeight() * 113f / 147f);
		sprite_loselife.setPosition(disSprite.getWidth() * 51f / 153f,
				disSprite.getHeight() * 113f / 147f);
		sprite_life.setScaleX(App.lifeScale);
		App.flag_flushdisplay_en = true;

		scale = 0.7f;

		// The three item buttons call onButtonClick_my with -1 (health), 0 (invincibility) and 1
		// (missiles). Only the missile button is left visible.
		Sprite btnSprite1;
		btnSprite1 = Sprite.make(R.drawable.btn_power);
		btnSprite1.autoRelease();

		Sprite pressedItemSprite1;
		pressedItemSprite1 = Sprite.make(R.drawable.btn_power_click);
		pressedItemSprite1.autoRelease();

		TargetSelector ts_power = new TargetSelector(this,
				"onButtonClick_my(int)", new Object[] { -1 });
		Button btn_power = Button.make(btnSprite1, pressedItemSprite1, null,
				null, ts_power);
		addChild(btn_power);
		btn_power.setPosition(s.width * 142 / 480, s.height * 120 / 800);
		btn_power.setScale(scale);
		btn_power.setVisible(false);

		// Count labels sit in the lower half of each button and are kept in fields so that
		// flushDisplay can rewrite them.
		Label l;
		l = Label.make("x" + App.HP_BOUGHT_NUMS, 13f, 1);
		l.setColor(WYColor3B.make(255, 215, 0));
		l.autoRelease();
		btn_power.addChild(l);
		l.setAnchor(0.5f, 0.5f);
		l.setPosition(btn_power.getWidth() / 2,
				0.5f * btn_power.getHeight() / 2);
		hLabel = l;

		Sprite btnSprite0;
		btnSprite0 = Sprite.make(R.drawable.btn_invincible);
		btnSprite0.autoRelease();

		Sprite pressedItemSprite;
		pressedItemSprite = Sprite.make(R.drawable.btn_invincible_click);
		pressedItemSprite.autoRelease();

		TargetSelector ts_invincible = new TargetSelector(this,
				"onButtonClick_my(int)", new Object[] { 0 });
		Button btn_invicible = Button.make(btnSprite0, pressedItemSprite, null,
				null, ts_invincible);
		addChild(btn_invicible);
		btn_invicible.setPosition(s.width * 240 / 480, s.height * 120 / 800);
		btn_invicible.setScale(scale);
		btn_invicible.setVisible(false);

		Label ii;
		ii = Label.make("x" + App.IN_BOUGHT_NUMS, 13f, 1);
		ii.setColor(WYColor3B.make(255, 215, 0));
		ii.autoRelease();
		btn_invicible.addChild(ii);
		ii.setAnchor(0.5f, 0.5f);
		ii.setPosition(btn_invicible.getWidth() / 2,
				0.5f * btn_invicible.getHeight() / 2);
		iLabel = ii;

		Sprite btnSprite2;
		btnSprite2 = Sprite.make(R.drawable.btn_missile);
		btnSprite2.autoRelease();

		Sprite pressedItemSprite2;
		pressedItemSprite2 = Sprite.make(R.drawable.btn_missile_click);
		pressedItemSprite2.autoRelease();

		TargetSelector ts_missile = new TargetSelector(this,
				"onButtonClick_my(int)", new Object[] { 1 });
		Button btn_missile = Button.make(btnSprite2, pressedItemSprite2, null,
				null, ts_missile);
		addChild(btn_missile);
		btn_missile.setPosition(s.width * 0.9f, s.height * 120 / 800);
		btn_missile.setScale(scale);

		Label l2;
		l2 = Label.make("x" + App.M_BOUGHT_NUMS, 13f, 1);
		l2.setColor(WYColor3B.make(255, 215, 0));
		l2.autoRelease();
		btn_missile.addChild(l2);
		l2.setAnchor(0.5f, 0.5f);
		l2.setPosition(btn_missile.getWidth() / 2,
				0.5f * btn_missile.getHeight() / 2);
		mLabel = l2;

		// Sound-effect preference is loaded before the first frame, because playGMMSC only checks
		// the App flag.
		preference = Director.getInstance().getContext()
				.getSharedPreferences("msc", Context.MODE_PRIVATE);
		App.EN_GM_MUSIC = preference.getBoolean("gmmsc", true);

		// Touch and double-tap input is enabled, so the wyTouches* handlers and onDoubleTap
		// receive events.
		setAccelerometerEnabled(true);
		setTouchEnabled(true);
		setTouchPriority(3);
		setDoubleTapEnabled(true);
		setDoubleTapPriority(2);

		// The scene's game loop: update(float) is scheduled on this scene through a
		// TargetSelector.
		this.schedule(new TargetSelector(this, "update(float)",
				new Object[] { 0.0f }));
	}

	/**
	 * HUD labels and life bars assigned in the constructor and addSelectIcons, and rewritten by
	 * flushDisplay.
	 */
	public Label label_LV, label_M, label_S;
	public Label hLabel, iLabel, mLabel, hpLabel, inLabel;
	public Sprite sprite_life;
	public Sprite sprite_loselife;

	/**
	 * Returns the cell at column x and row y of a sheet cut into ITEM_WIDTH by ITEM_HEIGHT pieces.
	 * For a 120 px wide two-frame strip, ITEM_WIDTH is 60 and frameAt(1, 0) is the rectangle (60,
	 * 0, 60, height).
	 */
	public WYRect frameAt(int x, int y) {
		return WYRect.make(x * ITEM_WIDTH, y * ITEM_HEIGHT, ITEM_WIDTH,
				ITEM_HEIGHT);
	}

	/**
	 * Converts a dp value to pixels through ResolutionIndependent.
	 */
	public float DP(float v) {
		return ResolutionIndependent.resolveDp(v);
	}

	/**
	 * Creates the seven menu icons at (x, y), all hidden. Each weapon icon gets a disable overlay
	 * anchored at its corner so that it covers the icon, and the health and invincibility icons
	 * get count labels placed at 10/54 of their height.
	 */
	public void addSelectIcons(float x, float y) {
		i_s2_Sprite = Sprite.make(R.drawable.i_s2);
		i_s2_Sprite.autoRelease();
		addChild(i_s2_Sprite);
		i_s2_Sprite.setVisible(false);
		i_s2_Sprite.setPosition(x, y);
		i_s2_disable_Sprite = Sprite.make(R.drawable.i_s2_disable);
		i_s2_disable_Sprite.autoRelease();
		i_s2_Sprite.addChild(i_s2_disable_Sprite);
		i_s2_disable_Sprite.setAnchor(0, 0);
		i_s2_disable_Sprite.setPosition(0, 0);

		i_s3_Sprite = Sprite.make(R.drawable.i_s3);
		i_s3_Sprite.autoRelease();
		addChild(i_s3_Sprite);
		i_s3_Sprite.setVisible(false);
		i_s3_Sprite.setPosition(x, y);
		i_s3_disable_Sprite = Sprite.make(R.drawable.i_s3_disable);
		i_s3_disable_Sprite.autoRelease();
		i_s3_Sprite.addChild(i_s3_disable_Sprite);
		i_s3_disable_Sprite.setAnchor(0, 0);
		i_s3_disable_Sprite.setPosition(0, 0);

		i_s4_Sprite = Sprite.make(R.drawable.i_s4);
		i_s4_Sprite.autoRelease();
		addChild(i_s4_Sprite);
		i_s4_Sprite.setVisible(false);
		i_s4_Sprite.setPosition(x, y);
		i_s4_disable_Sprite = Sprite.make(R.drawable.i_s4_disable);
		i_s4_disable_Sprite.autoRelease();
		i_s4_Sprite.addChild(i_s4_disable_Sprite);
		i_s4_disable_Sprite.setAnchor(0, 0);
		i_s4_disable_Sprite.setPosition(0, 0);

		i_s5_Sprite = Sprite.make(R.drawable.i_s5);
		i_s5_Sprite.autoRelease();
		addChild(i_s5_Sprite);
		i_s5_Sprite.setVisible(false);
		i_s5_Sprite.setPosition(x, y);
		i_s5_disable_Sprite = Sprite.make(R.drawable.i_s5_disable);
		i_s5_disable_Sprite.autoRelease();
		i_s5_Sprite.addChild(i_s5_disable_Sprite);
		i_s5_disable_Sprite.setAnchor(0, 0);
		i_s5_disable_Sprite.setPosition(0, 0);

		i_s6_Sprite = Sprite.make(R.drawable.i_s6);
		i_s6_Sprite.autoRelease();
		addChild(i_s6_Sprite);
		i_s6_Sprite.setVisible(false);
		i_s6_Sprite.setPosition(x, y);
		i_s6_disable_Sprite = Sprite.make(R.drawable.i_s6_disable);
		i_s6_disable_Sprite.autoRelease();
		i_s6_Sprite.addChild(i_s6_disable_Sprite);
		i_s6_disable_Sprite.setAnchor(0, 0);
		i_s6_disable_Sprite.setPosition(0, 0);

		i_hp_Sprite = Sprite.make(R.drawable.i_hp);
		i_hp_Sprite.autoRelease();
		addChild(i_hp_Sprite);
		i_hp_Sprite.setVisible(false);
		i_hp_Sprite.setPosition(x, y);

		Label hp;
		hp = Label.make("x" + App.HP_BOUGHT_NUMS, 11f, 1);
		hp.setColor(WYColor3B.make(255, 215, 0));
		hp.autoRelease();
		i_hp_Sprite.addChild(hp);
		hp.setAnchor(0.5f, 0.5f);
		hp.setPosition(i_hp_Sprite.getWidth() * 0.5f,
				i_hp_Sprite.getHeight() * 10f / 54f);
		hpLabel = hp;

		i_in_Sprite = Sprite.make(R.drawable.i_in);
		i_in_Sprite.autoRelease();
		addChild(i_in_Sprite);
		i_in_Sprite.setVisible(false);
		i_in_Sprite.setPosition(x, y);

		Label in;
		in = Label.make("x" + App.IN_BOUGHT_NUMS, 11f, 1);
		in.setColor(WYColor3B.make(255, 215, 0));
		in.autoRelease();
		i_in_Sprite.addChild(in);
		in.setAnchor(0.5f, 0.5f);
		in.setPosition(i_in_Sprite.getWidth() * 0.5f,
				i_in_Sprite.getHeight() * 10f / 54f);
		inLabel = in;

	}

	/**
	 * Opens the radial menu around (x, y) by moving each icon 100 px out in 0.4 s: left,
	 * lower-left, down, lower-right, right, upper-left for health and upper-right for
	 * invincibility. Only the i_s2 move has a callback, and its end sets flag_select_icon_en, so
	 * touches during the opening are not read as picks.
	 */
	public void runIconsAction(float x, float y) {
		flag_disp_icons = true;
		float t = 0.4f;
		MoveTo m = MoveTo.make(t, x, y, x - 100, y);
		m.autoRelease();
		i_s2_Sprite.runAction(m);
		i_s2_Sprite.setVisible(true);
		m.setCallback(new Action.Callback() {

			@Override
			public void onUpdate(int id, float t) {
			}

			@Override
			public void onStop(int id) {
				flag_select_icon_en = true;
			}

			@Override
			public void onStart(int id) {
			}
		});
		//
		m = MoveTo.make(t, x, y, x - 100, y - 100);
		m.autoRelease();
		i_s3_Sprite.runAction(m);
		i_s3_Sprite.setVisible(true);
		//
		m = MoveTo.make(t, x, y, x - 100, y + 100);
		m.autoRelease();
		i_hp_Sprite.runAction(m);
		i_hp_Sprite.setVisible(true);
		//
		m = MoveTo.make(t, x, y, x + 100, y + 100);
		m.autoRelease();
		i_in_Sprite.runAction(m);
		i_in_Sprite.setVisible(true);
		//
		m = MoveTo.make(t, x, y, x, y - 100);
		m.autoRelease();
		i_s4_Sprite.runAction(m);
		i_s4_Sprite.setVisible(true);
		//
		m = MoveTo.make(t, x, y, x + 100, y - 100);
		m.autoRelease();
		i_s5_Sprite.runAction(m);
		i_s5_Sprite.setVisible(true);
		//
		m = MoveTo.make(t, x, y, x + 100, y);
		m.autoRelease();
		i_s6_Sprite.runAction(m);
		i_s6_Sprite.setVisible(true);

	}

	/**
	 * Closes the menu by building each opening move again and running its reverse, which brings
	 * every icon from its slot back to (x, y) in 0.25 s.
	 */
	public void runIconsAction_reverse(float x, float y) {
		float t = 0.25f;
		MoveTo m = MoveTo.make(t, x, y, x - 100, y);
		m.autoRelease();
		MoveTo m1 = (MoveTo) m.reverse();
		i_s2_Sprite.runAction(m1);
		m1.setCallback(new Action.Callback() {

			@Override
			public void onUpdate(int id, float t) {
			}

			// After the closing move ends, all icons are hidden and parked at (-200, 0), so the
			// hit tests in wyTouchesBegan cannot match them while the menu is closed.
			@Override
			public void onStop(int id) {
				i_s2_Sprite.setVisible(false);
				i_s3_Sprite.setVisible(false);
				i_s4_Sprite.setVisible(false);
				i_s5_Sprite.setVisible(false);
				i_s6_Sprite.setVisible(false);
				i_hp_Sprite.setVisible(false);
				i_in_Sprite.setVisible(false);
				//
				i_s2_Sprite.setPosition(-200, 0);
				i_s3_Sprite.setPosition(-200, 0);
				i_s4_Sprite.setPosition(-200, 0);
				i_s5_Sprite.setPosition(-200, 0);
				i_s6_Sprite.setPosition(-200, 0);
				i_hp_Sprite.setPosition(-200, 0);
				i_in_Sprite.setPosition(-200, 0);
			}

			@Override
			public void onStart(int id) {
			}
		});
		//
		i_s3_Sprite.setVisible(true);
		m = MoveTo.make(t, x, y, x - 100, y - 100);
		m.autoRelease();
		MoveTo m11 = (MoveTo) m.reverse();
		i_s3_Sprite.runAction(m11);
		//
		i_s4_Sprite.setVisible(true);
		m = MoveTo.make(t, x, y, x, y - 100);
		m.autoRelease();
		MoveTo m12 = (MoveTo) m.reverse();
		i_s4_Sprite.runAction(m12);
		//
		i_s5_Sprite.setVisible(true);
		m = MoveTo.make(t, x, y, x + 100, y - 100);
		m.autoRelease();
		MoveTo m13 = (MoveTo) m.reverse();
		i_s5_Sprite.runAction(m13);
		//
		i_s6_Sprite.setVisible(true);
		m = MoveTo.make(t, x, y, x + 100, y);
		m.autoRelease();
		MoveTo m14 = (MoveTo) m.reverse();
		i_s6_Sprite.runAction(m14);

		i_hp_Sprite.setVisible(true);
		m = MoveTo.make(t, x, y, x - 100, y + 100);
		m.autoRelease();
		MoveTo m15 = (MoveTo) m.reverse();
		i_hp_Sprite.runAction(m15);

		i_in_Sprite.setVisible(true);
		m = MoveTo.make(t, x, y, x + 100, y + 100);
		m.autoRelease();
		MoveTo m16 = (MoveTo) m.reverse();
		i_in_Sprite.runAction(m16);

	}

	/**
	 * Fills the first layer with five screen-sized tiles whose top-left corners sit at 1, 2, 3, 4
	 * and 5 screen heights; on an 800 px screen that is 800 to 4000. The last tile repeats map1_1
	 * to make the scroll loop seamless.
	 */
	public void setBackGround1() {
		map1_1Sprite = Sprite.make(R.drawable.map1_1);
		map1_2Sprite = Sprite.make(R.drawable.map1_2);
		map1_3Sprite = Sprite.make(R.drawable.map1_3);
		map1_4Sprite = Sprite.make(R.drawable.map1_4);
		map1_5Sprite = Sprite.make(R.drawable.map1_1);

		map1_1Sprite.autoRelease();
		mapColorLayer.addChild(map1_1Sprite);
		map1_1Sprite.setContentSize(s.width, s.height);
		map1_1Sprite.setAutoFit(true);
		map1_1Sprite.setAnchor(0, 1);
		map1_1Sprite.setPosition(WYPoint.make(0, s.height));
		map1_2Sprite.autoRelease();
		mapColorLayer.addChild(map1_2Sprite);
		map1_2Sprite.setContentSize(s.width, s.height);
		map1_2Sprite.setAutoFit(true);
		map1_2Sprite.setAnchor(0, 1);
		map1_2Sprite.setPosition(WYPoint.make(0, s.height * 2));
		map1_3Sprite.autoRelease();
		mapColorLayer.addChild(map1_3Sprite);
		map1_3Sprite.setContentSize(s.width, s.height);
		map1_3Sprite.setAutoFit(true);
		map1_3Sprite.setAnchor(0, 1);
		map1_3Sprite.setPosition(WYPoint.make(0, s.height * 3));
		map1_4Sprite.autoRelease();
		mapColorLayer.addChild(map1_4Sprite);
		map1_4Sprite.setContentSize(s.width, s.height);
		map1_4Sprite.setAutoFit(true);
		map1_4Sprite.setAnchor(0, 1);
		map1_4Sprite.setPosition(WYPoint.make(0, s.height * 4));
		map1_5Sprite.autoRelease();
		mapColorLayer.addChild(map1_5Sprite);
		map1_5Sprite.setContentSize(s.width, s.height);
		map1_5Sprite.setAutoFit(true);
		map1_5Sprite.setAnchor(0, 1);
		map1_5Sprite.setPosition(WYPoint.make(0, s.height * 5));

	}

	/**
	 * Same layout as setBackGround1 for the second layer, using the map3 tiles and repeating
	 * map3_1 at the top.
	 */
	public void setBackGround3() {
		map3_1Sprite = Sprite.make(R.drawable.map3_1);
		map3_2Sprite = Sprite.make(R.drawable.map3_2);
		map3_3Sprite = Sprite.make(R.drawable.map3_3);
		map3_4Sprite = Sprite.make(R.drawable.map3_4);
		map3_5Sprite = Sprite.make(R.drawable.map3_1);

		map3_1Sprite.autoRelease();
		mapColorLayer_new.addChild(map3_1Sprite);
		map3_1Sprite.setContentSize(s.width, s.height);
		map3_1Sprite.setAutoFit(true);
		map3_1Sprite.setAnchor(0, 1);
		map3_1Sprite.setPosition(WYPoint.make(0, s.height));
		map3_2Sprite.autoRelease();
		mapColorLayer_new.addChild(map3_2Sprite);
		map3_2Sprite.setContentSize(s.width, s.height);
		map3_2Sprite.setAutoFit(true);
		map3_2Sprite.setAnchor(0, 1);
		map3_2Sprite.setPosition(WYPoint.make(0, s.height * 2));
		map3_3Sprite.autoRelease();
		mapColorLayer_new.addChild(map3_3Sprite);
		map3_3Sprite.setContentSize(s.width, s.height);
		map3_3Sprite.setAutoFit(true);
		map3_3Sprite.setAnchor(0, 1);
		map3_3Sprite.setPosition(WYPoint.make(0, s.height * 3));
		map3_4Sprite.autoRelease();
		mapColorLayer_new.addChild(map3_4Sprite);
		map3_4Sprite.setContentSize(s.width, s.height);
		map3_4Sprite.setAutoFit(true);
		map3_4Sprite.setAnchor(0, 1);
		map3_4Sprite.setPosition(WYPoint.make(0, s.height * 4));
		map3_5Sprite.autoRelease();
		mapColorLayer_new.addChild(map3_5Sprite);
		map3_5Sprite.setContentSize(s.width, s.height);
		map3_5Sprite.setAutoFit(true);
		map3_5Sprite.setAnchor(0, 1);
		map3_5Sprite.setPosition(WYPoint.make(0, s.height * 5));

	}

	/**
	 * Sets the enemy fire periods, the duck bullet travel time and the damage values for
	 * App.LEVEL. FEQ_Pig is 10 unless level 3 raises it to 20. At level 4, for example, ducks may
	 * fire every 15 frames and their bullets take 4 s to fall. For a level outside 1 to 12, only
	 * FEQ_Pig is assigned.
	 */
	public void setBulletFreq() {
		FEQ_Pig = 10;
		switch (App.LEVEL) {
		case 1:
			FEQ_Duck = 30;
			App.DUCK_BULLET_TIME = 6;
			App.HURT_DUCK_BULLET = 0.05f;
			App.HURT_PIG_BULLET = 0.1f;
			App.HURT_COLLISION = 0.005f;
			break;
		case 2:
			FEQ_Duck = 30;
			App.DUCK_BULLET_TIME = 6;
			App.HURT_DUCK_BULLET = 0.05f;
			App.HURT_PIG_BULLET = 0.1f;
			App.HURT_COLLISION = 0.005f;
			break;
		case 3:
			FEQ_Duck = 30;
			FEQ_Pig = 20;
			App.DUCK_BULLET_TIME = 6;
			App.HURT_DUCK_BULLET = 0.05f;
			App.HURT_PIG_BULLET = 0.1f;
			App.HURT_COLLISION = 0.005f;
			break;
		case 4:
			FEQ_Duck = 15;
			App.DUCK_BULLET_TIME = 4;
			App.HURT_DUCK_BULLET = 0.05f;
			App.HURT_PIG_BULLET = 0.1f;
			App.HURT_COLLISION = 0.005f;
			break;
		case 5:
			FEQ_Duck = 15;
			App.DUCK_BULLET_TIME = 4;
			App.HURT_DUCK_BULLET = 0.05f;
			App.HURT_PIG_BULLET = 0.1f;
			App.HURT_COLLISION = 0.005f;
			break;
		case 6:
			FEQ_Duck = 10;
			App.DUCK_BULLET_TIME = 4;
			App.HURT_DUCK_BULLET = 0.05f;
			App.HURT_PIG_BULLET = 0.1f;
			App.HURT_COLLISION = 0.005f;
			break;
		case 7:
			FEQ_Duck = 10;
			App.DUCK_BULLET_TIME = 4;
			App.HURT_DUCK_BULLET = 0.05f;
			App.HURT_PIG_BULLET = 0.1f;
			App.HURT_COLLISION = 0.005f;
			break;
		case 8:
			FEQ_Duck = 10;
			App.DUCK_BULLET_TIME = 4;
			App.HURT_DUCK_BULLET = 0.05f;
			App.HURT_PIG_BULLET = 0.1f;
			App.HURT_COLLISION = 0.005f;
			break;
		case 9:
			FEQ_Duck = 5;
			App.DUCK_BULLET_TIME = 4;
			App.HURT_DUCK_BULLET = 0.05f;
			App.HURT_PIG_BULLET = 0.1f;
			App.HURT_COLLISION = 0.005f;
			break;
		case 10:
			FEQ_Duck = 5;
			App.DUCK_BULLET_TIME = 4;
			App.HURT_DUCK_BULLET = 0.05f;
			App.HURT_PIG_BULLET = 0.1f;
			App.HURT_COLLISION = 0.005f;
			break;
		case 11:
			FEQ_Duck = 3;
			App.DUCK_BULLET_TIME = 4;
			App.HURT_DUCK_BULLET = 0.05f;
			App.HURT_PIG_BULLET = 0.1f;
			App.HURT_COLLISION = 0.005f;
			break;
		case 12:
			FEQ_Duck = 3;
			FEQ_Pig = 10;
			App.DUCK_BULLET_TIME = 4;
			App.HURT_DUCK_BULLET = 0.05f;
			App.HURT_PIG_BULLET = 0.1f;
			App.HURT_COLLISION = 0.005f;
			break;
		default:
			break;
		}
	}

	/**
	 * Shows a weapon icon's disable overlay when its App.flag_bought_bN count is 0. update takes
	 * one unit from that count per volley, so an icon turns grey once its ammunition runs out.
	 */
	public void setIconsVisible() {
		if (App.flag_bought_b2 == 0) {
			i_s2_disable_Sprite.setVisible(true);
		} else {
			i_s2_disable_Sprite.setVisible(false);
		}

		if (App.flag_bought_b3 == 0) {
			i_s3_disable_Sprite.setVisible(true);
		} else {
			i_s3_disable_Sprite.setVisible(false);
		}

		if (App.flag_bought_b4 == 0) {
			i_s4_disable_Sprite.setVisible(true);
		} else {
			i_s4_disable_Sprite.setVisible(false);
		}

		if (App.flag_bought_b5 == 0) {
			i_s5_disable_Sprite.setVisible(true);
		} else {
			i_s5_disable_Sprite.setVisible(false);
		}

		if (App.flag_bought_b6 == 0) {
			i_s6_disable_Sprite.setVisible(true);
		} else {
			i_s6_disable_Sprite.setVisible(false);
		}
	}

	/**
	 * Per-frame driver scheduled by the constructor. Each state block hands the state on for the
	 * next frame, or the next block. The ongoing block runs the timers, enemy fire, round changes,
	 * player fire and collisions in a fixed order, and mStepCount advances last.
	 */
	public void update(float d) {
		// While collisions are enabled, the beam is stretched every frame from its base to the top
		// of the screen. The collision checks later in the same frame may shorten it to the first
		// enemy hit. Once collisions are disabled by the player's death, the beam is removed.
		if (supergunSprite != null) {
			if (App.flag_shoot_collision_en) {
				supergunSprite.setContentSize(carSprite.getWidth() / 2,
						1 * (s.height - supergunSprite.getPositionY()));
			} else {
				removeChild(supergunSprite, true);
				supergunSprite = null;
			}
		}

		if (App.flag_change_bk) {
			set_BG_Picture();
			App.flag_change_bk = false;
		}

		// GAME_RESUME lasts only part of a frame. It hides the pause overlay, resumes all actions
		// and switches to ongoing, so the ongoing block below already runs in this same frame.
		if (App.GAME_STATE == App.GAME_RESUME) {
			pausedBK.setVisible(false);
			this.resumeAllActions(true);
			App.GAME_STATE = App.GAME_ONGOING;
		}

		// GAME_FREE is the idle state behind the overlays. Only the HUD is refreshed, and any
		// pending double tap is dropped so that it cannot open the menu after a resume.
		if (App.GAME_STATE == App.GAME_FREE) {
			App.flag_doubleTap = false;
			if (App.flag_flushdisplay_en) {
				flushDisplay();
				App.flag_flushdisplay_en = false;
			}
		}

		if (App.GAME_STATE == App.GAME_ONGOING) {

			if (flag_disp_icons) {
				setIconsVisible();
				flag_disp_icons = false;
			}
			if (flag_setbulletFREQ) {
				setBulletFreq();
				flag_setbulletFREQ = false;
			}
			// Every 1000 frames, including frame 0, life grows by 0.01 up to a cap of 1. For
			// example, 0.95 becomes 0.96, while 0.995 is clamped to 1. The pickup sound plays when
			// effects are on.
			if (mStepCount % 1000 == 0) {
				Log.i("plusHP", "自动加血0.01");
				if (App.EN_GM_MUSIC) {
					playGMMSC(2);
				}
				App.lifeScale = (float) (App.lifeScale + 0.01);
				if (App.lifeScale >= 1) {
					App.lifeScale = 1;
				}
				App.flag_flushdisplay_en = true;
			}
			// onDoubleTap only raises the flag; the menu opens here, at the player's current
			// position.
			if (App.flag_doubleTap) {
				runIconsAction(carSprite.getPositionX(),
						carSprite.getPositionY());
				App.flag_doubleTap = false;
			}

			// addFighterBoom sets flag_fighter_boom when the death explosion finishes. The loss is
			// declared on the next frame whose counter is a multiple of 10, so up to ten frames
			// later.
			if (App.flag_fighter_boom) {
				if (mStepCount % 10 == 0) {
					App.GAME_STATE = App.GAME_LOOSE;
				}
			}

			// Invincibility time is counted in frames. With 3 frames left, the counter goes 2, 1,
			// 0 and the shield is hidden on the third frame. With no time left, the flag is forced
			// off every frame.
			if (App.CREDIT_TIME_INVINCIBLE > 0) {
				App.CREDIT_TIME_INVINCIBLE--;
				if (App.CREDIT_TIME_INVINCIBLE <= 0) {
					App.flag_invincible = false;
					App.CREDIT_TIME_INVINCIBLE = 0;
					carSprite_wudi.setVisible(false);
				}
			} else {
				App.flag_invincible = false;
			}
			if (App.flag_flushdisplay_en) {
				flushDisplay();
				App.flag_flushdisplay_en = false;
			}

			// Music is started once per flag, and the flag is cleared afterwards so the track is
			// not restarted every frame.
			if (App.flag_bgmsc_set_en)// 检测背景音乐是否需要播放
			{
				set_BG_Music();
				App.flag_bgmsc_set_en = false;
			}

			// liveCount counts live entries in both enemy lists. When it is zero, the round is
			// advanced below.
			int liveCount = 0;
			int index;
			Sprite s_duck;
			Sprite s_pig;
			// On a firing frame, a random index in 0..size-1 is drawn for each duck, and a live
			// duck fires only when that draw equals its own index. Each live duck therefore fires
			// with chance 1/size. With 4 ducks and FEQ_Duck 15, each has a one-in-four chance
			// every 15 frames. The bullet starts 3/8 of the duck's height below its centre.
			for (int i = 0; i < duckArrayList.size(); i++) {
				s_duck = (Sprite) duckArrayList.get(i).get("duck");
				index = new Random().nextInt(duckArrayList.size());
				if ((Boolean) duckArrayList.get(i).get("live")) {
					liveCount++;
					if (mStepCount % FEQ_Duck == 0 && i == index) {
						create_Bullet_Enemy(s_duck.getPositionX(), s_duck
								.getPositionY()
								- s_duck.getHeight() * 3 / 8, App.BULLET_TYPE_DUCK);

					}
				}
			}
			// Every live pig fires on each frame that is a multiple of FEQ_Pig. It fires two
			// type-4 bullets at ±0.2 of its width, or three at level 12 (centre and ±0.25 width),
			// all starting 3/8 of its height below its centre.
			for (int i = 0; i < pigArrayList.size(); i++) {
				s_pig = (Sprite) pigArrayList.get(i).get("pig");
				if ((Boolean) pigArrayList.get(i).get("live")) {
					liveCount++;
					if (mStepCount % FEQ_Pig == 0) {
						if (App.LEVEL == 12) {
							create_Bullet_Pig(s_pig.getPositionX(), s_pig
									.getPositionY()
									- s_pig.getHeight() * 3 / 8, 4);
							create_Bullet_Pig(s_pig.getPositionX()
									- s_pig.getWidth() * 0.25f, s_pig
									.getPositionY()
									- s_pig.getHeight() * 3 / 8, 4);
							create_Bullet_Pig(s_pig.getPositionX()
									+ s_pig.getWidth() * 0.25f, s_pig
									.getPositionY()
									- s_pig.getHeight() * 3 / 8, 4);
						} else {
							create_Bullet_Pig(s_pig.getPositionX()
									- s_pig.getWidth() * 0.2f, s_pig
									.getPositionY()
									- s_pig.getHeight() * 3 / 8, 4);
							create_Bullet_Pig(s_pig.getPositionX()
									+ s_pig.getWidth() * 0.2f, s_pig
									.getPositionY()
									- s_pig.getHeight() * 3 / 8, 4);
						}
					}
				}
			}

			// all enemies of the round are gone: start the next round
			if (liveCount == 0) {
				// Dead sprites are removed and both lists emptied before the next round method
				// fills them.
				clearBattleField();
				RoundTimes++;
				// A round method that adds no live enemy makes the next frame advance again, one
				// round per frame. Past round 20 the default case adds nothing, so the index
				// climbs by one each frame until it reaches 50, and then GAME_WIN is set in time
				// for the win block later in this same update.
				switch (RoundTimes) {
				case 0:
					addDuck_Round00();
					break;
				case 1:
					addDuck_Round01();
					break;
				case 2:
					addDuck_Round02();
					break;
				case 3:
					addDuck_Round03();
					break;
				case 4:
					addDuck_Round04();
					break;
				case 5:
					addDuck_Round05();
					break;
				case 6:
					addDuck_Round06();
					break;
				case 7:
					addDuck_Round07();
					break;
				case 8:
					addDuck_Round08();
					break;
				case 9:
					addDuck_Round09();
					break;
				case 10:
					addDuck_Round10();
					break;
				case 11:
					addDuck_Round11();
					break;
				case 12:
					addDuck_Round12();
					break;
				case 13:
					addDuck_Round13();
					break;
				case 14:
					addDuck_Round14();
					break;
				case 15:
					addDuck_Round15();
					break;
				case 16:
					addDuck_Round16();
					break;
				case 17:
					addDuck_Round17();
					break;
				case 18:
					addDuck_Round18();
					break;
				case 19:
					addDuck_Round19();
					break;
				case 20:
					addDuck_Round20();
					break;
				default:
					if (RoundTimes == 50) {
						App.GAME_STATE = App.GAME_WIN;
					}
					break;
				}
			}

			/************
			 * 检测友方子弹，并设置碰撞后的特效 *
			 **************/
			if (App.flag_shoot_collision_en
					&& mStepCount % App.FREQ_BULLET_MY == 0) {
				if (flag_fire_enabled) {
					switch (App.BULLET_TYPE) {
					case 1:// 普通子弹
						// The basic type costs nothing. Switching to it ends any beam and its
						// looping sound.
						App.HP_BULLET = 5;
						shootBullet(0);
						stopSuperGun();
						removeSupergun();
						App.flag_flushdisplay_en = true;
						break;
					case 2:
						// Each special type uses one unit of its bought count per volley. When the
						// count is 0, the type falls back to 1 and nothing is fired on this frame;
						// the basic shot follows on the next firing frame.
						if (App.flag_bought_b2 > 0) {
							App.flag_bought_b2--;
							App.HP_BULLET = 10;
							shootBullet_green_bullet(-1);
							shootBullet_green_bullet(1);
							stopSuperGun();
							removeSupergun();
							App.flag_flushdisplay_en = true;
						} else {
							App.BULLET_TYPE = 1;
						}
						break;
					case 3:// 红色曲线
						if (App.flag_bought_b3 > 0) {
							App.flag_bought_b3--;
							App.HP_BULLET = 12;
							shootBullet_red(-1);
							shootBullet_red(1);
							shootBullet_red(0);
							stopSuperGun();
							removeSupergun();
							App.flag_flushdisplay_en = true;
						} else {
							App.BULLET_TYPE = 1;
						}
						break;
					// The beam uses one unit on every firing frame while the finger is held. The
					// looping sound starts when there is no player or it has stopped, and the beam
					// sprite is created only once. Its damage per frame of contact is 1.
					case 4:// 超级大龙炮
						if (App.flag_bought_b4 > 0) {
							App.flag_bought_b4--;
							App.HP_BULLET = 1;
							if (App.mpSuperGun == null) {
								playSuperGun();
							} else if (App.mpSuperGun != null
									&& !App.mpSuperGun.isPlaying()) {
								playSuperGun();
							}
							if (supergunSprite == null) {
								shootSuperGun();
							}
							App.flag_flushdisplay_en = true;
						} else {
							App.BULLET_TYPE = 1;
						}
						break;
					case 5:
						if (App.flag_bought_b5 > 0) {
							App.flag_bought_b5--;
							App.HP_BULLET = 30;
							shootBullet_yellowbanyue();
							stopSuperGun();
							removeSupergun();
							App.flag_flushdisplay_en = true;
						} else {
							App.BULLET_TYPE = 1;
						}
						break;
					case 6:
						if (App.flag_bought_b6 > 0) {
							App.flag_bought_b6--;
							App.HP_BULLET = 20;
							shootBullet_greenbanyue(-1);
							shootBullet_greenbanyue(0);
							shootBullet_greenbanyue(1);
							stopSuperGun();
							removeSupergun();
							App.flag_flushdisplay_en = true;
						} else {
							App.BULLET_TYPE = 1;
						}
						break;
					default:
						shootBullet(0);
						stopSuperGun();
						removeSupergun();
						break;
					}
				}
				// The shot sound plays for every type except the beam, which has its own looping
				// sound.
				if (flag_fire_enabled && App.BULLET_TYPE != 4) {
					playGMMSC(0);
				}
			}

			// Player weapons are checked against enemies before enemy damage is applied to the
			// player. The methods that share a detector run one after another, and each clears the
			// shared result before the next checks pointCount.
			collision_Bullet_Duck();
			collision_Bomb_Duck();

			collision_Bullet_Pig();
			collision_Bomb_Pig();

			collision_SuperGun_Duck();
			collision_SuperGun_Pig();
			/************
			 * 友机被敌机或敌方子弹碰后扣血 *
			 **************/
			if (App.flag_shoot_collision_en) {
				collision_Duckbullet_I();
				collision_Pigbullet_I();
				collision_Duck_I();
				collision_Pig_I();
			}
		}
		// Pausing creates the overlay the first time and shows it after that. It freezes every
		// action and silences the beam; every third pause requests an interstitial. The state then
		// moves to FREE so this block runs only once.
		if (App.GAME_STATE == App.GAME_PAUSED) {
			if (pausedBK == null) {
				pauseBK();
			} else {
				pausedBK.setVisible(true);
			}
			this.pauseAllActions(true);
			stopSuperGun();
			GAME_PAUSED_TIMES++;
			if (GAME_PAUSED_TIMES % 3 == 0) {
				SDK.popInterstitial((Activity) Director.getInstance()
						.getContext());
			}
			App.GAME_STATE = App.GAME_FREE;
		}

		// A win awards 2 missiles and records state 1 for the level. It writes state 0 for the
		// next level when getStepState for that level returns -1. Level 12 gets the completion
		// screen instead of the level-complete overlay, and the music is stopped.
		if (App.GAME_STATE == App.GAME_WIN) {
			backtimes++;
			stopSuperGun();
			App.M_BOUGHT_NUMS += 2;
			clearBattleField();
			saveStepValue(App.LEVEL, 1, App.TB_STATE);
			if (getStepState(App.LEVEL + 1) == -1) {
				saveStepValue(App.LEVEL + 1, 0, App.TB_STATE);
			}
			if (App.LEVEL != 12) {
				winBK();
			} else {
				gameCompleteBK();
			}

			playGMMSC(4);
			if (AudioManager.isBackgroundPlaying()) {
				AudioManager.stopBackgroundMusic();
			}
			App.GAME_STATE = App.GAME_FREE;
		}

		// On a loss, an explosion is drawn at the player, the player sprite and any beam are
		// removed, the field is cleared and the game-over overlay is shown. FREE keeps this block
		// from running twice.
		if (App.GAME_STATE == App.GAME_LOOSE) {
			App.flag_fighter_boom = false;
			backtimes++;

			playGMMSC(7);
			gameoverBK();
			stopSuperGun();
			if (AudioManager.isBackgroundPlaying()) {
				AudioManager.stopBackgroundMusic();
			}
			addDuckBoom_yellow(carSprite.getPositionX(),
					carSprite.getPositionY() + carSprite.getHeight() / 2, 2.0f);
			playGMMSC(1);
			removeChild(carSprite, true);
			if (supergunSprite != null) {
				removeChild(supergunSprite, true);
				supergunSprite = null;
			}
			clearBattleField();
			App.GAME_STATE = App.GAME_FREE;
		}

		// The counter also advances while paused or idle, so the modulo timers keep their pace
		// across overlays.
		mStepCount++;
	}

	/**
	 * Detaches the beam sprite and releases its sound player. It does nothing when no beam exists.
	 */
	public void removeSupergun()

	{// 移除supergun使用的Sprite
		if (supergunSprite != null) {
			removeChild(supergunSprite, true);
			supergunSprite = null;
			stopSuperGun();
		}
	}

	/**
	 * Shows the help image over two dimmed layers and stops play by setting FREE. Raising
	 * backtimes blocks the item and pause buttons until wyTouchesBegan dismisses the overlay on
	 * the next touch and starts ready().
	 */
	public void help()

	{

		App.GAME_STATE = App.GAME_FREE;
		helpColorLayer = ColorLayer.make(WYColor4B.make(0, 0, 0, 100));
		helpColorLayer.autoRelease();
		helpColorLayer.setPosition(0, 0);
		helpColorLayer.setContentSize(s.width, s.height);
		addChild(helpColorLayer, App.Z_StartBK);

		ColorLayer cLayer0 = ColorLayer.make(WYColor4B.make(0, 0, 0, 100));
		cLayer0.setPosition(0, 0);
		cLayer0.setContentSize(s.width, s.height);
		helpColorLayer.addChild(cLayer0);
		helpColorLayer.setVisible(true);

		//
		Sprite helpSprite = Sprite.make(R.drawable.help);
		helpSprite.autoRelease();
		helpColorLayer.addChild(helpSprite);
		helpSprite.setContentSize(s.width, s.height);
		helpSprite.setAutoFit(true);
		helpSprite.setPosition(s.width / 2, s.height / 2);

		backtimes++;

	}

	/**
	 * First step of the countdown, which runs help, then ready, then go, then play: the ready
	 * image runs a 1 s ScaleTo, and when that stops the image is removed and go() is called.
	 */
	public void ready() {

		Texture2D tt;
		tt = Texture2D.make(R.drawable.ready);
		tt.autoRelease();
		Sprite readySprite = Sprite.make(tt);

		addChild(readySprite, App.Z_StartBK);

		readySprite.setPosition(s.width / 2, s.height / 2);
		ScaleTo t = ScaleTo.make(1.0f, 2.0f, 0.5f);
		readySprite.runAction(t);
		t.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float t) {
			}

			@Override
			public void onStop(int id) {
				Action a = Action.from(id);
				Node n = a.getTarget();
				removeChild(n, true);
				go();
			}

			@Override
			public void onStart(int id) {
			}
		});
	}

	/**
	 * Second step of the countdown: the go image runs the same 1 s ScaleTo, and its end is what
	 * starts play and shows the player.
	 */
	public void go() {

		Sprite goSprite = Sprite.make(R.drawable.go);

		addChild(goSprite, App.Z_StartBK);

		goSprite.setPosition(s.width / 2, s.height / 2);

		ScaleTo d = ScaleTo.make(1.0f, 2.0f, 0.5f);

		goSprite.runAction(d);

		d.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float t) {
			}

			@Override
			public void onStop(int id) {
				// Setting GAME_STATE to GAME_ONGOING starts play and the per-frame firing and
				// collision checks.
				App.GAME_STATE = App.GAME_ONGOING;
				Action a = Action.from(id);
				Node n = a.getTarget();
				removeChild(n, true);
				carSprite.setVisible(true);
			}

			@Override
			public void onStart(int id) {
			}
		});
	}

	/**
	 * Moves from level n to the scene for level n + 1. SCORE_COST is set to 0, so the coin check
	 * passes whenever SCORE is not negative and nothing is deducted. saveAndGet persists the score
	 * before the scene changes. Level 12 only prints a message.
	 */
	public void next(int thislevel) // onButtonClick(3)
	{
		App.flag_change_bk = true;
		App.flag_flushdisplay_en = true;
		switch (thislevel) {
		case 1:
			App.SCORE_COST = 0;
			if (App.SCORE >= App.SCORE_COST) {
				App.SCORE -= App.SCORE_COST;
				saveAndGet();
				Director.getInstance().replaceScene(new Scene002a());
			} else {
				toast_my("Coins is not enough. ");
			}
			break;
		case 2:
			App.SCORE_COST = 0;
			if (App.SCORE >= App.SCORE_COST) {
				App.SCORE -= App.SCORE_COST;
				saveAndGet();
				Director.getInstance().replaceScene(new Scene003a());
			} else {
				toast_my("Coins is not enough. ");
			}
			break;
		case 3:
			App.SCORE_COST = 0;
			if (App.SCORE >= App.SCORE_COST) {
				App.SCORE -= App.SCORE_COST;
				saveAndGet();
				Director.getInstance().replaceScene(new Scene004a());
			} else {
				toast_my("Coins is not enough. ");
			}
			break;
		case 4:
			App.SCORE_COST = 0;
			if (App.SCORE >= App.SCORE_COST) {
				App.SCORE -= App.SCORE_COST;
				saveAndGet();
				Director.getInstance().replaceScene(new Scene005a());
			} else {
				toast_my("Coins is not enough. ");
			}
			break;
		case 5:
			App.SCORE_COST = 0;
			if (App.SCORE >= App.SCORE_COST) {
				App.SCORE -= App.SCORE_COST;
				saveAndGet();
				Director.getInstance().replaceScene(new Scene006a());
			} else {
				toast_my("Coins is not enough. ");
			}
			break;
		case 6:
			App.SCORE_COST = 0;
			if (App.SCORE >= App.SCORE_COST) {
				App.SCORE -= App.SCORE_COST;
				saveAndGet();
				Director.getInstance().replaceScene(new Scene007a());
			} else {
				toast_my("Coins is not enough. ");
			}
			break;
		case 7:
			App.SCORE_COST = 0;
			if (App.SCORE >= App.SCORE_COST) {
				App.SCORE -= App.SCORE_COST;
				saveAndGet();
				Director.getInstance().replaceScene(new Scene008a());
			} else {
				toast_my("Coins is not enough. ");
			}
			break;
		case 8:
			App.SCORE_COST = 0;
			if (App.SCORE >= App.SCORE_COST) {
				App.SCORE -= App.SCORE_COST;
				saveAndGet();
				Director.getInstance().replaceScene(new Scene009a());
			} else {
				toast_my("Coins is not enough. ");
			}
			break;
		case 9:
			App.SCORE_COST = 0;
			if (App.SCORE >= App.SCORE_COST) {
				App.SCORE -= App.SCORE_COST;
				saveAndGet();
				Director.getInstance().replaceScene(new Scene010a());
			} else {
				toast_my("Coins is not enough. ");
			}
			break;
		case 10:
			App.SCORE_COST = 0;
			if (App.SCORE >= App.SCORE_COST) {
				App.SCORE -= App.SCORE_COST;
				saveAndGet();
				Director.getInstance().replaceScene(new Scene011a());
			} else {
				toast_my("Coins is not enough. ");
			}
			break;
		case 11:
			App.SCORE_COST = 0;
			if (App.SCORE >= App.SCORE_COST) {
				App.SCORE -= App.SCORE_COST;
				saveAndGet();
				Director.getInstance().replaceScene(new Scene012a());
			} else {
				toast_my("Coins is not enough. ");
			}
			break;
		case 12:
			System.out.println("game complete");
			break;
		default:
			break;
		}
	}

	/**
	 * Restarts the current level by building a new instance of its scene class; numbers outside 1
	 * to 12 do nothing.
	 */
	public void replay(int thislevel) // onButtonClick(1)
	{
		App.flag_change_bk = true;
		switch (thislevel) {
		case 1:
			Director.getInstance().replaceScene(new Scene001a());
			break;
		case 2:
			Director.getInstance().replaceScene(new Scene002a());
			break;
		case 3:
			Director.getInstance().replaceScene(new Scene003a());
			break;
		case 4:
			Director.getInstance().replaceScene(new Scene004a());
			break;
		case 5:
			Director.getInstance().replaceScene(new Scene005a());
			break;
		case 6:
			Director.getInstance().replaceScene(new Scene006a());
			break;
		case 7:
			Director.getInstance().replaceScene(new Scene007a());
			break;
		case 8:
			Director.getInstance().replaceScene(new Scene008a());
			break;
		case 9:
			Director.getInstance().replaceScene(new Scene009a());
			break;
		case 10:
			Director.getInstance().replaceScene(new Scene010a());
			break;
		case 11:
			Director.getInstance().replaceScene(new Scene011a());
			break;
		case 12:
			Director.getInstance().replaceScene(new Scene012a());
			break;
		default:
			break;
		}

	}

	/**
	 * Zeroes the double-shot, invincibility and supergun timers.
	 */
	public void clearAllTime() {
		App.CREDIT_TIME_DOUBLE = 0;
		App.CREDIT_TIME_INVINCIBLE = 0;
		App.CREDIT_TIME_SUPERGUN = 0;

	}

	/**
	 * These values live in App statics and would otherwise carry over into the next scene. Called
	 * before every scene change that onButtonClick triggers.
	 */
	public void resumeMyData()// 暂停游戏、重播、菜单后恢复数据
	{
		clearAllTime();
		App.lifeScale = 1;
		App.flag_shoot_collision_en = true;
	}

	/**
	 * Dispatcher for the overlay buttons: 0 resume, 1 replay, 2 level menu, 3 next level, 4
	 * upgrade store. Resume only sets GAME_RESUME, which update handles on the next frame, and
	 * resets backtimes so the HUD buttons work again.
	 */
	public void onButtonClick(int x)
	{
		playGMMSC(5);
		switch (x)

		{
		case 0:
			pausedBK.setVisible(false);
			backtimes = 0;
			App.GAME_STATE = App.GAME_RESUME;
			System.out.println("resume");
			break;
		case 1:
			System.out.println("replay");
			resumeMyData();
			replay(App.LEVEL);
			break;
		case 2:
			System.out.println("menu");
			resumeMyData();
			if (AudioManager.isBackgroundPlaying()) {
				AudioManager.stopBackgroundMusic();
			}
			App.flag_from_menu_step = true;
			Director.getInstance().replaceScene(new StepScene());
			break;
		case 3:
			System.out.println("next level");
			resumeMyData();
			next(App.LEVEL);
			break;
		case 4:
			System.out.println("upgrade");
			resumeMyData();
			if (AudioManager.isBackgroundPlaying()) {
				AudioManager.stopBackgroundMusic();
			}
			App.flag_from_menu_step = true;
			Director.getInstance().replaceScene(new buyScene());
			break;
		default:
			break;
		}
	}

	/**
	 * Handles the HUD item buttons: -1 spends a health item for +0.1 life (0.95 is capped at 1), 0
	 * spends an invincibility item for App.ONE_invincible_TIME frames, and 1 fires five missiles
	 * from the bottom edge at 10%, 30%, 50%, 70% and 90% of the width. Nothing is spent when the
	 * stock is 0.
	 */
	public void onButtonClick_my(int x)
	{
		if (backtimes > 0) {
			return;// 跳出当前函数，防止连续点击
		}

		if (App.EN_GM_MUSIC) {
			// The pickup sound is skipped for missiles because shootBomb plays the missile sound
			// itself.
			if (x != 1)
				playGMMSC(2);
		}
		App.flag_flushdisplay_en = true;
		switch (x)

		{
		case -1:
			System.out.println("++hp");
			if (App.HP_BOUGHT_NUMS > 0) {
				App.HP_BOUGHT_NUMS--;
				App.lifeScale = (float) (App.lifeScale + 0.1);
				if (App.lifeScale >= 1) {
					App.lifeScale = 1;
				}
				App.flag_flushdisplay_en = true;
			}
			break;
		case 0:
			System.out.println("invicible");
			if (App.IN_BOUGHT_NUMS > 0) {
				App.IN_BOUGHT_NUMS--;
				App.flag_invincible = true;
				App.CREDIT_TIME_INVINCIBLE += App.ONE_invincible_TIME;
				carSprite_wudi.setVisible(true);

			}
			break;
		case 1:
			if (App.M_BOUGHT_NUMS > 0) {
				float wid = s.width;
				shootBomb(wid * 0.1f, 0, false);
				shootBomb(wid * 0.3f, 0, false);
				shootBomb(wid * 0.5f, 0, false);
				shootBomb(wid * 0.7f, 0, false);
				shootBomb(wid * 0.9f, 0, false);
				App.M_BOUGHT_NUMS--;
				App.flag_flushdisplay_en = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Reloads the effects preference, plays the click, and requests a pause, which update carries
	 * out on the next frame. backtimes++ makes further presses return early until resume.
	 */
	public void setPause(int x)
	{
		if (backtimes > 0) {
			return;// 跳出当前函数，防止连续点击
		}
		preference = Director.getInstance().getContext()
				.getSharedPreferences("msc", Context.MODE_PRIVATE);
		App.EN_GM_MUSIC = preference.getBoolean("gmmsc", true);
		if (App.EN_GM_MUSIC) {
			playGMMSC(5);
		}
		System.out.println("set pause");
		App.GAME_STATE = App.GAME_PAUSED;
		backtimes++;
	}

	/**
	 * Dragging works only while the game is ongoing, App.flag_move is set and the touch began on
	 * the player. The player jumps to the finger. An open menu follows at the same 100 px offsets,
	 * and hidden icons are parked at y -1000 so they stay out of reach. The beam follows the
	 * finger's x at the player's y.
	 */
	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		if (App.GAME_STATE == App.GAME_ONGOING) {
			if (App.flag_move) {
				WYPoint tochYY = Director.getInstance().convertToGL(
						event.getX(), event.getY());
				float touchX = tochYY.x;
				float touchY = tochYY.y;
				if (flag_setposition_enable) {
					carSprite.setPosition(touchX, touchY);
					if (i_s2_Sprite != null) {
						if (i_s2_Sprite.isVisible()) {
							if (flag_select_icon_en) {
								i_s2_Sprite.setPosition(touchX - 100, touchY);
								i_s3_Sprite.setPosition(touchX - 100, touchY - 100);
								i_s4_Sprite.setPosition(touchX, touchY - 100);
								i_s5_Sprite.setPosition(touchX + 100, touchY - 100);
								i_s6_Sprite.setPosition(touchX + 100, touchY);
								i_hp_Sprite.setPosition(touchX - 100, touchY + 100);
								i_in_Sprite.setPosition(touchX + 100, touchY + 100);
							}
						} else {
							i_s2_Sprite.setPosition(touchX - 100, -1000);
							i_s3_Sprite.setPosition(touchX - 100, -1000);
							i_s4_Sprite.setPosition(touchX, -1000);
							i_s5_Sprite.setPosition(touchX + 100, -1000);
							i_s6_Sprite.setPosition(touchX + 100, -1000);
							i_hp_Sprite.setPosition(touchX - 100, -1000);
							i_in_Sprite.setPosition(touchX + 100, -1000);
						}
					}
					if (App.flag_shoot_collision_en) {
						if (supergunSprite != null) {
							supergunSprite.setPosition(touchX,
									carSprite.getPositionY() + 0
											* carSprite.getHeight() / 2);
						}
					}
				}
			}
		}

		return super.wyTouchesMoved(event);
	}

	/**
	 * The first touch after help removes the overlay, starts the countdown and queues the store
	 * tip twice, so it stays up for two short toast durations.
	 */
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		if (helpColorLayer != null) {
			removeChild(helpColorLayer, true);
			helpColorLayer = null;
			backtimes = 0;
			ready();
			String x = "Tips : \nYou can buy weapons in the upgrade store.";
			toast_my(x);
			toast_my(x);
		}
		App.flag_boomming = true;
		WYPoint tochYY = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		float touchX = tochYY.x;
		float touchY = tochYY.y;
		// Hit tests use a box of the sprite's width and height centred on its position. A touch on
		// the player starts drag and fire and consumes the event. Otherwise, when the menu is
		// open, the touch is tested against each icon in turn.
		if (App.GAME_STATE == App.GAME_ONGOING) {

			float x = carSprite.getPositionX();
			float y = carSprite.getPositionY();
			float w = carSprite.getWidth();
			float h = carSprite.getHeight();

			if (touchX > x - w / 2 && touchX < x + w / 2) {
				if (touchY > y - h / 2 && touchY < y + h / 2) {
					System.out.println("car is clicked");
					flag_setposition_enable = true;
					flag_fire_enabled = true;
					return true;
				}
			} else {
				flag_setposition_enable = false;
			}

			if (flag_select_icon_en == true) {

				x = i_s2_Sprite.getPositionX();
				y = i_s2_Sprite.getPositionY();
				w = i_s2_Sprite.getWidth();
				h = i_s2_Sprite.getHeight();
				if (touchX > x - w / 2 && touchX < x + w / 2
						&& touchY > y - h / 2 && touchY < y + h / 2) {
					System.out.println("b2 is clicked");
					if (App.EN_GM_MUSIC) {
						playGMMSC(5);
					}
					runIconsAction_reverse(carSprite.getPositionX(),
							carSprite.getPositionY());
					flag_select_icon_en = false;
					// Only the weapon type changes here. The ammunition check happens when update
					// next fires, which falls back to type 1 if the stock is 0.
					App.BULLET_TYPE = 2;
					return true;
				}

				x = i_s3_Sprite.getPositionX();
				y = i_s3_Sprite.getPositionY();
				w = i_s3_Sprite.getWidth();
				h = i_s3_Sprite.getHeight();
				if (touchX > x - w / 2 && touchX < x + w / 2
						&& touchY > y - h / 2 && touchY < y + h / 2) {
					System.out.println("b3 is clicked");
					if (App.EN_GM_MUSIC) {
						playGMMSC(5);
					}
					runIconsAction_reverse(carSprite.getPositionX(),
							carSprite.getPositionY());
					flag_select_icon_en = false;
					App.BULLET_TYPE = 3;
					return true;
				}

				x = i_s4_Sprite.getPositionX();
				y = i_s4_Sprite.getPositionY();
				w = i_s4_Sprite.getWidth();
				h = i_s4_Sprite.getHeight();
				if (touchX > x - w / 2 && touchX < x + w / 2
						&& touchY > y - h / 2 && touchY < y + h / 2) {
					System.out.println("b4 is clicked");
					if (App.EN_GM_MUSIC) {
						playGMMSC(5);
					}
					runIconsAction_reverse(carSprite.getPositionX(),
							carSprite.getPositionY());
					flag_select_icon_en = false;
					App.BULLET_TYPE = 4;
					// The beam choice also sets App.flag_supergun_added.
					App.flag_supergun_added = true;
					return true;
				}

				x = i_s5_Sprite.getPositionX();
				y = i_s5_Sprite.getPositionY();
				w = i_s5_Sprite.getWidth();
				h = i_s5_Sprite.getHeight();
				if (touchX > x - w / 2 && touchX < x + w / 2
						&& touchY > y - h / 2 && touchY < y + h / 2) {
					System.out.println("b5 is clicked");
					if (App.EN_GM_MUSIC) {
						playGMMSC(5);
					}
					runIconsAction_reverse(carSprite.getPositionX(),
							carSprite.getPositionY());
					flag_select_icon_en = false;
					App.BULLET_TYPE = 5;
					return true;
				}

				x = i_s6_Sprite.getPositionX();
				y = i_s6_Sprite.getPositionY();
				w = i_s6_Sprite.getWidth();
				h = i_s6_Sprite.getHeight();
				if (touchX > x - w / 2 && touchX < x + w / 2
						&& touchY > y - h / 2 && touchY < y + h / 2) {
					System.out.println("b6 is clicked");
					if (App.EN_GM_MUSIC) {
						playGMMSC(5);
					}
					runIconsAction_reverse(carSprite.getPositionX(),
							carSprite.getPositionY());
					flag_select_icon_en = false;
					App.BULLET_TYPE = 6;
					return true;
				}

				x = i_hp_Sprite.getPositionX();
				y = i_hp_Sprite.getPositionY();
				w = i_hp_Sprite.getWidth();
				h = i_hp_Sprite.getHeight();
				if (touchX > x - w / 2 && touchX < x + w / 2
						&& touchY > y - h / 2 && touchY < y + h / 2) {
					System.out.println("_hp is clicked");
					if (App.EN_GM_MUSIC) {
						playGMMSC(2);
					}
					// The health icon uses a health item but leaves the menu open, whereas the
					// invincibility icon below closes it.
					if (App.HP_BOUGHT_NUMS > 0) {
						App.HP_BOUGHT_NUMS--;
						App.lifeScale = (float) (App.lifeScale + 0.1);
						if (App.lifeScale >= 1) {
							App.lifeScale = 1;
						}
						App.flag_flushdisplay_en = true;
					}
					return true;
				}
				//
				x = i_in_Sprite.getPositionX();
				y = i_in_Sprite.getPositionY();
				w = i_in_Sprite.getWidth();
				h = i_in_Sprite.getHeight();
				if (touchX > x - w / 2 && touchX < x + w / 2
						&& touchY > y - h / 2 && touchY < y + h / 2) {
					System.out.println("_in is clicked");
					if (App.EN_GM_MUSIC) {
						playGMMSC(2);
					}
					if (App.IN_BOUGHT_NUMS > 0) {
						App.IN_BOUGHT_NUMS--;
						App.flag_invincible = true;

						App.CREDIT_TIME_INVINCIBLE += App.ONE_invincible_TIME;
						carSprite_wudi.setVisible(true);
						App.flag_flushdisplay_en = true;
					}
					runIconsAction_reverse(carSprite.getPositionX(),
							carSprite.getPositionY());
					flag_select_icon_en = false;
					return true;
				}

				// A touch that hits no icon still closes the menu and is consumed.
				runIconsAction_reverse(carSprite.getPositionX(),
						carSprite.getPositionY());
				flag_select_icon_en = false;
				return true;

			}

		}
		// On the pause screen, the background toggle flips and saves "bgmsc", then applies it at
		// once through set_BG_Music. The effects toggle flips "gmmsc" only. wyTouchesEnded then
		// redraws both toggles from the saved values.
		if (pausedBK != null && pausedBK.isVisible()) {
			float x = BGmscSprite.getPositionX();
			float y = BGmscSprite.getPositionY();
			float w = BGmscSprite.getWidth();
			float h = BGmscSprite.getHeight();
			if (touchX > x - w / 2 && touchX < x + w / 2
					&& touchY > y - h / 2 && touchY < y + h / 2) {
				playGMMSC(5);
				System.out.println("bg msc is clicked");
				preference = Director.getInstance().getContext()
						.getSharedPreferences("msc", Context.MODE_PRIVATE);
				App.EN_BG_MUSIC = preference.getBoolean("bgmsc", true);
				App.EN_BG_MUSIC = !App.EN_BG_MUSIC;
				preference.edit().putBoolean("bgmsc", App.EN_BG_MUSIC).commit();
				set_BG_Music();
			}
			x = GMMscSprite.getPositionX();
			y = GMMscSprite.getPositionY();
			w = GMMscSprite.getWidth();
			h = GMMscSprite.getHeight();
			if (touchX > x - w / 2 && touchX < x + w / 2
					&& touchY > y - h / 2 && touchY < y + h / 2) {
				playGMMSC(5);
				System.out.println("gm msc is clicked");
				preference = Director.getInstance().getContext()
						.getSharedPreferences("msc", Context.MODE_PRIVATE);
				preference.edit().putBoolean("gmmsc", !preference.getBoolean("gmmsc", true)).commit();
			}
		}
		return super.wyTouchesBegan(event);
	}

	/**
	 * Lifting the finger ends dragging and firing and removes any beam, so the beam exists only
	 * while the player is held.
	 */
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		flag_setposition_enable = false;
		flag_fire_enabled = false;

		if (supergunSprite != null) {
			stopSuperGun();
			removeSupergun();
		}

		// Each toggle pair shares a position, so exactly one image of each pair is left visible,
		// according to the stored preference.
		if (pausedBK != null && pausedBK.isVisible()) {
			WYPoint tochYY = Director.getInstance().convertToGL(event.getX(),
					event.getY());
			float touchX = tochYY.x;
			float touchY = tochYY.y;
			/*********************************************/
			preference = Director.getInstance().getContext()
					.getSharedPreferences("msc", Context.MODE_PRIVATE);
			App.EN_BG_MUSIC = preference.getBoolean("bgmsc", true);
			if (App.EN_BG_MUSIC) {
				BGmscSprite.setVisible(true);
				BGmscSprite01.setVisible(false);
			} else {
				BGmscSprite.setVisible(false);
				BGmscSprite01.setVisible(true);
			}

			preference = Director.getInstance().getContext()
					.getSharedPreferences("msc", Context.MODE_PRIVATE);
			App.EN_GM_MUSIC = preference.getBoolean("gmmsc", true);
			if (App.EN_GM_MUSIC) {
				GMMscSprite.setVisible(true);
				GMMscSprite01.setVisible(false);
			} else {
				GMMscSprite.setVisible(false);
				GMMscSprite01.setVisible(true);
			}
		}
		return super.wyTouchesEnded(event);
	}

	/**
	 * A double tap inside the player's box while ongoing raises App.flag_doubleTap for update to
	 * open the menu. The event is reported as handled in every case.
	 */
	@Override
	public boolean onDoubleTap(MotionEvent event) {
		WYPoint tochYY = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		float touchX = tochYY.x;
		float touchY = tochYY.y;
		if (App.GAME_STATE == App.GAME_ONGOING) {

			float x = carSprite.getPositionX();
			float y = carSprite.getPositionY();
			float w = carSprite.getWidth();
			float h = carSprite.getHeight();

			if (touchX > x - w / 2 && touchX < x + w / 2
					&& touchY > y - h / 2 && touchY < y + h / 2) {
				System.out.println("double tap");
				App.flag_doubleTap = true;
				return true;
			}
		}

		return true;
	}

	/**
	 * The first back press requests a pause. Later presses only raise backtimes, which also keeps
	 * the HUD buttons locked. Returning false is passed back to the engine.
	 */
	@Override
	protected boolean onBackButton() {
		if (backtimes == 0) {// pause
			App.GAME_STATE = App.GAME_PAUSED;
		}
		backtimes++;
		return false;
	}

	/**
	 * Fires one missile from (x, y) to 30 px above the top of the screen in 1 s. It does nothing
	 * once life is 0. ITEM_WIDTH is set to the full texture width so that frameAt(0, 0) covers the
	 * whole image. The missile registers in bombSprites and removes itself when its move ends.
	 */
	public void shootBomb(float x, float y, boolean flag) {
		if (App.lifeScale <= 0) {
			return;
		}

		if (App.EN_GM_MUSIC) {
			playGMMSC(3);
		}

		WYSize s = Director.getInstance().getWindowSize();
		Sprite bullet02Sprite;

		Texture2D txt2D = Texture2D.make(R.drawable.missile_new);
		ITEM_WIDTH = txt2D.getWidth();
		ITEM_HEIGHT = txt2D.getHeight();
		bullet02Sprite = Sprite.make(txt2D, frameAt(0, 0));
		bullet02Sprite.autoRelease();

		bullet02Sprite.setPosition(x,
				y);

		addChild(bullet02Sprite, App.Z_BOMB);
		bullet02Sprite.setScale(0.7f);

		bombSprites.add(bullet02Sprite);
		float x0 = x;
		float y0 = y;
		float x1 = x;
		float y1 = s.height + 30;
		MoveTo moveTo = MoveTo.make(1.0f, x0, y0, x1, y1);
		bullet02Sprite.runAction(moveTo);
		moveTo.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float t) {
			}

			@Override
			public void onStop(int id) {
				Action a = Action.from(id);
				Node n = a.getTarget();
				removeChild(n, true);
				bombSprites.remove(n);
			}

			@Override
			public void onStart(int id) {
			}
		});

	}

	/**
	 * Reads "bgmsc". When it is on, scene types 1 to 3 all start the same track and other types
	 * start nothing. When it is off, any playing background music is stopped.
	 */
	public void set_BG_Music() {
		preference = context
				.getSharedPreferences("msc", Context.MODE_PRIVATE);
		App.EN_BG_MUSIC = preference.getBoolean("bgmsc", true);
		if (App.EN_BG_MUSIC) {
			switch (App.SCENE_TYPE) {
			case 1:
				AudioManager.playBackgroundMusic(R.raw.msc_s1_new);
				break;
			case 2:
				AudioManager.playBackgroundMusic(R.raw.msc_s1_new);
				break;
			case 3:
				AudioManager.playBackgroundMusic(R.raw.msc_s1_new);
				break;
			default:
				break;
			}
		} else {
			if (AudioManager.isBackgroundPlaying()) {
				AudioManager.stopBackgroundMusic();
			}
		}
	}

	/**
	 * Levels 1 to 3 show the first map layer and levels 4 to 6 the second. Other levels leave both
	 * layers as they are.
	 */
	public void set_BG_Picture() {
		switch (App.LEVEL) {
		case 1:
		case 2:
		case 3:
			mapColorLayer.setVisible(true);
			mapColorLayer_new.setVisible(false);
			break;
		case 4:
		case 5:
		case 6:
			mapColorLayer.setVisible(false);
			mapColorLayer_new.setVisible(true);
			break;
		default:
			break;
		}

	}

	/**
	 * Plays a sound effect by index: 0 shot, 1 explosion, 2 pickup, 3 missile, 4 level complete, 5
	 * button, 6 supergun, 7 game over. It is silent when effects are off or the index is unknown.
	 */
	public void playGMMSC(int x) {
		if (App.EN_GM_MUSIC) {
			switch (x) {
			case 0:
				AudioManager.playEffect(R.raw.player_shot_nomral);
				break;
			case 1:
				AudioManager.playEffect(R.raw.sfx_explosion_01);
				break;
			case 2:
				AudioManager.playEffect(R.raw.msc_pickup);
				break;
			case 3:
				AudioManager.playEffect(R.raw.msc_missile);
				break;
			case 4:
				AudioManager.playEffect(R.raw.msc_complete);
				break;
			case 5:
				AudioManager.playEffect(R.raw.a_btn);
				break;
			case 6:
				AudioManager.playEffect(R.raw.a_supergun);
				break;
			case 7:
				AudioManager.playEffect(R.raw.msc_gameover);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Reloads "gmmsc" through the existing preference handle. When effects are on, it creates a
	 * new MediaPlayer for the beam sound, starts it and sets it to loop. stopSuperGun is the
	 * matching release.
	 */
	public void playSuperGun() {
		App.EN_GM_MUSIC = preference.getBoolean("gmmsc", true);
		if (App.EN_GM_MUSIC) {
			try {
				App.mpSuperGun = MediaPlayer.create(context, R.raw.a_supergun);
				App.mpSuperGun.start();
				App.mpSuperGun.setLooping(true);
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Stops the beam sound, then releases and drops the player, so the next beam creates a new
	 * one. An IllegalStateException from the player is printed and ignored.
	 */
	public void stopSuperGun() {
		try {
			if (App.mpSuperGun != null) {
				if (App.mpSuperGun.isPlaying()) {
					App.mpSuperGun.stop();
				}
				App.mpSuperGun.release();
				App.mpSuperGun = null;
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Collects pickups in five blocks that share mDetector_credit; each runs only while the result
	 * is empty and clears it afterwards. A pickup counts when its centre lies in the nose
	 * triangle, with the nose 46/120 of the player's height above its centre. For a player 80 by
	 * 120 px, the nose sits 46 px above centre, and a pickup 10 px off centre needs |dy| ≤ 30.
	 */
	public void collision_HP_M()// 血包、导弹等碰撞
	{
		if (mCdResult_credit.pointCount == 0) {
			Sprite carSprite = this.carSprite;
			HashMap<String, Object> map;
			for (int i = 0; i < HpArrayList.size(); i++) {
				map = HpArrayList.get(i);
				Sprite s0 = (Sprite) map.get("hp");
				if ((Boolean) map.get("live")) {
					if (mDetector_credit.isCollided(carSprite, s0,
							mCdResult_credit)) {
						float b_x = s0.getPositionX();
						float b_y = s0.getPositionY();
						float car_W = carSprite.getWidth();
						float car_H = carSprite.getHeight();
						float car_x = carSprite.getPositionX();
						float car_y = carSprite.getPositionY() + 46 * car_H
								/ 120;
						float X_car_b = Math.abs(b_x - car_x);
						if (X_car_b <= car_W / 2) {

							if (Math.abs(b_y - car_y) <= Tan
									* (car_W / 2 - X_car_b)) {
								System.out.println("yes , HP GOT at the car");
								s0.stopAllActions();
								App.lifeScale = (float) (App.lifeScale + 0.1);
								if (App.lifeScale >= 1) {
									App.lifeScale = 1;
								}
								App.flag_flushdisplay_en = true;
								if (App.EN_GM_MUSIC) {
									playGMMSC(2);
								}
								//
								map.put("hp", s0);
								map.put("live", false);
								HpArrayList.set(i, map);
								s0.setVisible(false);
								System.out.println("HP pengzhuang la !");
								// App.HP goes up by one per health pickup and is capped at 3.
								App.HP++;
								if (App.HP >= 3) {
									App.HP = 3;
								}
							}
						}
					}
				}
			}
			mCdResult_credit.clear();
		}

		if (mCdResult_credit.pointCount == 0) {
			Sprite carSprite = this.carSprite;
			HashMap<String, Object> map;
			for (int i = 0; i < WeaponArrayList.size(); i++) {
				map = WeaponArrayList.get(i);
				Sprite s0 = (Sprite) map.get("bullet");
				if ((Boolean) map.get("live")) {
					if (mDetector_credit.isCollided(carSprite, s0,
							mCdResult_credit)) {
						float b_x = s0.getPositionX();
						float b_y = s0.getPositionY();
						float car_W = carSprite.getWidth();
						float car_H = carSprite.getHeight();
						float car_x = carSprite.getPositionX();
						float car_y = carSprite.getPositionY() + 46 * car_H
								/ 120;
						float X_car_b = Math.abs(b_x - car_x);
						if (X_car_b <= car_W / 2) {

							if (Math.abs(b_y - car_y) <= Tan
									* (car_W / 2 - X_car_b)) {
								System.out.println("yes , Weapon GOT at the car");
								s0.stopAllActions();
								if (App.EN_GM_MUSIC) {
									playGMMSC(2);
								}
								//
								map.put("bullet", s0);
								map.put("live", false);
								WeaponArrayList.set(i, map);
								s0.setVisible(false);
								System.out.println("Weapon pengzhuang la !");
								// A weapon pickup adds 10 missiles to the stock.
								App.M_BOUGHT_NUMS += 10;
								App.flag_flushdisplay_en = true;
							}
						}
					}
				}
			}
			mCdResult_credit.clear();
		}

		if (mCdResult_credit.pointCount == 0) {
			Sprite carSprite = this.carSprite;
			HashMap<String, Object> map;
			for (int i = 0; i < InvincibleArrayList.size(); i++) {
				map = InvincibleArrayList.get(i);
				Sprite s0 = (Sprite) map.get("invincible");
				if ((Boolean) map.get("live")) {
					if (mDetector_credit.isCollided(carSprite, s0,
							mCdResult_credit)) {
						float b_x = s0.getPositionX();
						float b_y = s0.getPositionY();
						float car_W = carSprite.getWidth();
						float car_H = carSprite.getHeight();
						float car_x = carSprite.getPositionX();
						float car_y = carSprite.getPositionY() + 46 * car_H
								/ 120;
						float X_car_b = Math.abs(b_x - car_x);
						if (X_car_b <= car_W / 2) {

							if (Math.abs(b_y - car_y) <= Tan
									* (car_W / 2 - X_car_b)) {
								System.out
										.println("yes , invincible GOT at the car");
								s0.stopAllActions();
								if (App.EN_GM_MUSIC) {
									playGMMSC(2);
								}
								//
								map.put("invincible", s0);
								map.put("live", false);
								InvincibleArrayList.set(i, map);
								s0.setVisible(false);
								System.out.println("Invincible pengzhuang la !");
								App.flag_invincible = true;
								App.CREDIT_TIME_INVINCIBLE += App.ONE_invincible_TIME;
								carSprite_wudi.setVisible(true);
							}
						}
					}
				}
			}
			mCdResult_credit.clear();
		}

		if (mCdResult_credit.pointCount == 0) {
			Sprite carSprite = this.carSprite;
			HashMap<String, Object> map;
			for (int i = 0; i < doublegunArrayList.size(); i++) {
				map = doublegunArrayList.get(i);
				Sprite s0 = (Sprite) map.get("double");
				if ((Boolean) map.get("live")) {
					if (mDetector_credit.isCollided(carSprite, s0,
							mCdResult_credit)) {
						float b_x = s0.getPositionX();
						float b_y = s0.getPositionY();
						float car_W = carSprite.getWidth();
						float car_H = carSprite.getHeight();
						float car_x = carSprite.getPositionX();
						float car_y = carSprite.getPositionY() + 46 * car_H
								/ 120;
						float X_car_b = Math.abs(b_x - car_x);
						if (X_car_b <= car_W / 2) {

							if (Math.abs(b_y - car_y) <= Tan
									* (car_W / 2 - X_car_b)) {
								System.out
										.println("yes , doublegun GOT at the car");
								s0.stopAllActions();
								if (App.EN_GM_MUSIC) {
									playGMMSC(2);
								}
								//
								map.put("double", s0);
								map.put("live", false);
								doublegunArrayList.set(i, map);
								s0.setVisible(false);
								System.out.println("double pengzhuang la !");
								// The double pickup switches to the basic bullet, adds double-shot
								// time, zeroes the supergun time and removes any beam.
								App.BULLET_TYPE = 1;
								App.CREDIT_TIME_DOUBLE += App.ONE_DOUBLE_TIME;
								App.CREDIT_TIME_SUPERGUN = 0;
								if (supergunSprite != null) {
									removeChild(supergunSprite, true);
									supergunSprite = null;
								}
							}
						}
					}
				}
			}
			mCdResult_credit.clear();
		}

		if (mCdResult_credit.pointCount == 0) {
			Sprite carSprite = this.carSprite;
			HashMap<String, Object> map;
			for (int i = 0; i < supergunArrayList.size(); i++) {
				map = supergunArrayList.get(i);
				Sprite s0 = (Sprite) map.get("super");
				if ((Boolean) map.get("live")) {
					if (mDetector_credit.isCollided(carSprite, s0,
							mCdResult_credit)) {
						float b_x = s0.getPositionX();
						float b_y = s0.getPositionY();
						float car_W = carSprite.getWidth();
						float car_H = carSprite.getHeight();
						float car_x = carSprite.getPositionX();
						float car_y = carSprite.getPositionY() + 46 * car_H
								/ 120;
						float X_car_b = Math.abs(b_x - car_x);
						if (X_car_b <= car_W / 2) {

							if (Math.abs(b_y - car_y) <= Tan
									* (car_W / 2 - X_car_b)) {
								System.out
										.println("yes , supergun GOT at the car");
								s0.stopAllActions();
								if (App.EN_GM_MUSIC) {
									playGMMSC(2);
								}
								//
								map.put("super", s0);
								map.put("live", false);
								supergunArrayList.set(i, map);
								s0.setVisible(false);
								System.out.println("supergun pengzhuang la !");
								// The supergun pickup sets bullet type 2, adds supergun time and
								// zeroes the double-shot time, so the two timers never run
								// together.
								App.BULLET_TYPE = 2;
								App.flag_supergun_added = true;
								App.CREDIT_TIME_SUPERGUN += App.ONE_SUPERGUN_TIME;
								App.CREDIT_TIME_DOUBLE = 0;
							}
						}
					}
				}
			}
			mCdResult_credit.clear();
		}
	}

	/**
	 * Plays the two-frame beam hit effect at (x, y), 0.2 s per frame, and removes the sprite when
	 * the animation stops.
	 */
	public void addGreenBoom(float x, float y, float scale) {

		Texture2D tex2D = Texture2D.make(R.drawable.hit_m6);
		ITEM_WIDTH = tex2D.getWidth() / 2;
		ITEM_HEIGHT = tex2D.getHeight();
		Sprite boomSprite = Sprite.make(tex2D, frameAt(1, 0));
		boomSprite.autoRelease();
		boomSprite.setPosition(x, y);
		boomSprite.setScale(scale);
		addChild(boomSprite, App.Z_SuperGun_BOOM);

		// -----帧动画信息------
		Animation anim = new Animation(0);
		anim.addFrame(0.2f, frameAt(0, 0), frameAt(1, 0));
		Animate a = (Animate) Animate.make(anim).autoRelease();
		boomSprite.runAction(a);
		a.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float t) {
			}

			@Override
			public void onStop(int id) {
				Action a = Action.from(id);
				Node n = a.getTarget();
				removeChild(n, true);
			}

			@Override
			public void onStart(int id) {
			}
		});

	}

	/**
	 * Plays the six-frame missile explosion, 1.2 s in all, and removes it when done.
	 */
	public void addBombBoom(float x, float y) {

		Texture2D tex2D = Texture2D.make(R.drawable.bombboom02);
		ITEM_WIDTH = tex2D.getWidth() / 6;
		ITEM_HEIGHT = tex2D.getHeight();
		Sprite boomSprite = Sprite.make(tex2D, frameAt(1, 0));
		boomSprite.autoRelease();
		boomSprite.setPosition(x, y);
		addChild(boomSprite, App.Z_BOOM);

		// -----帧动画信息------
		Animation anim = new Animation(0);
		anim.addFrame(0.2f, frameAt(0, 0), frameAt(1, 0), frameAt(2, 0),
				frameAt(3, 0), frameAt(4, 0), frameAt(5, 0));
		Animate a = (Animate) Animate.make(anim).autoRelease();
		boomSprite.runAction(a);
		a.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float t) {
			}

			@Override
			public void onStop(int id) {
				Action a = Action.from(id);
				Node n = a.getTarget();
				removeChild(n, true);
			}

			@Override
			public void onStart(int id) {
			}
		});

	}

	/***********************************************/
	public void addDuckBoom_yellow(final float x, final float y, float scale) {

		Texture2D tex2D = Texture2D.make(R.drawable.boom_zeyan);
		ITEM_WIDTH = tex2D.getWidth() / 6;
		ITEM_HEIGHT = tex2D.getHeight();
		Sprite boomSprite = Sprite.make(tex2D, frameAt(1, 0));
		boomSprite.autoRelease();
		boomSprite.setPosition(x, y);
		boomSprite.setScale(scale);
		addChild(boomSprite, App.Z_BOOM);

		// -----帧动画信息------
		Animation anim = new Animation(0);
		anim.addFrame(0.2f, frameAt(0, 0), frameAt(1, 0), frameAt(2, 0),
				frameAt(3, 0), frameAt(4, 0), frameAt(5, 0));
		Animate a = (Animate) Animate.make(anim).autoRelease();
		boomSprite.runAction(a);
		a.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float t) {
			}

			@Override
			public void onStop(int id) {
				Action a = Action.from(id);
				Node node = a.getTarget();
				removeChild(node, true);
			}

			@Override
			public void onStart(int id) {
			}
		});

	}

	/**
	 * Same explosion as addDuckBoom_yellow, except that its end sets App.flag_fighter_boom, which
	 * update turns into GAME_LOOSE.
	 */
	public void addFighterBoom(final float x, final float y, float scale) {
		Texture2D tex2D = Texture2D.make(R.drawable.boom_zeyan);
		ITEM_WIDTH = tex2D.getWidth() / 6;
		ITEM_HEIGHT = tex2D.getHeight();
		Sprite boomSprite = Sprite.make(tex2D, frameAt(1, 0));
		boomSprite.autoRelease();
		boomSprite.setPosition(x, y);
		boomSprite.setScale(scale);
		addChild(boomSprite, App.Z_BOOM);

		// -----帧动画信息------
		Animation anim = new Animation(0);
		anim.addFrame(0.2f, frameAt(0, 0), frameAt(1, 0), frameAt(2, 0),
				frameAt(3, 0), frameAt(4, 0), frameAt(5, 0));
		Animate a = (Animate) Animate.make(anim).autoRelease();
		boomSprite.runAction(a);
		a.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float t) {
			}

			@Override
			public void onStop(int id) {
				Action a = Action.from(id);
				Node node = a.getTarget();
				removeChild(node, true);
				App.flag_fighter_boom = true;
			}

			@Override
			public void onStart(int id) {
			}
		});

	}

	/***********************************************/
	public void addBulletBoom_Yellow(float x, float y) {
		// The texture and scale follow the current App.BULLET_TYPE, so the effect matches the
		// weapon that hit. Type 4 leaves tex2D null and returns early.
		Texture2D tex2D = null;
		float scale = 0.2f;
		switch (App.BULLET_TYPE)
		{
		case 1:// 普通子弹
			tex2D = Texture2D.make(R.drawable.hit2);
			scale = 0.4f;
			break;
		case 2:
			tex2D = Texture2D.make(R.drawable.hit5);
			scale = 0.4f;
			break;
		case 3:// 红色月牙
			tex2D = Texture2D.make(R.drawable.hit3);
			scale = 0.4f;
			break;
		case 4:// 绿龙炮
			break;
		case 5:// 重炮
			tex2D = Texture2D.make(R.drawable.hit2);
			scale = 0.6f;
			break;
		case 6:// 绿色
			tex2D = Texture2D.make(R.drawable.hit4);
			scale = 0.6f;
			break;
		default:
			tex2D = Texture2D.make(R.drawable.hit2);
			scale = 0.4f;
			break;
		}
		// the supergun has no hit effect of its own
		if (tex2D == null) {
			return;
		}

		ITEM_WIDTH = tex2D.getWidth() / 2;
		ITEM_HEIGHT = tex2D.getHeight();
		Sprite boomSprite = Sprite.make(tex2D, frameAt(1, 0));
		boomSprite.autoRelease();
		boomSprite.setPosition(x, y);
		boomSprite.setScale(scale);
		bulletBoomSprites.add(boomSprite);
		// indexOf finds the sprite just appended, so the lookup yields the same boomSprite.
		int boomIndex = bulletBoomSprites.indexOf(boomSprite);
		addChild(bulletBoomSprites.get(boomIndex), App.Z_BOOM);

		// -----帧动画信息------
		Animation anim = new Animation(0);
		anim.addFrame(0.1f, frameAt(0, 0), frameAt(1, 0));
		Animate a = (Animate) Animate.make(anim).autoRelease();
		bulletBoomSprites.get(boomIndex).runAction(a);
		a.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float t) {
			}

			@Override
			public void onStop(int id) {
				Action a = Action.from(id);
				Node node = a.getTarget();
				removeChild(node, true);
			}

			@Override
			public void onStart(int id) {
			}
		});

	}

	/**
	 * Updates the level's row when getAStep finds one and inserts a new row otherwise, then closes
	 * the cursor and the database.
	 */
	public void saveStepValue(int step, int newValue, String keyWords) {
		c = mHelper.getAStep(step);
		if (c.moveToFirst()) {
			mHelper.updateValue(step, newValue, keyWords);
		} else {
			mHelper.insertValue(step, newValue, keyWords);
		}
		c.close();
		mHelper.closeDB();
	}

	/**
	 * Returns the App.TB_STATE column for the level, or 0 when no row exists.
	 */
	public int getStepState(int step) {
		int state = 0;
		c = mHelper.getAStep(step);
		int index = c.getColumnIndex(App.TB_STATE);
		if (c.moveToFirst()) {
			state = c.getInt(index);
		}
		c.close();
		mHelper.closeDB();
		return state;
	}

	public void addStepBoss(float x, float y) {

	}

	/**
	 * Two semi-transparent black layers, alpha 100 each, darken the screen. The resume, replay and
	 * menu buttons call onButtonClick with 0, 1 and 2, placed at fractions of an 800 px tall
	 * layout. The on and off images of each sound toggle share a spot, with one hidden according
	 * to the stored preference.
	 */
	public void pauseBK() {// 整个屏幕变暗
		pausedBK = ColorLayer.make(WYColor4B.make(0, 0, 0, 100));
		pausedBK.autoRelease();
		pausedBK.setPosition(0, 0);
		pausedBK.setContentSize(s.width, s.height);
		addChild(pausedBK, App.Z_PauseBK);

		ColorLayer cLayer0;
		cLayer0 = ColorLayer.make(WYColor4B.make(0, 0, 0, 100));
		cLayer0.setPosition(0, 0);
		cLayer0.setContentSize(s.width, s.height);
		pausedBK.addChild(cLayer0);

		float scale_btn = 0.7f;

		Sprite pausehead_Sprite = Sprite.make(R.drawable.pause_head);
		pausedBK.addChild(pausehead_Sprite);
		pausehead_Sprite.setPosition(s.width / 2, s.height * 610 / 800);
		pausehead_Sprite.setScale(0.8f);

		Sprite btnSprite0;
		btnSprite0 = Sprite.make(R.drawable.btn_resume);
		btnSprite0.autoRelease();

		Sprite pressedItemSprite;
		pressedItemSprite = Sprite.make(R.drawable.btn_resume_click);
		pressedItemSprite.autoRelease();

		TargetSelector ts_resume = new TargetSelector(this, "onButtonClick(int)",
				new Object[] { 0 });
		Button btn_resume = Button.make(btnSprite0,
													pressedItemSprite, null,
													null, ts_resume);
		pausedBK.addChild(btn_resume);
		btn_resume.setPosition(s.width / 2, s.height * 485 / 800);
		btn_resume.setScale(scale_btn);
		Sprite btnSprite1;
		btnSprite1 = Sprite.make(R.drawable.btn_replay);
		btnSprite1.autoRelease();

		Sprite pressedItemSprite1;
		pressedItemSprite1 = Sprite.make(R.drawable.btn_replay_click);
		pressedItemSprite1.autoRelease();

		TargetSelector ts_replay = new TargetSelector(this, "onButtonClick(int)",
				new Object[] { 1 });
		Button btn_replay = Button.make(btnSprite1,
													pressedItemSprite1, null,
													null, ts_replay);
		pausedBK.addChild(btn_replay);
		btn_replay.setPosition(s.width / 2, s.height * 371 / 800);
		btn_replay.setScale(scale_btn);

		Sprite btnSprite2;
		btnSprite2 = Sprite.make(R.drawable.btn_menu);
		btnSprite2.autoRelease();

		Sprite pressedItemSprite2;
		pressedItemSprite2 = Sprite.make(R.drawable.btn_menu_click);
		pressedItemSprite2.autoRelease();

		TargetSelector ts_menu = new TargetSelector(this, "onButtonClick(int)",
				new Object[] { 2 });
		Button btn_menu = Button.make(btnSprite2,
													pressedItemSprite2, null,
													null, ts_menu);
		pausedBK.addChild(btn_menu);
		btn_menu.setPosition(s.width / 2, s.height * 257 / 800);
		btn_menu.setScale(scale_btn);

		BGmscSprite = Sprite.make(R.drawable.voice_on);
		pausedBK.addChild(BGmscSprite);
		BGmscSprite.setScale(0.7f);
		BGmscSprite.setPosition(s.width / 2 - BGmscSprite.getWidth() * 0.5f,
				s.height * 143 / 800);
		BGmscSprite01 = Sprite.make(R.drawable.voice_off);
		pausedBK.addChild(BGmscSprite01);
		BGmscSprite01.setScale(0.7f);
		BGmscSprite01.setPosition(s.width / 2 - BGmscSprite.getWidth() * 0.5f,
				s.height * 143 / 800);
		BGmscSprite01.setVisible(false);

		preference = Director.getInstance().getContext()
				.getSharedPreferences("msc", Context.MODE_PRIVATE);
		App.EN_BG_MUSIC = preference.getBoolean("bgmsc", true);
		if (App.EN_BG_MUSIC) {
			BGmscSprite.setVisible(true);
			BGmscSprite01.setVisible(false);
		} else {
			BGmscSprite.setVisible(false);
			BGmscSprite01.setVisible(true);
		}

		GMMscSprite = Sprite.make(R.drawable.music_on);
		pausedBK.addChild(GMMscSprite);
		GMMscSprite.setScale(0.7f);
		GMMscSprite.setPosition(s.width / 2 + GMMscSprite.getWidth() * 0.5f,
				BGmscSprite.getPositionY());
		GMMscSprite01 = Sprite.make(R.drawable.music_off);
		pausedBK.addChild(GMMscSprite01);
		GMMscSprite01.setScale(0.7f);
		GMMscSprite01.setPosition(s.width / 2 + GMMscSprite.getWidth() * 0.5f,
				BGmscSprite.getPositionY());
		GMMscSprite01.setVisible(false);

		preference = Director.getInstance().getContext()
				.getSharedPreferences("msc", Context.MODE_PRIVATE);
		App.EN_GM_MUSIC = preference.getBoolean("gmmsc", true);
		if (App.EN_GM_MUSIC) {
			GMMscSprite.setVisible(true);
			GMMscSprite01.setVisible(false);
		} else {
			GMMscSprite.setVisible(false);
			GMMscSprite01.setVisible(true);
		}

	}

	/**
	 * Level-complete overlay: the header is scaled to the full screen width, and the next, upgrade
	 * and menu buttons call onButtonClick with 3, 4 and 2.
	 */
	public void winBK()
	{
		winBK = ColorLayer.make(WYColor4B.make(0, 0, 0, 100));
		winBK.autoRelease();
		winBK.setPosition(0, 0);
		winBK.setContentSize(s.width, s.height);
		addChild(winBK, App.Z_WinBK);

		ColorLayer cLayer0;
		cLayer0 = ColorLayer.make(WYColor4B.make(0, 0, 0, 100));
		cLayer0.setPosition(0, 0);
		cLayer0.setContentSize(s.width, s.height);
		winBK.addChild(cLayer0);

		Sprite completehead_Sprite = Sprite.make(R.drawable.lvcomplete_head);
		winBK.addChild(completehead_Sprite);
		completehead_Sprite.setScale(s.width / completehead_Sprite.getWidth());
		completehead_Sprite.setPosition(s.width / 2, s.height * 633 / 800);

		Sprite btnSprite0;
		btnSprite0 = Sprite.make(R.drawable.btn_next);
		btnSprite0.autoRelease();

		Sprite pressedItemSprite;
		pressedItemSprite = Sprite.make(R.drawable.btn_next_click);
		pressedItemSprite.autoRelease();

		TargetSelector ts_next = new TargetSelector(this, "onButtonClick(int)",
				new Object[] { 3 });
		Button btn_next = Button.make(btnSprite0,
												pressedItemSprite, null,
												null, ts_next);
		winBK.addChild(btn_next);
		btn_next.setScale(0.7f);
		btn_next.setPosition(s.width / 2, s.height * 500 / 800);

		Sprite btnSprite1;
		btnSprite1 = Sprite.make(R.drawable.btn_upgrade);
		btnSprite1.autoRelease();

		Sprite pressedItemSprite1;
		pressedItemSprite1 = Sprite.make(R.drawable.btn_upgrade_click);
		pressedItemSprite1.autoRelease();

		TargetSelector ts_upgrade = new TargetSelector(this, "onButtonClick(int)",
				new Object[] { 4 });
		Button btn_upgrade = Button.make(btnSprite1, pressedItemSprite1, null,
												null, ts_upgrade);
		winBK.addChild(btn_upgrade);
		btn_upgrade.setPosition(s.width / 2, s.height * 368 / 800);
		btn_upgrade.setScale(0.7f);
		Sprite btnSprite2;
		btnSprite2 = Sprite.make(R.drawable.btn_menu);
		btnSprite2.autoRelease();

		Sprite pressedItemSprite2;
		pressedItemSprite2 = Sprite.make(R.drawable.btn_menu_click);
		pressedItemSprite2.autoRelease();

		TargetSelector ts_menu = new TargetSelector(this, "onButtonClick(int)",
				new Object[] { 2 });
		Button btn_menu = Button.make(btnSprite2,
												pressedItemSprite2, null, null,
												ts_menu);
		winBK.addChild(btn_menu);
		btn_menu.setPosition(s.width / 2, s.height * 237 / 800);
		btn_menu.setScale(0.7f);

	}

	/**
	 * Red translucent overlay at the same depth as the win screen, built from two stacked layers.
	 */
	public void buyBK()
	{
		buyBK = ColorLayer.make(WYColor4B.make(255, 0, 0, 100));
		buyBK.autoRelease();
		buyBK.setPosition(0, 0);
		buyBK.setContentSize(s.width, s.height);
		addChild(buyBK, App.Z_WinBK);

		ColorLayer cLayer0;
		cLayer0 = ColorLayer.make(WYColor4B.make(255, 0, 0, 100));
		cLayer0.setPosition(0, 0);
		cLayer0.setContentSize(s.width, s.height);
		buyBK.addChild(cLayer0);
	}

	/**
	 * Game-over overlay with upgrade, replay and menu buttons, which call onButtonClick with 4, 1
	 * and 2.
	 */
	public void gameoverBK()
	{
		Texture2D tex = Texture2D.make(R.drawable.gameover_bg);
		tex.autoRelease();
		gameoverBK = Sprite.make(tex);
		gameoverBK.autoRelease();
		gameoverBK.setPosition(s.width / 2, s.height / 2);
		gameoverBK.setContentSize(s.width, s.height);
		addChild(gameoverBK, App.Z_WinBK);

		Sprite gameoverhead_Sprite = Sprite.make(R.drawable.gameover);
		gameoverBK.addChild(gameoverhead_Sprite);
		gameoverhead_Sprite.setScale(s.width / gameoverhead_Sprite.getWidth());
		gameoverhead_Sprite.setPosition(s.width / 2, s.height * 633 / 800);

		Sprite btnSprite1;
		btnSprite1 = Sprite.make(R.drawable.btn_upgrade);
		btnSprite1.autoRelease();

		Sprite pressedItemSprite1;
		pressedItemSprite1 = Sprite.make(R.drawable.btn_upgrade_click);
		pressedItemSprite1.autoRelease();

		TargetSelector ts_up = new TargetSelector(this, "onButtonClick(int)",
				new Object[] { 4 });
		Button btn_upgrade = Button.make(btnSprite1,
												pressedItemSprite1, null, null,
												ts_up);
		gameoverBK.addChild(btn_upgrade);
		btn_upgrade.setPosition(s.width / 2, s.height * 500 / 800);
		btn_upgrade.setScale(0.7f);
		Sprite btnSprite0;
		btnSprite0 = Sprite.make(R.drawable.btn_replay);
		btnSprite0.autoRelease();

		Sprite pressedItemSprite;
		pressedItemSprite = Sprite.make(R.drawable.btn_replay_click);
		pressedItemSprite.autoRelease();

		TargetSelector ts_replay = new TargetSelector(this, "onButtonClick(int)",
				new Object[] { 1 });
		Button btn_replay = Button.make(btnSprite0, pressedItemSprite, null,
												null, ts_replay);
		gameoverBK.addChild(btn_replay);
		btn_replay.setPosition(s.width / 2, s.height * 368 / 800);
		btn_replay.setScale(0.7f);

		Sprite btnSprite2;
		btnSprite2 = Sprite.make(R.drawable.btn_menu);
		btnSprite2.autoRelease();

		Sprite pressedItemSprite2;
		pressedItemSprite2 = Sprite.make(R.drawable.btn_menu_click);
		pressedItemSprite2.autoRelease();

		TargetSelector ts_menu = new TargetSelector(this, "onButtonClick(int)",
				new Object[] { 2 });
		Button btn_menu = Button.make(btnSprite2,
												pressedItemSprite2, null, null,
												ts_menu);
		gameoverBK.addChild(btn_menu);
		btn_menu.setPosition(s.width / 2, s.height * 237 / 800);
		btn_menu.setScale(0.7f);

	}

	/**
	 * Final screen after level 12: a full-screen image with only a menu button, which calls
	 * onButtonClick(2).
	 */
	public void gameCompleteBK() {
		Texture2D tex = Texture2D.make(R.drawable.gamecomplete_bg);
		tex.autoRelease();
		gameCompleteBK = Sprite.make(tex);
		gameCompleteBK.setAnchor(0.5f, 0.5f);
		gameCompleteBK.setPosition(s.width / 2, s.height / 2);
		gameCompleteBK.setContentSize(s.width, s.height);
		gameCompleteBK.setAutoFit(true);
		addChild(gameCompleteBK, App.Z_WinBK);

		Sprite btnSprite2;
		btnSprite2 = Sprite.make(R.drawable.btn_menu);
		btnSprite2.autoRelease();

		Sprite pressedItemSprite2;
		pressedItemSprite2 = Sprite.make(R.drawable.btn_menu_click);
		pressedItemSprite2.autoRelease();

		TargetSelector ts_menu = new TargetSelector(this, "onButtonClick(int)",
				new Object[] { 2 });
		Button btn_menu = Button.make(btnSprite2,
												pressedItemSprite2, null, null,
												ts_menu);
		gameCompleteBK.addChild(btn_menu);
		btn_menu.setPosition(s.width / 2, s.height * 149 / 800);
		btn_menu.setScale(0.7f);
	}

	// ------------------敌机子弹(类型、轨迹)-----------------------------
	public void create_Bullet_Enemy(float x, float y, int type) {
		Texture2D tex_bullet;
		float scale_bullet_duck = 1f;
		switch (type) {
		case 1:
			tex_bullet = Texture2D.make(R.drawable.m1);
			break;
		case 2:
			tex_bullet = Texture2D.make(R.drawable.m2);
			break;
		case 3:
			tex_bullet = Texture2D.make(R.drawable.m3);
			break;
		case 4:
			tex_bullet = Texture2D.make(R.drawable.m7);
			break;
		case 5:
			tex_bullet = Texture2D.make(R.drawable.m8);
			break;
		case 6:
			tex_bullet = Texture2D.make(R.drawable.m9);
			break;
		default:
			tex_bullet = Texture2D.make(R.drawable.m9);
			break;
		}
		tex_bullet.autoRelease();
		Sprite bulletSprite = Sprite.make(tex_bullet);
		bulletSprite.setContentSize(bulletSprite.getWidth() * scale_bullet_duck,
				bulletSprite.getHeight() * scale_bullet_duck);
		bulletSprite.setAutoFit(true);
		bulletSprite.setAnchor(0.5f, 0);
		bulletSprite.setPosition(x, y);
		addChild(bulletSprite, App.Z_SuperGun);
		bulletOfDuckSprites.add(bulletSprite);
		float x0 = x;
		float y0 = y;
		float x1 = x;
		float y1 = y - s.height * 1.2f;
		MoveTo moveTo = MoveTo.make(App.DUCK_BULLET_TIME, x0, y0, x1, y1);
		bulletSprite.runAction(moveTo);
		moveTo.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float t) {
			}

			@Override
			public void onStop(int id) {
				Action a = Action.from(id);
				Node n = a.getTarget();
				bulletOfDuckSprites.remove(n);
				removeChild(n, true);
			}

			@Override
			public void onStart(int id) {
			}
		});
	}

	/**
	 * Pig bullets move straight down to y 0 in App.PIG_BULLET_TIME seconds, so their speed depends
	 * on where they start. Type 5 uses m5, and every other type uses m4.
	 */
	public void create_Bullet_Pig(float x, float y, int type) {
		Texture2D tex_bullet;
		float scale_bullet_pig = 1f;
		switch (type) {
		case 4:
			tex_bullet = Texture2D.make(R.drawable.m4);
			break;
		case 5:
			tex_bullet = Texture2D.make(R.drawable.m5);
			break;
		default:
			tex_bullet = Texture2D.make(R.drawable.m4);
			break;
		}
		tex_bullet.autoRelease();
		Sprite bulletSprite = Sprite.make(tex_bullet);
		bulletSprite.setContentSize(bulletSprite.getWidth() * scale_bullet_pig,
				bulletSprite.getHeight() * scale_bullet_pig);
		bulletSprite.setAutoFit(true);
		bulletSprite.setAnchor(0.5f, 0);
		bulletSprite.setPosition(x, y);
		addChild(bulletSprite, App.Z_SuperGun);
		bulletOfPigSprites.add(bulletSprite);
		float x0 = x;
		float y0 = y;
		float x1 = x;
		float y1 = 0;
		MoveTo moveTo = MoveTo.make(App.PIG_BULLET_TIME, x0, y0, x1, y1);
		bulletSprite.runAction(moveTo);
		moveTo.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float t) {
			}

			@Override
			public void onStop(int id) {
				Action a = Action.from(id);
				Node n = a.getTarget();
				bulletOfPigSprites.remove(n);
				removeChild(n, true);
			}

			@Override
			public void onStart(int id) {
			}
		});
	}

	// ------------------自己子弹(类型、轨迹)-------------------------------
	public void shootBullet_yellowbanyue() // 月牙
	{
		float x = carSprite.getPositionX();
		float y = carSprite.getPositionY() + carSprite.getHeight() * 0.5f;
		Sprite bulletSprite = Sprite.make(R.drawable.m10);
		float scale = 0.4f;
		bulletSprite.setContentSize(bulletSprite.getWidth() * scale,
				bulletSprite.getHeight() * scale);
		bulletSprite.setAutoFit(true);
		bulletSprite.autoRelease();
		bulletSprite.setPosition(x, y);
		bulletSprite.setAnchor(0.5f, 1);
		addChild(bulletSprite);
		bulletSprites.add(bulletSprite);
		//
		float x0 = x;
		float y0 = y;
		float x1 = x;
		float y1 = s.height + 100;
		MoveTo moveTo = MoveTo.make(App.T_banyue, x0, y0, x1, y1);
		bulletSprite.runAction(moveTo);
		moveTo.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float t) {
			}

			@Override
			public void onStop(int id) {
				Action a = Action.from(id);
				Node n = a.getTarget();
				bulletSprites.remove(n);
				removeChild(n, true);
			}

			@Override
			public void onStart(int id) {
			}
		});

	}

	// ------------------自己子弹(类型、轨迹)-------------------------------
	public void shootBullet_greenbanyue(int type) // 月牙
	{
		float x = 0;
		float y = 0;
		switch (type) {
		case -1:// 左边
			x = carSprite.getPositionX() - carSprite.getWidth() / 4;
			y = carSprite.getPositionY() + carSprite.getHeight() * 0.3f;
			break;
		case 0:// 中间
			x = carSprite.getPositionX();
			y = carSprite.getPositionY() + carSprite.getHeight() * 0.5f;
			break;
		case 1:// 右边
			x = carSprite.getPositionX() + carSprite.getWidth() / 4;
			y = carSprite.getPositionY() + carSprite.getHeight() * 0.3f;
			break;
		default:
			break;
		}
		float a = 0.4f;
		float b = 0.2f;
		Sprite bulletSprite = Sprite.make(R.drawable.m11);
		bulletSprite.setContentSize(bulletSprite.getWidth() * b,
				bulletSprite.getHeight() * a);
		bulletSprite.setAutoFit(true);
		bulletSprite.autoRelease();
		bulletSprite.setPosition(x, y);
		bulletSprite.setAnchor(0.5f, 1);
		addChild(bulletSprite);
		bulletSprites.add(bulletSprite);
		//
		float y1 = s.height + 100;
		MoveByAngle moveByAngle = MoveByAngle.make(2.0f, type * 20 - 90, 750);
		bulletSprite.setRotation(type * 20);
		bulletSprite.runAction(moveByAngle);
		moveByAngle.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float t) {
			}

			@Override
			public void onStop(int id) {
				Action a = Action.from(id);
				Node n = a.getTarget();
				bulletSprites.remove(n);
				removeChild(n, true);
			}

			@Override
			public void onStart(int id) {
			}
		});

	}

	/**
	 * Basic shot, using the same start points as the other shot methods. The sprite is scaled to
	 * half size and travels straight up to 100 px above the screen in App.T_banyue seconds.
	 */
	public void shootBullet(int type) // 普通子弹
	{
		float x = 0;
		float y = 0;
		switch (type) {
		case -1:// 左边
			x = carSprite.getPositionX() - carSprite.getWidth() / 4;
			y = carSprite.getPositionY() + carSprite.getHeight() * 0.3f;
			break;
		case 0:// 中间
			x = carSprite.getPositionX();
			y = carSprite.getPositionY() + carSprite.getHeight() * 0.5f;
			break;
		case 1:// 右边
			x = carSprite.getPositionX() + carSprite.getWidth() / 4;
			y = carSprite.getPositionY() + carSprite.getHeight() * 0.3f;
			break;
		default:
			break;
		}
		Sprite bulletSprite = Sprite.make(R.drawable.m0);
		bulletSprite.setContentSize(bulletSprite.getWidth() * 0.5f,
				bulletSprite.getHeight() * 0.5f);
		bulletSprite.setAutoFit(true);
		bulletSprite.autoRelease();
		bulletSprite.setPosition(x, y);
		bulletSprite.setAnchor(0.5f, 1);
		addChild(bulletSprite);
		bulletSprites.add(bulletSprite);
		//
		float x0 = x;
		float y0 = y;
		float x1 = x;
		float y1 = s.height + 100;
		MoveTo moveTo = MoveTo.make(App.T_banyue, x0, y0, x1, y1);
		bulletSprite.runAction(moveTo);
		moveTo.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float t) {
			}

			@Override
			public void onStop(int id) {
				Action a = Action.from(id);
				Node n = a.getTarget();
				bulletSprites.remove(n);
				removeChild(n, true);
			}

			@Override
			public void onStart(int id) {
			}
		});

	}

	/**
	 * Straight shot with the m12 sprite at half size. update fires it from both sides (-1 and 1)
	 * for type 2.
	 */
	public void shootBullet_green_bullet(int type) // 90度子弹
	{
		float x = 0;
		float y = 0;
		switch (type) {
		case -1:// 左边
			x = carSprite.getPositionX() - carSprite.getWidth() / 4;
			y = carSprite.getPositionY() + carSprite.getHeight() * 0.3f;
			break;
		case 0:// 中间
			x = carSprite.getPositionX();
			y = carSprite.getPositionY() + carSprite.getHeight() * 0.5f;
			break;
		case 1:// 右边
			x = carSprite.getPositionX() + carSprite.getWidth() / 4;
			y = carSprite.getPositionY() + carSprite.getHeight() * 0.3f;
			break;
		default:
			break;
		}
		float scale = 0.5f;

		Sprite bulletSprite = Sprite.make(R.drawable.m12);
		bulletSprite.setContentSize(bulletSprite.getWidth() * scale,
				bulletSprite.getHeight() * scale);
		bulletSprite.setAutoFit(true);
		bulletSprite.autoRelease();
		bulletSprite.setPosition(x, y);
		bulletSprite.setAnchor(0.5f, 1);
		addChild(bulletSprite);
		bulletSprites.add(bulletSprite);
		//
		float x0 = x;
		float y0 = y;
		float x1 = x;
		float y1 = s.height + 100;
		MoveTo moveTo = MoveTo.make(App.T_banyue, x0, y0, x1, y1);
		bulletSprite.runAction(moveTo);
		moveTo.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float t) {
			}

			@Override
			public void onStop(int id) {
				Action a = Action.from(id);
				Node n = a.getTarget();
				bulletSprites.remove(n);
				removeChild(n, true);
			}

			@Override
			public void onStart(int id) {
			}
		});

	}

	/**
	 * Angled shot that moves 750 units in 2 s at type * 20 - 90 degrees. update fires all three of
	 * -1, 0 and 1 for a three-way spread.
	 */
	public void shootBullet_red(int type) // 每侧偏转20度的子弹
	{
		float x = 0;
		float y = 0;
		switch (type) {
		case -1:// 左边
			x = carSprite.getPositionX() - carSprite.getWidth() / 4;
			y = carSprite.getPositionY() + carSprite.getHeight() * 0.3f;
			break;
		case 0:// 中间
			x = carSprite.getPositionX();
			y = carSprite.getPositionY() + carSprite.getHeight() * 0.5f;
			break;
		case 1:// 右边
			x = carSprite.getPositionX() + carSprite.getWidth() / 4;
			y = carSprite.getPositionY() + carSprite.getHeight() * 0.3f;
			break;
		default:
			break;
		}
		float scale = 0.5f;

		Sprite bulletSprite = Sprite.make(R.drawable.m13);
		bulletSprite.setContentSize(bulletSprite.getWidth() * scale,
				bulletSprite.getHeight() * scale);
		bulletSprite.setAutoFit(true);
		bulletSprite.autoRelease();
		bulletSprite.setPosition(x, y);
		bulletSprite.setAnchor(0.5f, 1);
		addChild(bulletSprite);
		bulletSprites.add(bulletSprite);
		//
		float y1 = s.height + 100;
		MoveByAngle moveByAngle = MoveByAngle.make(2.0f, type * 20 - 90, 750);
		bulletSprite.setRotation(type * 20);
		bulletSprite.runAction(moveByAngle);
		moveByAngle.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float t) {
			}

			@Override
			public void onStop(int id) {
				Action a = Action.from(id);
				Node n = a.getTarget();
				bulletSprites.remove(n);
				removeChild(n, true);
			}

			@Override
			public void onStart(int id) {
			}
		});

	}

	/**
	 * Creates the beam anchored at its bottom centre on the player's position, half the player's
	 * width wide and reaching the top of the screen. update and the supergun collision checks
	 * resize it every frame after that.
	 */
	public void shootSuperGun()// 大龙炮
	{
		supergunSprite = Sprite.make(R.drawable.m6_new);
		supergunSprite.autoRelease();
		addChild(supergunSprite, App.Z_SuperGun, App.TAG_SUPERGUN);
		float w = carSprite.getWidth();
		float h = carSprite.getHeight();
		float y0 = carSprite.getPositionY() + 0 * h;
		float s_h = s.height - y0;
		supergunSprite.setAnchor(0.5f, 0);
		supergunSprite.setPosition(carSprite.getPositionX(), y0);
		float X = 1 * w;
		supergunSprite.setContentSize(X / 2, s_h * 1f);
		supergunSprite.setAutoFit(true);
	}

	/**
	 * Writes App.SCORE to the "score" preference and reads it back, with App.START_COINS as the
	 * default. It does nothing when App.PREF_SCORE is null.
	 */
	public static void saveAndGet() {
		if (App.PREF_SCORE != null) {
			App.PREF_SCORE.edit().putInt("score", App.SCORE).commit();
			App.SCORE = App.PREF_SCORE.getInt("score", App.START_COINS);
		}
	}

	// ------------------子弹、导弹等与敌机碰撞-------------------------------
	public void collision_Bullet_Duck()
	{
		HashMap<String, Object> map;
		Sprite s0, s1;
		int hitTimes, hp;
		if (mCdResult.pointCount == 0) {
			for (int j = 0; j < duckArrayList.size(); j++) {
				map = duckArrayList.get(j);
				s1 = (Sprite) map.get("duck");
				hp = ((int) duckArrayList.get(j).get("hp"));
				if ((Boolean) map.get("live")) {

					for (int i = 0; i < bulletSprites.size(); i++) {
						s0 = bulletSprites.get(i);
						float w_1 = s1.getWidth();
						float h_1 = s1.getHeight();
						float x_1 = s1.getPositionX();
						float y_1 = s1.getPositionY();
						if (s1.isVisible()) {
							if (mDetector.isCollided(s0, s1, mCdResult)) {// s0 是否与 s1 碰撞
								float h = s1.getHeight();
								float y = s1.getPositionY() - h / 2;
								float x0 = s0.getPositionX();
								float y0 = s0.getPositionY();
								addBulletBoom_Yellow(x0, y0);
								s0.stopAllActions();
								int num0 = (Integer) duckArrayList.get(j).get(
										"num");
								if (num0 < hp) {
									int n = (Integer) map.get("num");
									map.put("num", n + App.HP_BULLET);
									map.put("hp", hp);
									map.put("duck", s1);
									map.put("live", true);
									duckArrayList.set(j, map);
								}
								hitTimes = (Integer) duckArrayList.get(j).get(
										"num");
								if (hitTimes >= hp) {// 撞死
									float x = s1.getPositionX();
									float y_2 = s1.getPositionY();
									addDuckBoom_yellow(x, y_2, 1f);
									playGMMSC(1);
									// Hiding the duck makes the isVisible test fail for the
									// remaining bullets in this loop, so a kill is counted only
									// once.
									s1.setVisible(false);
									map.put("num", hitTimes);
									map.put("hp", hp);
									map.put("duck", s1);
									map.put("live", false);
									duckArrayList.set(j, map);
									WYPoint tochYY = WYPoint.make(x, y_2);
									App.SCORE = (int) (App.SCORE + hp * 0.1f);
									saveAndGet();
									App.flag_flushdisplay_en = true;
									// When the new score is a multiple of 200, flag_credit is set
									// and create_Life_Missile is called at the kill position.
									if (App.SCORE % 200 == 0) {
										flag_credit = true;
										create_Life_Missile(x, y_2);
									}
								}
							}
						}
					}
				}
			}
			mCdResult.clear();
		}
	}

	/**
	 * Missile version of the duck check: each hit adds App.HP_BOMB, and the explosion is drawn at
	 * the missile's x, a quarter of the duck's height below its centre.
	 */
	public void collision_Bomb_Duck()
	{
		HashMap<String, Object> map;
		Sprite s0, s1;
		int hitTimes, hp;
		if (mCdResult_bomb.pointCount == 0) {
			for (int j = 0; j < duckArrayList.size(); j++) {
				map = duckArrayList.get(j);
				s1 = (Sprite) map.get("duck");
				hp = ((int) duckArrayList.get(j).get("hp"));
				if ((Boolean) map.get("live")) {
					for (int i = 0; i < bombSprites.size(); i++) {
						s0 = bombSprites.get(i);
						float w_1 = s1.getWidth();
						float h_1 = s1.getHeight();
						float x_1 = s1.getPositionX();
						float y_1 = s1.getPositionY();
						if (s1.isVisible() && mDetector_bomb.isCollided(s0, s1, mCdResult_bomb)) {
							float h = s1.getHeight();
							float y1 = s1.getPositionY() - h / 4;
							float x0 = s0.getPositionX();
							addBombBoom(x0, y1);
							s0.stopAllActions();
							int num0 = (Integer) duckArrayList.get(j).get("num");
							if (num0 < hp) {
								int n = (Integer) map.get("num");
								map.put("num", n + App.HP_BOMB);
								map.put("hp", hp);
								map.put("duck", s1);
								map.put("live", true);
								duckArrayList.set(j, map);
							}
							hitTimes = (Integer) duckArrayList.get(j).get("num");
							if (hitTimes >= hp) {// 撞死
								float x = s1.getPositionX();
								float y_2 = s1.getPositionY();
								addDuckBoom_yellow(x, y_2,1.0f);
								playGMMSC(1);
								s1.setVisible(false);
								map.put("num", hitTimes);
								map.put("hp", hp);
								map.put("duck", s1);
								map.put("live", false);
								duckArrayList.set(j, map);
								WYPoint tochYY = WYPoint.make(x, y_2);
								App.SCORE = (int) (App.SCORE + hp * 0.1f);
								saveAndGet();
								App.flag_flushdisplay_en = true;
								if (App.SCORE % 200 == 0) {
									flag_credit = true;
									create_Life_Missile(x, y_2);
								}
							}
						}
					}
				}
			}
			mCdResult_bomb.clear();
		}
	}

	/**
	 * Bullet check for pigs. It matches the duck version, but each hit also flashes the pig's hit
	 * overlay through run_Pig_Action, and the death explosion is drawn at scale 2.
	 */
	public void collision_Bullet_Pig() {
		HashMap<String, Object> map;
		Sprite s0, s1;
		int hitTimes, hp;
		if (mCdResult.pointCount == 0) {
			for (int j = 0; j < pigArrayList.size(); j++) {
				map = pigArrayList.get(j);
				s1 = (Sprite) map.get("pig");
				hp = ((int) pigArrayList.get(j).get("hp"));
				if ((Boolean) map.get("live")) {
					for (int i = 0; i < bulletSprites.size(); i++) {
						s0 = bulletSprites.get(i);
						float w_1 = s1.getWidth();
						float h_1 = s1.getHeight();
						float x_1 = s1.getPositionX();
						float y_1 = s1.getPositionY();
						if (s1.isVisible()) {
							if (mDetector.isCollided(s0, s1, mCdResult)) {// s0 是否与 s1 碰撞
								float h = s1.getHeight();
								float y = s1.getPositionY();
								float x0 = s0.getPositionX();
								float y0 = s0.getPositionY();
								addBulletBoom_Yellow(x0, y0);
								run_Pig_Action(s1);
								s0.stopAllActions();
								int num0 = (Integer) pigArrayList.get(j).get(
										"num");
								if (num0 < hp)// 伤害
								{
									int n = (Integer) map.get("num");
									map.put("num", n + App.HP_BULLET);
									map.put("hp", hp);
									map.put("pig", s1);
									map.put("live", true);
									pigArrayList.set(j, map);
								}
								hitTimes = (Integer) pigArrayList.get(j).get(
										"num");
								if (hitTimes >= hp) {// 撞死
									float x = s1.getPositionX();
									float y_2 = s1.getPositionY();
									addDuckBoom_yellow(x, y_2, 2.0f);
									playGMMSC(1);
									s1.setVisible(false);
									map.put("num", hitTimes);
									map.put("hp", hp);
									map.put("pig", s1);
									map.put("live", false);
									pigArrayList.set(j, map);
									WYPoint tochYY = WYPoint.make(x, y_2);
									App.SCORE = (int) (App.SCORE + hp * 0.1f);
									saveAndGet();
									App.flag_flushdisplay_en = true;
									if (App.SCORE % 200 == 0) {
										flag_credit = true;
										create_Life_Missile(x, y_2);
									}
								}
							}
						}
					}
				}
			}
			mCdResult.clear();
		}
	}

	/**
	 * Missile check for pigs, with an App.HP_BOMB hit, the pig hit flash and a scale-2 explosion.
	 */
	public void collision_Bomb_Pig()
	{
		HashMap<String, Object> map;
		Sprite s0, s1;
		int hitTimes, hp;
		if (mCdResult_bomb.pointCount == 0) {
			for (int j = 0; j < pigArrayList.size(); j++) {
				map = pigArrayList.get(j);
				s1 = (Sprite) map.get("pig");
				hp = ((int) pigArrayList.get(j).get("hp"));
				if ((Boolean) map.get("live")) {
					for (int i = 0; i < bombSprites.size(); i++) {
						s0 = bombSprites.get(i);
						float w_1 = s1.getWidth();
						float h_1 = s1.getHeight();
						float x_1 = s1.getPositionX();
						float y_1 = s1.getPositionY();
						if (s1.isVisible() && mDetector_bomb.isCollided(s0, s1, mCdResult_bomb)) {
							float h = s1.getHeight();
							float y1 = s1.getPositionY();
							float x0 = s0.getPositionX();
							addBombBoom(x0, y1);
							run_Pig_Action(s1);
							s0.stopAllActions();
							int num0 = (Integer) pigArrayList.get(j).get("num");
							if (num0 < hp) {
								int n = (Integer) map.get("num");
								map.put("num", n + App.HP_BOMB);
								map.put("hp", hp);
								map.put("pig", s1);
								map.put("live", true);
								pigArrayList.set(j, map);
							}
							hitTimes = (Integer) pigArrayList.get(j).get("num");
							if (hitTimes >= hp) {// 撞死
								float x = s1.getPositionX();
								float y_2 = s1.getPositionY();
								addDuckBoom_yellow(x, y_2,2.f);
								playGMMSC(1);
								s1.setVisible(false);
								map.put("num", hitTimes);
								map.put("hp", hp);
								map.put("pig", s1);
								map.put("live", false);
								pigArrayList.set(j, map);
								WYPoint tochYY = WYPoint.make(x, y_2);
								App.SCORE = (int) (App.SCORE + hp * 0.1f);
								saveAndGet();
								App.flag_flushdisplay_en = true;
								if (App.SCORE % 200 == 0) {
									flag_credit = true;
									create_Life_Missile(x, y_2);
								}
							}
						}
					}
				}
			}
			mCdResult_bomb.clear();
		}
	}

	// ------------------友方飞机被碰撞后扣血-------------------------------
	public void collision_Duckbullet_I() {// 敌方子弹击中友机
		Sprite s0, s1;
		if (mCdResult_bomb.pointCount == 0) {
			s1 = carSprite;
			for (int j = 0; j < bulletOfDuckSprites.size(); j++) {
				s0 = bulletOfDuckSprites.get(j);
				if (mDetector_bomb.isCollided(s0, s1, mCdResult_bomb)) {
					WYPoint[] points = mCdResult_bomb.points;
					// hit only inside the triangle around the fighter's nose
					float b_x = s0.getPositionX();
					float b_y = s0.getPositionY();
					float car_W = s1.getWidth();
					float car_H = s1.getHeight();
					float car_x = s1.getPositionX();
					float car_y = s1.getPositionY() + 46 * car_H / 120;
					float X_car_b = Math.abs(b_x - car_x);
					if (X_car_b <= car_W / 2) {

						if (Math.abs(b_y - car_y) <= Tan * (car_W / 2 - X_car_b)) {
							s0.stopAllActions();
							if (!App.flag_invincible) {
								run_I_Action(s1);
								App.HURT = App.HURT_DUCK_BULLET;
								App.lifeScale -= App.HURT;
								if (App.lifeScale <= 0) {
									App.lifeScale = 0;
									addFighterBoom(carSprite.getPositionX(), carSprite.getPositionY() + car_H / 4, 2.0f);
									playGMMSC(1);
									removeChild(s1, true);
									App.flag_shoot_collision_en = false;
								}
								App.flag_flushdisplay_en = true;
							}
						}
					}
				}
			}
			mCdResult_bomb.clear();
		}
	}

	/**
	 * Same as the duck-bullet check, using App.HURT_PIG_BULLET: at level 1, 0.1 per hit, so ten
	 * hits empty a full bar.
	 */
	public void collision_Pigbullet_I() {// 敌方子弹击中友机
		Sprite s0, s1;
		if (mCdResult_bomb.pointCount == 0) {
			s1 = carSprite;
			for (int j = 0; j < bulletOfPigSprites.size(); j++) {
				s0 = bulletOfPigSprites.get(j);
				if (mDetector_bomb.isCollided(s0, s1, mCdResult_bomb)) {
					WYPoint[] points = mCdResult_bomb.points;
					float b_x = s0.getPositionX();
					float b_y = s0.getPositionY();
					float car_W = s1.getWidth();
					float car_H = s1.getHeight();
					float car_x = s1.getPositionX();
					float car_y = s1.getPositionY() + 46 * car_H / 120;
					float X_car_b = Math.abs(b_x - car_x);
					if (X_car_b <= car_W / 2) {

						if (Math.abs(b_y - car_y) <= Tan * (car_W / 2 - X_car_b)) {
							System.out.println("yes , the bullet is shooting at the car");
							s0.stopAllActions();
							if (!App.flag_invincible) {
								run_I_Action(s1);
								App.HURT = App.HURT_PIG_BULLET;
								App.lifeScale -= App.HURT;
								if (App.lifeScale <= 0) {
									App.lifeScale = 0;
									addFighterBoom(carSprite.getPositionX(), carSprite.getPositionY() + car_H / 4, 2.0f);
									playGMMSC(1);
									removeChild(s1, true);
									App.flag_shoot_collision_en = false;
								}
								App.flag_flushdisplay_en = true;
							}
						}
					}
				}
			}
			mCdResult_bomb.clear();
		}
	}

	/**
	 * Body contact with a live, visible duck costs App.HURT_COLLISION on every frame the two
	 * overlap. The loop stops after the first duck touched, so contact costs at most one hit per
	 * frame.
	 */
	public void collision_Duck_I() {
		HashMap<String, Object> map;
		Sprite s1;
		if (mCdResult.pointCount == 0) {
			for (int j = 0; j < duckArrayList.size(); j++) {
				map = duckArrayList.get(j);
				s1 = (Sprite) map.get("duck");
				if ((Boolean) map.get("live")) {
					if (s1.isVisible() && mDetector.isCollided(carSprite, s1, mCdResult)) {
						if (!App.flag_invincible)//非无敌状态
						{
							run_I_Action(carSprite);
							App.HURT = App.HURT_COLLISION;
							App.lifeScale -= App.HURT;
							if (App.lifeScale <= 0) {
								App.lifeScale = 0;
								addFighterBoom(carSprite.getPositionX(), carSprite.getPositionY() + carSprite.getHeight() / 4, 2.0f);
								playGMMSC(1);
								removeChild(carSprite, true);
								App.flag_shoot_collision_en = false;
							}
							App.flag_flushdisplay_en = true;
						}
						break;
					}
				}
			}
			mCdResult.clear();
		}
	}

	/**
	 * Body contact with pigs, applying the same per-frame damage and the same one-hit-per-frame
	 * limit as collision_Duck_I.
	 */
	public void collision_Pig_I() {
		HashMap<String, Object> map;
		Sprite s1;
		if (mCdResult.pointCount == 0) {
			for (int j = 0; j < pigArrayList.size(); j++) {
				map = pigArrayList.get(j);
				s1 = (Sprite) map.get("pig");
				if ((Boolean) map.get("live")) {
					if (s1.isVisible() && mDetector.isCollided(carSprite, s1, mCdResult)) {
						if (!App.flag_invincible)//非无敌状态
						{
							run_I_Action(carSprite);
							App.HURT = App.HURT_COLLISION;
							App.lifeScale -= App.HURT;
							if (App.lifeScale <= 0) {
								App.lifeScale = 0;
								addFighterBoom(carSprite.getPositionX(), carSprite.getPositionY() + carSprite.getHeight() / 4, 2.0f);
								playGMMSC(1);
								removeChild(carSprite, true);
								App.flag_shoot_collision_en = false;
							}
							App.flag_flushdisplay_en = true;
						}
						break;
					}
				}
			}
			mCdResult.clear();
		}
	}

	/**
	 * flushList sorts the enemies by y, lowest first, and the loop stops at the first hit, so the
	 * beam stops on the nearest enemy above the player. Each frame of contact adds App.HP_SUPERGUN
	 * to "num". A kill adds hp * 2 to the score; hp 30 gives 60.
	 */
	public void collision_SuperGun_Duck()
	{
		HashMap<String, Object> map;
		Sprite s1;
		int hitTimes, hp;
		if (supergunSprite != null) {
			if (mCdResult_bomb.pointCount == 0) {
				flushList();
				for (int j = 0; j < duckArrayList.size(); j++) {
					map = duckArrayList.get(j);
					s1 = (Sprite) map.get("duck");
					hp = ((int) duckArrayList.get(j).get("hp"));
					if ((Boolean) map.get("live")) {
						if (s1.isVisible() && mDetector_bomb.isCollided(supergunSprite, s1, mCdResult_bomb)) {
							float y1 = s1.getPositionY();
							// the beam stops at the enemy it hits
							supergunSprite.setContentSize(carSprite.getWidth() / 2,
									y1 - supergunSprite.getPositionY());
							supergunSprite.setAutoFit(true);
							int num0 = (Integer) duckArrayList.get(j).get("num");
							if (num0 < hp) {
								int n = (Integer) map.get("num");
								map.put("num", n + App.HP_SUPERGUN);
								map.put("hp", hp);
								map.put("duck", s1);
								map.put("live", true);
								duckArrayList.set(j, map);
								float x = supergunSprite.getPositionX();
								addGreenBoom(x, y1, 0.5f);
							}
							hitTimes = (Integer) duckArrayList.get(j).get("num");
							if (hitTimes >= hp) {// 撞死
								float x = supergunSprite.getPositionX();
								float y_2 = s1.getPositionY();
								addDuckBoom_yellow(x, y_2,1.0f);
								playGMMSC(1);
								s1.setVisible(false);
								map.put("num", hitTimes);
								map.put("hp", hp);
								map.put("duck", s1);
								map.put("live", false);
								duckArrayList.set(j, map);
								App.SCORE += hp * 2;
								saveAndGet();
								App.flag_flushdisplay_en = true;
								if (App.SCORE % 200 == 0) {
									flag_credit = true;
									create_Life_Missile(x, y_2);
								}
							}
							break;
						}
					}
				}
				mCdResult_bomb.clear();
			}
		}
	}

	/**
	 * Beam check for pigs, in the same nearest-first order. Each hit also flashes the pig and
	 * draws the green hit effect where the beam meets it.
	 */
	public void collision_SuperGun_Pig()
	{
		HashMap<String, Object> map;
		Sprite s1;
		int hitTimes, hp;
		if (supergunSprite != null) {
			if (mCdResult_bomb.pointCount == 0) {
				flushList();
				for (int j = 0; j < pigArrayList.size(); j++) {
					map = pigArrayList.get(j);
					s1 = (Sprite) map.get("pig");
					hp = ((int) pigArrayList.get(j).get("hp"));
					if ((Boolean) map.get("live")) {
						if (s1.isVisible() && mDetector_bomb.isCollided(supergunSprite, s1, mCdResult_bomb)) {
							float y1 = s1.getPositionY();
							supergunSprite.setContentSize(supergunSprite.getWidth(),
									y1 - supergunSprite.getPositionY());
							supergunSprite.setAutoFit(true);
							int num0 = (Integer) pigArrayList.get(j).get("num");
							if (num0 < hp) {
								int n = (Integer) map.get("num");
								map.put("num", n + App.HP_SUPERGUN);
								map.put("hp", hp);
								map.put("pig", s1);
								map.put("live", true);
								pigArrayList.set(j, map);
								run_Pig_Action(s1);
								float x = supergunSprite.getPositionX();
								addGreenBoom(x, y1, 0.5f);
							}
							hitTimes = (Integer) pigArrayList.get(j).get("num");
							if (hitTimes >= hp) {// 撞死
								float x = s1.getPositionX();
								float y_2 = s1.getPositionY();
								addDuckBoom_yellow(x, y_2,1.0f);
								playGMMSC(1);
								s1.setVisible(false);
								map.put("num", hitTimes);
								map.put("hp", hp);
								map.put("pig", s1);
								map.put("live", false);
								pigArrayList.set(j, map);
								App.SCORE += hp * 2;
								saveAndGet();
								App.flag_flushdisplay_en = true;
								if (App.SCORE % 200 == 0) {
									flag_credit = true;
									create_Life_Missile(x, y_2);
								}
							}
							break;
						}
					}
				}
				mCdResult_bomb.clear();
			}
		}
	}

	/**
	 * Shows the child tagged App.TAG_BOSS_1 for 0.2 s, timed by a DelayTime on the pig itself. The
	 * sprite must have that child.
	 */
	public void run_Pig_Action(final Sprite sprite) {
		Node hitSprite = sprite.getChild(App.TAG_BOSS_1);
		hitSprite.setVisible(true);
		DelayTime d = DelayTime.make(0.2f);
		sprite.runAction(d);
		d.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float t) {
			}

			@Override
			public void onStop(int id) {
				Node hitSprite = sprite.getChild(App.TAG_BOSS_1);
				hitSprite.setVisible(false);
			}

			@Override
			public void onStart(int id) {
			}
		});
	}

	/**
	 * Shows the player's hurt overlay, tagged App.TAG_I, for 0.4 s.
	 */
	public void run_I_Action(final Sprite sprite)
	{
		Node hurtSprite = sprite.getChild(App.TAG_I);
		hurtSprite.setVisible(true);
		DelayTime d = DelayTime.make(0.4f);
		sprite.runAction(d);
		d.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float t) {
			}

			@Override
			public void onStop(int id) {
				Node hurtSprite1 = sprite.getChild(App.TAG_I);
				hurtSprite1.setVisible(false);
			}

			@Override
			public void onStart(int id) {
			}
		});
	}

	/**
	 * Removes every enemy sprite from the scene and empties both enemy lists. Enemy bullets and
	 * pickups are left in place.
	 */
	public void clearBattleField() {// 清理敌机，分数不清零
		for (int i = 0; i < duckArrayList.size(); i++) {
			removeChild((Sprite) duckArrayList.get(i).get("duck"), true);
		}
		duckArrayList.clear();

		for (int i = 0; i < pigArrayList.size(); i++) {
			removeChild((Sprite) pigArrayList.get(i).get("pig"), true);
		}
		pigArrayList.clear();
	}

	/**
	 * Called with the kill position whenever a kill leaves the score at a multiple of 200; it does
	 * nothing here.
	 */
	public void create_Life_Missile(float px, float py) {
	}

	/**
	 * Bubble-sorts each enemy list by sprite y, ascending. Y values [300, 100, 200] become [100,
	 * 200, 300]. An empty or one-entry list makes the outer bound 0 or -1, so nothing runs.
	 */
	public void flushList() {// 按照数组每个Duck的y的大小来排序
		HashMap<String, Object> map1;
		HashMap<String, Object> map2;
		for (int i = 0; i < duckArrayList.size() - 1; i++) {
			for (int j = 0; j < duckArrayList.size() - i - 1; j++) {
				map1 = duckArrayList.get(j);
				map2 = duckArrayList.get(j + 1);
				float h1;
				float h2;
				Sprite duck1 = (Sprite) map1.get("duck");
				Sprite duck2 = (Sprite) map2.get("duck");
				h1 = duck1.getPositionY();
				h2 = duck2.getPositionY();

				if (h1 > h2) {
					duckArrayList.set(j, map2);
					duckArrayList.set(j + 1, map1);
				}
			}
		}
		for (int i = 0; i < pigArrayList.size() - 1; i++) {
			for (int j = 0; j < pigArrayList.size() - i - 1; j++) {
				map1 = pigArrayList.get(j);
				map2 = pigArrayList.get(j + 1);
				float h1;
				float h2;
				Sprite pig1 = (Sprite) map1.get("pig");
				Sprite pig2 = (Sprite) map2.get("pig");
				h1 = pig1.getPositionY();
				h2 = pig2.getPositionY();

				if (h1 > h2) {
					pigArrayList.set(j, map2);
					pigArrayList.set(j + 1, map1);
				}
			}
		}
	}

	// ------------------setround-------------------------------
	public void addDuck_Round00() {
		// update calls this when RoundTimes becomes 0. An override must add live entries to
		// duckArrayList or pigArrayList, or the next frame moves straight on to the following
		// round.
		System.out.println("addDuckRound_00@comscene");
	}

	public void addDuck_Round01() {
		System.out.println("addDuckRound_01@comscene");
	}

	public void addDuck_Round02() {
		System.out.println("addDuckRound_02@comscene");
	}

	public void addDuck_Round03() {
		System.out.println("addDuckRound_03@comscene");
	}

	public void addDuck_Round04() {
		System.out.println("addDuckRound_04@comscene");
	}

	public void addDuck_Round05() {
		System.out.println("addDuckRound_05@comscene");
	}

	/**
	 * update reaches rounds 6 to 20 the same way, one call each time the round index advances.
	 */
	public void addDuck_Round06() {

	}

	public void addDuck_Round07() {

	}

	public void addDuck_Round08() {

	}

	public void addDuck_Round09() {

	}

	public void addDuck_Round10() {

	}

	public void addDuck_Round11() {

	}
	
	public void addDuck_Round12() {

	}
	
	public void addDuck_Round13() {

	}
	
	public void addDuck_Round14() {

	}
	public void addDuck_Round15() {

	}
	public void addDuck_Round16() {

	}
	public void addDuck_Round17() {

	}
	public void addDuck_Round18() {

	}
	public void addDuck_Round19() {

	}
	
	public void addDuck_Round20() {

	}
	
	/**
	 * Rounds 21 to 30 have no case in update's switch, so update never calls them.
	 */
	public void addDuck_Round21() {

	}
	
	public void addDuck_Round22() {

	}
	public void addDuck_Round23() {

	}
	public void addDuck_Round24() {

	}
	public void addDuck_Round25() {

	}
	public void addDuck_Round26() {

	}
	public void addDuck_Round27() {

	}
	public void addDuck_Round28() {

	}
	
	public void addDuck_Round29() {

	}
	
	public void addDuck_Round30() {

	}

	/**
	 * Copies the App values to every HUD label and scales the life bar's X to lifeScale. update
	 * calls it whenever App.flag_flushdisplay_en is set, so code that changes these values raises
	 * that flag instead of touching the labels.
	 */
	public void flushDisplay() {//刷新显示数据(分数、导弹数、血包)
		label_LV.setText("" + App.LEVEL);
		label_M.setText("" + App.M_BOUGHT_NUMS);
		label_S.setText("" + App.SCORE);
		sprite_life.setScaleX(App.lifeScale);
		hLabel.setText("x" + App.HP_BOUGHT_NUMS);
		iLabel.setText("x" + App.IN_BOUGHT_NUMS);
		mLabel.setText("x" + App.M_BOUGHT_NUMS);
		hpLabel.setText("x" + App.HP_BOUGHT_NUMS);
		inLabel.setText("x" + App.IN_BOUGHT_NUMS);

	}

	/**
	 * Action.Callback implementation for actions that name this scene as their callback; it
	 * removes the target node of the finished action.
	 */
	@Override
	public void onStop(int id) {
		Action a = Action.from(id);
		Node n = a.getTarget();
		removeChild(n, true);
	}

	@Override
	public void onStart(int id) {
	}

	@Override
	public void onUpdate(int id, float t) {
	}

	/**
	 * A Toast must be shown from the Android UI thread, so it is posted through runOnUiThread on
	 * the scene's context, which must be an Activity for the cast.
	 */
	public void toast_my(final String x) {

		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, x, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
