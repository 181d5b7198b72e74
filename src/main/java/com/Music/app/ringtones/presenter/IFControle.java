package com.Music.app.ringtones.presenter;

import android.widget.ImageView;

import com.Music.app.ringtones.view.GDPR_Class;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Player actions. Positions index class_ring.getAllRings().
 */
public interface IFControle {
    void privois();

    void play(int position);

    void next();

    void shuffle(ImageView imageView);

    void puase(ImageView imageView);

    void repet(ImageView imageView);
    void showads(InterstitialAd interstitialAd, GDPR_Class consentSDK);
}
