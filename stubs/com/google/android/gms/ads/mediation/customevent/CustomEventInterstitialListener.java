/*
 * Stand-in for the Google Mobile Ads SDK (which no registry here serves): told of a custom event
 * interstitial's load and show events.
 */
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventInterstitialListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdClosed();
}
