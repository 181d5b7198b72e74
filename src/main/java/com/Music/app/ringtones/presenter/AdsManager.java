/*
 * Builds ad requests that respect EEA consent and loads AdMob and Audience Network banners and
 * interstitials. getInstance is the entry point: it keeps one shared AdsManager, initializes
 * Audience Network, and loads and shows an AdMob interstitial when the static countAd counter is a
 * multiple of showAd. The counter is advanced by the caller, such as Controle.showads. The banner
 * and interstitial loaders store what they create in fields, some static, so later calls see the
 * last created view or ad. Exceptions while creating Audience Network ads are caught and ignored,
 * so those loaders can return a previous view or null.
 */
package com.Music.app.ringtones.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.Music.app.ringtones.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdsManager {

    private static String TAG = "My_ad";
    public NativeAd nativeAd;
    public static AdsManager Instance;
    public static AdView fbadView;
    public com.google.android.gms.ads.AdView adView;
    public static InterstitialAd mInterstitialAd;
    public static boolean isLoaded;
    public static com.facebook.ads.InterstitialAd mInterstitialAdfb;
    public AdView fbLargeBanner;
    /**
     * Starts at 1 so the first calls do not reach a multiple of showAd. Controle.showads
     * increments it after each getInstance call.
     */
    public static int countAd = 1;
    public static int showAd = 5;

    public static AdsManager getInstance(final Context context) {
        if (Instance == null)
            Instance = new AdsManager();
        AudienceNetworkAds.initialize(context);
        AdRequest adRequest = LoadAdsRequest(context);
        // An interstitial is loaded and shown only every showAd-th call
        if (countAd % showAd == 0) {
            // Controle.showads reads countAd before incrementing it, so its calls see 1, 2, 3, 4
            // and skip; the fifth sees 5, and 5 % 5 == 0 loads an ad. The next load comes on the
            // tenth call.
            InterstitialAd.load(context, context.getString(R.string.ad_inter), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                    Log.i(TAG, "onAdLoaded");
                    // The ad is shown as soon as it loads, and show needs an Activity, so the
                    // context passed to getInstance must be one or this cast throws
                    // ClassCastException.
                    mInterstitialAd.show((Activity) context);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.i(TAG, loadAdError.getMessage());
                    mInterstitialAd = null;
                    // isLoaded is only ever set here, to false.
                    isLoaded = false;
                }
            });

        }
        return Instance;
    }
    /**
     * Users in or possibly in the EEA who have not given PERSONALIZED consent get the AdMob "npa"
     * = "1" extra, which asks for non-personalized ads. Everyone else gets a plain request.
     */
    public static AdRequest LoadAdsRequest(Context context) {
            AdRequest adRequest = null;
            if (ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown()) {
                if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.PERSONALIZED) {
                    adRequest = new AdRequest.Builder().build();
                } else {
                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");
                    adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                }
            } else {
                adRequest = new AdRequest.Builder().build();
            }
        return adRequest;
    }
    public AdView fbLoadLargeBanner(final Context context) {
        try {
            // AdSize.RECTANGLE_HEIGHT_250 is the large rectangle format. If constructing or
            // loading throws, the field keeps its earlier value, which is null on a first failure.
            fbLargeBanner = new com.facebook.ads.AdView(context, context.getResources().getString(R.string.facebook_banner_id), AdSize.RECTANGLE_HEIGHT_250);
            fbLargeBanner.loadAd();
        } catch (Exception e) {

        }

        return fbLargeBanner;
    }

    public AdView fbLoadBanner(final Context context) {
        try {

            // fbadView is static, so each call replaces the banner that every AdsManager reference
            // sees.
            fbadView = new com.facebook.ads.AdView(context, context.getResources().getString(R.string.facebook_banner_id), AdSize.BANNER_HEIGHT_50);
            fbadView.loadAd();
        } catch (Exception e) {
        }

        return fbadView;
    }

    public com.facebook.ads.InterstitialAd loadFbInterstitial(final Context context) {
        // Only one Audience Network interstitial is created. Later calls reuse it and reload only
        // when it holds no loaded ad, so a loaded ad is not thrown away.
        if (mInterstitialAdfb == null) {
            Log.d(TAG, "loadFbInterstitial: Null");
            try {
                mInterstitialAdfb = new com.facebook.ads.InterstitialAd(context, context.getResources().getString(R.string.facebook_interstitial));
                mInterstitialAdfb.loadAd();

            } catch (Exception e) {
            }
        } else {
            if (!mInterstitialAdfb.isAdLoaded()) {
                Log.d(TAG, "loadFbInterstitial: not  Null");
                mInterstitialAdfb.loadAd();
            }
        }
        // loadAd is asynchronous, so the returned ad may still be loading. It is null if
        // construction threw on the first call.
        return mInterstitialAdfb;
    }

    public com.google.android.gms.ads.AdView loadBannerads(Context contexts, String adsId) {

        // Each call builds a new SMART_BANNER view for the given unit id. It uses a plain request
        // without the consent extras from LoadAdsRequest.
        adView = new com.google.android.gms.ads.AdView(contexts);
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        adView.setAdUnitId(adsId);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        return adView;
    }
    public NativeAd showFBNative() {
        return nativeAd;
    }
}
