/*
 * Stand-in for the Google Mobile Ads SDK (which no registry here serves): the ad formats that a
 * mediation configuration can name.
 */
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    REWARDED
}
