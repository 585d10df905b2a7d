/*
 * Stand-in for the Google Mobile Ads SDK (which no registry here serves): tells which mediation
 * adapter served a loaded ad.
 */
package com.google.android.gms.ads;

public class ResponseInfo {
    private final String mediationAdapterClassName;

    public ResponseInfo(String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }
}
