package com.solnerio.fighter2;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The start: runs the game under Robolectric and reads a player's commands from standard input,
 * one a line (see Player.command). Each Toast's text is printed as it appears. At the end of the
 * input the app is left, so that it saves, and the program exits.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	public static void main(String[] args) {
		Result result = new JUnitCore().run(Play.class);
		for (Failure f : result.getFailures()) {
			System.err.println(f.getTrace());
		}
		// Robolectric's main thread would keep the JVM alive
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws IOException {
		Player player = new Player();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		printToasts(player);
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			System.out.print(player.command(line));
			printToasts(player);
			if (player.activity.isFinishing()) {
				System.out.println("the app was left");
				break;
			}
		}
		player.leave();
	}

	private static void printToasts(Player player) {
		for (String text : player.newToasts()) {
			System.out.println("toast: " + text);
		}
	}
}
