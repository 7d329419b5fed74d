package com.cydevel.portuguese;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Each round plays one entry's sound and shows it with three other entries, in random order, until
 * the right one is tapped. The only mode, eors "stoe", is sound to written word.
 */
public class ListeningQuizActivity extends ListScreenActivity {

	// Button texts, or for AlphaQuizActivity picture names; entry N is at index N-1.
	ArrayList<String> entries = new ArrayList<String>();
	// The 1-based entry number of this round's sound.
	int answer;
	Random random = new Random();

	private View.OnClickListener mClickListener = new View.OnClickListener() {
	    public void onClick(View v) {
	    	
	    	Animation scaleAnim = AnimationUtils.loadAnimation(v.getContext(),R.anim.scale);
			v.startAnimation(scaleAnim);
			
			if (v.getTag().equals("" + answer)) {
				Toast.makeText(v.getContext(), "Correct!", Toast.LENGTH_SHORT).show();
				newRound();
			} else {
				Toast.makeText(v.getContext(), "Try again", Toast.LENGTH_SHORT).show();
				helper.playSoundAssetsFolder(v.getContext(), soundFile(answer));
			}
	    	}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadEntries();
		newRound();
	}

	/**
	 * Reads lists/<class>.txt, labelled in English when isEngAva is "yes", else in Portuguese.
	 */
	void loadEntries() {
		int word = "yes".equals(getIntent().getStringExtra("isEngAva")) ? 1 : 0;
		try {
			for (String line : helper.getAssetLines(this, "lists/" + className + ".txt")) {
				entries.add(line.split(";")[word]);
			}
		} catch (IOException e) {}
	}

	View entryButton(int entry) {
		Button btn = new Button(this);
		btn.setText(entries.get(entry - 1));
		return btn;
	}

	String soundFile(int entry) {
		return "sounds/" + className + "/" + className + "-" + entry + ".mp3";
	}

	void newRound() {
		ArrayList<Integer> numbers = new ArrayList<Integer>();
		for (int i = 1; i <= entries.size(); i++) {
			numbers.add(i);
		}
		Collections.shuffle(numbers, random);
		List<Integer> shown = numbers.subList(0, 4);
		answer = shown.get(random.nextInt(4));
		
		llo1.removeAllViews();
		for (int entry : shown) {
			View btn = entryButton(entry);
			btn.setTag("" + entry);
			btn.setOnClickListener(mClickListener);
			llo1.addView(btn);
		}
		helper.playSoundAssetsFolder(this, soundFile(answer));
	}
}
