/*
 * Stand-in for the Google Mobile Ads SDK (which no registry here serves): told the outcome of
 * an interstitial ad's load.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
