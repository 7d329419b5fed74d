// Stand-in for the ad service's AdSize: the banner size the app asks for.
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();
}
