package com.cydevel.portuguese;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the text of a string resource: the letters and their Portuguese names.
 */
public class AlphaChartActivity extends ListScreenActivity {

	int textId = R.string.alpha_chart;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView tv = new TextView(this);
		tv.setText(textId);
		tv.setTextSize(20);
		tv.setPadding(20, 20, 20, 20);
		llo1.addView(tv);
	}
}
