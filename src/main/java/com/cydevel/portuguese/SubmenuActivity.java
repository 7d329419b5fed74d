/*
 * Shows two picture buttons for the topic named by the "class" extra, tagged "0" and "1" in the
 * order of imageNames. A tap scales the button, then starts the study list for tag "0" or the
 * listening quiz in sound-to-word mode for any other tag, both with the same class and isEngAva
 * "yes".
 */
package com.cydevel.portuguese;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

/**
 * A topic's study list and listening quiz, for the class the menu puts.
 */
public class SubmenuActivity extends ListScreenActivity {

	private View.OnClickListener mClickListener = new View.OnClickListener() {
	    public void onClick(View v) {
	    	
	    	Animation scaleAnim = AnimationUtils.loadAnimation(v.getContext(),R.anim.scale);
			v.startAnimation(scaleAnim);
			
			Intent intent;
			if (v.getTag().equals("0")) {
				intent = new Intent(v.getContext(), StudyListActivity.class);
			} else {
				intent = new Intent(v.getContext(), ListeningQuizActivity.class);
				intent.putExtra("eors","stoe");
			}
			// Both started screens build their list and sound paths from this value.
			intent.putExtra("class",className);
			intent.putExtra("isEngAva","yes");
			startActivity(intent);
	    	}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String[] imageNames = { className + ".png", className + "quiz.png" };
		for (int i = 0; i < imageNames.length; i++) {
			ImageButton imageBtn = helper.getAssetImageButton(this, "submenu/" + imageNames[i]);
			imageBtn.setTag("" + i);
			imageBtn.setOnClickListener(mClickListener);
			llo1.addView(imageBtn);
		}
	}
}
