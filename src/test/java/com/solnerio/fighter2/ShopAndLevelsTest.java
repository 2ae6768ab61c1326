/*
 * Checks the shop and the level select through Player. Buying takes an item's price from App.SCORE
 * and shows it, and Buy turns on only when a priced item is selected and the coins cover it. Play
 * and Back save the coins into the "score" preferences. The level grid shows twelve buttons by
 * their table state, opens only open levels, and loads a level's scene through LoadingScene. Each
 * test begins with shop, which seeds the coins before the Activity starts.
 */
package com.solnerio.fighter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.v.steps.Scene003a;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShopAndLevelsTest {
	/** Starts with the given coins and opens the shop from the main menu. */
	private static Player shop(int coins) {
		// This is written before the Player is built, so the start reads it into App.SCORE.
		Player.prefs("score").edit().putInt("score", coins).commit();
		Player p = new Player();
		p.waitSeconds(0.1);
		p.tap(240, 465);
		p.waitSeconds(0.05);
		assertTrue(Director.getInstance().getRunningScene() instanceof buyScene);
		return p;
	}

	private static int count(String screen, String part) {
		// The limit -1 keeps trailing empty pieces, so a match at the end still counts: "aXbX"
		// split on "X" gives three pieces, so two matches; the part is a regular expression, and
		// the parts used have no special characters.
		return screen.split(part, -1).length - 1;
	}

	private static boolean buyEnabled(Player p) {
		// Only visible nodes are listed, and the newline ends the match, so any other form of this
		// line counts as Buy being off.
		return p.show().contains("Button btn_buy (108,130) 168x63\n");
	}

	/**
	 * Walks the whole tree depth first, also into Buttons, and appends every Button to out.
	 */
	private static List<Button> buttons(Node node, List<Button> out) {
		for (Node c : node.getChildren()) {
			if (c instanceof Button) {
				out.add((Button) c);
			}
			buttons(c, out);
		}
		return out;
	}

	@Test
	public void buyingAWeaponTakesItsPriceAndFillsItsBar() {
		Player p = shop(1000);
		String screen = p.show();
		assertTrue(screen.contains("Label \"1000\""));
		assertEquals(0, count(screen, "Sprite p2"));
		assertEquals(3, count(screen, "Label \"X 0\""));
		assertFalse(buyEnabled(p));

		p.tap(240, 600); // Gun 2, $500
		assertTrue(p.show().contains("Sprite frame (240,588)"));
		assertTrue(buyEnabled(p));
		// (108,130) is Buy; one Gun 2 purchase takes 500 coins, sets flag_bought_b2 to 5000 and
		// adds one p2 to its bar.
		p.tap(108, 130);
		p.waitSeconds(0.05);
		assertEquals(500, App.SCORE);
		assertEquals(5000, App.flag_bought_b2);
		screen = p.show();
		assertTrue(screen.contains("Label \"500\""));
		assertEquals(1, count(screen, "Sprite p2"));
		p.tap(108, 130);
		p.waitSeconds(0.05);
		assertEquals(0, App.SCORE);
		assertEquals(2, count(p.show(), "Sprite p2"));
		// With 0 coins left, Buy turns off for the 500 price.
		assertFalse(buyEnabled(p));

		p.tap(134, 600); // the free weapon keeps Buy off
		assertTrue(p.show().contains("Sprite frame (134,588)"));
		assertFalse(buyEnabled(p));
		// The 99 reads back as 0 afterwards, which shows that Play saves App.SCORE over whatever
		// the preferences hold.
		Player.prefs("score").edit().putInt("score", 99).commit();
		p.tap(377, 130); // Play
		p.waitSeconds(0.05);
		assertEquals(0, Player.prefs("score").getInt("score", -1));
		assertTrue(Director.getInstance().getRunningScene() instanceof StepScene);
	}

	@Test
	public void buyNeedsTheWholePriceAndBackSavesTheCoins() {
		Player p = shop(200);
		p.tap(134, 310); // Power, $200: an exact balance is enough
		assertTrue(buyEnabled(p));
		p.tap(108, 130);
		p.waitSeconds(0.05);
		assertEquals(0, App.SCORE);
		assertEquals(1, App.HP_BOUGHT_NUMS);
		assertTrue(p.show().contains("Label \"X 1\""));
		assertFalse(buyEnabled(p));

		// App.SCORE is set one short of the 500 price to test the boundary.
		App.SCORE = 499;
		p.tap(240, 310); // Missile, $500
		assertFalse(buyEnabled(p));
		p.tap(108, 130); // a disabled Buy does nothing
		assertEquals(499, App.SCORE);
		assertEquals(0, App.M_BOUGHT_NUMS);

		// Back from the shop saves App.SCORE and returns to the menu.
		p.back();
		assertEquals(499, Player.prefs("score").getInt("score", -1));
		assertTrue(p.show().contains("MyLayer"));
	}

	@Test
	public void levelSelectShowsTwelveLevelsByStateAndOpensOnlyOpenOnes() {
		Player p = shop(100);
		// Level 1 is finished, level 3 is open, and the rest stay locked as seeded.
		Player.setLevelState(1, 1);
		Player.setLevelState(3, 0);
		p.tap(377, 130);
		p.waitSeconds(0.05);

		List<Button> levels = buttons(Director.getInstance().getRunningScene(), new ArrayList<Button>());
		assertEquals(12, levels.size());
		ShadowLog.clear();
		for (Button b : levels) {
			float[] box = b.getBoundingBox();
			// Every level button lies inside the 480 by 800 screen.
			assertTrue(box[0] >= 0 && box[1] >= 0 && box[2] <= 480 && box[3] <= 800);
			if (b.toString().startsWith("Button unfinished")) {
				p.tap((box[0] + box[2]) / 2, (box[1] + box[3]) / 2);
			}
		}
		// each locked level takes its tap, clicks, and opens nothing
		assertEquals(10, Player.logs("AudioManager").size());
		assertTrue(Director.getInstance().getRunningScene() instanceof StepScene);

		String screen = p.show();
		assertEquals(1, count(screen, "Button finished"));
		assertEquals(1, count(screen, "Button current"));
		assertEquals(10, count(screen, "Button unfinished"));
		// level 1 reads 0 then 1 (cells 9 and 0), level 12 reads 1 then 2 (cells 0 and 1)
		assertTrue(screen.contains("Button finished (80,-20) 100x100\n"
				+ "        Sprite finished_font[270,0] (50,50) 24x32\n"
				+ "          Sprite finished_font[0,0] (30,0) 30x40\n"));
		assertTrue(screen.contains("Button unfinished (300,-380) 100x100\n"
				+ "        Sprite unfinished_font[0,0] (50,50) 24x32\n"
				+ "          Sprite unfinished_font[30,0] (30,0) 30x40\n"));

		p.back(); // to the shop, its selection back on the free weapon
		p.waitSeconds(0.05);
		assertTrue(Director.getInstance().getRunningScene() instanceof buyScene);
		assertTrue(p.show().contains("Sprite frame (134,588)"));
		assertFalse(buyEnabled(p));
	}

	@Test
	public void anOpenLevelLoadsItsOwnScene() {
		Player p = shop(100);
		Player.setLevelState(3, 0);
		p.tap(377, 130);
		p.waitSeconds(0.05);
		// This is set after Play, so the 42 saved below comes from opening the level.
		App.SCORE = 42;
		assertTrue(AudioManager.isBackgroundPlaying());
		ShadowLog.clear();
		p.tap(300, 660); // level 3
		// The click plays, then the menu music stops.
		assertEquals(List.of("effect a_btn", "music stopped"), Player.logs("AudioManager"));
		assertEquals(42, Player.prefs("score").getInt("score", -1));
		assertTrue(p.show().contains("Sprite loading1"));
		assertTrue(Director.getInstance().getRunningScene() instanceof LoadingScene);
		// Within 0.02 s, one or two frames, the loading scene gives way to level 3's scene.
		p.waitSeconds(0.02);
		assertTrue(Director.getInstance().getRunningScene() instanceof Scene003a);
		assertEquals(3, App.LEVEL);
	}
}
