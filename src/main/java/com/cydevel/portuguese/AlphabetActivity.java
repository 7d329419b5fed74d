/*
 * Builds a grid of 26 letter image buttons from bundled assets and plays the matching
 * pronunciation clip when one is tapped. Each button's tag holds its letter number. The shared
 * click listener turns that number into an asset path for playSoundAssetsFolder. Leaving the
 * screen, by the on-screen back control or the hardware back key, goes through a countdown kept in
 * default preferences that decides whether an interstitial ad is shown first. The activity then
 * finishes either directly or from the ad's close callback.
 */
package com.cydevel.portuguese;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

public class AlphabetActivity extends Activity {
	
	private InterstitialAd mInterstitialAd;
	AdMobAppClass adMob;
	/**
	 * Only one player is live at a time: it is released and replaced on every tap and released
	 * again in onDestroy.
	 */
	MediaPlayer mp = new MediaPlayer();

	private View.OnClickListener mClickListener = new View.OnClickListener() {
	    public void onClick(View v) {
	    	
	    	Animation scaleAnim = AnimationUtils.loadAnimation(v.getContext(),R.anim.scale);
			v.startAnimation(scaleAnim);
			
			// The tag is the 1-based letter number set in onCreate, for example "5" for the fifth
			// image.
			String buttonInd = (String) v.getTag();
			
			playSoundAssetsFolder(buttonInd);
			
	    	}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alphabet);
		
		
		LinearLayout layAdView = findViewById(R.id.layAdMob);
		adMob = (AdMobAppClass)getApplication();
		adMob.loadAd(layAdView);
		
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(AdMobAppClass.adMobIntertialID);
		// The ad is requested when the screen opens so it may already be loaded by the time the
		// user leaves.
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		
		mInterstitialAd.setAdListener(new AdListener() {
			
			@Override
			public void onAdClosed() {
				// Closing the ad finishes the screen, completing the back action that waited while
				// the ad was showing.
				backButtonLogic();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				
			}

			@Override
			public void onAdLeftApplication() {
				
			}

			@Override
			public void onAdLoaded() {
				
			}

			@Override
			public void onAdOpened() {
				
			}
		});
		
		UtilityHelper helper = new UtilityHelper();
		
		ArrayList<String> imageStrIds = new ArrayList<String>();
		
    	//Add all images Ids in array, So that we can iterate over it in below nested for loop
    	for (int i = 1; i <= 26;i++){
    		imageStrIds.add("portuguesealpha-"+ i + ".png");
    	}
		
    	//Code to get the reference to parent object
    	LinearLayout llo1 = findViewById(R.id.mainLLOut);
    	
    	//Define layout params, so that I can use it for image buttons
    	android.widget.TableRow.LayoutParams tBParams = new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    	
    	// Weight 1 on every button splits each row evenly between its two buttons.
    	tBParams.weight=1;
    	
    	// The counter runs 1 to 26 across both loops, so list index ithIndex-1 and tag ithIndex
    	// name the same letter; for example, row 3's second button gets "portuguesealpha-6.png"
    	// and tag "6".
    	int ithIndex =1;
    	
    	//13 rows of two buttons, one button per letter image
    	for ( int i=1; i<=13 ; i++){
    		LinearLayout llo = new LinearLayout(this);
    		for (int j=1;j<=2;j++){
    			ImageButton imageBtn = new ImageButton(this);
    			imageBtn.setLayoutParams(tBParams);
    			imageBtn.setAdjustViewBounds(true);
    			imageBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
    			imageBtn.setBackgroundColor(Color.TRANSPARENT);
    			imageBtn.setOnClickListener(mClickListener);
    			
    			// If an image is missing, the button stays blank but remains clickable.
    			try {
					imageBtn.setImageDrawable(helper.getAssetImageDrawAble(this, "alphabets/" + imageStrIds.get(ithIndex -1 ))) ;
				} catch (IOException e) {}
    			
    			imageBtn.setTag(""+ ithIndex+"");
    			llo.addView(imageBtn);
    			
        		ithIndex+=1;
    		}
    		
    		llo1.addView(llo);
    	}
	}

	private void playSoundAssetsFolder(String imageNo){
		
		try {
			
			// Stopping and releasing the previous player cuts off any clip still playing, so rapid
			// taps never overlap.
			mp.stop();

			mp.release();

			mp = new MediaPlayer();

			String AUDIO_FILE_NAME = "sounds/alphabets/portuguesealpha-"+ imageNo+".mp3";

			// An asset is opened as a descriptor with an offset and length into the packaged app,
			// and the player reads exactly that range.
			AssetFileDescriptor descriptor = getAssets().openFd(AUDIO_FILE_NAME);

	        mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());

	        descriptor.close();

	        // prepare runs synchronously, so the clip is ready before start is called.
	        mp.prepare();

	        mp.start();

		}
		catch (Exception e) {

			//Thrown when the sound asset for this letter is missing or cannot be played.
		}
	}
	
	@Override
	protected void onDestroy() {
		mp.release();
		super.onDestroy();
	}
	
	public void onBackMethod(View view) {
		
		Animation scaleAnim = AnimationUtils.loadAnimation(view.getContext(),R.anim.scale);
		view.startAnimation(scaleAnim);
		
		IsIntertialAdLoadedLogic();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    
	    	IsIntertialAdLoadedLogic();
	    	// Handled here, so the default back on key-up does not leave before onAdClosed.
	    	return true;
	    }
	    
	    return super.onKeyDown(keyCode, event);
	
	}	
	
	/**
	 * The interstitial is shown only when the countdown returns zero or less and an ad has loaded;
	 * in every other case the screen finishes at once.
	 */
	void IsIntertialAdLoadedLogic(){
		
		int counter = getCountForIntertialAd();
		if(counter <= 0){
			if (mInterstitialAd.isLoaded()) {
			  Log.d("Admob Intertial","Admob Loaded And Showing" );
			  mInterstitialAd.show();	
			} 
			else{
				//No intertial ad is loaded
				Log.d("Admob Intertial","Admob Not Loaded And Not Showing" );
				backButtonLogic();
			}
		}else{
			Log.d("Admob Intertial","Admob Intertiali Current Counter Value : " + counter );
			backButtonLogic();
		}
	}
	
	void backButtonLogic(){
		
		// Calls the framework's back handling directly, which finishes the activity without
		// passing through this class's onKeyDown again.
		super.onBackPressed();
	
	}
	
	/**
	 * Reads and advances the countdown under "IntertialCount", a key also used by BasicsActivity.
	 * If the global counter is 3 and nothing is stored, successive calls return 3, 2, 1, 0, then 3
	 * again. An ad is therefore offered on every fourth back.
	 */
	public int getCountForIntertialAd(){
		
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		int count = sharedPrefs.getInt("IntertialCount", 0);
		
		if(count <= 0){
			count =  AdMobAppClass.globalIntertialCounter;
			setValueForIntertialAd(count);
		}else{
			count = count-1;
			setValueForIntertialAd(count);
		}
			
		return count;
	}

	public void setValueForIntertialAd(int value){
		
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor =  sharedPrefs.edit();		       
		editor.putInt("IntertialCount", value);
		// commit writes synchronously, so the next read sees the new value.
		editor.commit();
	}
}
