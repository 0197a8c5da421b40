package com.ralvitix.app;

import android.support.v4.view.ViewPager;

import com.ralvitix.app.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start command (see README): starts the server stand-in, points the app at it, starts the
 * launcher activity as Android would and prints each screen it reaches. Then it carries out what a
 * user does, one command a line, from -Dapp.script="cmd; cmd; ..." or, with -Dapp.interactive=true,
 * from standard input (-Dapp.newVersion=CODE,NAME,DESCRIPTION: the newest version the server stand-in offers):
 * tap ID|TEXT, type ID TEXT, back, restart (close the app and start it again), wait MILLIS, page ID INDEX (swipe a pager), scroll ID (a list to its end),
 * pull ID (a list down to refresh it), screen; and on a web view's
 * page (fetched from the server stand-in): web (its text), webtype NAME TEXT, webtap TEXT (a link or a form's button);
 * draw ID 0,1,2,5 (a gesture through those points of a gesture pattern view, 0..8 row by row).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void run() throws Exception {
		AppDriver app = new AppDriver();
		System.out.println("server stand-in at " + app.server.apiUrl());
		String newer = System.getProperty("app.newVersion");
		if (newer != null) {
			// Limit 3 keeps any commas inside DESCRIPTION, so "5,2.0,fixes, more" gives 5, "2.0"
			// and "fixes, more".
			String[] version = newer.split(",", 3);
			app.server.service.setNewestVersion(Integer.parseInt(version[0].trim()), version[1].trim(), version[2].trim());
		}
		app.start(SplashActivity.class);
		app.waitFor(4000);
		System.out.println(app.screen());
		// An unset script splits into one empty string, which the empty-command check below skips.
		List<String> commands = new ArrayList<String>(Arrays.asList(System.getProperty("app.script", "").split(";")));
		int shownOutside = 0;
		BufferedReader in = Boolean.getBoolean("app.interactive") ? new BufferedReader(new InputStreamReader(System.in)) : null;
		while (true) {
			// Script commands run first, then standard input lines if interactive. A null line
			// means input ended or there is no interactive input, and it ends the run.
			String line = !commands.isEmpty() ? commands.remove(0) : in != null ? in.readLine() : null;
			if (line == null) {
				break;
			}
			// Limit 3 keeps spaces inside the TEXT of type and webtype.
			String[] words = line.trim().split("\\s+", 3);
			if (words[0].isEmpty()) {
				continue;
			}
			System.out.println("> " + line.trim());
			try {
				if (words[0].equals("tap")) {
					// Everything after "tap" is the target, so a TEXT with spaces matches whole.
					app.tap(app.shown(line.trim().substring(4).trim()));
				} else if (words[0].equals("type")) {
					app.type(words[1], words.length > 2 ? words[2] : "");
				} else if (words[0].equals("back")) {
					app.back();
				} else if (words[0].equals("restart")) {
					app.restart(SplashActivity.class);
					// Gives the splash screen the same time to move on as at the first start.
					app.waitFor(4000);
				} else if (words[0].equals("wait")) {
					app.waitFor(Long.parseLong(words[1]));
				} else if (words[0].equals("page")) {
					((ViewPager) app.find(words[1])).setCurrentItem(Integer.parseInt(words[2]), false);
					app.settle();
				} else if (words[0].equals("webtype")) {
					app.webType(words[1], words.length > 2 ? words[2] : "");
				} else if (words[0].equals("webtap")) {
					// Skips "webtap" and the space after it, keeping the rest whole.
					app.webTap(line.trim().substring(7).trim());
				} else if (words[0].equals("draw")) {
					String[] marks = words[2].split(",");
					int[] points = new int[marks.length];
					for (int i = 0; i < marks.length; i++) {
						points[i] = Integer.parseInt(marks[i].trim());
					}
					app.draw(words[1], points);
				} else if (words[0].equals("scroll")) {
					app.scroll(words[1]);
				} else if (words[0].equals("pull")) {
					app.pull(words[1]);
				} else if (words[0].equals("web")) {
					System.out.println("  web page: " + app.web());
				} else if (!words[0].equals("screen")) {
					System.out.println("unknown command; use tap, type, back, restart, wait, page, scroll, pull, screen, web, webtype, webtap, draw");
				}
			} catch (Throwable e) {
				// Any failure, such as a bad number, a missing word or a view not found, is
				// printed and the next command still runs.
				System.out.println("failed: " + e);
			}
			System.out.println(app.screen());
			// shownOutside counts the intents already printed, so each intent leaving the app is
			// printed once.
			while (shownOutside < app.outside.size()) {
				android.content.Intent intent = app.outside.get(shownOutside++);
				System.out.println("  opens outside the app: " + intent.getAction() + (intent.getData() != null ? " " + intent.getData() : ""));
			}
		}
		app.stop();
	}
}
