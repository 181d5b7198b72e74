/*
 * Starts a MediaPlayer handed in through a Media_object as an AsyncTask, then keeps the seek bar
 * and elapsed-time label held in static fields of list_rengtone in step. doInBackground starts
 * playback, sets the seek bar range and publishes once. onProgressUpdate then runs on the UI
 * thread, starts the polling thread and installs the seek listener. The polling and seeking use
 * list_rengtone.mediaPlayer, not the player passed in, so that field must point to the playing
 * player.
 */
package com.Music.app.ringtones.presenter;

import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.widget.SeekBar;

import com.Music.app.ringtones.model.Media_object;
import com.Music.app.ringtones.view.list_rengtone;

import java.util.concurrent.TimeUnit;

public class music_background extends AsyncTask<Media_object, Integer,String> {
    /**
     * One thread per task. A Thread can be started only once, which holds because publishProgress
     * is called once per task.
     */
    mytread mytread= new mytread();
    @Override
    protected String doInBackground(Media_object... myobject)    {
        final MediaPlayer mp = myobject[0].mediaPlayer;
        mp.start();
        list_rengtone.seekBar.setMax(mp.getDuration());
        // Hands over to onProgressUpdate on the UI thread, which starts the poller and attaches
        // the listener.
        publishProgress(mp.getDuration());
        return  null;
    }

    @Override
    protected void onProgressUpdate(final Integer... values) {
        super.onProgressUpdate(values);
        mytread.start();
        list_rengtone.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
               // The varargs array is reused to hold the last progress value until the touch ends.
               values[0]=progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (list_rengtone.mediaPlayer == null) return;
                // Seeks whichever player list_rengtone.mediaPlayer refers to when the finger
                // lifts.
                list_rengtone.mediaPlayer.seekTo(values[0]);
            }
        });
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
    }
    public class mytread extends Thread {

        @Override
        public void run() {
            // Keeps running as long as the static field is non-null, even if it is switched to
            // another player. Clearing the field is what ends the loop.
            while ( list_rengtone.mediaPlayer!= null) {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                list_rengtone.seekBar.post(new Runnable() {
                    @Override
                    public void run() {
                        // The field can be cleared between posting and running, so the runnable
                        // checks it again.
                        if (list_rengtone.mediaPlayer == null) return;
                        list_rengtone.seekBar.setProgress(list_rengtone.mediaPlayer.getCurrentPosition());

                    long millis =    list_rengtone.mediaPlayer.getCurrentPosition();
                        // Same hours, minutes and seconds split as Controle. For example, 3661000
                        // ms gives "01:01:01".
                        String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis),
                                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
                        list_rengtone.timeti.setText(hms);
                    }
                });
            }
        }
    }

    }
