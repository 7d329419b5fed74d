package com.cydevel.portuguese;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Opens screens as the app does, and tells which asset a player was given.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@Before
	public void knowEverySound() {
		// An asset's place in the package tells it apart.
		DataSource.setFileDescriptorTransform((fd, offset) -> "at " + offset);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The screen that a tap on the given menu button of a new menu starts. */
	static Intent tapMenu(int tag) {
		BasicsActivity menu = open(BasicsActivity.class, null);
		ViewGroup row = (ViewGroup) ((ViewGroup) menu.findViewById(R.id.mainLLOut)).getChildAt(tag / 2);
		row.getChildAt(tag % 2).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	static ViewGroup list(Activity screen) {
		return screen.findViewById(R.id.mainLLOut);
	}

	static void assertPlays(String file, MediaPlayer mp) throws Exception {
		try (AssetFileDescriptor fd = RuntimeEnvironment.getApplication().getAssets().openFd(file)) {
			assertEquals(DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength()),
					shadowOf(mp).getDataSource());
		}
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(mp).getState());
	}
}
