/*
 * Robolectric tests that drive AdmobInterstitialAdAdapter through its
 * CustomEventInterstitialListener and record each callback as a string in events. request builds a
 * fresh Activity, asks for an ad and drains the main looper. show calls showInterstitial and
 * drains it again. The tests cover a full load, open and close cycle, a failed load that forwards
 * the SDK's error code, and a show after onDestroy.
 */
package com.netease.ntunisdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobInterstitialAdAdapterTest {
    private static final String UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    /**
     * Callbacks append here in the order they fire, so each test compares the whole sequence.
     */
    private final List<String> events = new ArrayList<String>();
    private final AdmobInterstitialAdAdapter adapter = new AdmobInterstitialAdAdapter();
    // Kept here because the adapter holds the Activity only weakly.
    private Activity activity;

    private void request(String unitId) {
        // A new Activity is built on each request and stored in the field, which keeps it alive
        // while the adapter uses it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter.requestInterstitialAd(activity, new CustomEventInterstitialListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                events.add("failedToLoad " + errorCode);
            }

            @Override
            public void onAdOpened() {
                events.add("opened");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        }, unitId, null, new Bundle());
        // Runs the tasks posted to the main looper, so load callbacks have fired before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show() {
        adapter.showInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void requestThenShowReportsLoadedOpenedAndClosed() {
        request(UNIT_ID);
        assertEquals(Arrays.asList("loaded"), events);

        show();

        assertEquals(Arrays.asList("loaded", "opened", "closed"), events);
    }

    @Test
    public void badUnitIdForwardsTheSdkErrorCode() {
        request("ca-app-pub-123");

        // A malformed unit id makes the SDK fail the load, and its error code 1 reaches
        // onAdFailedToLoad unchanged.
        assertEquals(Arrays.asList("failedToLoad 1"), events);
    }

    @Test
    public void showAfterOnDestroyShowsNothing() {
        request(UNIT_ID);
        // After onDestroy the adapter has nothing to show, so no opened or closed events follow.
        adapter.onDestroy();

        show();

        assertEquals(Arrays.asList("loaded"), events);
    }
}
