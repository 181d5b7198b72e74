/*
 * Main screen, and the launcher. onCreate stores the seek bar and elapsed-time view in static
 * fields and passes them, with the static player and the total-time and name views, to the shared
 * Controle. It then fills the list from class_ring and routes every click to Controle. Picking a
 * row plays that position and then hands the interstitial to showads. onDestroy stops playback
 * through the same Controle.
 */
package com.Music.app.ringtones.view;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Music.app.ringtones.R;
import com.Music.app.ringtones.presenter.AdsManager;
import com.Music.app.ringtones.presenter.Controle;
import com.Music.app.ringtones.presenter.class_ring;

/**
 * The launcher: lists the ringtones and hands the player bar's clicks to Controle.
 */
public class list_rengtone extends AppCompatActivity {
    /**
     * Static, so code outside the activity can reach it; each onCreate replaces it, so the newest
     * screen's views win.
     */
    public static SeekBar seekBar;
    // Null until a caller sets it, so the first play/pause or repeat starts the first ringtone.
    public static MediaPlayer mediaPlayer;
    public static TextView timeti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_rengtone);
        seekBar = findViewById(R.id.seek_bar);
        timeti = findViewById(R.id.time_elapsed);
        final Controle controle = Controle.getGetInstence();
        // Receives the static player as it is now, which may still be null.
        controle.init(this, mediaPlayer, seekBar, timeti, findViewById(R.id.total_time), findViewById(R.id.name_played));
        final GDPR_Class gdpr = new GDPR_Class(this);

        ListView listRings = findViewById(R.id.list_ring);
        // Row positions match indexes into getAllRings, which play(position) receives.
        listRings.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, class_ring.getAllRings()));
        listRings.setOnItemClickListener((parent, view, position, id) -> {
            controle.play(position);
            // Runs after play, so the track has already started when the ad is offered.
            controle.showads(AdsManager.mInterstitialAd, gdpr);
        });
        findViewById(R.id.previous).setOnClickListener(v -> controle.privois());
        findViewById(R.id.next).setOnClickListener(v -> controle.next());
        // The clicked ImageView is passed so Controle can swap its icon.
        findViewById(R.id.play_pause).setOnClickListener(v -> controle.puase((ImageView) v));
        findViewById(R.id.shuffle).setOnClickListener(v -> controle.shuffle((ImageView) v));
        findViewById(R.id.repeat).setOnClickListener(v -> controle.repet((ImageView) v));
        findViewById(R.id.about).setOnClickListener(v -> startActivity(new Intent(this, about.class)));
        findViewById(R.id.more_apps).setOnClickListener(v -> startActivity(new Intent(this, moreApp.class)));
    }

    @Override
    protected void onDestroy() {
        // Stops playback before the activity is torn down; ListRengtoneTest checks that leaving
        // the screen stops the player.
        Controle.getGetInstence().stopMediaPlayer();
        super.onDestroy();
    }
}
