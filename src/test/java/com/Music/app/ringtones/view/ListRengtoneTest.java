/*
 * Drives the main screen through clicks and checks what Controle does: which track plays, the
 * icons, wrapping at the ends, shuffle, repeat, the seek bar and stopping. The shadow player gives
 * every tone a fixed length, so the times shown are exact. Controle's private player is read
 * through reflection. Its singleton is cleared after each test. Progress threads from earlier
 * tests may still run, so the tests tell them apart by set difference.
 */
package com.Music.app.ringtones.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Music.app.ringtones.R;
import com.Music.app.ringtones.presenter.AdsManager;
import com.Music.app.ringtones.presenter.Controle;
import com.Music.app.ringtones.presenter.class_ring;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** The main screen as the app starts it, driven by clicks on its views. */
@RunWith(RobolectricTestRunner.class)
public class ListRengtoneTest {
    private ActivityController<list_rengtone> controller;
    private list_rengtone activity;

    @Before
    public void setUp() {
        // MediaPlayer decodes nothing here: every tone lasts 3725000 ms (01:02:05).
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3725000, 0));
        // setup takes the activity through create and resume, so onCreate has already wired
        // Controle.
        controller = Robolectric.buildActivity(list_rengtone.class).setup();
        activity = controller.get();
    }

    @After
    public void forgetPlayer() throws Exception {
        // Controle is a singleton: the next test starts with a new one, as a new process would.
        Field instance = Controle.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private MediaPlayer player() throws Exception {
        Field field = Controle.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        // The player Controle currently holds, which changes on each pick, next or repeat.
        return (MediaPlayer) field.get(Controle.getGetInstence());
    }

    /** The progress threads that play starts, of this and earlier tests. */
    private Set<Thread> pollers() {
        Set<Thread> threads = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Only live Controle.mytread threads count, including ones left running by earlier
            // tests.
            if (thread instanceof Controle.mytread && thread.isAlive()) {
                threads.add(thread);
            }
        }
        return threads;
    }

    private void pick(int position) {
        ListView list = activity.findViewById(R.id.list_ring);
        // A null view is enough: the click listener gets the position and uses it to play.
        list.performItemClick(null, position, position);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int iconOf(int id) {
        // Identifies the icon by the resource it was created from.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startListsTheRingtones() {
        ListView list = activity.findViewById(R.id.list_ring);
        assertEquals(class_ring.getAllRings().size(), list.getAdapter().getCount());
        // The adapter's order is that of class_ring, so index 1 is "Chime".
        assertEquals("Chime", list.getAdapter().getItem(1));
    }

    @Test
    public void pickPlaysItAndShowsNameTotalTimeAndSeekBarMax() throws Exception {
        pick(1);
        assertEquals("Chime", text(R.id.name_played));
        assertTrue(player().isPlaying());
        // 3725000 ms is 3725 s, which is 1 h 2 min 5 s, so the total reads "01:02:05".
        assertEquals("01:02:05", text(R.id.total_time));
        assertEquals(3725000, list_rengtone.seekBar.getMax());
    }

    @Test
    public void everyFifthPickLoadsAndShowsAnInterstitial() {
        // Starting the counter at 1 with no cached ad: picks one to four show nothing, and the
        // fifth loads and shows an ad.
        AdsManager.countAd = 1;
        AdsManager.mInterstitialAd = null;
        for (int i = 0; i < 4; i++) {
            pick(0);
        }
        assertNull(AdsManager.mInterstitialAd);
        pick(0);
        assertNotNull(AdsManager.mInterstitialAd);
        assertTrue(AdsManager.mInterstitialAd.isShown());
        assertEquals(activity.getString(R.string.ad_inter), AdsManager.mInterstitialAd.getAdUnitId());
    }

    @Test
    public void playPauseStartsTheFirstRingtoneThenTogglesWithItsIcon() throws Exception {
        // No player exists yet, so the first click starts the first ringtone, "Bell".
        click(R.id.play_pause);
        assertEquals("Bell", text(R.id.name_played));
        assertTrue(player().isPlaying());
        click(R.id.play_pause);
        assertFalse(player().isPlaying());
        // Once paused, the button shows the play icon.
        assertEquals(R.drawable.ic_play_circle_filled_black_24dp, iconOf(R.id.play_pause));
        click(R.id.play_pause);
        assertTrue(player().isPlaying());
        assertEquals(R.drawable.ic_pause_circle_filled_black_24dp, iconOf(R.id.play_pause));
    }

    @Test
    public void nextAndPreviousWrapAtBothEndsAndStopTheOldTrack() throws Exception {
        Set<Thread> earlier = pollers();
        pick(2);
        Set<Thread> started = pollers();
        started.removeAll(earlier);
        // The set difference leaves only the thread that pick(2) started.
        Thread poller = started.iterator().next();
        MediaPlayer last = player();
        // Next from the last tone, index 2, wraps to index 0.
        click(R.id.next);
        assertEquals("Bell", text(R.id.name_played));
        // END is the state a released shadow player reaches, so the old track was released, not
        // just paused.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
        // Waits at most 3 s so a thread that never stops fails the test rather than hanging it.
        poller.join(3000);
        assertFalse("the old track's progress thread still runs", poller.isAlive());
        click(R.id.previous);
        // Previous from index 0 wraps to the last tone, "Beep", then goes on to "Chime".
        assertEquals("Beep", text(R.id.name_played));
        click(R.id.previous);
        assertEquals("Chime", text(R.id.name_played));
    }

    @Test
    public void shuffleTogglesItsIconAndPicksARandomTrackAtTheEnd() throws Exception {
        ImageView shuffle = activity.findViewById(R.id.shuffle);
        click(R.id.shuffle);
        // Shuffle is shown on by alpha 1.0 and off by 0.5.
        assertEquals(1.0f, shuffle.getAlpha(), 0f);
        pick(0);
        boolean skipped = false;
        for (int i = 0; i < 30; i++) {
            int before = class_ring.getAllRings().indexOf(text(R.id.name_played));
            // Each completion moves to the next track. In list order that would be (before + 1) %
            // 3, so a single mismatch shows shuffle chose another track.
            shadowOf(player()).invokeCompletionListener();
            skipped |= class_ring.getAllRings().indexOf(text(R.id.name_played)) != (before + 1) % 3;
        }
        assertTrue("shuffle never left the list's order", skipped);
        click(R.id.shuffle);
        assertEquals(0.5f, shuffle.getAlpha(), 0f);
        pick(0);
        shadowOf(player()).invokeCompletionListener();
        // With shuffle off, "Bell" completing goes to the next tone in order, "Chime".
        assertEquals("Chime", text(R.id.name_played));
    }

    @Test
    public void repeatTogglesRepeatOneAndRulesTheEndOfATrack() throws Exception {
        // As with play/pause, with no player the repeat click also starts "Bell".
        click(R.id.repeat);
        assertEquals("Bell", text(R.id.name_played));
        assertEquals(R.drawable.ic_repeat_one_black_24dp, iconOf(R.id.repeat));
        MediaPlayer first = player();
        shadowOf(first).invokeCompletionListener();
        assertEquals("Bell", text(R.id.name_played));
        // Repeat-one restarts the same tone on a new player that is playing.
        assertTrue(player() != first && player().isPlaying());

        click(R.id.repeat);
        assertEquals(R.drawable.ic_repeat_black_24dp, iconOf(R.id.repeat));
        pick(2);
        shadowOf(player()).invokeCompletionListener();
        // With repeat-one off, completing the last tone, "Beep", wraps to "Bell".
        assertEquals("Bell", text(R.id.name_played));
    }

    @Test
    public void seekBarSeeksOnReleaseAndFollowsPlaybackEverySecond() throws Exception {
        pick(0);
        SeekBar bar = list_rengtone.seekBar;
        bar.setProgress(60000);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60000, player().getCurrentPosition());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        // The 60000 ms seek plus 2 s of looper time gives 62000 ms, shown as "00:01:02".
        assertEquals(62000, bar.getProgress());
        assertEquals("00:01:02", text(R.id.time_elapsed));
    }

    @Test
    public void leavingTheMainScreenStopsPlayback() throws Exception {
        pick(0);
        // A new main screen while a track plays (as after a rotation) clears the player while a
        // progress update is queued.
        Thread.sleep(1100);
        // A second onCreate calls Controle's init again while the first screen's track is still
        // playing.
        Robolectric.buildActivity(list_rengtone.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        pick(0);
        MediaPlayer playing = player();
        // Going through pause, stop and destroy runs onDestroy, which stops the player that is
        // playing now.
        controller.pause().stop().destroy();
        assertFalse(playing.isPlaying());
    }
}
