package com.solnerio.fighter2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.utils.ResolutionIndependent;

/**
 * Hosts the engine: the Director runs in this Activity, its first scene holds the layer from
 * createLayer(), touches and the Back key go to the Director, and its frames run while the
 * Activity is resumed. googleAdmobView is the banner slot at the bottom, hidden until the game
 * shows it.
 */
public abstract class ComActivity extends Activity {
	protected View googleAdmobView;

	protected abstract Layer createLayer();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout engineView = new FrameLayout(this);
		engineView.setBackgroundColor(Color.BLACK);
		setContentView(engineView);
		Director.getInstance().attachInActivity(this);

		googleAdmobView = new View(this);
		googleAdmobView.setBackgroundColor(Color.DKGRAY);
		googleAdmobView.setVisibility(View.GONE);
		engineView.addView(googleAdmobView, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				(int) ResolutionIndependent.resolveDp(50), Gravity.BOTTOM));

		Scene scene = Scene.make();
		scene.addChild(createLayer());
		Director.getInstance().runWithScene(scene);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Director.getInstance().resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Director.getInstance().pause();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return Director.getInstance().onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Director.getInstance().onBackButton();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
