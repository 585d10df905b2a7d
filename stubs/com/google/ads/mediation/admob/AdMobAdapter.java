/*
 * Stand-in for the Google Mobile Ads SDK (which no registry here serves): the Admob network's
 * adapter class. Only its class is used, as the key of the network extras bundle and as the
 * adapter class name that a loaded ad's response info reports.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
