/*
 * Builds the level-select screen: a vertically scrolling grid of twelve level buttons in four rows
 * of three. Each button is drawn as finished, current or locked according to the state stored for
 * that level in MyDbHelper, and carries a two-digit number cut from a digit-strip texture. Tapping
 * a button calls level(int) through a TargetSelector, which re-reads the state, checks App.SCORE
 * against that level's cost and switches to LoadingScene. The scheduled update(float) clears entry
 * flags and restarts background music when App.flag_from_menu_step is set. Shared App flags carry
 * this state between scenes.
 */
package com.solnerio.fighter2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.widget.Toast;

import com.v.db.MyDbHelper;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.ResolutionIndependent;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

public class StepScene extends Scene {

	static ArrayList<Sprite> levelArrayList = new ArrayList<Sprite>();
	static ArrayList<Sprite> levelArrayList_clicked = new ArrayList<Sprite>();
	/**
	 * The window size is read once at construction, and every position and background fit is
	 * computed from it.
	 */
	WYSize windowSize = Director.getInstance().getWindowSize();
	ArrayList<TargetSelector> tsTargetSelectors = new ArrayList<TargetSelector>();
	Cursor cursor = null;
	public SharedPreferences preference = null;// 引用
	/**
	 * Incremented on each scheduled update call, so it counts ticks since the scene started.
	 */
	public int mStep = 0;
	Label loadLabel = null;
	Sprite loadSprite = null;
	/**
	 * The size of one digit cell in the font strips is set in the constructor, before any call to
	 * frameAt, which depends on it.
	 */
	public float ITEM_WIDTH;
	public float ITEM_HEIGHT;
	MyDbHelper mHelper;

	public StepScene() {


		App.GAME_STATE = App.GAME_FREE;
		
		Texture2D tex_bk = Texture2D.make(R.drawable.level_bg);
		tex_bk.autoRelease();
		Sprite bkSprite = Sprite.make(tex_bk);
		bkSprite.setContentSize(windowSize.width, windowSize.height);
		bkSprite.setPosition(windowSize.width / 2, windowSize.height / 2);
		bkSprite.setAutoFit(true);

		addChild(bkSprite);
		
		Texture2D tex_bkframe = Texture2D.make(R.drawable.level_frame);
		tex_bkframe.autoRelease();
		Sprite bkframeSprite = Sprite.make(tex_bkframe);
		bkframeSprite.setContentSize(windowSize.width, windowSize.height);
		bkframeSprite.setPosition(windowSize.width / 2, windowSize.height / 2);
		bkframeSprite.setAutoFit(true);

		addChild(bkframeSprite);



		ScrollableLayer layer = ScrollableLayer.make();

		// The list covers three quarters of the screen height and scrolls only vertically. Its
		// centre sits 20 dp below the screen centre.
		layer.setContentSize(windowSize.width, windowSize.height * 0.75f);
		layer.setRelativeAnchorPoint(true);
		layer.setPosition(windowSize.width / 2, windowSize.height / 2
				- DP(20));
		layer.setVertical(true);
		layer.setHorizontal(false);
		layer.setLeftMargin(0);
		layer.setRightMargin(0);
		layer.setTopMargin(DP(0));
		layer.setBottomMargin(DP(10));
		addChild(layer);

		float w_layer = layer.getWidth();

		// The finished texture's width sets the grid pitch. Rows start at -0.2 widths and each
		// next row sits 1.2 widths lower, so a 100-pixel tile gives row y positions -20, -140,
		// -260 and -380.
		Sprite level = Sprite.make(R.drawable.finished);
		float Y0 = -level.getWidth() * 0.2f;
		float deltaY = level.getWidth();


		Texture2D t2d_finished_font = Texture2D.make(R.drawable.finished_font);
		Texture2D t2d_unfinished_font = Texture2D
				.make(R.drawable.unfinished_font);
		Texture2D t2d_current_font = Texture2D.make(R.drawable.current_font);
		t2d_finished_font.autoRelease();
		t2d_unfinished_font.autoRelease();
		t2d_current_font.autoRelease();

		Texture2D t2d_finished = Texture2D.make(R.drawable.finished);
		Texture2D t2d_unfinished = Texture2D.make(R.drawable.unfinished);
		Texture2D t2d_current = Texture2D.make(R.drawable.current);
		t2d_finished.autoRelease();
		t2d_unfinished.autoRelease();
		t2d_current.autoRelease();

		// Each font texture is a horizontal strip of ten equal digit cells, so one cell is a tenth
		// of the strip's width and its full height.
		ITEM_WIDTH = t2d_finished_font.getWidth() / 10f;
		ITEM_HEIGHT = t2d_finished_font.getHeight();


		// Selector k (0-based) calls level(k + 1), so the button for level n uses
		// tsTargetSelectors.get(n - 1).
		for (int i = 0; i < 12; i++) {
			TargetSelector ts = new TargetSelector(this, "level(int)",
					new Object[] { i + 1 });
			tsTargetSelectors.add(ts);
		}

		int state = -1;
		Sprite levelSprite2 = null;
		Texture2D fontText2D = null;
		mHelper = new MyDbHelper(Director.getInstance().getContext());
		// Row i holds levels 3i+1, 3i+2 and 3i+3. The middle level is built first because the left
		// and right buttons are positioned relative to it.
		for (int i = 0; i < 4; i++) {

			// 中间一列
			int levels = i*3 + 2;
			levelSprite2 = null;
			
			// 读取该关卡的状态
			cursor = mHelper.getAStep(levels);
			// Column 2 of the row is the level state: -1 is locked (unfinished art), 0 is current
			// and 1 is finished. When no row comes back, state keeps the value from the previous
			// query, or -1 on the very first query.
			if (cursor.moveToFirst()) {
				state = cursor.getInt(2);

			} else {
				System.out.println("error");
			}
			cursor.close();

			switch (state) {
				case -1: {
					levelSprite2 = Sprite.make(t2d_unfinished);
					fontText2D = t2d_unfinished_font;
				}
				break;
				case 0: {
					levelSprite2 = Sprite.make(t2d_current);
					fontText2D = t2d_current_font;
				}
				break;
				case 1: {
					levelSprite2 = Sprite.make(t2d_finished);
					fontText2D = t2d_finished_font;
				}
				break;
			}


			// The same sprite serves as both the normal and the pressed image, and setClickScale
			// enlarges it to 110% while it is pressed.
			Button levelSpriteButton2 = Button.make(levelSprite2, levelSprite2,
					null, null, tsTargetSelectors.get(levels - 1));
			levelSpriteButton2.setClickScale(1.1f);
			layer.addScrollableChild(levelSpriteButton2);
			levelSpriteButton2.setPosition(w_layer / 2 - levelSpriteButton2.getWidth()
					* 0.5f, Y0 - i * deltaY * 1.2f);

			// 两位数：十位和个位，数字 d 对应第 d-1 帧，0 对应第 9 帧
			int shi = levels / 10;
			// The strip holds digits 1 to 9 and then 0, so digit d maps to frame d - 1 and 0 maps
			// to frame 9. For level 5, tens 0 becomes frame 9 and units 5 becomes frame 4. For
			// level 12, the frames are 0 and 1.
			int ge = levels % 10;

			if (shi == 0) {
				shi = 9;
			} else {
				shi = shi - 1;
			}
			Sprite levelsprite_shi = Sprite.make(fontText2D, frameAt(shi, 0));
			if (ge == 0) {
				ge = 9;
			} else {
				ge = ge - 1;
			}
			Sprite levelsprite_ge = Sprite.make(fontText2D, frameAt(ge, 0));
			// The units digit is a child of the tens sprite, anchored at its bottom-left and
			// offset by one cell width, so it sits directly to the right of the tens digit.
			levelsprite_ge.setAnchor(0f, 0f);
			levelsprite_shi.addChild(levelsprite_ge);
			levelsprite_ge.setPosition(levelsprite_ge.getWidth(), 0f);

			levelSpriteButton2.addChild(levelsprite_shi);
			// The tens digit is anchored at its right-middle and placed at half the button width,
			// which puts the boundary between the two digits on the button's horizontal centre.
			// The pair is drawn at 80% size.
			levelsprite_shi.setAnchor(1f, 0.5f);
			levelsprite_shi.setScale(0.8f);
			levelsprite_shi.setPosition(levelSpriteButton2.getWidth() / 2,
					levelSpriteButton2.getWidth() / 2);


			// 左边一列
			levels = i*3 + 1;
			// The left column repeats the middle column's steps for level 3i+1.
			Sprite levelSprite1 = null;
			
			// 读取该关卡的状态
			cursor = mHelper.getAStep(levels);
			if (cursor.moveToFirst()) {
				state = cursor.getInt(2);

			} else {
				System.out.println("error");
			}
			cursor.close();

			switch (state) {
				case -1: {
					levelSprite1 = Sprite.make(t2d_unfinished);
					fontText2D = t2d_unfinished_font;
				}
				break;
				case 0: {
					levelSprite1 = Sprite.make(t2d_current);
					fontText2D = t2d_current_font;
				}
				break;
				case 1: {
					levelSprite1 = Sprite.make(t2d_finished);
					fontText2D = t2d_finished_font;
				}
				break;
			}


			Button levelSpriteButton1 = Button.make(levelSprite1, levelSprite1, null, null,
					tsTargetSelectors.get(levels - 1));
			levelSpriteButton1.setClickScale(1.1f);
			layer.addScrollableChild(levelSpriteButton1);
			// Left and right buttons are offset by 1.1 middle-button widths, which leaves a tenth
			// of a width between columns.
			levelSpriteButton1.setPosition(levelSpriteButton2.getPositionX()
					- levelSpriteButton2.getWidth() * 1.1f, Y0 - i * deltaY
							* 1.2f);

			// 两位数：十位和个位
			shi = levels / 10;
			ge = levels % 10;

			if (shi == 0) {
				shi = 9;
			} else {
				shi = shi - 1;
			}
			levelsprite_shi = Sprite.make(fontText2D, frameAt(shi, 0));
			if (ge == 0) {
				ge = 9;
			} else {
				ge = ge - 1;
			}
			levelsprite_ge = Sprite.make(fontText2D, frameAt(ge, 0));
			levelsprite_ge.setAnchor(0f, 0f);
			levelsprite_shi.addChild(levelsprite_ge);
			levelsprite_ge.setPosition(levelsprite_ge.getWidth(), 0f);

			levelSpriteButton1.addChild(levelsprite_shi);
			levelsprite_shi.setAnchor(1f, 0.5f);
			levelsprite_shi.setScale(0.8f);
			levelsprite_shi.setPosition(levelSpriteButton2.getWidth() / 2,
					levelSpriteButton2.getWidth() / 2);


			// 右边一列
			levels = i*3 + 3;
			// The right column repeats the same steps for level 3i+3 and is placed on the opposite
			// side of the middle button.
			Sprite levelSprite3 = null;
			
			// 读取该关卡的状态
			cursor = mHelper.getAStep(levels);
			if (cursor.moveToFirst()) {
				state = cursor.getInt(2);

			} else {
				System.out.println("error");
			}
			cursor.close();

			switch (state) {
				case -1: {
					levelSprite3 = Sprite.make(t2d_unfinished);
					fontText2D = t2d_unfinished_font;
				}
				break;
				case 0: {
					levelSprite3 = Sprite.make(t2d_current);
					fontText2D = t2d_current_font;
				}
				break;
				case 1: {
					levelSprite3 = Sprite.make(t2d_finished);
					fontText2D = t2d_finished_font;
				}
				break;
			}

			Button levelSpriteButton3 = Button.make(levelSprite3, levelSprite3, null, null,
					tsTargetSelectors.get(levels - 1));

			levelSpriteButton3.setClickScale(1.1f);
			layer.addScrollableChild(levelSpriteButton3);
			levelSpriteButton3.setPosition(levelSpriteButton2.getPositionX()
					+ levelSpriteButton2.getWidth() * 1.1f, Y0 - i * deltaY
							* 1.2f);

			// 两位数：十位和个位
			shi = levels / 10;
			ge = levels % 10;

			if (shi == 0) {
				shi = 9;
			} else {
				shi = shi - 1;
			}
			levelsprite_shi = Sprite.make(fontText2D, frameAt(shi, 0));
			if (ge == 0) {
				ge = 9;
			} else {
				ge = ge - 1;
			}
			levelsprite_ge = Sprite.make(fontText2D, frameAt(ge, 0));
			levelsprite_ge.setAnchor(0f, 0f);
			levelsprite_shi.addChild(levelsprite_ge);
			levelsprite_ge.setPosition(levelsprite_ge.getWidth(), 0f);

			levelSpriteButton3.addChild(levelsprite_shi);
			levelsprite_shi.setAnchor(1f, 0.5f);
			levelsprite_shi.setScale(0.8f);
			levelsprite_shi.setPosition(levelSpriteButton2.getWidth() / 2,
					levelSpriteButton2.getWidth() / 2);
		}
		
		mHelper.closeDB();

		// This flag tells the first update call to clear App.flag_game_in.
		App.flagOfStep = true;

		// Through this selector, update(float) runs on every scheduled tick of the scene.
		TargetSelector ts = new TargetSelector(this, "update(float)",
				new Object[] { 0f });
		this.schedule(ts);
	}

	/**
	 * Returns the cell at column x and row y of a digit strip. For example, x = 4 and y = 0 gives
	 * a rectangle starting at 4 * ITEM_WIDTH on the top row, one cell wide and one cell tall.
	 */
	public WYRect frameAt(int x, int y)
	{
		return WYRect.make(x * ITEM_WIDTH, y * ITEM_HEIGHT, ITEM_WIDTH,
				ITEM_HEIGHT);
	}

	public void update(float dt) {

		// Because the flag is flipped here, this block runs only on the first update after
		// construction.
		if (App.flagOfStep) {
			App.flagOfStep = !App.flagOfStep;

			App.flag_game_in = false;
		}

		// level(int) sets this flag when a level is entered. The next update that sees it reloads
		// the "bgmsc" preference (default true), restarts the menu music if that is enabled, and
		// clears the flag so the restart happens only once.
		if (App.flag_from_menu_step) {
			System.out.println("yes from menu");
			
			preference = Director.getInstance().getContext().getSharedPreferences(
					"msc", Activity.MODE_PRIVATE);// 引用
			App.EN_BG_MUSIC = preference.getBoolean("bgmsc", true);

			if (App.EN_BG_MUSIC) {
				
				AudioManager.playBackgroundMusic(R.raw.msc_bg);
			}
			App.flag_from_menu_step = false;
		}

		mStep++;
	}

	private float DP(float dp) {
		return ResolutionIndependent.resolveDp(dp);
	}

	/**
	 * The engine context is cast to Activity and the Toast is posted with runOnUiThread, so it is
	 * shown from the UI thread whatever thread calls this method.
	 */
	public void toast_my(final String x) {
		final Context context = Director.getInstance().getContext();
		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, x, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Called through the TargetSelectors with the 1-based level number.
	 */
	public void level(int x) {

		if (App.EN_GM_MUSIC) {
			
			AudioManager.playEffect(R.raw.a_btn);
		}

		
		// 读取该关卡的状态
		cursor = mHelper.getAStep(x);
		// Unlike in the constructor, a missing row defaults to state 0 here, so the level is
		// treated as playable.
		int state = 0;
		if (cursor.moveToFirst()) {
			state = cursor.getInt(2);

		} else {
			System.out.println("error");
		}

		cursor.close();
		mHelper.closeDB();

		// A tap on a locked level (-1) only plays the click sound. For any other state, the
		// background music stops and the App flags are raised before the coin check, so they are
		// set even when the toast refuses entry.
		if (state != -1) {

			if(AudioManager.isBackgroundPlaying()){

				AudioManager.stopBackgroundMusic();
			} 
			
			App.flag_from_menu_step = true;
			App.flag_change_bk = true;


			// Each case compares App.SCORE with that level's cost constant, and the += 0 leaves
			// the score unchanged. Levels 1 to 3 set SCENE_TYPE 1 and levels 4 to 12 set 2. With
			// enough coins, the director replaces this scene with LoadingScene; otherwise a toast
			// is shown.
			App.LEVEL = x;
			switch (x) {
				case 1: {
					if (App.SCORE - App.STEP1_COST >= 0) {
						App.SCORE += 0;
						Director.getInstance().replaceScene(new LoadingScene());

						App.SCENE_TYPE = 1;
					}
					else {

						toast_my("Coins is not enough. ");
					}
				}
				break;
				case 2:
				{
					if (App.SCORE - App.STEP2_COST >= 0) {
						App.SCORE += 0;
						App.SCENE_TYPE = 1;
						Director.getInstance().replaceScene(new LoadingScene());
					}
					else {
						toast_my("Coins is not enough. ");

					}
				}
				break;
				case 3:
				{
					if (App.SCORE - App.STEP3_COST >= 0) {
						App.SCORE += 0;
						App.SCENE_TYPE = 1;
						Director.getInstance().replaceScene(new LoadingScene());
					}
					else {
						toast_my("Coins is not enough. ");

					}
				}
				break;
				case 4:
				{
					if (App.SCORE - App.STEP4_COST >= 0) {
						App.SCORE += 0;
						App.SCENE_TYPE = 2;
						Director.getInstance().replaceScene(new LoadingScene());
					}
					else {
						toast_my("Coins is not enough. ");

					}
				}
				break;
				case 5:
				{
					if (App.SCORE - App.STEP5_COST >= 0) {
						App.SCORE += 0;
						App.SCENE_TYPE = 2;
						Director.getInstance().replaceScene(new LoadingScene());
					}
					else {
						toast_my("Coins is not enough. ");

					}
				}
				break;
				case 6:
				{
					if (App.SCORE - App.STEP6_COST >= 0) {
						App.SCORE += 0;
						Director.getInstance().replaceScene(new LoadingScene());
						App.SCENE_TYPE = 2;
					}
					else {
						toast_my("Coins is not enough. ");

					}
				}
				break;
				case 7:
				{
					if (App.SCORE - App.STEP7_COST >= 0) {
						App.SCORE += 0;
						Director.getInstance().replaceScene(new LoadingScene());
						App.SCENE_TYPE = 2;
					}
					else {
						toast_my("Coins is not enough. ");

					}
				}
				break;
				case 8:
				{
					if (App.SCORE - App.STEP8_COST >= 0) {
						App.SCORE += 0;
						Director.getInstance().replaceScene(new LoadingScene());
						App.SCENE_TYPE = 2;
					}
					else {
						toast_my("Coins is not enough. ");

					}
				}
				break;
				case 9:
				{
					if (App.SCORE - App.STEP9_COST >= 0) {
						App.SCORE += 0;
						Director.getInstance().replaceScene(new LoadingScene());
						App.SCENE_TYPE = 2;
					}
					else {
						toast_my("Coins is not enough. ");

					}
				}
				break;
				case 10:
				{
					if (App.SCORE - App.STEP10_COST >= 0) {
						App.SCORE += 0;
						Director.getInstance().replaceScene(new LoadingScene());
						App.SCENE_TYPE = 2;
					}
					else {
						toast_my("Coins is not enough. ");

					}
				}
				break;
				case 11:
				{
					if (App.SCORE - App.STEP11_COST >= 0) {
						App.SCORE += 0;
						Director.getInstance().replaceScene(new LoadingScene());
						App.SCENE_TYPE = 2;
					}
					else {
						toast_my("Coins is not enough. ");

					}
				}
				break;
				case 12:
				{
					if (App.SCORE - App.STEP12_COST >= 0) {
						App.SCORE += 0;
						Director.getInstance().replaceScene(new LoadingScene());
						App.SCENE_TYPE = 2;
					}
					else {
						toast_my("Coins is not enough. ");

					}
				}
				break;
			}

			// This runs after every tap on a non-locked level, whether or not the level was
			// entered.
			saveAndGet();

		}

	}

	/**
	 * The back key opens buyScene with flag_Changed and flag_from_step2buy raised. Returning true
	 * consumes the key.
	 */
	@Override
	protected boolean onBackButton() {
		App.flag_Changed = true;

		App.flag_from_step2buy = true;
		Director.getInstance().replaceScene(new buyScene());
		System.out.println("To buy");

		return true;
		// return supress further processing
	}

	/**
	 * Posts runLoadingAction to the Activity's UI thread instead of running it on the calling
	 * thread.
	 */
	public void load() {
		((Activity) (Director.getInstance().getContext()))
				.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						runLoadingAction();
					}
				});

	}

	/**
	 * Adds a half-size loading sprite at 20% of the screen height and loops three frames of 0.4 s
	 * each forever, a 1.2 s cycle. The action callback's handlers are all empty.
	 */
	public void runLoadingAction() {
		loadSprite = Sprite.make(R.drawable.loading1);
		loadSprite.autoRelease();
		addChild(loadSprite);
		loadSprite.setPosition(windowSize.width / 2, windowSize.height * 0.2f);
		loadSprite.setScale(0.5f);

		Animation ani = new Animation(0);
		ani.autoRelease();
		ani.addFrame(0.4f, R.drawable.loading1);
		ani.addFrame(0.4f, R.drawable.loading2);
		ani.addFrame(0.4f, R.drawable.loading3);

		Animate a = Animate.make(ani);
		RepeatForever repeat = RepeatForever.make(a);
		loadSprite.runAction(repeat);
		a.setCallback(new Action.Callback() {

			@Override
			public void onUpdate(int id, float t) {

			}

			@Override
			public void onStop(int id) {
			}

			@Override
			public void onStart(int id) {

			}
		});

	}

	/**
	 * Writes App.SCORE under "score" with a synchronous commit, then reads it back with a default
	 * of 1000, so App.SCORE ends up equal to the stored value. When App.PREF_SCORE is null,
	 * nothing is written or read.
	 */
	public static void saveAndGet() {
		if (App.PREF_SCORE != null) {
			// 存数据
			App.PREF_SCORE.edit().putInt("score", App.SCORE).commit();

			// 取数据
			App.SCORE = App.PREF_SCORE.getInt("score", 1000);

		}
	}
}
