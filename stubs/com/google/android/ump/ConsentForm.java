package com.google.android.ump;

import android.app.Activity;

/** Stand-in for the User Messaging Platform's consent form: showing it answers it (OBTAINED) and dismisses it. */
public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        // No UI; consent becomes OBTAINED.
        ConsentInformation.INSTANCE.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
        listener.onConsentFormDismissed(null);
    }
}
