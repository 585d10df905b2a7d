/*
 * Stand-in for the Google Mobile Ads SDK (which no registry here serves): told of the events of a
 * mediated rewarded ad's show.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;

public interface MediationRewardedAdCallback {
    void onAdOpened();

    void onAdClosed();

    void reportAdImpression();

    void onUserEarnedReward(RewardItem rewardItem);

    void onAdFailedToShow(AdError adError);
}
