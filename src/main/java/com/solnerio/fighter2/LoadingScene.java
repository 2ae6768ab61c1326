/*
 * Shows a darkened full-window background with a looping three-frame spinner, then moves to the
 * scene for the current level. The constructor builds the layers, starts the spinner and schedules
 * a per-frame counter. The spinner's Animate carries a callback whose onStart calls goToGame,
 * which reads App.LEVEL and asks the Director to replace this scene.
 */
package com.solnerio.fighter2;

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
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;

public class LoadingScene extends Scene {
	/**
	 * Window size read once at construction; it centers and stretches the sprites below.
	 */
	public WYSize s = Director.getInstance().getWindowSize();

	// counts update calls
	public int mStep = 0;

	public LoadingScene() {

		// The background is centered, then its content size is set to the window size so it fills
		// the screen.
		Sprite loadingSprite = (Sprite) Sprite.make(R.drawable.level_bg)
				.autoRelease();
		loadingSprite.setPosition(s.width / 2.0f,
				s.height / 2.0f);
		loadingSprite.setContentSize(s.width, s.height);
		addChild(loadingSprite);

		// Two black layers at alpha 100 stack: each alone covers about 39% (100/255), together
		// about 63%, darkening more than one layer.
		ColorLayer layerOfMask = (ColorLayer) ColorLayer.make(
				WYColor4B.make(0, 0, 0, 100)).autoRelease();
		addChild(layerOfMask);
		ColorLayer layerOfMask1 = (ColorLayer) ColorLayer.make(
				WYColor4B.make(0, 0, 0, 100)).autoRelease();
		addChild(layerOfMask1);

		load();
		// The selector names update(float) by string, so renaming update or changing its parameter
		// breaks the schedule; the array supplies the float argument.
		TargetSelector updateWay = new TargetSelector(this, "update(float)",
				new Object[] { 0f });
		schedule(updateWay);
	}

	// 相应update事件．
	public void update(float dt) {
		mStep++;
	}

	public void load() {
		runLoadingAction();
	}

	Sprite loadSprite = null;

	/**
	 * Adds the spinner centered at 70% scale, then builds and starts its animation.
	 */
	public void runLoadingAction() {
		loadSprite = Sprite.make(R.drawable.loading1);
		loadSprite.autoRelease();
		addChild(loadSprite);
		loadSprite.setPosition(s.width / 2, s.height * 0.5f);
		loadSprite.setScale(0.7f);

		// Three frames at 0.4 each make a 1.2 cycle, which RepeatForever loops.
		Animation a = new Animation(0);
		a.autoRelease();
		a.addFrame(0.4f, R.drawable.loading1);
		a.addFrame(0.4f, R.drawable.loading2);
		a.addFrame(0.4f, R.drawable.loading3);

		Animate animate = Animate.make(a);
		RepeatForever repeatForever = RepeatForever.make(animate);
		loadSprite.runAction(repeatForever);
		// switch to the level scene as soon as the loading animation starts
		animate.setCallback(new Action.Callback() {

			@Override
			public void onUpdate(int id, float t) {
			}

			@Override
			public void onStop(int id) {
			}

			@Override
			public void onStart(int id) {
				System.out.println("action ");
				goToGame();
			}

		});
	}

	public void goToGame() {
		// Values 1 to 12 each open their own scene; any other value falls to default, so this
		// scene stays with the spinner still looping.
		switch (App.LEVEL) {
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

}
