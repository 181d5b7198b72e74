package com.google.android.gms.ads.formats;

/** Stand-in for the Google Mobile Ads native ad: nothing here loads one. */
public abstract class UnifiedNativeAd {
    public abstract void destroy();
}
