/*
 * Robolectric tests that follow the app's flow: start the launcher activity, tap a grid cell, then
 * check the letter screen it opens. The launch and tap helpers give each test a fresh game screen
 * and the intent that a tap starts. The second test installs static ShadowMediaPlayer hooks that
 * fill the played and player fields. checkLetter then reads those fields to see which sound asset
 * was opened and whether the player was released.
 */
package com.seldazo.elifba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import java.io.IOException;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ElifbaTest {
	/**
	 * The data source the player last asked media info for, recorded by the provider hook.
	 */
	private DataSource played;
	/**
	 * Shadow of the most recently created MediaPlayer, set by the create listener.
	 */
	private ShadowMediaPlayer player;

	@Test
	public void launcherOpensGameScreenAndTapOpensLetter() throws Exception {
		Activity game = launch();
		GridView grid = game.findViewById(R.id.grid_view);
		// 29 is the length of the adapter's drawable array.
		assertEquals(29, grid.getAdapter().getCount());

		// Tapping cell 3 must start tamekran_activity with extra "id" 3 and finish the grid
		// screen.
		Intent letter = tap(game, 3);
		assertEquals(tamekran_activity.class.getName(), letter.getComponent().getClassName());
		assertEquals(3, letter.getIntExtra("id", -1));
		assertTrue(game.isFinishing());
	}

	@Test
	public void letterScreenShowsLetterPlaysItsSoundThenGoesBack() throws Exception {
		// The host's part: which asset the player opened, and how long it plays.
		DataSource.setFileDescriptorTransform((fd, offset) -> "offset " + offset);
		// Every source reports a 500 ms duration, which checkLetter later idles through so that
		// playback completes.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played = source;
			return new ShadowMediaPlayer.MediaInfo(500, 0);
		});
		ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
		// Index 1 is be and index 28, the last of 29, is ye, so both ends of the array are
		// checked.
		checkLetter(1, R.drawable.be, "be.mp3");
		checkLetter(28, R.drawable.ye, "ye.mp3");

		// A sound the host can't play: no way back, but the player is still released.
		long offset = RuntimeEnvironment.getApplication().getAssets().openFd("te.mp3").getStartOffset();
		// The offset rebuilt here gives the same "offset N" string that the transform produces, so
		// the exception matches the source the player opens for cell 2.
		ShadowMediaPlayer.addException(DataSource.toDataSource("offset " + offset), new IOException());
		Activity letter = Robolectric.buildActivity(tamekran_activity.class, tap(launch(), 2)).setup().get();
		assertEquals(ShadowMediaPlayer.State.END, player.getState());
		assertFalse(letter.isFinishing());
	}

	private void checkLetter(int position, int drawable, String sound) throws Exception {
		Intent intent = tap(launch(), position);
		Activity letter = Robolectric.buildActivity(tamekran_activity.class, intent).setup().get();

		ImageView image = letter.findViewById(R.id.full_image_view);
		assertEquals(drawable, shadowOf(image.getDrawable()).getCreatedFromResId());
		long offset = letter.getAssets().openFd(sound).getStartOffset();
		// Through the transform above, the asset's start offset identifies which file the player
		// opened.
		assertEquals(DataSource.toDataSource("offset " + offset), played);

		// Advancing 500 ms lets the completion fire, which starts the game screen again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		Intent next = shadowOf(letter).getNextStartedActivity();
		assertEquals(oyun_activity.class.getName(), next.getComponent().getClassName());
		assertTrue(letter.isFinishing());
		assertEquals(ShadowMediaPlayer.State.END, player.getState());
	}

	private Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Whichever activity the package's launch intent names is the one that gets started,
		// driven through setup.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> screen =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private Intent tap(Activity game, int position) {
		GridView grid = game.findViewById(R.id.grid_view);
		// Passing null builds a fresh cell; the position doubles as the item id, as in the
		// adapter.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		return shadowOf(game).getNextStartedActivity();
	}
}
