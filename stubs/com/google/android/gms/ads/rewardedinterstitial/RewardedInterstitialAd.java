/*
 * Stand-in for the Google Mobile Ads SDK (which no registry here serves): a rewarded interstitial ad. Loading and
 * showing are FullScreenAd's.
 */
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedInterstitialAd extends FullScreenAd {
    private RewardedInterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        load(adUnitId, new RewardedInterstitialAd(), callback);
    }

    public Bundle getAdMetadata() {
        return new Bundle();
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        showFullScreen(rewardListener);
    }
}
