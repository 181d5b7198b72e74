package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads load error. */
public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
