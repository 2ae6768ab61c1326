package com.solnerio.fighter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Each level, opened from the level select, plays to a win; level 1 is in LevelOneTest. */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest {
	/** The beam, chosen, and ten shields, as bought in the shop before the level. */
	private static void buyBeamAndShields() {
		Player.prefs("manager1").edit().putInt("b4", 20000).putInt("bn", 4).putInt("inn", 10)
				.commit();
	}

	/** Plays the level with the beam and shields bought beforehand, then takes Next or Menu. */
	private static void win(int level) {
		buyBeamAndShields();
		Player p = new Player();
		Player.setLevelState(level, 0);
		ComScene scene = p.openLevel(level);
		assertEquals(String.format("Scene%03da", level), scene.getClass().getSimpleName());
		int score = App.SCORE;
		p.fight(scene, 240);
		assertTrue("enemies destroyed", App.SCORE > score);
		assertEquals(1, Player.levelState(level));
		if (level < 12) {
			assertNotNull("level won", scene.winBK);
			assertEquals(0, Player.levelState(level + 1));
			p.tap(240, 500); // Next
			assertEquals(String.format("Scene%03da", level + 1),
					Director.getInstance().getRunningScene().getClass().getSimpleName());
		} else {
			assertNotNull("game complete", scene.gameCompleteBK);
			p.tap(240, 149); // Menu
			assertTrue(Director.getInstance().getRunningScene() instanceof StepScene);
		}
	}

	@Test
	public void level2() {
		win(2);
	}

	@Test
	public void level3() {
		win(3);
	}

	@Test
	public void level4() {
		win(4);
	}

	@Test
	public void level5() {
		win(5);
	}

	@Test
	public void level6() {
		win(6);
	}

	@Test
	public void level7() {
		win(7);
	}

	@Test
	public void level8() {
		win(8);
	}

	@Test
	public void level9() {
		win(9);
	}

	@Test
	public void level10() {
		win(10);
	}

	@Test
	public void level11() {
		win(11);
	}

	@Test
	public void level12() {
		win(12);
	}

	@Test
	public void levelEightCirclingDucksKeepTheirSpacing() {
		Player.prefs("manager1").edit().putInt("inn", 1).commit();
		Player p = new Player();
		Player.setLevelState(8, 0);
		ComScene scene = p.openLevel(8);
		p.raiseShield(scene);
		scene.clearBattleField();
		ComScene.RoundTimes = 6;
		p.waitSeconds(0.05);
		List<Sprite> circling = new ArrayList<Sprite>();
		for (int i = 0; i < 4; i++) {
			circling.add((Sprite) scene.duckArrayList.get(i).get("duck"));
		}
		// four ducks join a 4 s lap one second apart, so they circle a quarter lap apart
		p.waitSeconds(6);
		List<Double> angles = new ArrayList<Double>();
		for (Sprite duck : circling) {
			angles.add(Math.toDegrees(Math.atan2(duck.getPositionY() - 480, duck.getPositionX() - 240)));
		}
		for (int i = 1; i < 4; i++) {
			double gap = ((angles.get(i - 1) - angles.get(i)) % 360 + 360) % 360;
			assertEquals(90, gap, 3);
		}
	}

	@Test
	@Config(qualifiers = "w1200dp-h2000dp-port-mdpi")
	public void levelTwoDucksWaitOffAWideScreen() {
		Player p = new Player();
		Player.setLevelState(2, 0);
		p.waitSeconds(0.1);
		p.tap(600, 1163); // Classic
		p.tap(943, 325); // Play
		p.waitSeconds(0.05);
		p.tap(550, 1700); // level 2
		p.waitSeconds(0.05);
		ComScene scene = (ComScene) Director.getInstance().getRunningScene();
		p.tap(600, 100); // the help goes
		p.waitSeconds(2.1);
		scene.clearBattleField();
		ComScene.RoundTimes = 2;
		p.waitSeconds(0.05);
		// round 3's ducks set out one second apart from the right edge; the later ones still wait
		for (int i = 1; i < 8; i++) {
			Sprite duck = (Sprite) scene.duckArrayList.get(i).get("duck");
			assertTrue("duck " + i + " hidden", duck.getPositionX() + duck.getWidth() / 2 < 0);
		}
	}

	@Test
	public void nextAfterAWinWithTheFighterDownFiresAgain() {
		buyBeamAndShields();
		Player p = new Player();
		Player.setLevelState(7, 0);
		ComScene scene = p.openLevel(7);
		scene.clearBattleField();
		ComScene.RoundTimes = 21;
		App.flag_shoot_collision_en = false; // shot down after the last enemy died
		p.waitSeconds(3);
		assertNotNull("level won", scene.winBK);
		p.tap(240, 500); // Next
		ComScene next = (ComScene) Director.getInstance().getRunningScene();
		assertEquals("Scene008a", next.getClass().getSimpleName());
		p.waitSeconds(2.1);
		int score = App.SCORE;
		p.fight(next, 20);
		assertTrue("enemies destroyed", App.SCORE > score);
	}
}
