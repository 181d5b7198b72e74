package com.facebook.ads;

import android.content.Context;

/** Stand-in for Meta Audience Network's initialiser: there is no network to set up. */
public class AudienceNetworkAds {
    /**
     * Does nothing here; the real one sets up the SDK.
     */
    public static void initialize(Context context) {
    }
}
