/*
 * Shared global state and constants for the game, kept as public static fields so any class can
 * read or overwrite them without an instance. It holds game-state codes, damage amounts, sound and
 * drawable resource ids, draw depths, timers, shop prices and the current level, score and hit
 * points. Fields without final are mutable, and their values live for the whole process after
 * class load. Fields that are set from other fields copy the value once at class load and do not
 * follow later changes.
 */
package com.solnerio.fighter2;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;

public class App {

	public static final int NB = 1000;
	// top
	public static int H4 = 4;
	public static int H3 = 3;
	public static int H2 = 2;
	public static int H1 = 1;
	public static int H0 = 0;
	// enemy bullet
	public static float HURT_DUCK_BULLET = 0.05f;
	/**
	 * Float damage amounts: the pig bullet does twice the duck bullet's 0.05f, and a collision
	 * does a tenth of it.
	 */
	public static float HURT_PIG_BULLET = 0.1f;
	public static float HURT_COLLISION = 0.005f;
	public static final int TAG_BOSS_0 = 100;
	public static final int TAG_BOSS_1 = 101;
	public static final int TAG_I = 102;
	// items
	public static final int TAG_SUPERGUN = 1002;
	/**
	 * Distinct codes for GAME_STATE, with GAME_LOOSE the only negative one.
	 */
	public static final int GAME_FREE = 0;
	public static final int GAME_WIN = 1;
	public static final int GAME_LOOSE = -1;
	public static final int GAME_ONGOING = 2;
	public static final int GAME_PAUSED = 3;
	public static final int GAME_RESUME = 4;

	/**
	 * Starts at GAME_FREE (0); being public and non-final, any class may replace it with another
	 * state code.
	 */
	public static int GAME_STATE = GAME_FREE;
	// sound
	static final int MSC_BG = R.raw.msc_bg;
	static final int MSC_BG_S1 = R.raw.msc_s1_new;
	static final int MSC_BG_S2 = R.raw.msc_s2;
	static final int MSC_BG_S3 = R.raw.msc_s3;

	static final int MSC_MY_FIRE = R.raw.player_shot_nomral;
	static final int MSC_BOOM = R.raw.sfx_explosion_01;
	static final int MSC_SHOOT_BOMB = R.raw.msc_missile;
	public static final int MSC_BTN_CLICK = R.raw.a_btn;
	static final int MSC_GET_CREDIT = R.raw.msc_pickup;
	static final int MSC_SUPER_GUN = R.raw.a_supergun;
	/**
	 * Starts as null, so code must assign a player here before calling MediaPlayer methods on it.
	 */
	public static MediaPlayer mpSuperGun = null;
	static final int MSC_GAMEOVER = R.raw.msc_gameover;
	static final int MSC_COMPLETE = R.raw.msc_complete;
	// gun
	public static int S1_1 = R.drawable.s1_1;
	public static int S1_1_Shadow = R.drawable.s1_1_shadow;
	public static int S1_2 = R.drawable.s1_2;
	public static int S1_3 = R.drawable.s1_3;
	public static int S1_3_Shadow = R.drawable.s1_3_shadow;
	public static int S1_4 = R.drawable.s1_4;
	public static int S1_5 = R.drawable.s1_5;
	// ms
	public static int S2_1 = R.drawable.s2_1;// small
	public static int S2_2 = R.drawable.s2_2;// mid
	public static int S2_3 = R.drawable.s2_3;// ELITE
	public static int S2_4 = R.drawable.s2_4;// difficult
	public static int S2_5 = R.drawable.s2_5;// HELL
	// Butterfly Night
	public static int S3_1 = R.drawable.s3_1;
	public static int S3_2 = R.drawable.s3_2;
	public static int S3_3 = R.drawable.s3_3;
	public static int S3_3_Hurt = R.drawable.s3_3_hurt;
	public static int S3_3_Shadow = R.drawable.s3_3_shadow;
	public static int S3_Boss = R.drawable.s3_boss;
	public static int S3_Boss_hurt = R.drawable.s3_boss_hurt;
	public static int S3_4 = R.drawable.s3_4;
	public static int S3_5 = R.drawable.s3_5;

	/**
	 * Read by LoadingScene.goToGame to choose the level scene; only 1 to 12 map to a scene there.
	 */
	public static int LEVEL = 1;

	public static int SCORE = 0;
	public static int HP = 3;
	public static float ADLINE = 100f;
	public static boolean flag_msc_on = true;
	public static boolean flag_boomming = true;
	public static boolean flag_move = true;
	public static boolean EN_BG_MUSIC = true;
	public static boolean EN_GM_MUSIC = true;

	public static boolean flag_Changed = true;
	public static boolean flagOfStep = true;
	public static boolean flagOfMain = true;

	public static int SCENE_TYPE = 1;
	public static boolean flag_bgmsc_set_en = true;

	public static int BULLET_TYPE = 1;
	public static int BULLET_TYPE_DUCK = 1;
	public static int HIT = 0;

	public static float lifeScale = 1.0f;
	public static boolean flag_game_in = false;
	public static boolean flag_switch_bgmusic = false;
	public static boolean flag_from_menu_step = false;

	// bullet speed
	// small
	public static float DUCK_BULLET_TIME = 5f;
	// big
	public static float PIG_BULLET_TIME = 1.5f;
	public static boolean flag_change_bk = true;

	// super gun
	public static boolean flag_supergun_added = true;
	public static boolean flag_test_supergun = true;

	public static boolean flag_superguncollision = false;

	public static boolean flag_flushdisplay_en = false;

	/**
	 * Copies HURT_DUCK_BULLET (0.05f) once at class load; assigning HURT_DUCK_BULLET later leaves
	 * HURT unchanged.
	 */
	public static float HURT = App.HURT_DUCK_BULLET;
	// 子弹伤害
	// super gun
	public static int HP_SUPERGUN = 10;
	// bomb
	public static int HP_BOMB = 500;
	// nd bullet for leader
	public static int HP_BULLET = 10;
	// for Z
	public static int FREQ_BULLET_MY = 5;
	public static float T_banyue = 1.2f;

	// z depth
	public static int Z_DISPLAY = H4;
	/**
	 * Each Z_ field copies its H value at class load, so with the values given Z_DISPLAY and the
	 * backgrounds get 4, the fighter, bombs, explosions and credits 3, the super gun effects 2 and
	 * Z_Duck 0; later changes to an H field do not reach them.
	 */
	public static int Z_StartBK = H4;
	public static int Z_PauseBK = H4;
	public static int Z_WinBK = H4;
	public static int Z_Fighter = H3;
	public static int Z_BOMB = H3;
	public static int Z_BOOM = H3;
	public static int Z_SuperGun = H2;
	public static int Z_SuperGun_BOOM = H2;
	public static int Z_CREDIT = H3;
	public static int Z_Duck = H0;

	// vip
	// invincible
	public static boolean flag_invincible = false;

	// 得到credit的时刻
	public static int CREDIT_TIME_DOUBLE = 0;
	public static int CREDIT_TIME_SUPERGUN = 0;
	public static int CREDIT_TIME_INVINCIBLE = 0;
	/**
	 * Lengths for the three credit effects: invincibility's 1500 is three times the double
	 * effect's 500 and thirty times the super gun's 50.
	 */
	public static int ONE_SUPERGUN_TIME = 50;
	public static int ONE_DOUBLE_TIME = 500;
	public static int ONE_invincible_TIME = 1500;

	public static int SCORE_DUCK = 0;
	public static int SCORE_PIG = 0;
	public static int VVV = 300;
	// für Google AD
	public static View MyGoogleView = null;
	public static boolean flag_ADset_En = true;
	public static boolean flag_exit = false;
	public static boolean flag_shoot_collision_en = true;

	public static boolean flag_fighter_boom = false;

	/**
	 * All twelve step costs equal 0, so any check of a score against them passes for a score of 0
	 * or more.
	 */
	public static final int STEP1_COST = 0;
	public static final int STEP2_COST = 0;
	public static final int STEP3_COST = 0;
	public static final int STEP4_COST = 0;
	public static final int STEP5_COST = 0;
	public static final int STEP6_COST = 0;
	public static final int STEP7_COST = 0;
	public static final int STEP8_COST = 0;
	public static final int STEP9_COST = 0;
	public static final int STEP10_COST = 0;
	public static final int STEP11_COST = 0;
	public static final int STEP12_COST = 0;
	/**
	 * Shared key names, so every reader and writer uses the same spelling.
	 */
	public static final String TB_ID = "id";
	public static final String TB_STEP = "step";
	public static final String TB_STATE = "state";
	/**
	 * Null until some code assigns a SharedPreferences instance; calling a method on either before
	 * that throws NullPointerException.
	 */
	public static SharedPreferences PREF_SCORE = null;
	public static SharedPreferences PREF_BULLET_MANAGER = null;
	public static int SCORE_COST = 1000;
	public static int COST_BULLET_A = 1;
	public static int COST_BULLET_B = 2;
	public static int COST_BULLET_0 = 3;
	public static int COST_BULLET_1 = 2;
	public static boolean flag_doubleTap = false;
	// 十步进阶-购买操作
	public static int flag_bought_b2 = 0;
	public static int flag_bought_b3 = 0;
	public static int flag_bought_b4 = 0;
	public static int flag_bought_b5 = 0;
	public static int flag_bought_b6 = 0;
	// shop buy
	public static final int COST_HP = 200;
	public static int HP_BOUGHT_NUMS = 100;
	public static final int COST_MISSILE = 500;
	public static int IN_BOUGHT_NUMS = 10;
	public static final int COST_DOUBLE_BULLET = 500;
	public static final int COST_SUPERGUN = 5000;
	public static int M_BOUGHT_NUMS = 10;
	public static final int COST_THREE_BULLET = 1000;
	public static final int COST_PROTECT = 5000;
	public static final int COST_GREEN_MOON = 40000;
	public static final int COST_YELLOW_MOON = 20000;

	public static boolean flag_from_step2buy = false;

	public static float T_BG = 10f;

	/**
	 * Coin count given at the start, 100 as declared.
	 */
	public static int START_COINS = 100;
}
