package com.google.android.ump;

import android.app.Activity;

/**
 * Stand-in for the User Messaging Platform's consent information, one per app and asking no server: the
 * update succeeds, a form is available, and the status is REQUIRED until a form is shown and
 * dismissed, then OBTAINED.
 */
public class ConsentInformation {
    static final ConsentInformation INSTANCE = new ConsentInformation();
    private int consentStatus = ConsentStatus.REQUIRED;

    public interface ConsentStatus {
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        // Always succeeds; the real update queries a server.
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean isConsentFormAvailable() {
        // Always true here.
        return true;
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    void setConsentStatus(int consentStatus) {
        this.consentStatus = consentStatus;
    }

    /** Forgets the answer, as the real reset does: consent is REQUIRED again. */
    public void reset() {
        consentStatus = ConsentStatus.REQUIRED;
    }
}
