/*
 * Plays the MP3 assets named in class_ring.getAllRings() through one shared Controle instance and
 * keeps a seek bar and time labels in step. init must run first, because play and the other
 * controls use the context and views it stores. Each play call releases the previous MediaPlayer,
 * creates a new one and wires a seek listener and a completion listener. The completion listener
 * picks the next index from the shuffle and repet flags. Each play also starts a mytread thread
 * that polls the position once a second until the player is replaced. next, privois, puase and
 * repet all end in play, and showads only drives the AdsManager interstitial counter.
 */
package com.Music.app.ringtones.presenter;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Music.app.ringtones.R;
import com.Music.app.ringtones.view.GDPR_Class;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.IOException;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class Controle implements IFControle {
    private MediaPlayer mediaPlayer;
    private SeekBar seekBar;
    /**
     * Index of the current track in class_ring.getAllRings(). next, privois and the completion
     * listener move it with wrap-around.
     */
    int intext = 1;
    private boolean play;
    boolean shuffle;
    /**
     * 1 advances to the next track when one finishes and 0 replays the same one. The shuffle flag
     * is checked first and overrides both.
     */
    int repet;
    int nexprev;
    private static volatile Controle instance;
    /**
     * Last seek bar position in milliseconds. It is applied to the player only when the user lifts
     * a finger.
     */
    private static int progr;
    TextView timeti, totaltim, name_played;
    Context context;
    private AdsManager manager;

    /**
     * Creates the instance lazily on first use. Every caller then shares its player, views and
     * flags.
     */
    public static Controle getGetInstence() {
        if (instance == null) {
            instance = new Controle();
        }
        return instance;
    }

    /**
     * Resets the modes to no shuffle and advance-on-complete, but leaves intext as it was. The
     * views passed here are the ones every later play call updates.
     */
    public void init(Context context, MediaPlayer mediaPlayer, SeekBar bar, TextView timetiv, TextView totaltime, TextView name_plyed) {
        this.context = context;
        seekBar = bar;
        timeti = timetiv;
        totaltim = totaltime;
        this.mediaPlayer = mediaPlayer;
        play = false;
        nexprev = 1;
        name_played = name_plyed;
        shuffle = false;
        repet = 1;
    }

    @Override
    public void play(final int position) {
        // The previous track is stopped so two never play together, and released, because every
        // call creates a new MediaPlayer.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        intext = position;
        mediaPlayer = new MediaPlayer();
        // position must be a valid index into class_ring.getAllRings(). The same entry gives both
        // the label text and the asset name.
        name_played.setText(class_ring.getAllRings().get(position));
        try {
            // The asset name is the list entry plus ".mp3", so an entry X is read from the assets
            // as X.mp3.
            AssetFileDescriptor afd = context.getAssets().openFd(class_ring.getAllRings().get(position) + ".mp3");
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The player keeps its own reference once setDataSource returns, so the descriptor can
            // be closed before prepare.
            afd.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
            long millis = mediaPlayer.getDuration();

            // Hours, then minutes and seconds left over after whole larger units. For 125000 ms
            // that is 0 hours, 2 - 0 = 2 minutes and 125 - 120 = 5 seconds, giving "00:02:05".
            String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis),
                    TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                    TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
            totaltim.setText(hms);
        } catch (IOException e) {
            e.printStackTrace();
            // After the toast, execution continues below with this new player.
            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
        }
        // The range is in milliseconds, the same unit as getCurrentPosition, so progress values
        // map directly to seek targets.
        seekBar.setMax(mediaPlayer.getDuration());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also records the updates mytread makes every second, not just user drags.
                // Only the value at release is used.
                progr = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // This reads the mediaPlayer field when the touch ends, so it seeks whichever
                // track is current then.
                mediaPlayer.seekTo(progr);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (shuffle) {
                    Random r = new Random();
                    int low = 0;
                    int high = class_ring.getAllRings().size() - 1;
                    // With low 0 this yields 0 to size - 1. For 10 tracks nextInt(10) gives 0 to
                    // 9, and it can pick the track that just ended.
                    int result = r.nextInt(high - low + 1) + low;
                    play(result);
                } else if (repet == 1) {
                    // At the last index, for example 9 of 10 tracks, 9 > 9 is false and playback
                    // wraps to 0.
                    if (class_ring.getAllRings().size() - 1 > intext) {
                        intext = intext + 1;
                    } else {
                        intext = 0;
                    }
                    play(intext);
                } else if (repet == 0) {
                    play(intext);
                }
            }
        });
        // Updates the seek bar and elapsed time about once a second while this track's player is
        // the current one.
        mytread m = new mytread();
        m.start();
    }

    @Override
    public void privois() {
        // Stepping back from the first track wraps to the last.
        if (intext == 0) {
            intext = class_ring.getAllRings().size() - 1;
        } else {
            intext = intext - 1;
        }
        play(intext);
    }

    @Override
    public void next() {
        if (class_ring.getAllRings().size() - 1 > intext) {
            intext = intext + 1;
        } else {
            intext = 0;
        }

        play(intext);
    }

    @Override
    public void shuffle(ImageView imageShuflle) {
        if (!shuffle) {
            shuffle = true;
            imageShuflle.setAlpha(1.0f);
        } else {
            shuffle = false;
            imageShuflle.setAlpha(0.5f);
        }
    }


    @Override
    public void puase(ImageView imapause) {
        // With no player yet, this starts track 0 instead of toggling. Otherwise it pauses or
        // resumes and shows the icon for the opposite action.
        if (mediaPlayer == null) {
            play(0);
        } else {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                // getDrawable with a theme exists only from API 21. Older devices use the
                // one-argument overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    imapause.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_play_circle_filled_black_24dp, context.getApplicationContext().getTheme()));
                } else {
                    imapause.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_play_circle_filled_black_24dp));
                }
            } else {
                mediaPlayer.start();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    imapause.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pause_circle_filled_black_24dp, context.getApplicationContext().getTheme()));
                } else {
                    imapause.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pause_circle_filled_black_24dp));
                }
                play = true;

            }
        }
    }

    @Override
    public void repet(ImageView imageRepet) {
        // Starts track 0 if nothing is playing, then still switches the repeat mode.
        if (mediaPlayer == null) {
            play(0);
        }
        if (repet == 1) {
            // switch to repeating the current track
            imageRepet.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_repeat_one_black_24dp));
            imageRepet.setAlpha(1.0f);
            repet = 0;
        } else if (repet == 0) {
            // The alpha set when entering repeat-one is left at 1.0.
            imageRepet.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_repeat_black_24dp));
            repet = 1;
        }
    }

    @Override
    public void showads(InterstitialAd interstitialAd, GDPR_Class consentSDK) {
        // getInstance reads countAd before this increment, which decides on which call an
        // interstitial loads.
        manager = AdsManager.getInstance(context);
        AdsManager.countAd++;
    }

    /**
     * Captures the player current when the thread starts. The loop ends within about a second
     * after play replaces mediaPlayer, so only the newest track's thread keeps updating the views.
     */
    public class mytread extends Thread {
        @Override
        public void run() {
            final MediaPlayer m = mediaPlayer;
            while (mediaPlayer != null && mediaPlayer == m) {
                try {
                    // An interrupted sleep is ignored and the loop just goes on.
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                // Views may only be changed on the UI thread, so the update is posted to the seek
                // bar's queue. It reads the mediaPlayer field when it runs, not the captured m.
                getGetInstence().seekBar.post(new Runnable() {
                    @Override
                    public void run() {
                        // The field can become null between posting and running.
                        if (mediaPlayer == null) return;
                        seekBar.setProgress(mediaPlayer.getCurrentPosition());
                        long millis = mediaPlayer.getCurrentPosition();
                        String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis),
                                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
                        timeti.setText(hms);
                    }
                });
            }

        }

    }

    /**
     * The reference is kept, so the mytread loop keeps polling while mediaPlayer stays the same.
     */
    public void stopMediaPlayer() {
        if (mediaPlayer != null)
            mediaPlayer.stop();
    }
}
