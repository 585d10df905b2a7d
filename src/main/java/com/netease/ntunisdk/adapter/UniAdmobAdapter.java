/*
 * Base mediation adapter that the rewarded adapter extends and whose static request helpers the
 * interstitial adapter calls. initialize accepts only an Activity context and succeeds when at
 * least one rewarded or interstitial configuration is present. Callers set the public static flags
 * and test-device arrays beforehand. The preProcess methods read them each time a request is
 * built: the npa extras are added to that request only, while test devices go into the
 * process-wide MobileAds request configuration. Both version getters return fixed values.
 */
package com.netease.ntunisdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.netease.ntunisdk.base.UniSdkUtils;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public abstract class UniAdmobAdapter extends Adapter {
    private static final String TAG = "[UniAdmobAdapter]";

    /**
     * Fixed adapter version returned by getVersionInfo.
     */
    private static final VersionInfo M_VER = new VersionInfo(1, 0, 0);
    /**
     * Fixed value returned by getSDKVersionInfo; it is not read from the SDK at run time.
     */
    private static final VersionInfo S_VER = new VersionInfo(19, 3, 0);

    /**
     * Server parameter key holding the ad unit id, read both by initialize and by the rewarded
     * adapter's load.
     */
    static final String AD_UNIT_KEY = "parameter";

    /**
     * Created on first use and then reused by every request that needs the npa extra, for both
     * formats.
     */
    private static Bundle npaBundle;

    /**
     * If set <code>true</code>, instructing the Google Mobile Ads SDK to request a
     * non-personalized ad.
     */
    public static boolean npaRewarded = false;
    public static boolean npaInterstitial = false;

    /**
     * test device ids, debug use
     */
    public static String[] testDevicesForRewarded = null;
    public static String[] testDevicesForInterstitial = null;


    @Override
    public void initialize(Context context,
                           InitializationCompleteCallback initializationCompleteCallback,
                           List<MediationConfiguration> mediationConfigurations) {
        if (!(context instanceof Activity)) {
            UniSdkUtils.e(TAG, "context is not instanceof Activity");
            initializationCompleteCallback.onInitializationFailed("Requires an Activity context to initialize");
            return;
        }

        // Only rewarded and interstitial configurations are counted; for example, one banner and
        // one rewarded configuration give a one-entry list, and initialization succeeds.
        List<String> unitIdList = new LinkedList<String>();
        for (MediationConfiguration configuration : mediationConfigurations) {
            if (configuration.getFormat() == AdFormat.REWARDED || configuration.getFormat() == AdFormat.INTERSTITIAL) {
                Bundle serverParameters = configuration.getServerParameters();
                unitIdList.add(serverParameters.getString(AD_UNIT_KEY));
            }
        }

        // Fails when the list held no rewarded or interstitial configuration, which includes an
        // empty configuration list.
        if (unitIdList.isEmpty()) {
            UniSdkUtils.e(TAG, "no ad unit ids found within " + AD_UNIT_KEY);
            initializationCompleteCallback.onInitializationFailed("Requires extra parameter to initialize");
            return;
        }

        UniSdkUtils.i(TAG, "initialize suc");
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public VersionInfo getVersionInfo() {
        return M_VER;
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        return S_VER;
    }

    /**
     * appending bundle to AdRequest.Builder to enable non-personalized ads
     */
    private static void appendNpaBundle(AdRequest.Builder builder) {
        if (npaBundle == null) {
            npaBundle = new Bundle();
            npaBundle.putString("npa", "1");
        }
        // The extras are attached to AdMobAdapter on this builder only, so requests built without
        // this call carry no npa value.
        builder.addNetworkExtrasBundle(AdMobAdapter.class, npaBundle);
    }

    /**
     * registers the given ids as test devices in the global request configuration
     */
    private static void appendTestDevices(String[] ids) {
        // A null or empty array leaves the global configuration untouched, so test devices set by
        // an earlier call stay in effect.
        if (ids != null && ids.length > 0) {
            List<String> testDeviceIds = Arrays.asList(ids);
            RequestConfiguration configuration = new RequestConfiguration.Builder()
                    .setTestDeviceIds(testDeviceIds)
                    .build();
            // This changes the process-wide request configuration, not only the current request,
            // so it affects later requests of either format.
            MobileAds.setRequestConfiguration(configuration);
        }
    }

    /**
     * The npa extra is decided per request by npaRewarded, while the test devices are applied
     * globally on each call.
     */
    static void preProcessRewardedBuilder(AdRequest.Builder builder) {
        if (npaRewarded) {
            appendNpaBundle(builder);
        }
        appendTestDevices(testDevicesForRewarded);
    }

    /**
     * Same steps as the rewarded variant, but driven by the interstitial flag and the interstitial
     * test-device array.
     */
    static void preProcessInterstitialBuilder(AdRequest.Builder builder) {
        if (npaInterstitial) {
            appendNpaBundle(builder);
        }
        appendTestDevices(testDevicesForInterstitial);
    }
}
