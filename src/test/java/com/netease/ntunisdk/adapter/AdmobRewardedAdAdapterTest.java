/*
 * Robolectric tests that drive AdmobRewardedAdAdapter through MediationAdLoadCallback and record
 * each callback as a string. load wraps a context and a unit id in a
 * MediationRewardedAdConfiguration and drains the main looper. The callback that onSuccess returns
 * receives the later show events in the same list. The tests cover a full show, local failure
 * codes for a missing context or unit id, errors forwarded from the SDK, and a show without an
 * Activity.
 */
package com.netease.ntunisdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.rewarded.RewardItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobRewardedAdAdapterTest {
    private static final String UNIT_ID = "ca-app-pub-3940256099942544/5224354917";

    private final List<String> events = new ArrayList<String>();
    private final AdmobRewardedAdAdapter adapter = new AdmobRewardedAdAdapter();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void load(Context context, String unitId) {
        Bundle serverParameters = new Bundle();
        // The tests pass the unit id under the server-parameter key parameter.
        serverParameters.putString("parameter", unitId);
        adapter.loadRewardedAd(new MediationRewardedAdConfiguration(context, serverParameters, new Bundle()),
                new MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>() {
                    @Override
                    public MediationRewardedAdCallback onSuccess(MediationRewardedAd ad) {
                        // Also checks that the ad handed to onSuccess is the adapter itself.
                        events.add(ad == adapter ? "success" : "success with another ad");
                        // The returned callback receives every show-time event, so those events
                        // land in the same list after success.
                        return new MediationRewardedAdCallback() {
                            @Override
                            public void onAdOpened() {
                                events.add("opened");
                            }

                            @Override
                            public void onAdClosed() {
                                events.add("closed");
                            }

                            @Override
                            public void reportAdImpression() {
                                events.add("impression");
                            }

                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                events.add("reward " + rewardItem.getAmount() + " " + rewardItem.getType());
                            }

                            @Override
                            public void onAdFailedToShow(AdError adError) {
                                events.add("failedToShow " + adError.getCode());
                            }
                        };
                    }

                    @Override
                    public void onFailure(AdError adError) {
                        events.add("failure " + adError.getCode());
                    }
                });
        // Runs the posted load callbacks so events are complete when load returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show(Context context) {
        adapter.showAd(context);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadThenShowReportsOpenedImpressionRewardAndClosed() {
        load(activity, UNIT_ID);
        assertEquals(Arrays.asList("success"), events);

        show(activity);

        // A full show fires opened, impression, the reward with its amount and type, and finally
        // closed, in that order.
        assertEquals(Arrays.asList("success", "opened", "impression", "reward 10 coins", "closed"), events);
    }

    @Test
    public void loadWithoutContextOrUnitIdFailsWithLocalCodes() {
        // A null context fails with -98 and an empty unit id with -97, so neither code comes from
        // the SDK, and both calls append to one list.
        load(null, UNIT_ID);
        load(activity, "");

        assertEquals(Arrays.asList("failure -98", "failure -97"), events);
    }

    @Test
    public void loadWithBadUnitIdForwardsTheSdkError() {
        load(activity, "not-a-unit-id");

        // A malformed unit id passes the adapter's own checks, and the SDK's load error code 1 is
        // forwarded.
        assertEquals(Arrays.asList("failure 1"), events);
    }

    @Test
    public void showWithoutActivityReportsMinus99() {
        load(activity, UNIT_ID);

        // The application context is not an Activity, so the show fails locally with -99 and no
        // opened event.
        show(RuntimeEnvironment.getApplication());

        assertEquals(Arrays.asList("success", "failedToShow -99"), events);
    }

    @Test
    public void repeatedShowForwardsTheSdkShowError() {
        load(activity, UNIT_ID);
        show(activity);
        // Clearing the list leaves only the second show's events, and showing the same ad again
        // yields the SDK's error code 1.
        events.clear();

        show(activity);

        assertEquals(Arrays.asList("failedToShow 1"), events);
    }
}
