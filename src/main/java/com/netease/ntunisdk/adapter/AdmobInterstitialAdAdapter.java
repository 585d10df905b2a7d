/*
 * Loads an interstitial through the Google Mobile Ads SDK for a mediation custom event and relays
 * its lifecycle to the custom-event listener. requestInterstitialAd keeps the context weakly and
 * builds a request shaped by the static interstitial settings of UniAdmobAdapter. It then starts
 * an asynchronous load. On success the ad is stored and given a full-screen callback that maps
 * shown and dismissed to opened and closed, and only then is the listener told the ad loaded.
 * showInterstitial shows the stored ad on the weakly held Activity, and onDestroy drops the ad.
 */
package com.netease.ntunisdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.netease.ntunisdk.base.UniSdkUtils;

import java.lang.ref.WeakReference;

public class AdmobInterstitialAdAdapter implements CustomEventInterstitial {
    private static final String TAG = "[AdmobInterstitialAdAdapter]";

    /**
     * Held weakly so the adapter does not keep the Context alive; showInterstitial casts whatever
     * it still refers to into an Activity.
     */
    private WeakReference<Context> ref;

    /**
     * Set only in the load callback, so it stays null until a load succeeds and becomes null again
     * after onDestroy.
     */
    private InterstitialAd interstitialAd;

    @Override
    public void requestInterstitialAd(Context context, final CustomEventInterstitialListener listener, String adUnitId, MediationAdRequest request, Bundle bundle) {
        this.ref = new WeakReference<>(context);
        UniSdkUtils.i(TAG, "requestInterstitialAd: " + adUnitId);
        UniSdkUtils.i(TAG, "requestInterstitialAd: " + request);
        UniSdkUtils.i(TAG, "requestInterstitialAd: " + bundle);
        AdRequest.Builder builder = new AdRequest.Builder();
        // Adds the npa extras when npaInterstitial is true and applies testDevicesForInterstitial,
        // so those static settings must be set before this call to affect this request.
        UniAdmobAdapter.preProcessInterstitialBuilder(builder);

        InterstitialAd.load(context, adUnitId, builder.build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Stored before listener.onAdLoaded is called, so a showInterstitial triggered by
                // that notification already finds the ad.
                AdmobInterstitialAdAdapter.this.interstitialAd = interstitialAd;
                UniSdkUtils.i(TAG, "Custom Event Interstitial onAdLoaded");
                // The callback is attached before the load is reported, so events from the very
                // first show are already routed to the listener.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError e) {
                        UniSdkUtils.e(TAG, "Custom Event Interstitial  onAdFailedToShowFullScreenContent: " + e);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        UniSdkUtils.i(TAG, "Custom Event Interstitial onAdShowedFullScreenContent");
                        listener.onAdOpened();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        UniSdkUtils.i(TAG, "Custom Event Interstitial onAdDismissedFullScreenContent");
                        listener.onAdClosed();
                    }

                    @Override
                    public void onAdImpression() {
                        UniSdkUtils.i(TAG, "Custom Event Interstitial onAdImpression");
                    }
                });

                listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                UniSdkUtils.i(TAG, "Custom Event Interstitial onAdFailedToLoad: " + loadAdError.getCode() + ", " + loadAdError.getMessage());
                // Only the numeric error code reaches the listener; the message appears only in
                // the log.
                listener.onAdFailedToLoad(loadAdError.getCode());
            }
        });

    }

    @Override
    public void showInterstitial() {
        // Null means no load has succeeded yet or onDestroy has run; in that case nothing is shown
        // and only an error is logged.
        if (interstitialAd != null) {
            interstitialAd.show((Activity) this.ref.get());
        } else {
            UniSdkUtils.e(TAG, "fail to showInterstitial, ad null OR ad not loaded");
        }
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }
}
