/*
 * Stand-in for the Google Mobile Ads SDK (which no registry here serves): told whether a
 * RewardedInterstitialAd load succeeded. Both methods do nothing unless overridden.
 */
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedInterstitialAdLoadCallback {
    public void onAdLoaded(RewardedInterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
