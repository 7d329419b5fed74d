// Stand-in for the ad service's InterstitialAd: loaded once loadAd is called; show() displays
// nothing and reports the ad as opened and closed at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private boolean loaded;
	private AdListener adListener;

	public InterstitialAd(Context context) {}

	public void setAdUnitId(String adUnitId) {}

	public void loadAd(AdRequest adRequest) {
		loaded = true;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		adListener.onAdOpened();
		adListener.onAdClosed();
	}
}
