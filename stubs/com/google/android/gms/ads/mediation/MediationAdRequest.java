/*
 * Stand-in for the Google Mobile Ads SDK (which no registry here serves): the request a custom
 * event is handed. Nothing of it is read.
 */
package com.google.android.gms.ads.mediation;

public interface MediationAdRequest {
}
