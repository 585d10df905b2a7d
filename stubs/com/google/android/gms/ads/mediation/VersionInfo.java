/*
 * Stand-in for the Google Mobile Ads SDK (which no registry here serves): a major.minor.micro
 * version that an adapter reports.
 */
package com.google.android.gms.ads.mediation;

public class VersionInfo {
    private final int major;
    private final int minor;
    private final int micro;

    public VersionInfo(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }
}
