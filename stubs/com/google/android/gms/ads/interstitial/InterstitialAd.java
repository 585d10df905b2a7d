/*
 * Stand-in for the Google Mobile Ads SDK (which no registry here serves): an interstitial ad. Loading and
 * showing are FullScreenAd's.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        load(adUnitId, new InterstitialAd(), callback);
    }

    public void show(Activity activity) {
        showFullScreen(null);
    }
}
