/*
 * Runs a music_background task on a prepared player and checks that it drives list_rengtone's
 * static seek bar and elapsed-time text. The activity is started first so those static views
 * exist. The shadow player reports a fixed duration, and the main looper's clock is advanced by
 * hand so positions are exact. Clearing list_rengtone.mediaPlayer ends the task's progress thread,
 * which the test joins.
 */
package com.Music.app.ringtones.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.SeekBar;

import com.Music.app.ringtones.model.Media_object;
import com.Music.app.ringtones.view.list_rengtone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** music_background drives list_rengtone's seek bar and elapsed time for the player it starts. */
@RunWith(RobolectricTestRunner.class)
public class MusicBackgroundTest {

    @Test
    public void startsThePlayerAndKeepsTheSeekBarInStep() throws Exception {
        // Every data source reports 3725000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3725000, 0));
        Robolectric.buildActivity(list_rengtone.class).setup();
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("Bell.mp3");
        player.prepare();
        list_rengtone.mediaPlayer = player;
        music_background task = new music_background();
        try {
            // get waits for the background part; the idle below runs what the task posted to the
            // main thread.
            task.execute(new Media_object(player)).get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(player.isPlaying());
            SeekBar bar = list_rengtone.seekBar;
            assertEquals(3725000, bar.getMax());

            bar.setProgress(5000);
            // Fires the release callback by hand, since only the listener reacts to the set
            // progress.
            shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(5000, player.getCurrentPosition());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idle();
            // The 5000 ms seek plus the 2 s of looper time gives 7000 ms, shown as "00:00:07". The
            // real sleep gives the thread time to post its update.
            assertEquals(7000, bar.getProgress());
            assertEquals("00:00:07", list_rengtone.timeti.getText().toString());

            // Playback ends while an update is queued: the update, and a seek after it, find no
            // player.
            Thread.sleep(1100);
            // Clearing the player ends the thread's loop; join waits for the thread to finish.
            list_rengtone.mediaPlayer = null;
            task.mytread.join();
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
            // Seeking with no player leaves the progress at 7000.
            assertEquals(7000, bar.getProgress());
        } finally {
            // The progress thread runs while list_rengtone.mediaPlayer is set.
            list_rengtone.mediaPlayer = null;
            task.mytread.join();
        }
    }
}
