/*
 * Opens screens from the menu's own intents and checks what they show and play. It covers the
 * vowel list's wav sounds, a topic's study list and quiz in English, a quiz round's buttons and
 * answers, the alphabet quiz's pictures, and the chart texts.
 */
package com.cydevel.portuguese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.HashSet;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppTestBase {

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	@Test
	public void vowelsListPlaysWavs() throws Exception {
		StudyListActivity vowels = open(StudyListActivity.class, tapMenu(3));
		assertEquals(13, list(vowels).getChildCount());
		// The second button has tag "2", so its tap plays vowels-2 with the .wav extension that
		// isWav=yes selects.
		assertEquals("á", text(list(vowels).getChildAt(1)));
		list(vowels).getChildAt(1).performClick();
		assertPlays("sounds/vowels/vowels-2.wav", vowels.helper.mp);
	}

	@Test
	public void submenuOpensTheTopicsListAndQuizInEnglish() {
		SubmenuActivity bodyparts = open(SubmenuActivity.class, tapMenu(9));
		list(bodyparts).getChildAt(0).performClick();
		Intent study = shadowOf(bodyparts).getNextStartedActivity();
		assertEquals("bodyparts yes", study.getStringExtra("class") + " " + study.getStringExtra("isEngAva"));
		// With isEngAva "yes", each study button reads "portuguese - english".
		assertEquals("cabeça - head", text(list(open(StudyListActivity.class, study)).getChildAt(0)));

		list(bodyparts).getChildAt(1).performClick();
		Intent quiz = shadowOf(bodyparts).getNextStartedActivity();
		assertEquals("bodyparts yes stoe", quiz.getStringExtra("class") + " " + quiz.getStringExtra("isEngAva") + " " + quiz.getStringExtra("eors"));
		ListeningQuizActivity english = open(ListeningQuizActivity.class, quiz);
		// The quiz labels its buttons with the second field of each line, the English word.
		assertEquals("head", english.entries.get(0));
	}

	@Test
	public void quizRoundTakesOnlyTheRightAnswer() throws Exception {
		ListeningQuizActivity numbers = open(ListeningQuizActivity.class, tapMenu(7));
		assertEquals(29, numbers.entries.size());
		HashSet<String> shown = new HashSet<String>();
		View right = null, wrong = null;
		// The round's four buttons are the list's only children; each tag is a 1-based entry
		// number whose text is entries.get(tag - 1).
		for (int i = 0; i < 4; i++) {
			View btn = list(numbers).getChildAt(i);
			int entry = Integer.parseInt((String) btn.getTag());
			assertEquals(numbers.entries.get(entry - 1), text(btn));
			shown.add(text(btn));
			if (entry == numbers.answer) right = btn; else wrong = btn;
		}
		// There are four distinct texts, since the round draws four different numbers from the
		// shuffled list.
		assertEquals(4, shown.size());
		assertPlays("sounds/numbers/numbers-" + numbers.answer + ".mp3", numbers.helper.mp);

		MediaPlayer first = numbers.helper.mp;
		// A wrong tap replays the answer's sound through a new player, because
		// playSoundAssetsFolder releases and replaces mp, and it keeps the same buttons.
		wrong.performClick();
		assertEquals("Try again", ShadowToast.getTextOfLatestToast());
		assertNotSame(first, numbers.helper.mp);
		assertPlays("sounds/numbers/numbers-" + numbers.answer + ".mp3", numbers.helper.mp);
		assertEquals(list(numbers), right.getParent());

		// A right tap starts a new round, which removes every button and adds four new ones.
		right.performClick();
		assertEquals("Correct!", ShadowToast.getTextOfLatestToast());
		assertEquals(null, right.getParent());
		assertEquals(4, list(numbers).getChildCount());
	}

	@Test
	public void alphabetQuizShowsLettersAndPlaysTheirSounds() throws Exception {
		AlphaQuizActivity letters = open(AlphaQuizActivity.class, tapMenu(1));
		assertEquals(4, list(letters).getChildCount());
		assertTrue(list(letters).getChildAt(0) instanceof ImageButton);
		// A non-null drawable shows the asset picture was read.
		assertTrue(((ImageButton) list(letters).getChildAt(0)).getDrawable() != null);
		assertPlays("sounds/alphabets/portuguesealpha-" + letters.answer + ".mp3", letters.helper.mp);
	}

	@Test
	public void chartAndPartsOfSpeechShowTheirText() {
		assertTrue(text(list(open(AlphaChartActivity.class, tapMenu(4))).getChildAt(0)).contains("B - bê\nC - cê"));
		assertTrue(text(list(open(PartsOfSpeechActivity.class, tapMenu(8))).getChildAt(0)).contains("Verbo (verb)"));
	}
}
