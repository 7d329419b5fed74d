package com.cydevel.portuguese;

import android.view.View;

/**
 * The listening quiz's rounds over the 26 letters, with the alphabet screen's pictures and sounds.
 */
public class AlphaQuizActivity extends ListeningQuizActivity {

	@Override
	void loadEntries() {
		for (int i = 1; i <= 26; i++) {
			entries.add("alphabets/portuguesealpha-" + i + ".png");
		}
	}

	@Override
	View entryButton(int entry) {
		return helper.getAssetImageButton(this, entries.get(entry - 1));
	}

	@Override
	String soundFile(int entry) {
		return "sounds/alphabets/portuguesealpha-" + entry + ".mp3";
	}
}
