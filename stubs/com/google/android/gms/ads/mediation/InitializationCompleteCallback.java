/*
 * Stand-in for the Google Mobile Ads SDK (which no registry here serves): told whether a mediation
 * adapter initialized.
 */
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
