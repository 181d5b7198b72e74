package com.Music.app.ringtones.model;

import android.media.MediaPlayer;

/**
 * Carries the player that music_background starts.
 */
public class Media_object {
    public MediaPlayer mediaPlayer;

    /**
     * The player is kept as passed, and null is accepted.
     */
    public Media_object(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }
}
