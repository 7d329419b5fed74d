package com.cydevel.portuguese;

/**
 * The chart screen with the parts of speech as its text.
 */
public class PartsOfSpeechActivity extends AlphaChartActivity {

	public PartsOfSpeechActivity() {
		textId = R.string.parts_of_speech;
	}
}
