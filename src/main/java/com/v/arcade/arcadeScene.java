/*
 * Runs a vertical-scrolling shooter stage: the constructor builds a five-screen background strip
 * that scrolls forever, adds the player's fighter, marks the game as ongoing and schedules update
 * every frame. The update loop fires paired bullets from the fighter's current position every
 * fifth step, and each bullet removes itself when its move action stops. Touch handlers let the
 * player drag the fighter, but only if the drag began on the fighter. The static fighterSprite is
 * shared by the touch handlers and shootBullet, so addFighter must run before touches or updates
 * arrive.
 */
package com.v.arcade;

import android.content.Context;
import android.view.MotionEvent;

import com.solnerio.fighter2.App;
import com.solnerio.fighter2.R;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

public class arcadeScene extends Scene{
	
	/**
	 * Window size captured once when the scene is built; every layout and bullet target below is
	 * derived from it.
	 */
	WYSize s = Director.getInstance().getWindowSize();
	public static Sprite fighterSprite = null;
	public float ITEM_WIDTH, ITEM_HEIGHT;
	/**
	 * Bullets still in flight; each is added in shootBullet and removed by its own onStop
	 * callback.
	 */
	public ArrayList<Sprite> bulletSprites = new ArrayList<Sprite>();
	public Context context = Director.getInstance ().getContext ();
	/**
	 * Static, so the step count carries over between scene instances and sets the firing phase.
	 */
	public static int mStepCount;
	ColorLayer moveColorLayer = ColorLayer.make_2();
	ColorLayer mapColorLayer = null;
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

	/**
	 * Set by a touch that starts on the fighter and cleared when the touch ends; wyTouchesMoved
	 * moves the fighter only while it is true.
	 */
	static boolean flag_setposition_enable = false;


	public arcadeScene() {
		mapColorLayer = ColorLayer.make_2();
		// Five screens tall so it can hold the five stacked background tiles.
		mapColorLayer.setContentSize(s.width, s.height*5);
		addChild(mapColorLayer);

		setBackGround1();//最初に1を表示しておく

		// Moves the layer from y=0 down to -4 screen heights over 15 seconds; the fifth tile,
		// which reuses the first image, then fills the screen, so the jump back to 0 on repeat
		// shows the same picture.
		MoveTo moveByAction = MoveTo.make(15, 0, 0, 0, -s.height*4);
		moveByAction.autoRelease();
		RepeatForever moveByRepeat = RepeatForever.make(moveByAction);
		mapColorLayer.runAction(moveByRepeat);

		// Must come before scheduling and touch handling because both read fighterSprite.
		addFighter();
		App.GAME_STATE = App.GAME_ONGOING;//GAME_STATEがPLAYINGに

		setTouchEnabled(true);

		schedule(new TargetSelector(this, "update(float)", new Object[] {0.0f}));
	}

	/**
	 * Returns one frame from a sheet split into columns; ITEM_WIDTH and ITEM_HEIGHT are zero until
	 * addFighter sets them. For a 128x64 sheet, frameAt(1, 0) gives the rectangle x=64, y=0, 64
	 * wide and 64 high.
	 */
	public WYRect frameAt(int order, int item) {
		return WYRect.make(order * ITEM_WIDTH, item * ITEM_HEIGHT, ITEM_WIDTH, ITEM_HEIGHT);
	}



	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// Converts the Android top-left screen origin to the engine's bottom-left GL coordinates,
		// so the hit test matches sprite positions.
		WYPoint touchPoint = Director.getInstance().convertToGL(event.getX(), event.getY());
		float x = touchPoint.x;
		float y = touchPoint.y;

		if(App.GAME_STATE==App.GAME_ONGOING){
				float x_car = fighterSprite.getPositionX();
				float y_car = fighterSprite.getPositionY();
				float w_car = fighterSprite.getWidth();
				float h_car = fighterSprite.getHeight();
				// Hit test against the fighter's box centred on its position; with the fighter at
				// (240,100), 80 wide and 60 high, x must lie strictly between 200 and 280 and y
				// between 70 and 130.
				if(x > x_car - w_car/2 && x < x_car + w_car/2){
					if(y > y_car - h_car/2 && y < y_car + h_car/2){
						System.out.println("car is clicked");
						flag_setposition_enable = true;
					}
				}
				else{
					flag_setposition_enable = false;
				}
		}
		return super.wyTouchesBegan(event);
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {

		if(App.GAME_STATE==App.GAME_ONGOING){
			WYPoint touchPoint = Director.getInstance().convertToGL(event.getX(), event.getY());
			float x = touchPoint.x;
			float y = touchPoint.y;
			if(flag_setposition_enable){
				// The fighter's centre jumps straight to the finger, with no offset kept from
				// where the touch began.
				fighterSprite.setPosition(x, y);
			}
		}
		return super.wyTouchesMoved(event);
	}

	//タッチの終了
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {

		// Any lifted finger ends dragging, whatever the game state.
		flag_setposition_enable = false;

		return super.wyTouchesEnded(event);
	}

	public void update(float dt) {
		//ゲームのステートにより処理を行います。
		switch(App.GAME_STATE){
			case App.GAME_ONGOING:
				// Fires on steps 0, 5, 10 and so on, so the firing rate follows the frame rate
				// rather than elapsed time.
				if(mStepCount % 5 == 0) {
					shootBullet(-1);//左の弾の発射処理
					shootBullet(1);//右の弾の発射処理
					playGMMSC(0);//通常弾SE
				}
				break;
		}
		// Counts every frame, including frames outside GAME_ONGOING.
		mStepCount++;
	}
	/**
	 * 指定された種類の弾丸を、種類に応じた位置に生成します。
	 * @param bulletType   弾丸の種類（-1:左, 0:中央, 1:右）
	 */
	public void shootBullet(int bulletType) {

		//生成する座標を弾丸の種類によって変える。
		float x = 0, y = 0;
		// Offsets are relative to the fighter's centre. With the fighter at (240,100), 80 wide and
		// 60 high, a left bullet starts at (220,118) and a right one at (260,118). A type outside
		// -1 to 1 leaves the start at (0,0).
		switch (bulletType) {
			case -1:
				x = fighterSprite.getPositionX() - fighterSprite.getWidth()/4;
				y = fighterSprite.getPositionY() + fighterSprite.getHeight()*0.3f;
				break;
			case 0:
				x = fighterSprite.getPositionX();
				y = fighterSprite.getPositionY() + fighterSprite.getHeight()/2;
				break;
			case 1:
				x = fighterSprite.getPositionX() + fighterSprite.getWidth()/4;
				y = fighterSprite.getPositionY() + fighterSprite.getHeight()*0.3f;
				break;
		}

		Sprite bulletSprite = Sprite.make(R.drawable.m0);//弾丸のスプライトオブジェクトを生成
		// Halves the drawn size of the bullet image; setAutoFit makes the texture scale into that
		// size.
		bulletSprite.setContentSize(bulletSprite.getWidth()*0.5f, bulletSprite.getHeight()*0.5f);//弾丸のサイズ
		bulletSprite.setAutoFit(true);
		bulletSprite.autoRelease();		//オートリリースを有効にします（メモリ節約のため）
		bulletSprite.setPosition(x, y);	//弾丸の生成位置を設定
		addChild(bulletSprite);				//Layerに追加
		bulletSprites.add(bulletSprite);	//bulletSpritesに追加

		float moveTimeGM = 0.7f;//発射してから画面外に出るまでの時間

		float x0 = x;//開始位置X
		float y0 = y;//開始位置Y
		float x1 = x;//移動後の位置X
		// Always ends 100 above the top edge, so the bullet leaves the screen before the action
		// stops.
		float y1 = s.height + 100;//移動後の位置Y

		// The duration is fixed at 0.7 seconds, so a bullet fired from lower on the screen travels
		// farther in the same time and therefore moves faster.
		MoveTo moveTo = MoveTo.make(moveTimeGM, x0, y0, x1, y1);//弾丸を移動後の位置まで動かすアクションを生成

		bulletSprite.runAction(moveTo);//弾丸のスプライトにアクションを適用

		//アクションが停止したら呼び出すコールバック「onStop」メソッドを登録
		moveTo.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float t) {
			}
			@Override
			public void onStop(int id) {
				// The callback finds its bullet through the action's target instead of capturing
				// bulletSprite, removing it from both the list and the scene graph.
				Action action = Action.from(id);//アクションIDからアクションオブジェクトを取得
				Node node = action.getTarget();  //アクション適用対象のノードを取得
				bulletSprites.remove(node);                  //弾丸のArrayListから削除
				removeChild(node, true);                       //Layerから削除
			}
			@Override
			public void onStart(int id) {
			}
		});
	}

	public void addFighter () {

		Texture2D fighterTexture = Texture2D.make (R.drawable.fighter);//fighterメモリにロード
		fighterTexture.autoRelease ();

		Texture2D fighterHurtTexture = Texture2D.make(R.drawable.fighter_hurt);//fighter_hurtメモリにロード
		fighterHurtTexture.autoRelease ();

		Texture2D fighterShadowTexture = Texture2D.make(R.drawable.fighter_shadow);//shadowメモリにロード
		fighterShadowTexture.autoRelease ();

		// The fighter sheet holds two frames side by side, so each frame is half the texture width
		// and the full height.
		ITEM_WIDTH = fighterTexture.getWidth () / 2.0f;
		ITEM_HEIGHT = fighterTexture.getHeight ();

		fighterSprite = Sprite.make(fighterTexture, frameAt(0, 0));
		Sprite fighterHurtSprite = Sprite.make (fighterHurtTexture);
		fighterHurtSprite.setScale (0.8f);

		// Shrinks the fighter to 80% of one frame; the touch hit test and the bullet offsets use
		// this reduced size.
		fighterSprite.setContentSize (fighterSprite.getWidth () * 0.8f, fighterSprite.getHeight ()*0.8f);
		fighterSprite.setAutoFit (true);
		this.addChild (fighterSprite, App.Z_Fighter);

		fighterHurtSprite.setAnchor (0, 0);
		fighterHurtSprite.setVisible (false);
		// The hurt overlay is attached hidden under tag App.TAG_I, so other code can find it on
		// the fighter and show it.
		fighterSprite.addChild (fighterHurtSprite, 1, App.TAG_I);

		Animation fighterAnimation = new Animation (0);//Animationオブジェクトをつくる
		// The two frames alternate every 0.2 seconds, giving a 0.4 second loop that RepeatForever
		// keeps running.
		fighterAnimation.addFrame (0.2f, frameAt (0, 0));
		//frameAtメソッドで取得した[せんとうき]の1コマ目画像(0,0)の位置を用いた画像を0.2秒表示
		fighterAnimation.addFrame (0.2f, frameAt (1, 0));
		//frameAtメソッドで取得した[せんとうき]の2コマ目画像(1,0)の位置を用いた画像を0.2秒表示
		Animate fighterAnimate = Animate.make (fighterAnimation);//Animationオブジェクトの管理
		RepeatForever someAnimation2 = RepeatForever.make (fighterAnimate);//Animationオブジェクトを繰り返し使う
		fighterSprite.runAction (someAnimation2);//(スプライトに)Animationオブジェクトを適用

		// Starts centred horizontally, a fifth of the way up the screen.
		fighterSprite.setPosition (s.width / 2, s.height*0.2f);//プレイヤーの座標初期値

		Sprite fighterShadowSprite = Sprite.make (fighterShadowTexture);//shadowテクスチャー
		fighterSprite.addChild (fighterShadowSprite);//shadowの表示
		fighterShadowSprite.setScale (0.7f);
		// Child coordinates are local to the fighter, so the shadow sits horizontally centred and
		// a third of the way up the fighter's own box.
		fighterShadowSprite.setPosition (fighterSprite.getWidth ()/2, fighterSprite.getHeight ()/3);

	}

	/**
	 * @param soundType 出す音の種類
	 */
	public void playGMMSC (int soundType) {//Play Gamemusic sound effect

		// Any soundType outside 0 to 7 plays nothing.
		switch (soundType) {
			case 0://通常弾SE
				AudioManager.playEffect (R.raw.player_shot_nomral);
				break;
			case 1://爆発SE
				AudioManager.playEffect(R.raw.sfx_explosion_01);
				break;
			case 2://拾得SE
				AudioManager.playEffect(R.raw.msc_pickup);
				break;
			case 3://ミサイルSE
				AudioManager.playEffect(R.raw.msc_missile);
				break;
			case 4://パワーアップしたSE
				AudioManager.playEffect(R.raw.msc_complete);
				break;
			case 5://ボタンSE
				AudioManager.playEffect(R.raw.a_btn);
				break;
			case 6://主砲SE
				AudioManager.playEffect(R.raw.a_supergun);
				break;
			case 7://ゲームオーバー
				AudioManager.playEffect(R.raw.msc_gameover);
				break;
		}
	}

	public void setBackGround1(){

		// Each tile fills one screen and is anchored at its top-left corner, so placing tile n at
		// y = n screen heights makes it cover the band from n-1 to n screens up the layer.
		map1_1Sprite = Sprite.make(R.drawable.map1_1);
		map1_1Sprite.autoRelease();
		mapColorLayer.addChild(map1_1Sprite);
		map1_1Sprite.setContentSize(s.width, s.height);
		map1_1Sprite.setAutoFit(true);
		map1_1Sprite.setAnchor(0, 1);   // アンカーポイントを画像の左上に設定
		map1_1Sprite.setPosition(WYPoint.make(0, s.height));    // 画像位置の指定(これもアンカーポイントの位置とみなされる)

		map1_2Sprite = Sprite.make(R.drawable.map1_2);
		map1_2Sprite.autoRelease();
		mapColorLayer.addChild(map1_2Sprite);
		map1_2Sprite.setContentSize(s.width, s.height);
		map1_2Sprite.setAutoFit(true);
		map1_2Sprite.setAnchor(0, 1);   // アンカーポイントを画像の左上に設定
		map1_2Sprite.setPosition(WYPoint.make(0, s.height*2));    // 画像位置の指定(これもアンカーポイントの位置とみなされる)

		map1_3Sprite = Sprite.make(R.drawable.map1_3);
		map1_3Sprite.autoRelease();
		mapColorLayer.addChild(map1_3Sprite);
		map1_3Sprite.setContentSize(s.width, s.height);
		map1_3Sprite.setAutoFit(true);
		map1_3Sprite.setAnchor(0, 1);   // アンカーポイントを画像の左上に設定
		map1_3Sprite.setPosition(WYPoint.make(0, s.height*3));    // 画像位置の指定(これもアンカーポイントの位置とみなされる)

		map1_4Sprite = Sprite.make(R.drawable.map1_4);
		map1_4Sprite.autoRelease();
		mapColorLayer.addChild(map1_4Sprite);
		map1_4Sprite.setContentSize(s.width, s.height);
		map1_4Sprite.setAutoFit(true);
		map1_4Sprite.setAnchor(0, 1);   // アンカーポイントを画像の左上に設定
		map1_4Sprite.setPosition(WYPoint.make(0, s.height*4));    // 画像位置の指定(これもアンカーポイントの位置とみなされる)

		// Uses the first tile's image again so that the end of the scroll matches its start.
		map1_5Sprite = Sprite.make(R.drawable.map1_1);
		map1_5Sprite.autoRelease();
		mapColorLayer.addChild(map1_5Sprite);
		map1_5Sprite.setContentSize(s.width, s.height);
		map1_5Sprite.setAutoFit(true);
		map1_5Sprite.setAnchor(0, 1);   // アンカーポイントを画像の左上に設定
		map1_5Sprite.setPosition(WYPoint.make(0, s.height*5));    // 画像位置の指定(これもアンカーポイントの位置とみなされる)
	}

	/**
	 * Builds the same five-tile strip from the map3 images, again reusing the first image for the
	 * top tile so the scroll loop lines up.
	 */
	public void setBackGround3(){

		map3_1Sprite = Sprite.make(R.drawable.map3_1);
		map3_1Sprite.autoRelease();
		mapColorLayer.addChild(map3_1Sprite);
		map3_1Sprite.setContentSize(s.width, s.height);
		map3_1Sprite.setAutoFit(true);
		map3_1Sprite.setAnchor(0, 1);   // アンカーポイントを画像の左上に設定
		map3_1Sprite.setPosition(WYPoint.make(0, s.height));    // 画像位置の指定(これもアンカーポイントの位置とみなされる)

		map3_2Sprite = Sprite.make(R.drawable.map3_2);
		map3_2Sprite.autoRelease();
		mapColorLayer.addChild(map3_2Sprite);
		map3_2Sprite.setContentSize(s.width, s.height);
		map3_2Sprite.setAutoFit(true);
		map3_2Sprite.setAnchor(0, 1);   // アンカーポイントを画像の左上に設定
		map3_2Sprite.setPosition(WYPoint.make(0, s.height*2));    // 画像位置の指定(これもアンカーポイントの位置とみなされる)

		map3_3Sprite = Sprite.make(R.drawable.map3_3);
		map3_3Sprite.autoRelease();
		mapColorLayer.addChild(map3_3Sprite);
		map3_3Sprite.setContentSize(s.width, s.height);
		map3_3Sprite.setAutoFit(true);
		map3_3Sprite.setAnchor(0, 1);   // アンカーポイントを画像の左上に設定
		map3_3Sprite.setPosition(WYPoint.make(0, s.height*3));    // 画像位置の指定(これもアンカーポイントの位置とみなされる)

		map3_4Sprite = Sprite.make(R.drawable.map3_4);
		map3_4Sprite.autoRelease();
		mapColorLayer.addChild(map3_4Sprite);
		map3_4Sprite.setContentSize(s.width, s.height);
		map3_4Sprite.setAutoFit(true);
		map3_4Sprite.setAnchor(0, 1);   // アンカーポイントを画像の左上に設定
		map3_4Sprite.setPosition(WYPoint.make(0, s.height*4));    // 画像位置の指定(これもアンカーポイントの位置とみなされる)

		map3_5Sprite = Sprite.make(R.drawable.map3_1);
		map3_5Sprite.autoRelease();
		mapColorLayer.addChild(map3_5Sprite);
		map3_5Sprite.setContentSize(s.width, s.height);
		map3_5Sprite.setAutoFit(true);
		map3_5Sprite.setAnchor(0, 1);   // アンカーポイントを画像の左上に設定
		map3_5Sprite.setPosition(WYPoint.make(0, s.height*5));    // 画像位置の指定(これもアンカーポイントの位置とみなされる)
	}

}
