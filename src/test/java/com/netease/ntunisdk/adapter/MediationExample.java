/*
 * Runs one Robolectric test that prints each mediation callback it receives, in order, and asserts
 * nothing. It first initializes the rewarded adapter with a single REWARDED configuration. It then
 * loads and shows a rewarded ad and requests and shows an interstitial. It drains the main looper
 * after every step, so each step's callbacks print before the next step begins.
 */
package com.netease.ntunisdk.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Plays the ad SDK's part: initializes the rewarded adapter, then loads and shows a rewarded ad
 * and an interstitial, printing every callback. Run with mvn -q -Dtest=MediationExample test.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationExample {
    private static final String REWARDED_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";
    private static final String INTERSTITIAL_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The same bundle, with the unit id under the key parameter, serves both the initialize
        // configuration and the load configuration.
        Bundle serverParameters = new Bundle();
        serverParameters.putString("parameter", REWARDED_UNIT_ID);

        AdmobRewardedAdAdapter rewarded = new AdmobRewardedAdAdapter();
        // The initialize result is printed through the callback, and the configuration list holds
        // one rewarded entry.
        rewarded.initialize(activity, new InitializationCompleteCallback() {
            @Override
            public void onInitializationSucceeded() {
                System.out.println("initialize: onInitializationSucceeded");
            }

            @Override
            public void onInitializationFailed(String error) {
                System.out.println("initialize: onInitializationFailed " + error);
            }
        }, Collections.singletonList(new MediationConfiguration(AdFormat.REWARDED, serverParameters)));

        rewarded.loadRewardedAd(new MediationRewardedAdConfiguration(activity, serverParameters, new Bundle()),
                new MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>() {
                    @Override
                    public MediationRewardedAdCallback onSuccess(MediationRewardedAd ad) {
                        System.out.println("rewarded: onSuccess");
                        return new MediationRewardedAdCallback() {
                            @Override
                            public void onAdOpened() {
                                System.out.println("rewarded: onAdOpened");
                            }

                            @Override
                            public void onAdClosed() {
                                System.out.println("rewarded: onAdClosed");
                            }

                            @Override
                            public void reportAdImpression() {
                                System.out.println("rewarded: reportAdImpression");
                            }

                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                System.out.println("rewarded: onUserEarnedReward " + rewardItem.getAmount()
                                        + " " + rewardItem.getType());
                            }

                            @Override
                            public void onAdFailedToShow(AdError adError) {
                                System.out.println("rewarded: onAdFailedToShow " + adError.getCode()
                                        + " " + adError.getMessage());
                            }
                        };
                    }

                    @Override
                    public void onFailure(AdError adError) {
                        System.out.println("rewarded: onFailure " + adError.getCode() + " " + adError.getMessage());
                    }
                });
        // Runs the posted load callbacks so the ad is loaded before showAd is called.
        shadowOf(Looper.getMainLooper()).idle();
        // Passes the Activity, since showing from a non-Activity context ends in onAdFailedToShow.
        rewarded.showAd(activity);
        // Runs the show callbacks so they print before the interstitial section starts.
        shadowOf(Looper.getMainLooper()).idle();

        AdmobInterstitialAdAdapter interstitial = new AdmobInterstitialAdAdapter();
        interstitial.requestInterstitialAd(activity, new CustomEventInterstitialListener() {
            @Override
            public void onAdLoaded() {
                System.out.println("interstitial: onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                System.out.println("interstitial: onAdFailedToLoad " + errorCode);
            }

            @Override
            public void onAdOpened() {
                System.out.println("interstitial: onAdOpened");
            }

            @Override
            public void onAdClosed() {
                System.out.println("interstitial: onAdClosed");
            }
        }, INTERSTITIAL_UNIT_ID, null, new Bundle());
        // Lets the interstitial load finish before showInterstitial is called.
        shadowOf(Looper.getMainLooper()).idle();
        interstitial.showInterstitial();
        // Drains the looper so the opened and closed callbacks print before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
