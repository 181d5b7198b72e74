/*
 * Runs the User Messaging Platform consent flow for one activity. Building the object requests a
 * consent-info update at once. When that succeeds and a form is available, it calls loadForm.
 * loadForm loads the form, keeps it in a field and shows it only while the consent status is
 * REQUIRED. Dismissing the form calls loadForm again, so the form keeps coming back until the
 * status is no longer REQUIRED. Every error path only writes a log line under the GDPR tag.
 */
package com.Music.app.ringtones.view;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class GDPR_Class {
    private final Activity activity;
    private ConsentInformation consentInformation;
    private ConsentForm consentForm;

    public GDPR_Class(Activity activity) {
        this.activity = activity;

        // The request marks the user as not under the age of consent. The same parameters are used
        // for the one update request made here.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        // The field is assigned before the request is sent because the success lambda and loadForm
        // both read it. Without this, the callbacks would see null.
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> {
                    // The consent information state was updated.
                    // You are now ready to check if a form is available.
                    Log.d("GDPR", "formSuccess: consentInformation.isConsentFormAvailable() = " + consentInformation.isConsentFormAvailable());
                    // No form is loaded when none is available, such as when the user's region
                    // needs no consent message.
                    if (consentInformation.isConsentFormAvailable()) {
                        loadForm();
                    }
                },
                formError -> {
                    Log.d("GDPR", "formError: " + formError.getMessage());
                });
    }

    public void loadForm() {
        UserMessagingPlatform.loadConsentForm(activity, new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
            @Override
            public void onConsentFormLoadSuccess(ConsentForm consentForm) {
              GDPR_Class. this.consentForm = consentForm;
                Log.d("GDPR", "consentForm: consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED = " + (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED));
                // The status is checked again on each load, not cached. After the user answers,
                // the reload that follows dismissal finds it no longer REQUIRED and shows nothing,
                // which ends the loop.
                if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                    consentForm.show(activity,
                            new ConsentForm.OnConsentFormDismissedListener() {
                                @Override
                                public void onConsentFormDismissed(FormError formError) {
                                    // formError is null when the form was dismissed normally
                                    Log.d("GDPR", "onConsentFormDismissed: " + (formError != null ? formError.getMessage() : null));
                                    // Handle dismissal by reloading form.
                                    loadForm();
                                }
                            }
                    );
                }
            }
        },
        new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
            @Override
            public void onConsentFormLoadFailure(FormError formError) {
                // A failed load only logs. Nothing retries it, so the form is not shown until
                // another loadForm call.
                Log.d("GDPR", "onConsentFormLoadFailure: " + formError.getMessage());
            }
        }
        );
    }
}
