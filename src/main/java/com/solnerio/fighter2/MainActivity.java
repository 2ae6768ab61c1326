/*
 * Runs the game's main menu. The activity builds a layer with a full-screen background, three menu
 * buttons and two sound toggles, seeds twelve level rows in the database, and copies coins and
 * weapon purchases from preferences into static fields on App. Tapping a toggle flips a boolean in
 * the "msc" preferences and sets App.flag_Changed. The scheduled update(float) then reads the
 * preferences back, shows the matching on/off sprite and starts or stops menu music, so the stored
 * preference, not the sprite, decides the state. onPause writes coins and purchases back, and each
 * lifecycle override also forwards to SDK.
 */
package com.solnerio.fighter2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.v.arcade.arcadeScene;
import com.v.db.MyDbHelper;
import com.wiyun.engine.events.IKeyHandler;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;
import com.wyh.framework.CoreService;
import com.wyh.framework.SDK;

public class MainActivity extends ComActivity {
	Layer mLayer;
	/**
	 * Static and reassigned to the "msc" file wherever it is used, so readers always get that
	 * file.
	 */
	public static SharedPreferences preference; 
	MyDbHelper mHelper;
	Cursor c = null;
	private String appID = "YOUR_APP_ID";
	private String appSecret = "YOUR_APP_SECRET";
	protected boolean flag_home = false;
	
	@Override
	protected Layer createLayer() {
		mLayer = new MyLayer();
		return mLayer;
	}
	/**
	 * Each toggle is a pair drawn at the same spot: the plain sprite is the "on" image and the 01
	 * sprite the "off" image, with only one of them visible at a time.
	 */
	Sprite BGmscSprite,BGmscSprite01,GMMscSprite,GMMscSprite01;
	/**
	 * Only code 1 (play) and code 3 (stop) do anything; any other value, such as 2, is ignored.
	 */
	public void play_BGMsc_menu(int x)
	{
		switch(x)
		{
		case 1: //play background music
			AudioManager.playBackgroundMusic(R.raw.msc_bg);
			break;
		case 3: //stop background music
			AudioManager.stopBackgroundMusic();
			break;
		default:
			break;
			
		}
	}

	class MyLayer extends Layer implements IKeyHandler {
		public MyLayer()
		{
			Log.e("enter","i am MyLayer");
			// Setting flag_Changed here makes the first scheduled update apply the stored sound
			// settings and start or stop the music.
			App.flagOfMain = true;
			App.flag_Changed = true;
			
			System.out.println("MainActivity");
			setTouchEnabled(true);

			// Positions are fractions of a 480x800 layout scaled to the real window; for a height
			// of 1600, the classic button sits at y = 1600 * 465 / 800 = 930.
			WYSize s = Director.getInstance().getWindowSize();

			Texture2D tex = Texture2D.make(R.drawable.startbg);
			tex.autoRelease();
			Sprite sprite = Sprite.make(tex);
			addChild(sprite);
			sprite.setPosition(s.width / 2, s.height / 2);
			sprite.setContentSize(s.width,s.height);
			sprite.setAutoFit(true);
			float scale_btn = 0.7f;
			Sprite classicSprite = Sprite.make(R.drawable.btn_classic);
			classicSprite.autoRelease();
			Sprite classicSprite_click = Sprite.make(R.drawable.btn_classic_click);
			classicSprite_click.autoRelease();
			// create the btn---
			TargetSelector ts_classic = new TargetSelector(this,"onButtonClick(int)", new Object[]{0});
			Button btn_classic = Button.make(classicSprite,
					classicSprite_click, null, null, ts_classic);
			addChild(btn_classic);
			btn_classic.setPosition(s.width / 2, s.height * 465 / 800);
			btn_classic.setScale(scale_btn);
			
			
			Sprite arcadeSprite = Sprite.make(R.drawable.btn_arcade);
			arcadeSprite.autoRelease();
			Sprite arcadeSprite_click = Sprite.make(R.drawable.btn_arcade_click);
			arcadeSprite_click.autoRelease();
			// create the btn---
			TargetSelector ts_arcade = new TargetSelector(this,"onButtonClick(int)", new Object[]{1});
			Button btn_arcade = Button.make(arcadeSprite,
					arcadeSprite_click, null, null, ts_arcade);
			addChild(btn_arcade);
			btn_arcade.setPosition(s.width / 2, s.height * 350 / 800);
			btn_arcade.setScale(scale_btn);
			
			Sprite moreSprite = Sprite.make(R.drawable.btn_more);
			moreSprite.autoRelease();
			Sprite moreSprite_click = Sprite.make(R.drawable.btn_more_click);
			moreSprite_click.autoRelease();
			// create the btn---
			TargetSelector ts_more = new TargetSelector(this, "onButtonClick(int)",
					new Object[]{2});
			Button btn_more = Button.make(moreSprite, moreSprite_click, null,
					null, ts_more);
			addChild(btn_more);
			btn_more.setPosition(s.width / 2, s.height * 236 / 800);
			btn_more.setScale(scale_btn);
			

			
			
			
			//创建音乐开关
			BGmscSprite = Sprite.make(R.drawable.voice_on);
			addChild(BGmscSprite);
			BGmscSprite.setScale(0.7f);
			BGmscSprite.setPosition(s.width*59/480, s.height * 123 / 800);
			BGmscSprite01 = Sprite.make(R.drawable.voice_off);
			addChild(BGmscSprite01);
			BGmscSprite01.setScale(0.7f);
			BGmscSprite01.setPosition(s.width*59/480, s.height * 123 / 800);
			BGmscSprite01.setVisible(false);
			preference = getSharedPreferences("msc",Context.MODE_PRIVATE); 
			// A missing "bgmsc" key counts as true, so music is on at first launch.
			App.EN_BG_MUSIC = preference.getBoolean("bgmsc", true);
			if(App.EN_BG_MUSIC)
			{
				BGmscSprite.setVisible(true);
				BGmscSprite01.setVisible(false);
			}
			else
			{
				BGmscSprite.setVisible(false);
				BGmscSprite01.setVisible(true);
			}
			GMMscSprite = Sprite.make(R.drawable.music_on);
			addChild(GMMscSprite);
			GMMscSprite.setScale(0.7f);
			GMMscSprite.setPosition(s.width*132/480, s.height * 123 / 800);
			GMMscSprite01 = Sprite.make(R.drawable.music_off);
			addChild(GMMscSprite01);
			GMMscSprite01.setScale(0.7f);
			GMMscSprite01.setPosition(s.width*132/480, s.height * 123 / 800);
			GMMscSprite01.setVisible(false);
			preference = getSharedPreferences("msc",Context.MODE_PRIVATE); 
			App.EN_GM_MUSIC = preference.getBoolean("gmmsc", true);
			if(App.EN_GM_MUSIC)
			{
				GMMscSprite.setVisible(true);
				GMMscSprite01.setVisible(false);
			}
			else
			{
				GMMscSprite.setVisible(false);
				GMMscSprite01.setVisible(true);
			}
			
			
			
			
			
			
			//初始化数据库
			mHelper = new MyDbHelper(MainActivity.this);
			// Makes sure steps 1 to 12 each have a row. Only missing rows are inserted: step 1
			// with 0 (open), the others with -1 (locked). Rows that already exist are left as they
			// are, so saved progress survives a restart.
			for(int i = 1;i<=12;i++)
			{
				c = mHelper.getAStep(i);
				if(!c.moveToFirst())//当前step内容不存在
				{
					if(i==1)
					{
						mHelper.insertValue(i, 0, App.TB_STATE);//第一关开启
					}
					else
						mHelper.insertValue(i, -1, App.TB_STATE);//其余关卡锁定
				}
				// The cursor is closed on every pass, whether or not a row was inserted.
				c.close();
			}
			mHelper.closeDB();
			
			// Calls update(float) each tick; the 0.0f is only the initial argument the selector
			// needs.
			TargetSelector ts = new TargetSelector(this,"update(float)", new Object[]{0.0f});
			schedule(ts);
			// 设置按键可用
			setKeyEnabled(true);
			setTouchEnabled(true);
		}
		
		
		public void toast_my(String x)
		{   
			// The Toast is posted to the UI thread of the activity that the director's context
			// points to.
			final Context context = Director.getInstance().getContext(); 
			((Activity) context).runOnUiThread(new Runnable() {
		        @Override
		        public void run() {  
		            Toast.makeText(context,x, Toast.LENGTH_SHORT).show();
		        }  
		    });
		}
		
		public void onButtonClick(int button_id) {
			System.out.println("onButtonClick---" + button_id);

			switch (button_id) {
			case 0: {
				Director.getInstance().pushScene(new buyScene());
				break;
			}
			case 1: {
				Director.getInstance().pushScene(new arcadeScene());
				break;
			}
			case 2: {
//开启更多游戏界面
				((Activity)Director.getInstance().getContext()).runOnUiThread(new Runnable() {
			        @Override
			        public void run() {  
			        	CoreService.startMoreActivity(Director.getInstance().getContext());
			        }
				});
				break;
			}
			}
			// The click sound plays after the scene push or launch, and only when sound effects
			// are enabled.
			if(App.EN_GM_MUSIC)
				AudioManager.playEffect(R.raw.a_btn);

		}
		@Override
		public boolean onDoubleTap(MotionEvent e) { 
			toast_my("Double Touch!");
			return super.onDoubleTap(e);
			
		}

		@Override
		public boolean wyTouchesBegan(MotionEvent event) {
			System.out.println("yes touched");
			// Turns the screen point into the engine's GL coordinates so it can be compared with
			// sprite positions.
			WYPoint touchXY = Director.getInstance().convertToGL(
					event.getX(), event.getY());
			float touchX = touchXY.x;
			float touchY = touchXY.y;
			float x1,y1,w,h;
			
			x1 = BGmscSprite.getPositionX();
			y1 = BGmscSprite.getPositionY();
			w = BGmscSprite.getWidth();
			h = BGmscSprite.getHeight();                   
			// The hit box is centred on the sprite's position with strict bounds, so a tap exactly
			// on an edge misses; with x1 = 59 and w = 80, only 19 < x < 99 counts.
			if (touchX > x1 - w / 2 && touchX < w / 2 + x1 
					&& touchY > y1 - h / 2 && touchY < h / 2 + y1) {
				App.flag_Changed = true;
				System.out.println("gamemscSprite is clicked");
				preference = getSharedPreferences("msc",Context.MODE_PRIVATE); 
				// Flips the stored value, reading true when the key is missing, so the first tap
				// writes false. The sprites and music change on the next update, not here.
				preference.edit().putBoolean("bgmsc", !preference.getBoolean("bgmsc", true)).commit();
				// EN_GM_MUSIC still holds the value from before this tap.
				if(App.EN_GM_MUSIC)
					AudioManager.playEffect(R.raw.a_btn);
			}
			
			x1 = GMMscSprite.getPositionX();
			y1 = GMMscSprite.getPositionY();
			w = GMMscSprite.getWidth();
			h = GMMscSprite.getHeight();                   
			if (touchX > x1 - w / 2 && touchX < w / 2 + x1 
					&& touchY > y1 - h / 2 && touchY < h / 2 + y1) {
				App.flag_Changed = true;
				System.out.println("bkmscSprite is clicked");
				preference = getSharedPreferences("msc",Context.MODE_PRIVATE); 
				// EN_GM_MUSIC is refreshed only in update, so the check just below sees the old
				// value: turning effects off still clicks, and turning them on does not.
				preference.edit().putBoolean("gmmsc", !preference.getBoolean("gmmsc", true)).commit();
				if(App.EN_GM_MUSIC)
					AudioManager.playEffect(R.raw.a_btn);
			}
			// Both toggle checks run on every touch, and the event is always passed on to the base
			// layer.
			return super.wyTouchesBegan(event);
		}


		public void update(float d) {
			// The ad view is shown at most once for each time flag_ADset_En is raised, and only if
			// it is currently GONE; the view change runs on the UI thread.
			if (App.flag_ADset_En) {
				((Activity)Director.getInstance().getContext()).runOnUiThread(new Runnable() {
			        @Override
			        public void run() {
				        	if(App.MyGoogleView!=null&&App.MyGoogleView.getVisibility()==View.GONE)
				        	{
				        		App.MyGoogleView.setVisibility(View.VISIBLE);
				        	}
			        }
					
				});
				
				App.flag_ADset_En = false;
			}
			// Re-syncs the sprites and music with the stored preferences only when a toggle or
			// constructor has set flag_Changed. The flag is then cleared, so the preferences are
			// not read again every tick.
			if(App.flag_Changed)
			{
				System.out.println("UI changed");
				App.flag_game_in = false;
				preference = getSharedPreferences("msc",Context.MODE_PRIVATE);//根据当前的选项设置背景音乐播放
				App.EN_BG_MUSIC = preference.getBoolean("bgmsc", true);
				if(App.EN_BG_MUSIC)
				{
					BGmscSprite.setVisible(true);
					BGmscSprite01.setVisible(false);
					// Called on each re-sync, so a change to either toggle also restarts the play
					// request for the menu music.
					play_BGMsc_menu(1);
				}
				else
				{
					BGmscSprite.setVisible(false);
					BGmscSprite01.setVisible(true);
					play_BGMsc_menu(3);
				}
				preference = getSharedPreferences("msc",Context.MODE_PRIVATE);//根据当前的选项设置游戏音效开关
				App.EN_GM_MUSIC = preference.getBoolean("gmmsc", true);
				if(App.EN_GM_MUSIC)
				{
					GMMscSprite.setVisible(true);
					GMMscSprite01.setVisible(false);
				}
				else
				{
					GMMscSprite.setVisible(false);
					GMMscSprite01.setVisible(true);
				}
				App.flag_Changed = false;
			}
		}

		@Override
		protected boolean onBackButton() {
			System.out.println("back");
            ((Activity)Director.getInstance().getContext()).runOnUiThread(new Runnable() {
		        @Override
		        public void run() {
		        	SDK.exit(MainActivity.this);  
					SDK.init(MainActivity.this); 
		        }
			});
			return false;
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The ad view is handed to App before the SDK calls, so update() can later make it
		// visible.
		App.MyGoogleView = googleAdmobView;
    	SDK.onCreate(this);
        SDK.adRequest(this, CoreService.CENTER_BOTTOM);	
		SDK.showFullScreen(this);
		
		//恢复游戏数据
		App.PREF_SCORE = getSharedPreferences("score", Context.MODE_PRIVATE); // ”score"文件保存金币数目
		// With no saved score, the player starts with App.START_COINS. Purchase flags and counts
		// below default to 0, and the bullet type defaults to 0.
		App.SCORE = App.PREF_SCORE.getInt("score", App.START_COINS);
		// 提取武器属性
		App.PREF_BULLET_MANAGER = getSharedPreferences("manager1", Context.MODE_PRIVATE); // ”manager1"文件保存武器购买信息，b2-b6分别对应各把枪的购买情况
		App.flag_bought_b2 = App.PREF_BULLET_MANAGER.getInt("b2", 0);
		App.flag_bought_b3 = App.PREF_BULLET_MANAGER.getInt("b3", 0);
		App.flag_bought_b4 = App.PREF_BULLET_MANAGER.getInt("b4", 0);
		App.flag_bought_b5 = App.PREF_BULLET_MANAGER.getInt("b5", 0);
		App.flag_bought_b6 = App.PREF_BULLET_MANAGER.getInt("b6", 0);
		App.HP_BOUGHT_NUMS = App.PREF_BULLET_MANAGER.getInt("hpn", 0);
		App.IN_BOUGHT_NUMS = App.PREF_BULLET_MANAGER.getInt("inn", 0);
		App.M_BOUGHT_NUMS = App.PREF_BULLET_MANAGER.getInt("mn", 0);
		App.BULLET_TYPE = App.PREF_BULLET_MANAGER.getInt("bn", 0);	
		Log.e("enter","i am onCreate");
	}
	@Override
	protected void onPause() {

		super.onPause();
		SDK.onPause(this);
		// 保存金币设置
		App.PREF_SCORE.edit().putInt("score", App.SCORE).commit();
		// 保存武器购买信息
		App.PREF_BULLET_MANAGER.edit().putInt("b2", App.flag_bought_b2)
				.commit();
		App.PREF_BULLET_MANAGER.edit().putInt("b3", App.flag_bought_b3)
				.commit();
		App.PREF_BULLET_MANAGER.edit().putInt("b4", App.flag_bought_b4)
				.commit();
		App.PREF_BULLET_MANAGER.edit().putInt("b5", App.flag_bought_b5)
				.commit();
		App.PREF_BULLET_MANAGER.edit().putInt("b6", App.flag_bought_b6)
				.commit();

		App.PREF_BULLET_MANAGER.edit().putInt("hpn", App.HP_BOUGHT_NUMS)
				.commit();
		App.PREF_BULLET_MANAGER.edit().putInt("inn", App.IN_BOUGHT_NUMS)
				.commit();
		App.PREF_BULLET_MANAGER.edit().putInt("mn", App.M_BOUGHT_NUMS)
				.commit();
		App.PREF_BULLET_MANAGER.edit().putInt("bn", App.BULLET_TYPE).commit();
		Log.e("PAUSED","i am paused");
	}

	@Override
	protected void onResume() {

		super.onResume();
		SDK.onResume(this);

		
	}
	@Override
	protected void onStop() {

		super.onStop();
		Log.e("PAUSED","i am stopped");
		SDK.onStop(this);	
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		SDK.onDestroy(this);
		// The super-gun player is released only if one was created.
		if (App.mpSuperGun != null)
			App.mpSuperGun.release();
		Log.e("PAUSED","i am destroyed");
	}
	
	@Override
	protected void onStart() {

		super.onStart();
		SDK.onStart(this);
		
	}

	
}
