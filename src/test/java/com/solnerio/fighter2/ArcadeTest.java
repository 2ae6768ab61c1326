/*
 * Starts a game in the arcade mode and checks that mode's behaviour: the looping background
 * scroll, the twin shots fired every fifth update and removed once they leave the top, dragging
 * the fighter, and Back returning to the menu. The expected numbers follow from a 480 by 800
 * window, since the fighter starts at half the width and a fifth of the height, at (240, 160).
 */
package com.solnerio.fighter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.v.arcade.arcadeScene;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ArcadeTest {
	/**
	 * The short wait comes before the tap, and the tap at (240, 350) has to open the arcade scene,
	 * which the assertion checks before any test goes on.
	 */
	private static Player arcade() {
		Player p = new Player();
		p.waitSeconds(0.1);
		p.tap(240, 350);
		assertTrue(Director.getInstance().getRunningScene() instanceof arcadeScene);
		return p;
	}

	@Test
	public void arcadeScrollsFiresTwinShotsAndBackReturnsToTheMenu() {
		Player p = arcade();
		arcadeScene scene = (arcadeScene) Director.getInstance().getRunningScene();
		Node map = scene.getChildren().get(0);
		assertEquals(240, arcadeScene.fighterSprite.getPositionX(), 0);
		assertEquals(160, arcadeScene.fighterSprite.getPositionY(), 0);

		ShadowLog.clear();
		p.waitSeconds(1);
		// The map layer falls 3200 in 15 s, so after one second it is near -213.
		assertEquals(-800 * 4 / 15f, map.getPositionY(), 10);
		// twelve volleys a second, each of two shots side by side, each with the shot sound
		assertEquals(12, Player.logs("AudioManager").size(), 1);
		assertTrue(Player.logs("AudioManager").contains("effect player_shot_nomral"));
		int inFlight = scene.bulletSprites.size();
		// Each bullet flies for 0.7 s, and two are fired twelve times a second, so about 12 × 2 ×
		// 0.7 ≈ 17 are alive at once.
		assertTrue(inFlight % 2 == 0 && inFlight >= 14 && inFlight <= 20);
		// The two shots sit a quarter of the fighter's width either side of x 240, which gives 220
		// and 260 for an 80-wide fighter.
		assertEquals(220, scene.bulletSprites.get(0).getPositionX(), 0);
		assertEquals(260, scene.bulletSprites.get(1).getPositionX(), 0);
		p.waitSeconds(2);
		// the shots that left the top are gone, from the list and from the scene
		assertEquals(inFlight, scene.bulletSprites.size(), 2);
		// The two extra children are the map layer and the fighter.
		assertEquals(scene.bulletSprites.size() + 2, scene.getChildren().size());

		// the 15 s loop ends on the tile it began with, so it starts again without a seam
		p.waitSeconds(15 - 3 - 0.05);
		assertEquals(-3200, map.getPositionY(), 20);
		p.waitSeconds(0.1);
		// A tenth of a second later the MoveTo has started again from 0, so the layer is back near
		// the top.
		assertTrue(map.getPositionY() > -20);

		boolean music = AudioManager.isBackgroundPlaying();
		p.back();
		assertTrue(p.show().contains("MyLayer"));
		assertEquals(music, AudioManager.isBackgroundPlaying());
		assertTrue(p.show().contains("Sprite voice_on"));
	}

	@Test
	public void onlyATouchThatBeginsOnTheFighterDragsIt() {
		Player p = arcade();
		// (100, 100) is outside the fighter's box centred on (240, 160), so the move does nothing.
		p.touch(MotionEvent.ACTION_DOWN, 100, 100);
		p.touch(MotionEvent.ACTION_MOVE, 150, 300);
		p.touch(MotionEvent.ACTION_UP, 150, 300);
		assertEquals(240, arcadeScene.fighterSprite.getPositionX(), 0);
		assertEquals(160, arcadeScene.fighterSprite.getPositionY(), 0);

		// (250, 170) is inside the box, so the move that follows drags the fighter.
		p.touch(MotionEvent.ACTION_DOWN, 250, 170);
		p.touch(MotionEvent.ACTION_MOVE, 150, 300);
		assertEquals(150, arcadeScene.fighterSprite.getPositionX(), 0);
		assertEquals(300, arcadeScene.fighterSprite.getPositionY(), 0);
		p.touch(MotionEvent.ACTION_UP, 150, 300);
		// Lifting the finger cleared the drag flag, so this move leaves the fighter where it is.
		p.touch(MotionEvent.ACTION_MOVE, 400, 400);
		assertEquals(150, arcadeScene.fighterSprite.getPositionX(), 0);
		assertFalse(arcadeScene.fighterSprite.getPositionY() == 400);
	}
}
