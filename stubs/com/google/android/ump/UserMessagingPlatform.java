package com.google.android.ump;

import android.content.Context;

/** Stand-in for the User Messaging Platform's entry point: forms load at once, without a network. */
public class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return ConsentInformation.INSTANCE;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        // Never calls onFailure; loads with no network.
        onSuccess.onConsentFormLoadSuccess(new ConsentForm());
    }
}
