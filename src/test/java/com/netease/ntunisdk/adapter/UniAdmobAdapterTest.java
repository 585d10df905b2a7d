/*
 * Robolectric tests for the shared static settings and helpers of UniAdmobAdapter, driven through
 * AdmobRewardedAdAdapter.initialize and the two preProcess builder methods. The npa flags, the
 * test-device arrays and the global MobileAds request configuration persist across tests, so
 * resetStatics runs before and after each test. The tests check which formats count toward a
 * successful initialize and that an Activity is required. They check that each npa flag adds an
 * npa=1 extra only to its own request type, and that test-device lists replace the global
 * configuration or leave it untouched.
 */
package com.netease.ntunisdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UniAdmobAdapterTest {
    private static final String UNIT_ID = "ca-app-pub-3940256099942544/5224354917";

    /**
     * Running both before and after each test means no test starts from, or leaves behind, another
     * test's flags or global configuration.
     */
    @Before
    @After
    public void resetStatics() {
        UniAdmobAdapter.npaRewarded = false;
        UniAdmobAdapter.npaInterstitial = false;
        UniAdmobAdapter.testDevicesForRewarded = null;
        UniAdmobAdapter.testDevicesForInterstitial = null;
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
    }

    private static String initialize(Context context, MediationConfiguration... configurations) {
        // A one-element array lets the anonymous callback store its result, and the value is read
        // right after initialize returns, so a callback that fires later leaves it null.
        final String[] result = new String[1];
        new AdmobRewardedAdAdapter().initialize(context, new InitializationCompleteCallback() {
            @Override
            public void onInitializationSucceeded() {
                result[0] = "succeeded";
            }

            @Override
            public void onInitializationFailed(String error) {
                result[0] = error;
            }
        }, Arrays.asList(configurations));
        return result[0];
    }

    private static MediationConfiguration configuration(AdFormat format) {
        Bundle serverParameters = new Bundle();
        serverParameters.putString(UniAdmobAdapter.AD_UNIT_KEY, UNIT_ID);
        return new MediationConfiguration(format, serverParameters);
    }

    @Test
    public void initializeSucceedsWithActivityAndRewardedConfiguration() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertEquals("succeeded", initialize(activity, configuration(AdFormat.REWARDED)));
    }

    @Test
    public void initializeCountsOnlyRewardedAndInterstitialFormats() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // A banner does not count, but one interstitial next to it is enough for success.
        assertEquals("succeeded", initialize(activity,
                configuration(AdFormat.BANNER), configuration(AdFormat.INTERSTITIAL)));
        // With only a banner there is no rewarded or interstitial format, so initialize fails with
        // this message.
        assertEquals("Requires extra parameter to initialize",
                initialize(activity, configuration(AdFormat.BANNER)));
    }

    @Test
    public void initializeFailsWithoutActivity() {
        // The application context is not an Activity, so initialize fails even with a rewarded
        // configuration.
        assertEquals("Requires an Activity context to initialize",
                initialize(RuntimeEnvironment.getApplication(), configuration(AdFormat.REWARDED)));
    }

    private static Bundle npaExtras(boolean rewarded) {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (rewarded) {
            UniAdmobAdapter.preProcessRewardedBuilder(builder);
        } else {
            UniAdmobAdapter.preProcessInterstitialBuilder(builder);
        }
        // Returns the AdMob network extras, which stay null when the preprocessing added none.
        return builder.build().getNetworkExtrasBundle(AdMobAdapter.class);
    }

    @Test
    public void npaRewardedAddsNpaExtrasToRewardedRequestsOnly() {
        UniAdmobAdapter.npaRewarded = true;

        // npaRewarded marks the rewarded request with npa set to 1 and leaves the interstitial
        // request without extras.
        assertEquals("1", npaExtras(true).getString("npa"));
        assertNull(npaExtras(false));
    }

    @Test
    public void npaInterstitialAddsNpaExtrasToInterstitialRequestsOnly() {
        UniAdmobAdapter.npaInterstitial = true;

        // npaInterstitial marks only the interstitial request.
        assertEquals("1", npaExtras(false).getString("npa"));
        assertNull(npaExtras(true));
    }

    @Test
    public void testDevicesReplaceTheGlobalRequestConfiguration() {
        UniAdmobAdapter.testDevicesForRewarded = new String[]{"rewarded-1", "rewarded-2"};
        UniAdmobAdapter.preProcessRewardedBuilder(new AdRequest.Builder());
        assertEquals(Arrays.asList("rewarded-1", "rewarded-2"),
                MobileAds.getRequestConfiguration().getTestDeviceIds());

        // The second call replaces the rewarded list instead of adding to it, so only
        // interstitial-1 remains.
        UniAdmobAdapter.testDevicesForInterstitial = new String[]{"interstitial-1"};
        UniAdmobAdapter.preProcessInterstitialBuilder(new AdRequest.Builder());
        assertEquals(Collections.singletonList("interstitial-1"),
                MobileAds.getRequestConfiguration().getTestDeviceIds());
    }

    @Test
    public void nullOrEmptyTestDevicesLeaveTheConfigurationAsItWas() {
        RequestConfiguration before = new RequestConfiguration.Builder()
                .setTestDeviceIds(Collections.singletonList("earlier"))
                .build();
        MobileAds.setRequestConfiguration(before);
        // An empty interstitial array and a null rewarded array are both tested here.
        UniAdmobAdapter.testDevicesForInterstitial = new String[0];

        UniAdmobAdapter.preProcessRewardedBuilder(new AdRequest.Builder());
        UniAdmobAdapter.preProcessInterstitialBuilder(new AdRequest.Builder());

        // assertSame shows that the same configuration object is still installed, so neither call
        // set a new one.
        assertSame(before, MobileAds.getRequestConfiguration());
    }
}
