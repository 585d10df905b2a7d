/*
 * Serves rewarded ads for mediation by loading them through the Google Mobile Ads SDK and relaying
 * their events to the mediation callbacks. loadRewardedAd checks the context and the ad unit id
 * taken from the server parameters. It then builds a request shaped by the static rewarded
 * settings inherited from UniAdmobAdapter and starts an asynchronous load. On success the ad is
 * kept, and onSuccess returns the per-ad callback that showAd later uses for show, impression and
 * reward events. The fields are the state shared between the two calls, so showAd depends on an
 * earlier successful load.
 */
package com.netease.ntunisdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.netease.ntunisdk.base.UniSdkUtils;

public class AdmobRewardedAdAdapter extends UniAdmobAdapter implements MediationRewardedAd {

    private static final String TAG = "[AdmobRewardedAdAdapter]";

    /**
     * Kept because the load result arrives asynchronously after loadRewardedAd has returned and
     * must still be reported to this caller.
     */
    private MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> uniMediationAdLoadCallback;
    /**
     * Obtained from onSuccess once a load succeeds; every show, impression and reward event of the
     * loaded ad is reported through it.
     */
    private MediationRewardedAdCallback mediationRewardedAdCallback;

    /**
     * The loaded ad, assigned only in onAdLoaded.
     */
    private RewardedAd rewardedAd;

    @Override
    public void loadRewardedAd(final MediationRewardedAdConfiguration mediationRewardedAdConfiguration,
                               final MediationAdLoadCallback<MediationRewardedAd,
                                       MediationRewardedAdCallback> uniMediationAdLoadCallback) {
        UniSdkUtils.i(TAG, "loadRewardedAd: " + mediationRewardedAdConfiguration + " /// " + uniMediationAdLoadCallback);
        this.uniMediationAdLoadCallback = uniMediationAdLoadCallback;
        Context context = mediationRewardedAdConfiguration.getContext();
        // The ad unit id is read under AD_UNIT_KEY, the same server parameter key that
        // UniAdmobAdapter.initialize collects.
        String adUnitId = mediationRewardedAdConfiguration.getServerParameters().getString(AD_UNIT_KEY);
        UniSdkUtils.i(TAG, "MediationExtras: " + mediationRewardedAdConfiguration.getMediationExtras());

        // Both checks fail before any request is made and use distinct codes, -98 here and -97
        // below, so the caller can tell a missing context from a missing id.
        if (context == null) {
            uniMediationAdLoadCallback.onFailure(new AdError(-98, "Context is null", ""));
            UniSdkUtils.e(TAG, "Context is null");
            return;
        }
        // TextUtils.isEmpty treats a null and an empty id alike, so either one ends the load with
        // code -97.
        if (TextUtils.isEmpty(adUnitId)) {
            uniMediationAdLoadCallback.onFailure(new AdError(-97, "adUnitId is null", ""));
            UniSdkUtils.e(TAG, "adUnitId is null");
            return;
        }

        AdRequest.Builder builder = new AdRequest.Builder();
        // Applies npaRewarded and testDevicesForRewarded as they stand at this moment; later
        // changes only affect later loads.
        preProcessRewardedBuilder(builder);
        AdRequest adRequest = builder.build();

        RewardedAd.load(context, adUnitId, adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        UniSdkUtils.w(TAG, "Custom Event Rewarded Ad Failed to Load:" + loadAdError);
                        // The LoadAdError is forwarded whole, so mediation receives both its code
                        // and its message.
                        AdmobRewardedAdAdapter.this.uniMediationAdLoadCallback.onFailure(loadAdError);
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        UniSdkUtils.i(TAG, "Custom Event Rewarded Ad is Loaded");
                        // The ad is stored before onSuccess so that a show requested in response
                        // to success finds it.
                        AdmobRewardedAdAdapter.this.rewardedAd = rewardedAd;
                        // onSuccess hands this adapter to mediation as the loaded ad and returns
                        // the callback for its events, which showAd needs.
                        AdmobRewardedAdAdapter.this.mediationRewardedAdCallback = AdmobRewardedAdAdapter.this.uniMediationAdLoadCallback.onSuccess(AdmobRewardedAdAdapter.this);
                    }
                });

    }

    @Override
    public void showAd(final Context context) {
        // Both a loaded ad and an Activity are required, because RewardedAd.show takes an
        // Activity; for example, an application context fails here even after a successful load.
        if (rewardedAd != null && context instanceof Activity) {
            // The full-screen callback is set on each show, just before the ad is displayed, so
            // every event of this show goes to the stored mediation callback.
            rewardedAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            UniSdkUtils.e(TAG, "Custom Event Rewarded Ad onRewardedAdFailedToShow: " + adError.getCode() + ", " + adError.getMessage());
                            AdmobRewardedAdAdapter.this.mediationRewardedAdCallback.onAdFailedToShow(adError);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            UniSdkUtils.i(TAG, "Custom Event Rewarded onAdShowedFullScreenContent");
                            AdmobRewardedAdAdapter.this.mediationRewardedAdCallback.onAdOpened();
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            UniSdkUtils.i(TAG, "Custom Event Rewarded onAdDismissedFullScreenContent");
                            AdmobRewardedAdAdapter.this.mediationRewardedAdCallback.onAdClosed();
                        }

                        @Override
                        public void onAdImpression() {
                            UniSdkUtils.i(TAG, "Custom Event Rewarded onAdImpression");
                            // Impressions are reported to mediation here, whereas opening and
                            // closing are reported by the two handlers above.
                            AdmobRewardedAdAdapter.this.mediationRewardedAdCallback.reportAdImpression();
                        }
                    }
            );

            rewardedAd.show((Activity) context, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    UniSdkUtils.i(TAG, "Custom Event Rewarded Ad onUserEarnedReward: " + rewardItem);
                    // The reward item from the SDK is forwarded unchanged to mediation.
                    AdmobRewardedAdAdapter.this.mediationRewardedAdCallback.onUserEarnedReward(rewardItem);
                }
            });
        } else {
            UniSdkUtils.e(TAG, "rewardedAd null OR not loaded OR context not instanceof Activity");
            // One code, -99, covers both failure cases, and the message names both of them.
            mediationRewardedAdCallback.onAdFailedToShow(new AdError(-99, "rewardedAd null OR not loaded OR context not instanceof Activity", ""));
        }
    }
}
