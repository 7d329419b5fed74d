/*
 * Serves as the menu of the basics section. It builds a 7-row grid of 14 image buttons: 13 open
 * lessons, quizzes or info dialogs, and the last is an inert blank. Each button's tag is its
 * position, and the click listener compares it with "0" to "12" to pick an action, so the image
 * list order must match the branches. Every creation of this screen counts as a launch for the
 * rating prompt. Back handling uses the same interstitial countdown key as AlphabetActivity, so
 * backing out of either screen advances one shared counter.
 */
package com.cydevel.portuguese;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

public class BasicsActivity extends Activity {

	private InterstitialAd mInterstitialAd;
	AdMobAppClass adMob;
	UtilityHelper helper ;

	private View.OnClickListener mClickListener = new View.OnClickListener() {
	    public void onClick(View v) {
	    	
	    	Animation scaleAnim = AnimationUtils.loadAnimation(v.getContext(),R.anim.scale);
			v.startAnimation(scaleAnim);
			
			// The tag is the button's 0-based grid position from onCreate; "13" belongs to the
			// filler, which matches no branch and has no listener.
			String buttonInd = (String) v.getTag();
		
			// These are separate ifs rather than else-ifs; tags are distinct, so at most one
			// branch runs per tap.
			if(buttonInd.equals("0")){
				
				Intent intent = new Intent(v.getContext(), AlphabetActivity.class);
				startActivity(intent);
			}
			
			if(buttonInd.equals("1")){
				Intent intent = new Intent(v.getContext(),AlphaQuizActivity.class);
				startActivity(intent);
			}

			if(buttonInd.equals("2")){
				
				// This info dialog's positive button has an empty handler, so pressing it simply
				// closes the dialog.
				AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
			    builder.setTitle("Portuguese Vowels");
			    builder.setMessage("There are 4 defined ‘qualities’ of Portuguese vowels, known as open, closed, reduced, and nasal. These are not really hard-and-fast rules of pronunciation, more a categorisation of the ranges of sound that the vowels can represent.");
			    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {}
			    });
			    builder.setIcon(android.R.drawable.ic_dialog_info);
			    builder.show();
			}
			
			if(buttonInd.equals("3")){
				
				// StudyListActivity is reused for tags 3, 6 and 11 and told what to load through
				// the "class" extra; only this entry adds "isWav".
				Intent intent = new Intent(v.getContext(), StudyListActivity.class);
				
				intent.putExtra("class","vowels");
				intent.putExtra("isEngAva","no");
				intent.putExtra("isWav","yes");
				startActivity(intent);
			}
			
			if(buttonInd.equals("4")){
				Intent intent = new Intent(v.getContext(),AlphaChartActivity.class);
				startActivity(intent);
			}
			
			if(buttonInd.equals("5")){
				
				AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
			    builder.setTitle("Portuguese Numbers");
			    builder.setMessage("Numbers in Portuguese are pretty simple as long as you memorize 1-19 and then the “tens,” twenty-one hundred, which, for the most part besides 20, are the root of the single number.  Unlike French numbers, there’s no tricky math or anything.  The patterns are similar to Italian or Spanish numbers.  The starred numbers, 16, 17, and 19 are spelled differently in Portugal, dezasseis, dezassete and dezanove, respectively.");
			    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {}
			    });
			    builder.setIcon(android.R.drawable.ic_dialog_info);
			    builder.show();	
			}
			
			if(buttonInd.equals("6")){
				Intent intent = new Intent(v.getContext(), StudyListActivity.class);
				intent.putExtra("class","numbers");
				intent.putExtra("isEngAva","no");
				startActivity(intent);
			}
			
			if(buttonInd.equals("7")){
				// The listening quiz uses the same "numbers" content set as the study list of tag
				// 6, plus an "eors" extra.
				Intent intent = new Intent(v.getContext(), ListeningQuizActivity.class);
				intent.putExtra("class","numbers");
				intent.putExtra("isEngAva","no");
				intent.putExtra("eors","stoe");
				startActivity(intent);
			}
			
			if(buttonInd.equals("8")){
				Intent intent = new Intent(v.getContext(),PartsOfSpeechActivity.class);
				startActivity(intent);
			}

			if(buttonInd.equals("9")){
				// Tags 9 and 10 open the same SubmenuActivity and differ only in the "class"
				// extra.
				Intent intent = new Intent(v.getContext(), SubmenuActivity.class);
				intent.putExtra("class","bodyparts");
				startActivity(intent);
			}
			
			if(buttonInd.equals("10")){
				Intent intent = new Intent(v.getContext(), SubmenuActivity.class);
				intent.putExtra("class","fruitveg");
				startActivity(intent);
			}
			
			if(buttonInd.equals("11")){
				Intent intent = new Intent(v.getContext(), StudyListActivity.class);
				intent.putExtra("class","100words");
				intent.putExtra("isEngAva","no");
				startActivity(intent);
			}
			
			if(buttonInd.equals("12")){
				Intent intent = new Intent(v.getContext(), ListeningQuizActivity.class);
				intent.putExtra("class","100words");
				intent.putExtra("isEngAva","no");
				intent.putExtra("eors","stoe");
				startActivity(intent);
			}
	    	}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_basics);
		
		LinearLayout layAdView = findViewById(R.id.layAdMob);
		adMob = (AdMobAppClass)getApplication();
		adMob.loadAd(layAdView);
		
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(AdMobAppClass.adMobIntertialID);
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		
		mInterstitialAd.setAdListener(new AdListener() {
			
			@Override
			public void onAdClosed() {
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

		
		 helper = new UtilityHelper();
			
	    // The position in this list is the tag number checked in the click listener, so inserting
	    // or reordering entries shifts every action after it.
	    ArrayList<String> imageStrIds = new ArrayList<String>();

    	//Add all images Ids in array, So that we can iterate over it in below nested for loop
    	 imageStrIds.add("subMenu-sp-alpha.png");
    	 imageStrIds.add("subMenu-sp-alphaQ.png");
    	 imageStrIds.add("subMenu-sp-vowelsT.png");
    	 imageStrIds.add("subMenu-sp-vowelsP.png");
    	 imageStrIds.add("subMenu-sp-alphaChart.png");
    	 imageStrIds.add("subMenu-sp-numbers-Theory.png");
    	 imageStrIds.add("subMenu-sp-numbers.png");
    	 imageStrIds.add("subMenu-sp-numbers-Q.png");
    	 imageStrIds.add("submenupartsofspeech.png");
    	 imageStrIds.add("submenubodyparts.png");
    	 imageStrIds.add("submenufruitsveg.png");
    	 imageStrIds.add("huncommon.png");
    	 imageStrIds.add("huncommonquiz.png");


    	//Code to get the reference to parent object
    	LinearLayout llo1 = findViewById(R.id.mainLLOut);
    	
    	//Define layout params, so that I can use it for image buttons
    	android.widget.TableRow.LayoutParams tBParams = new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    	
    	tBParams.weight=1;
    	
    	// iIndex is 0-based and runs 0 to 13 over the 14 slots, while the list's last position is
    	// 12.
    	int iIndex =0;
    	
    	//7 rows of two buttons; the 14th slot is a blank filler
    	for ( int i=1; i<=7 ; i++){
    		LinearLayout llo = new LinearLayout(this);
    		
    		for (int j=1;j<=2;j++){
    			ImageButton imageBtn = new ImageButton(this);
    			imageBtn.setLayoutParams(tBParams);
    			imageBtn.setAdjustViewBounds(true);
    			imageBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
    			imageBtn.setBackgroundColor(Color.TRANSPARENT);
    			
    			try {
    				// The filler slot skips both the listener and the list lookup;
    				// imageStrIds.get(13) would throw IndexOutOfBoundsException, which this
    				// IOException catch does not handle.
    				if(iIndex != 13){
    					
    					imageBtn.setOnClickListener(mClickListener);
	    				imageBtn.setImageDrawable(helper.getAssetImageDrawAble(this, "basics/" + imageStrIds.get(iIndex))) ;
    				}else{
    					//Blank, non-clickable filler for the last slot.
    					imageBtn.setImageDrawable(helper.getAssetImageDrawAble(this, "other/blank.png")) ;
    				}
				} catch (IOException e1) {}
    			
    			// The tag stores the position as a string, which is what mClickListener compares.
    			imageBtn.setTag(""+ iIndex+"");
    			llo.addView(imageBtn);
    			
        		iIndex+=1;
    		}
    		
    		llo1.addView(llo);
    	}
    	
    	// Runs on every creation of this menu, so each one advances the rating launch counter and
    	// may show the dialog over the menu.
    	AppRater.app_launched(this);
	}

	/**
	 * Linked to the on-screen back control; it animates the view, then follows the same
	 * ad-or-finish path as the hardware back key.
	 */
	public void onBackMethod(View view) {
		
		Animation scaleAnim = AnimationUtils.loadAnimation(view.getContext(),R.anim.scale);
		view.startAnimation(scaleAnim);
		
		IsIntertialAdLoadedLogic();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Consuming the key-down stops the framework's default back handling; the countdown logic
	    // decides when the screen finishes instead.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    
	    	IsIntertialAdLoadedLogic();
	    	// Handled here, so the default back on key-up does not leave before onAdClosed.
	    	return true;
	    }
	    
	    return super.onKeyDown(keyCode, event);
	
	}	
	
	/**
	 * The ad is shown only if the countdown returns zero or less and an ad has loaded; otherwise
	 * the screen finishes at once. When the ad is shown, finishing waits for onAdClosed.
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
		
		// Goes straight to the framework's back handling, which finishes the activity; calling
		// onBackPressed on this class would behave the same, since it is not overridden here.
		super.onBackPressed();
		
	}
	
	/**
	 * A stored value of zero or less, including nothing stored yet, is reset to the global counter
	 * and returned as is. Any other value is decremented. With a global counter of 2, calls return
	 * 2, 1, 0, 2, so an ad is offered on every third back.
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
		// commit writes synchronously, so the next back press reads the updated countdown.
		editor.commit();
	}
	
}
