/*
 * Stand-in for the Google Mobile Ads SDK (which no registry here serves): told whether a
 * RewardedAd load succeeded. Both methods do nothing unless overridden.
 */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
