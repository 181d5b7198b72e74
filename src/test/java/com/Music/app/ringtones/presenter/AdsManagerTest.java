/*
 * Checks AdsManager against the stubbed ad libraries. The npa value on AdMob requests depends on
 * the process-wide ConsentInformation. The Meta and AdMob banners are checked for size, id and
 * load state. The Meta interstitial is cached in a static field. Because consent and that field
 * are shared between tests, the test restores consent after each test and clears the field before
 * using it.
 */
package com.Music.app.ringtones.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.Music.app.ringtones.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The consent-aware ad request, the banners and the FB interstitial. */
@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One shared instance, so status changes made here are seen by AdsManager.
     */
    private final ConsentInformation consent = ConsentInformation.getInstance(context);

    @After
    public void restoreConsent() {
        // Returns to the defaults so the next test starts as in the EEA or unknown, with status
        // UNKNOWN.
        consent.setRequestLocationInEeaOrUnknown(true);
        consent.setConsentStatus(ConsentStatus.UNKNOWN);
    }

    private String npa() {
        Bundle extras = AdsManager.LoadAdsRequest(context).getNetworkExtrasBundle(AdMobAdapter.class);
        // Null means the request carries no AdMob extras or no npa key, which is a personalised
        // request.
        return extras == null ? null : extras.getString("npa");
    }

    @Test
    public void requestIsNonPersonalisedInTheEeaOrUnknownUnlessConsentIsPersonalised() {
        // With the defaults (EEA or unknown, status UNKNOWN) the request is non-personalised: npa
        // is "1".
        assertEquals("1", npa());
        consent.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        assertEquals("1", npa());
        consent.setConsentStatus(ConsentStatus.PERSONALIZED);
        assertNull(npa());
        consent.setConsentStatus(ConsentStatus.UNKNOWN);
        // Outside the EEA, even a status of UNKNOWN gives a personalised request.
        consent.setRequestLocationInEeaOrUnknown(false);
        assertNull(npa());
    }

    @Test
    public void bannersAreLoaded() {
        AdsManager manager = AdsManager.getInstance(context);
        AdView banner = manager.fbLoadBanner(context);
        // fbLoadBanner also stores the banner in the static fbadView.
        assertSame(banner, AdsManager.fbadView);
        assertSame(AdSize.BANNER_HEIGHT_50, banner.getAdSize());
        assertEquals(context.getString(R.string.facebook_banner_id), banner.getPlacementId());
        // With the stub this only proves that loadAd was called.
        assertTrue(banner.isAdLoaded());

        AdView large = manager.fbLoadLargeBanner(context);
        assertSame(AdSize.RECTANGLE_HEIGHT_250, large.getAdSize());
        assertTrue(large.isAdLoaded());

        com.google.android.gms.ads.AdView admob = manager.loadBannerads(context, "unit");
        assertSame(com.google.android.gms.ads.AdSize.SMART_BANNER, admob.getAdSize());
        assertEquals("unit", admob.getAdUnitId());
        // Non-null only once loadAd was called with a request.
        assertNotNull(admob.getRequest());
    }

    @Test
    public void fbInterstitialIsLoadedOnceAndReused() {
        // Clears the static cache so the next call has to build and load a new ad.
        AdsManager.mInterstitialAdfb = null;
        AdsManager manager = AdsManager.getInstance(context);
        com.facebook.ads.InterstitialAd first = manager.loadFbInterstitial(context);
        assertTrue(first.isAdLoaded());
        assertEquals(context.getString(R.string.facebook_interstitial), first.getPlacementId());
        // The second call returns the cached object rather than a new one.
        assertSame(first, manager.loadFbInterstitial(context));
    }
}
