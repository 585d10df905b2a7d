/*
 * Stand-in for the Google Mobile Ads SDK (which no registry here serves): a rewarded interstitial ad.
 * load reports on the main thread: a new ad when the unit id looks like
 * ca-app-pub-<digits>/<digits>, else a load error of code 1. The first show reports on the main
 * thread showed, impression, the paid event, the reward and dismissed; every later show reports a
 * failure to show.
 */
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd {
    private static final String DOMAIN = "com.google.android.gms.ads";

    private final ResponseInfo responseInfo = new ResponseInfo(AdMobAdapter.class.getName());
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    private RewardedInterstitialAd() {
    }

    public static void load(Context context, final String adUnitId, AdRequest request,
                            final RewardedInterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
                    callback.onAdLoaded(new RewardedInterstitialAd());
                } else {
                    callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id: " + adUnitId, DOMAIN));
                }
            }
        });
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public Bundle getAdMetadata() {
        return new Bundle();
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        // The listeners set at the time of the call are the ones told.
        final FullScreenContentCallback callback = fullScreenContentCallback != null
                ? fullScreenContentCallback : new FullScreenContentCallback() { };
        final OnPaidEventListener paidListener = onPaidEventListener;
        final boolean alreadyShown = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (alreadyShown) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", DOMAIN));
                    return;
                }
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
                if (paidListener != null) {
                    paidListener.onPaidEvent(new AdValue(3, "USD", 1000L));
                }
                if (rewardListener != null) {
                    rewardListener.onUserEarnedReward(new RewardItem("coins", 10));
                }
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
