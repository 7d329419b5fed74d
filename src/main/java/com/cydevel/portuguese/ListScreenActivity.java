package com.cydevel.portuguese;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

/**
 * The start that the screens opened from the menus share: the list layout with its banner, and
 * the class that their caller puts. They leave by the back key.
 */
public class ListScreenActivity extends Activity {

	AdMobAppClass adMob;
	UtilityHelper helper = new UtilityHelper();
	String className;
	LinearLayout llo1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		
		LinearLayout layAdView = findViewById(R.id.layAdMob);
		adMob = (AdMobAppClass)getApplication();
		adMob.loadAd(layAdView);
		
		className = getIntent().getStringExtra("class");
		llo1 = findViewById(R.id.mainLLOut);
	}

	@Override
	protected void onDestroy() {
		if (helper.mp != null) {
			helper.mp.release();
		}
		super.onDestroy();
	}
}
