package com.cydevel.portuguese;

import android.app.Application;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdMobAppClass extends Application {

	// The ad service's test units, until the app's own are set.
	public static String adMobBannerID = "ca-app-pub-3940256099942544/6300978111";
	public static String adMobIntertialID = "ca-app-pub-3940256099942544/1033173712";

	/**
	 * Back presses between interstitials: the shared counter runs 3, 2, 1, 0, and the ad is
	 * offered at 0.
	 */
	public static int globalIntertialCounter = 3;

	/**
	 * Puts a banner into the given layout and loads it.
	 */
	public void loadAd(LinearLayout layAdMob) {
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(adMobBannerID);
		layAdMob.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}
}
