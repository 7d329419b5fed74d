/*
 * Drives the menu screen through three behaviours. The rate prompt, counted in the "apprater"
 * preferences, appears from the fourth launch and each of its buttons puts it off. Each menu
 * button starts the expected screen with the expected extras, or shows a titled dialog. The
 * interstitial back counter, kept in default preferences, steps down from 3 and starts over after
 * 0.
 */
package com.cydevel.portuguese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MenuTest extends AppTestBase {

	static SharedPreferences rater() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);
	}

	/** Launches the menu; returns the rate prompt that it shows, if any. */
	static ViewGroup launchPrompt() {
		// The same dialog object before and after the launch means this launch showed no prompt.
		Dialog before = ShadowDialog.getLatestDialog();
		open(BasicsActivity.class, null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Children 1, 2 and 3 of this content view are the prompt buttons the tests tap.
		return dialog == before ? null : (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void ratePromptFromTheFourthLaunchAndRateEndsIt() {
		for (int i = 1; i <= 3; i++) {
			assertEquals(null, launchPrompt());
		}
		ViewGroup prompt = launchPrompt();
		assertEquals("Rate Learn Portuguese for Beginners", shadowOf(ShadowDialog.getLatestDialog()).getTitle());

		// Child 1 sets dontshowagain, closes the dialog and opens the store page.
		prompt.getChildAt(1).performClick();
		assertTrue(rater().getBoolean("dontshowagain", false));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("market://details?id=com.cydevel.portuguese", market.getDataString());
		assertEquals(null, launchPrompt());
	}

	@Test
	public void laterAndNoThanksPutThePromptOff() {
		for (int i = 1; i <= 3; i++) {
			launchPrompt();
		}
		// The fourth launch shows the prompt; child 2 leaves launch_count at -20, and the next
		// launch shows none.
		launchPrompt().getChildAt(2).performClick();
		assertEquals(-20, rater().getLong("launch_count", 0));
		assertEquals(null, launchPrompt());

		// Storing 3 makes the next launch count as the fourth again, so the prompt shows and child
		// 3 can be tapped.
		rater().edit().putLong("launch_count", 3).commit();
		launchPrompt().getChildAt(3).performClick();
		assertEquals(-40, rater().getLong("launch_count", 0));
	}

	@Test
	public void everyMenuButtonOpensItsScreen() throws Exception {
		String[] targets = { ".AlphabetActivity", ".AlphaQuizActivity", "Portuguese Vowels",
				".StudyListActivity class=vowels isEngAva=no isWav=yes", ".AlphaChartActivity", "Portuguese Numbers",
				".StudyListActivity class=numbers isEngAva=no", ".ListeningQuizActivity class=numbers eors=stoe isEngAva=no",
				".PartsOfSpeechActivity", ".SubmenuActivity class=bodyparts", ".SubmenuActivity class=fruitveg",
				".StudyListActivity class=100words isEngAva=no", ".ListeningQuizActivity class=100words eors=stoe isEngAva=no" };
		for (int tag = 0; tag < targets.length; tag++) {
			Intent intent = tapMenu(tag);
			// No started screen means the tap opened an alert dialog whose title is the expected
			// entry.
			if (intent == null) {
				assertEquals(targets[tag], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
				continue;
			}
			// The short class name, followed by the extras as key=value in sorted key order so
			// that the Bundle's order does not matter. For tag 3 this gives ".StudyListActivity
			// class=vowels isEngAva=no isWav=yes".
			StringBuilder target = new StringBuilder(intent.getComponent().getShortClassName());
			Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
			for (String key : new TreeSet<String>(extras.keySet())) {
				target.append(" " + key + "=" + extras.getString(key));
			}
			assertEquals(targets[tag], target.toString());
			open(Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class), intent);
		}
		assertEquals(null, tapMenu(13));
	}

	@Test
	public void letterTapPlaysItsSound() throws Exception {
		AlphabetActivity alphabet = open(AlphabetActivity.class, tapMenu(0));
		((ViewGroup) list(alphabet).getChildAt(2)).getChildAt(0).performClick();
		assertPlays("sounds/alphabets/portuguesealpha-5.mp3", alphabet.mp);
	}

	@Test
	public void everyFourthBackOffersTheInterstitial() {
		// The stored count after each press runs 3, 2, 1, 0, and the press after 0 stores 3 again,
		// since the preferences persist across the loop.
		int[] counts = { 3, 2, 1, 0, 3 };
		for (int press = 0; press < counts.length; press++) {
			BasicsActivity menu = open(BasicsActivity.class, null);
			AlphabetActivity alphabet = open(AlphabetActivity.class, tapMenu(0));
			// Even presses tap the first child of the view three levels above the menu list, and
			// odd presses send a back key to the alphabet screen; the count steps down on both.
			if (press % 2 == 0) {
				((ViewGroup) menu.findViewById(R.id.mainLLOut).getParent().getParent().getParent()).getChildAt(0).performClick();
			} else {
				alphabet.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			}
			assertEquals(counts[press], PreferenceManager.getDefaultSharedPreferences(menu).getInt("IntertialCount", -1));
			assertTrue((press % 2 == 0 ? menu : alphabet).isFinishing());
		}
	}
}
