/*
 * Stand-in for the Google Mobile Ads SDK (which no registry here serves): told the outcome of
 * a rewarded interstitial ad's load.
 */
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedInterstitialAdLoadCallback extends AdLoadCallback<RewardedInterstitialAd> {
}
