/*
 * Stand-in for the Google Mobile Ads SDK (which no registry here serves): a rewarded ad loaded by
 * a mediation adapter.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationRewardedAd {
    void showAd(Context context);
}
