/*
 * Stand-in for the Google Mobile Ads SDK (which no registry here serves): told the outcome of an
 * ad's load.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
