package com.cydevel.portuguese;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import java.io.IOException;
import java.util.ArrayList;

/**
 * One button per entry of lists/<class>.txt; a tap plays that entry's sound.
 */
public class StudyListActivity extends ListScreenActivity {

	String soundExtension;

	private View.OnClickListener mClickListener = new View.OnClickListener() {
	    public void onClick(View v) {
	    	
	    	Animation scaleAnim = AnimationUtils.loadAnimation(v.getContext(),R.anim.scale);
			v.startAnimation(scaleAnim);
			
			// The tag is the 1-based entry number, as in the sound file names.
			helper.playSoundAssetsFolder(v.getContext(), "sounds/" + className + "/" + className + "-" + v.getTag() + soundExtension);
	    	}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		soundExtension = "yes".equals(getIntent().getStringExtra("isWav")) ? ".wav" : ".mp3";
		boolean isEngAva = "yes".equals(getIntent().getStringExtra("isEngAva"));
		
		try {
			ArrayList<String> entries = helper.getAssetLines(this, "lists/" + className + ".txt");
			for (int i = 1; i <= entries.size(); i++) {
				// An entry is "portuguese" or "portuguese;english".
				String[] words = entries.get(i - 1).split(";");
				Button btn = new Button(this);
				btn.setText(isEngAva ? words[0] + " - " + words[1] : words[0]);
				btn.setTag("" + i);
				btn.setOnClickListener(mClickListener);
				llo1.addView(btn);
			}
		} catch (IOException e) {}
	}
}
