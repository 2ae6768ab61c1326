/*
 * Drives the main menu through Player and checks what it shows and stores. On start it checks the
 * menu's sprites and music, the level table seeded with level 1 open and 2 to 12 locked, and coins
 * read from the "score" preferences. It also checks the two sound icons flipping their "msc"
 * settings, More, Back, the Classic and Arcade scenes, and the saving of coins, ammo, items and
 * weapon when the app is left.
 */
package com.solnerio.fighter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.v.arcade.arcadeScene;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	@Test
	public void startShowsTheMenuSeedsTheLevelsAndReadsTheCoins() {
		Player p = new Player();
		// Runs the clock 0.1 s, about six frames at 60 a second, before the screen is read.
		p.waitSeconds(0.1);
		String screen = p.show();
		for (String part : new String[] { "Sprite startbg", "Button btn_classic", "Button btn_arcade",
				"Button btn_more", "Sprite voice_on", "Sprite music_on" }) {
			assertTrue(part, screen.contains(part));
		}
		assertFalse(screen.contains("voice_off"));
		assertTrue(AudioManager.isBackgroundPlaying());
		assertEquals(100, App.SCORE);
		// A fresh table opens only level 1 and locks levels 2 to 12.
		assertEquals(0, Player.levelState(1));
		for (int step = 2; step <= 12; step++) {
			assertEquals(-1, Player.levelState(step));
		}

		// a second start keeps the rows it finds, and the saved settings show as saved
		Player.setLevelState(2, 0);
		Player.prefs("msc").edit().putBoolean("bgmsc", false).putBoolean("gmmsc", false).commit();
		p.leave();
		// This is written after leave, because leaving saves App.SCORE (100 here) into the same
		// key; written before it, the 777 would be overwritten.
		Player.prefs("score").edit().putInt("score", 777).commit();
		p = new Player();
		p.waitSeconds(0.1);
		screen = p.show();
		// The voice_* icon follows bgmsc and background playback, and the music_* icon follows
		// gmmsc.
		assertTrue(screen.contains("Sprite voice_off") && screen.contains("Sprite music_off"));
		assertFalse(screen.contains("voice_on") || screen.contains("music_on"));
		assertFalse(AudioManager.isBackgroundPlaying());
		assertEquals(0, Player.levelState(2));
		assertEquals(-1, Player.levelState(3));
		assertEquals(777, App.SCORE);
	}

	@Test
	public void musicAndEffectIconsFlipTheirSettings() {
		Player p = new Player();
		p.waitSeconds(0.1);
		// (59,123) hits the voice icon, which flips bgmsc; (132,123) below hits the music icon,
		// which flips gmmsc and App.EN_GM_MUSIC.
		p.tap(59, 123);
		assertFalse(Player.prefs("msc").getBoolean("bgmsc", true));
		p.waitSeconds(0.05);
		assertTrue(p.show().contains("Sprite voice_off"));
		assertFalse(AudioManager.isBackgroundPlaying());
		p.tap(59, 123);
		p.waitSeconds(0.05);
		assertTrue(Player.prefs("msc").getBoolean("bgmsc", false));
		assertTrue(p.show().contains("Sprite voice_on"));
		assertTrue(AudioManager.isBackgroundPlaying());

		p.tap(132, 123);
		assertFalse(Player.prefs("msc").getBoolean("gmmsc", true));
		p.waitSeconds(0.05);
		assertTrue(p.show().contains("Sprite music_off"));
		assertFalse(App.EN_GM_MUSIC);
	}

	@Test
	public void moreOpensTheMoreGamesPageWithTheClickSound() {
		Player p = new Player();
		p.waitSeconds(0.1);
		// Clearing the log leaves only the messages of the tap that follows.
		ShadowLog.clear();
		p.tap(240, 236);
		assertEquals(List.of("startMoreActivity"), Player.logs("CoreService"));
		assertEquals(List.of("effect a_btn"), Player.logs("AudioManager"));

		// After gmmsc is turned off, App.flag_Changed is raised and a frame has run, a More tap
		// still opens the page but plays no click.
		Player.prefs("msc").edit().putBoolean("gmmsc", false).commit();
		App.flag_Changed = true;
		p.waitSeconds(0.05);
		ShadowLog.clear();
		p.tap(240, 236);
		assertEquals(List.of("startMoreActivity"), Player.logs("CoreService"));
		assertTrue(Player.logs("AudioManager").isEmpty());
	}

	@Test
	public void backOnTheMenuExitsThroughTheSdk() {
		Player p = new Player();
		p.waitSeconds(0.1);
		ShadowLog.clear();
		p.back();
		// Back on the menu logs the SDK's exit and then init, in that order, and finishes the
		// Activity.
		assertEquals(List.of("exit", "init"), Player.logs("SDK"));
		assertTrue(p.activity.isFinishing());
	}

	@Test
	public void classicAndArcadeOpenTheirScenesAndBackReturns() {
		Player p = new Player();
		p.waitSeconds(0.1);
		// (240,465) is Classic, which opens buyScene, and (240,350) is Arcade; Back from either
		// returns to MyLayer without finishing the Activity.
		p.tap(240, 465);
		assertTrue(Director.getInstance().getRunningScene() instanceof buyScene);
		p.back();
		p.waitSeconds(0.05);
		assertTrue(p.show().contains("MyLayer"));

		p.tap(240, 350);
		assertTrue(Director.getInstance().getRunningScene() instanceof arcadeScene);
		p.back();
		assertTrue(p.show().contains("MyLayer"));
		assertFalse(p.activity.isFinishing());
	}

	@Test
	public void leavingSavesCoinsAmmoItemsAndWeapon() {
		Player p = new Player();
		App.SCORE = 4321;
		App.flag_bought_b2 = 5000;
		App.flag_bought_b6 = 1000;
		App.HP_BOUGHT_NUMS = 3;
		App.IN_BOUGHT_NUMS = 2;
		App.M_BOUGHT_NUMS = 7;
		App.BULLET_TYPE = 6;
		p.leave();

		// With these globals zeroed and BULLET_TYPE at 1, the asserts below pass only if the new
		// start reads the saved values back; setup alone does it, with no frames run.
		App.SCORE = 0;
		App.flag_bought_b2 = App.flag_bought_b6 = 0;
		App.HP_BOUGHT_NUMS = App.IN_BOUGHT_NUMS = App.M_BOUGHT_NUMS = 0;
		App.BULLET_TYPE = 1;
		new Player();
		assertEquals(4321, App.SCORE);
		assertEquals(5000, App.flag_bought_b2);
		assertEquals(1000, App.flag_bought_b6);
		assertEquals(3, App.HP_BOUGHT_NUMS);
		assertEquals(2, App.IN_BOUGHT_NUMS);
		assertEquals(7, App.M_BOUGHT_NUMS);
		assertEquals(6, App.BULLET_TYPE);
	}
}
