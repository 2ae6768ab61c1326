/*
 * Plays level 1 through the Player helper, which taps, touches and advances time, and checks the
 * static App state and the fields of the running scene. Purchases from the shop are written into
 * the "manager1" preferences before the Player is built, so each test starts with a known stock of
 * ammunition, missiles and shields. Between them the tests cover the help screen, the win,
 * missiles, the weapon ring, the beam, enemy damage, the game-over buttons and pause.
 */
package com.solnerio.fighter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.v.steps.Scene001a;
import com.v.steps.Scene002a;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class LevelOneTest {
	@Test
	public void levelOnePlaysFromHelpToWin() {
		Player.prefs("manager1").edit().putInt("b4", 5000).putInt("bn", 4).putInt("mn", 3).commit();
		Player p = new Player();
		p.waitSeconds(0.1);
		// These taps go from the menu through level select to level 1.
		p.tap(240, 465);
		p.tap(377, 130);
		p.tap(80, 660);
		p.waitSeconds(1);
		ComScene scene = (ComScene) Director.getInstance().getRunningScene();
		assertTrue(scene instanceof Scene001a);
		String screen = p.show();
		assertTrue(screen.contains("Sprite help"));
		assertFalse(screen.contains("Sprite fighter"));
		// While the help is on screen the game stays in the free state, and only after the ready
		// sprite does it become ongoing.
		assertEquals(App.GAME_FREE, App.GAME_STATE);

		p.tap(240, 40);
		p.waitSeconds(0.5);
		assertTrue(p.show().contains("Sprite ready"));
		p.waitSeconds(1.6);
		screen = p.show();
		assertTrue(screen.contains("Sprite fighter[0,0] (240,400)"));
		assertTrue(screen.contains("Label \"1\" (55,55)"));
		assertTrue(screen.contains("Label \"100\" (51,93)"));
		assertTrue(screen.contains("Sprite life (51,113) 78x6"));
		assertEquals(App.GAME_ONGOING, App.GAME_STATE);

		// The fight runs for up to 240 seconds of play and stops once the scene is won.
		p.fight(scene, 240);
		assertNotNull("level won", scene.winBK);
		assertTrue(App.SCORE > 100);
		assertEquals(1, Player.levelState(1));
		assertEquals(0, Player.levelState(2));
		assertEquals(5, App.M_BOUGHT_NUMS);
		screen = p.show();
		assertTrue(screen.contains("Button btn_next") && screen.contains("Button btn_upgrade")
				&& screen.contains("Button btn_menu"));
		p.tap(240, 500);
		assertTrue(Director.getInstance().getRunningScene() instanceof Scene002a);
	}

	/**
	 * The life value is rounded to two decimals, so steps of 0.01 or 0.05 can be compared exactly.
	 * For example, 0.5 + 0.1 can come out as 0.6000001 and still compare as 0.6.
	 */
	private static float life() {
		return Math.round(App.lifeScale * 100) / 100f;
	}

	@Test
	public void missilesAndTheWeaponRing() {
		Player.prefs("manager1").edit().putInt("mn", 1).putInt("hpn", 1).putInt("inn", 1)
				.putInt("b4", 100).commit();
		Player p = new Player();
		ComScene scene = p.openLevel(1);
		p.tap(432, 120);
		// One tap fires the single bought missile as five bomb sprites, and a second tap with none
		// left fires nothing.
		assertEquals(5, scene.bombSprites.size());
		assertEquals(0, App.M_BOUGHT_NUMS);
		p.waitSeconds(0.05);
		assertTrue(p.show().contains("Label \"x0\""));
		p.waitSeconds(1.1);
		assertEquals(0, scene.bombSprites.size());
		p.tap(432, 120);
		assertEquals(0, scene.bombSprites.size());

		p.doubleTap(240, 400);
		p.waitSeconds(0.5);
		assertTrue(scene.i_s3_Sprite.isVisible());
		assertEquals(140, scene.i_s3_Sprite.getPositionX(), 0.5);
		assertEquals(300, scene.i_s3_Sprite.getPositionY(), 0.5);
		// The life is lowered first, so the HP item's rise of 0.1 is visible.
		App.lifeScale = 0.5f;
		p.tap(140, 500); // HP
		assertEquals(0.6f, life(), 0);
		assertEquals(0, App.HP_BOUGHT_NUMS);
		p.tap(140, 300); // Gun 3
		assertEquals(3, App.BULLET_TYPE);
		p.waitSeconds(0.3);
		assertFalse(scene.i_s3_Sprite.isVisible());

		p.doubleTap(240, 400);
		p.waitSeconds(0.5);
		int shield = App.CREDIT_TIME_INVINCIBLE;
		p.tap(340, 500); // shield
		assertTrue(App.flag_invincible);
		assertEquals(shield + App.ONE_invincible_TIME, App.CREDIT_TIME_INVINCIBLE);
		assertTrue(scene.carSprite_wudi.isVisible());
		p.waitSeconds(0.3);
		assertFalse(scene.i_in_Sprite.isVisible());

		p.doubleTap(240, 400);
		p.waitSeconds(0.5);
		p.tap(240, 300); // Gun 4, the beam: its sound loops while the finger holds the fighter
		p.waitSeconds(0.3);
		p.touch(MotionEvent.ACTION_DOWN, 240, 400);
		p.waitSeconds(0.2);
		// The beam's MediaPlayer loops only while the touch is held. Releasing releases the player
		// and sets it to null, and removes the beam sprite.
		assertTrue(App.mpSuperGun.isPlaying() && App.mpSuperGun.isLooping());
		assertNotNull(scene.supergunSprite);
		MediaPlayer beamSound = App.mpSuperGun;
		p.touch(MotionEvent.ACTION_UP, 240, 400);
		assertNull(App.mpSuperGun);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(beamSound).getState());
		assertNull(scene.supergunSprite);

		p.doubleTap(240, 400);
		p.waitSeconds(0.5);
		p.tap(440, 700); // elsewhere: the ring closes
		p.waitSeconds(0.3);
		assertFalse(scene.i_s2_Sprite.isVisible());
		assertEquals(4, App.BULLET_TYPE);

		// life regrows by 0.01 on every thousandth frame
		App.lifeScale = 0.5f;
		// The wait runs to the next multiple of 1000 steps at 60 steps a second, plus a margin.
		// For example, mStepCount 2400 leaves 600 steps, which is 10.1 s.
		p.waitSeconds((1000 - ComScene.mStepCount % 1000) / 60.0 + 0.1);
		assertEquals(0.51f, life(), 0);
	}

	@Test
	public void boughtAmmoIsUsedAndEmptyFallsBackToTheFirstWeapon() {
		Player.prefs("manager1").edit().putInt("b2", 2).putInt("bn", 2).commit();
		Player p = new Player();
		ComScene scene = p.openLevel(1);
		p.touch(MotionEvent.ACTION_DOWN, 240, 400);
		p.touch(MotionEvent.ACTION_MOVE, 240, 100);
		p.waitSeconds(0.35);
		p.touch(MotionEvent.ACTION_UP, 240, 100);
		assertEquals(0, App.flag_bought_b2);
		assertEquals(1, App.BULLET_TYPE);
		String screen = p.show();
		// The split uses a limit of -1 so that trailing empty parts are kept, which makes the
		// number of parts minus one equal to the number of "Sprite m12 " entries.
		assertEquals(4, screen.split("Sprite m12 ", -1).length - 1);
		assertTrue(screen.contains("Sprite m0 "));
		assertEquals(5, App.HP_BULLET);
	}

	@Test
	public void shotsWearDownAnEnemyAndItsDeathPays() {
		Player p = new Player();
		ComScene scene = p.openLevel(1);
		HashMap<String, Object> duck = scene.duckArrayList.get(1);
		App.IN_BOUGHT_NUMS = 1;
		scene.onButtonClick_my(0); // a shield, so that the duck's shots do not end the test
		p.fight(scene, 1.5);
		int hits = (Integer) duck.get("num");
		// The duck's num counts the damage it has taken, in steps of five, and reaches 100 when it
		// dies.
		assertTrue(hits > 0 && hits < 100 && hits % 5 == 0);
		assertTrue((Boolean) duck.get("live"));
		assertEquals(100, App.SCORE);
		while ((Boolean) duck.get("live")) {
			p.fight(scene, 0.5);
		}
		assertEquals(100, (int) (Integer) duck.get("num"));
		assertFalse(((Sprite) duck.get("duck")).isVisible());
		// The kill adds a tenth of the duck's 100 hp to the score, which takes it from 100 to 110.
		assertEquals(110, App.SCORE); // a tenth of its hp
	}

	@Test
	public void enemyShotsDrainLifeUnlessShieldedAndGameOverOffersItsButtons() {
		Player p = new Player();
		ComScene scene = p.openLevel(1);
		scene.create_Bullet_Enemy(240, 460, 1);
		p.waitSeconds(0.5);
		// An ordinary enemy shot takes 0.05 of the life, and the pig shot of type 4 takes 0.10,
		// which gives 0.95 and then 0.85.
		assertEquals(0.95f, life(), 0);
		scene.create_Bullet_Pig(240, 460, 4);
		p.waitSeconds(0.5);
		assertEquals(0.85f, life(), 0);

		App.IN_BOUGHT_NUMS = 1;
		p.doubleTap(240, 400);
		p.waitSeconds(0.5);
		p.tap(340, 500);
		scene.create_Bullet_Enemy(240, 460, 1);
		p.waitSeconds(0.5);
		assertEquals(0.85f, life(), 0);

		// A shield time of 1 runs out almost at once, and with the life at 0.05 one more hit ends
		// the game.
		App.CREDIT_TIME_INVINCIBLE = 1;
		p.waitSeconds(0.05);
		App.lifeScale = 0.05f;
		scene.create_Bullet_Enemy(240, 460, 1);
		p.waitSeconds(2);
		assertNotNull(scene.gameoverBK);
		String screen = p.show();
		assertTrue(screen.contains("Button btn_upgrade (240,500)") && screen.contains("Button btn_replay (240,368)")
				&& screen.contains("Button btn_menu (240,237)"));
		p.tap(240, 368);
		assertTrue(Director.getInstance().getRunningScene() instanceof Scene001a);
		assertTrue(Director.getInstance().getRunningScene() != scene);
		assertEquals(1f, App.lifeScale, 0);
	}

	@Test
	public void theWinWritesTheLevelTableAndItsButtonsLead() {
		Player p = new Player();
		Player.setLevelState(2, 1);
		ComScene scene = p.openLevel(1);
		scene.clearBattleField();
		// With the field cleared, setting RoundTimes to 49 lets the next frame finish the level.
		ComScene.RoundTimes = 49;
		p.waitSeconds(0.05);
		assertNotNull(scene.winBK);
		assertEquals(1, Player.levelState(1));
		assertEquals(1, Player.levelState(2)); // a finished level stays finished
		assertEquals(-1, Player.levelState(3));
		p.tap(240, 368);
		assertTrue(Director.getInstance().getRunningScene() instanceof buyScene);
	}

	@Test
	public void pauseStopsPlayAndResumeCarriesOn() {
		Player p = new Player();
		ComScene scene = p.openLevel(1);
		// GAME_PAUSED_TIMES is static and carries over between tests, so the count is read before
		// the first pause.
		int pausesBefore = ComScene.GAME_PAUSED_TIMES;
		p.tap(80, 735);
		p.waitSeconds(0.05);
		String screen = p.show();
		assertTrue(screen.contains("Button btn_resume (240,485)") && screen.contains("Button btn_replay (240,371)")
				&& screen.contains("Button btn_menu (240,257)") && screen.contains("Sprite voice_on (200,143)")
				&& screen.contains("Sprite music_on (280,143)"));
		// The enemy's height is taken while the game is paused, to show that it does not move
		// until Resume.
		float[] enemy = { scene.duckArrayList.get(0).get("duck") == null ? 0
				: ((Sprite) scene.duckArrayList.get(0).get("duck")).getPositionY() };
		p.waitSeconds(1);
		assertEquals(enemy[0], ((Sprite) scene.duckArrayList.get(0).get("duck")).getPositionY(), 0);

		// The first taps turn sound and music off and the second taps turn them back on.
		p.tap(200, 143);
		assertFalse(Player.prefs("msc").getBoolean("bgmsc", true));
		assertFalse(AudioManager.isBackgroundPlaying());
		p.tap(280, 143);
		assertFalse(Player.prefs("msc").getBoolean("gmmsc", true));
		assertTrue(p.show().contains("Sprite voice_off (200,143)"));
		p.tap(200, 143);
		p.tap(280, 143);

		p.tap(240, 485); // Resume
		p.waitSeconds(0.5);
		assertEquals(App.GAME_ONGOING, App.GAME_STATE);
		assertTrue(((Sprite) scene.duckArrayList.get(0).get("duck")).getPositionY() < enemy[0]);
		assertFalse(scene.pausedBK.isVisible());

		ShadowLog.clear();
		for (int i = 1; i <= 3; i++) {
			p.back();
			p.waitSeconds(0.05);
			assertTrue(scene.pausedBK.isVisible());
			// Counting the first pause, the i-th Back is pause number pausesBefore + 1 + i, and
			// the interstitial shows on every third. For example, with pausesBefore 0 it shows
			// when i is 2.
			assertEquals((pausesBefore + 1 + i) % 3 == 0, Player.logs("SDK").contains("popInterstitial"));
			ShadowLog.clear();
			p.tap(240, 485);
			p.waitSeconds(0.05);
		}
		p.back();
		p.waitSeconds(0.05);
		p.tap(240, 257); // Menu
		assertTrue(Director.getInstance().getRunningScene() instanceof StepScene);
	}
}
