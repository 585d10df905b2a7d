/*
 * Stand-in for the Google Mobile Ads SDK (which no registry here serves): what its full-screen
 * ads share. A load reports on the main thread: a new ad when the unit id looks like
 * ca-app-pub-<digits>/<digits>, else a load error of code 1. The first show reports on the main
 * thread showed, impression, the paid event, the reward (rewarded types) and dismissed; every
 * later show reports a failure to show.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    private static final String DOMAIN = "com.google.android.gms.ads";

    private final ResponseInfo responseInfo = new ResponseInfo(AdMobAdapter.class.getName());
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    protected static <AdT> void load(final String adUnitId, final AdT ad, final AdLoadCallback<AdT> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
                    callback.onAdLoaded(ad);
                } else {
                    callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id: " + adUnitId, DOMAIN));
                }
            }
        });
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    protected void showFullScreen(final OnUserEarnedRewardListener rewardListener) {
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
