/*
 * Stand-in for the Google Mobile Ads SDK (which no registry here serves): the base of a mediation
 * adapter. Subclasses initialize and report versions; a rewarded load fails unless overridden.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;

import com.google.android.gms.ads.AdError;

import java.util.List;

public abstract class Adapter {
    public abstract void initialize(Context context,
                                    InitializationCompleteCallback initializationCompleteCallback,
                                    List<MediationConfiguration> mediationConfigurations);

    public abstract VersionInfo getVersionInfo();

    public abstract VersionInfo getSDKVersionInfo();

    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration,
                               MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        callback.onFailure(new AdError(1, getClass().getName() + " does not support rewarded ads.",
                "com.google.android.gms.ads"));
    }
}
