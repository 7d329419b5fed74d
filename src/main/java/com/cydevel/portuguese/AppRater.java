/*
 * Counts launches in a private "apprater" preferences file and, once enough launches have passed,
 * shows a custom dialog asking for a rating. The editor opened in app_launched is passed to the
 * dialog, so each button writes its choice through that same editor after the launch count has
 * been committed. Only the rate button stops future prompts. The other two buttons push the launch
 * count negative, so it must climb back to the threshold first.
 */
package com.cydevel.portuguese;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppRater {

    private final static String APP_TITLE = "Learn Portuguese for Beginners";// App Name
    private final static String APP_PNAME = "com.cydevel.portuguese";// Package Name

    private final static int DAYS_UNTIL_PROMPT = 0;//Min number of days
    private final static int LAUNCHES_UNTIL_PROMPT = 4;//Min number of launches

    public static void app_launched(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Once this flag is set, counting and prompting stop for good.
        if (prefs.getBoolean("dontshowagain", false)) { return ; }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // A stored 0 means no first launch has been recorded yet, so the current time becomes the
        // first-launch date.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            // With DAYS_UNTIL_PROMPT at 0 this time check always passes, so the launch count alone
            // decides.
            if (System.currentTimeMillis() >= date_firstLaunch +
                    (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                showRateDialog(mContext, editor);
            }
        }

        // Showing the dialog does not block, so the new count is saved right away. If the dialog
        // is closed without a button, the count stays at or above 4 and the dialog returns on the
        // next launch.
        editor.commit();
    }

    public static void showRateDialog(final Context mContext,
                                      final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(mContext, R.style.myDialogStyle);
        dialog.setTitle("Rate " + APP_TITLE);

        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(mContext);
        tv.setTextColor(Color.WHITE);
        tv.setText("Positive reviews help us to add more classes, would you mind taking a moment to rate it? It won't take more than a minute. Thanks for your support! :)");
        tv.setWidth(240);
        tv.setPadding(4, 0, 4, 10);
        ll.addView(tv);

        Button b1 = new Button(mContext);
        b1.setText("Rate " + APP_TITLE);
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putBoolean("dontshowagain", true);
                editor.commit();
                try {
                    // The market scheme asks an installed store app to open this package's
                    // listing.
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)));
                } catch (ActivityNotFoundException e) {
                    // No app store is installed to open the link.
                }
                dialog.dismiss();
            }
        });
        ll.addView(b1);

        Button b2 = new Button(mContext);
        b2.setText("Remind me later");
        b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// Starting from -20, the count reaches 4 again after 24 more launches, and then
            	// the dialog reappears.
            	editor.putLong("launch_count", LAUNCHES_UNTIL_PROMPT*-5 );//-20
            	editor.commit();
                dialog.dismiss();
            }
        });
        ll.addView(b2);

        Button b3 = new Button(mContext);
        b3.setText("No, thanks");
        b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (editor != null) {
                    // Starting from -40, the count needs 44 more launches to reach 4, twice the
                    // delay of "Remind me later".
                    editor.putLong("launch_count", LAUNCHES_UNTIL_PROMPT*-10 );//-40
                    editor.commit();
                }
                dialog.dismiss();
            }
        });
        ll.addView(b3);

        dialog.setContentView(ll);
        dialog.show();            
    }
    
}
