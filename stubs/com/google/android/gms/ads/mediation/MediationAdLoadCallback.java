/*
 * Stand-in for the Google Mobile Ads SDK (which no registry here serves): told whether a mediated
 * load succeeded. onSuccess returns the callback for the loaded ad's later events.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<A, C> {
    C onSuccess(A ad);

    void onFailure(AdError adError);
}
