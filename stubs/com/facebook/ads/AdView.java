package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for Meta Audience Network's banner: a View that keeps its placement id and size and loads no ad. */
public class AdView extends View {
    private final String placementId;
    private final AdSize adSize;
    private boolean loaded;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    /**
     * Loads instantly; the real banner loads asynchronously.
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

    public AdSize getAdSize() {
        return adSize;
    }
}
