package com.google.ads.consent;

/** Stand-in for the Google consent library's ConsentStatus. */
public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
