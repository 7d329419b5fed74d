package com.cydevel.portuguese;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class UtilityHelper {

	// The player of the last sound, if any.
	MediaPlayer mp;

	public Drawable getAssetImageDrawAble(Context context, String fileName) throws IOException {
		InputStream in = context.getAssets().open(fileName);
		try {
			return Drawable.createFromStream(in, fileName);
		} finally {
			in.close();
		}
	}

	/**
	 * A transparent, clickable button showing the given asset picture, as the menu builds them.
	 */
	public ImageButton getAssetImageButton(Context context, String fileName) {
		ImageButton imageBtn = new ImageButton(context);
		imageBtn.setAdjustViewBounds(true);
		imageBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageBtn.setBackgroundColor(Color.TRANSPARENT);
		try {
			imageBtn.setImageDrawable(getAssetImageDrawAble(context, fileName));
		} catch (IOException e) {}
		return imageBtn;
	}

	/**
	 * The lines of a text asset, such as lists/numbers.txt, in file order.
	 */
	public ArrayList<String> getAssetLines(Context context, String fileName) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
		ArrayList<String> lines = new ArrayList<String>();
		try {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				lines.add(line);
			}
		} finally {
			reader.close();
		}
		return lines;
	}

	/**
	 * Plays a sound asset as the alphabet screen does: the previous player is stopped and released
	 * first, and any failure ends silently.
	 */
	public void playSoundAssetsFolder(Context context, String fileName) {
		try {
			if (mp != null) {
				mp.stop();
				mp.release();
			}
			mp = new MediaPlayer();
			AssetFileDescriptor descriptor = context.getAssets().openFd(fileName);
			mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
			descriptor.close();
			mp.prepare();
			mp.start();
		} catch (Exception e) {}
	}
}
