package com.google.ads.consent;

import android.content.Context;

/**
 * Stand-in for the Google consent library's ConsentInformation: one per app, location unknown (so counted
 * as in the EEA or unknown) and status UNKNOWN until set; it asks no server.
 */
public class ConsentInformation {
    private static ConsentInformation instance;
    private boolean inEeaOrUnknown = true;
    private ConsentStatus consentStatus = ConsentStatus.UNKNOWN;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return inEeaOrUnknown;
    }

    public void setRequestLocationInEeaOrUnknown(boolean inEeaOrUnknown) {
        this.inEeaOrUnknown = inEeaOrUnknown;
    }

    public ConsentStatus getConsentStatus() {
        return consentStatus;
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        this.consentStatus = consentStatus;
    }
}
