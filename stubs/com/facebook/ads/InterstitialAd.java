package com.facebook.ads;

import android.content.Context;

/** Stand-in for Meta Audience Network's interstitial: knows whether it was loaded; contacts no network. */
public class InterstitialAd {
    private final String placementId;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /**
     * Loads instantly; the real ad loads asynchronously.
     */
    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public String getPlacementId() {
        return placementId;
    }
}
