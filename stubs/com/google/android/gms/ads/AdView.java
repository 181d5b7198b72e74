package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the Google Mobile Ads banner: a View that keeps its unit id, size and request and loads no ad. */
public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Stores the request only; real banners fetch ads.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }

    /** The request of the last load, or null before any. */
    public AdRequest getRequest() {
        return request;
    }
}
