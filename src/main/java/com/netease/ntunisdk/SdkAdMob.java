/*
 * Plugs the Mobile Ads SDK into the SdkBase channel framework as an ads-only channel, with login,
 * account and order calls doing nothing. init starts MobileAds initialization asynchronously, and
 * the completion callback sets mIsAdmobInited. extendFunc accepts JSON loadAd/showAd requests only
 * after that flag is set; it applies test device ids and the npa flag, then passes the request to
 * AdvUtil.process. newAdv maps an ad type to one of three wrappers, each of which loads, stores
 * and shows one ad of its kind. Every wrapper reads the shared npa field at load time and sends
 * its events through onAdMobAdCallback, which renames them and forwards them to
 * AdvUtil.onAdCallback.
 */
package com.netease.ntunisdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.netease.ntunisdk.adapter.UniAdmobAdapter;
import com.netease.ntunisdk.adv2.AdCommonInterface;
import com.netease.ntunisdk.adv2.AdUnit;
import com.netease.ntunisdk.adv2.AdvGas;
import com.netease.ntunisdk.adv2.AdvUtil;
import com.netease.ntunisdk.adv2.NewAdListener;
import com.netease.ntunisdk.base.OnFinishInitListener;
import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SdkBase;
import com.netease.ntunisdk.base.UniSdkUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed to AdvUtil.process both as the SdkBase and as the NewAdListener, so one object receives
 * requests, creates ad wrappers and relays their events.
 */
public class SdkAdMob extends SdkBase implements NewAdListener {

    private static final String TAG = "SdkAdMob";

    /**
     * Non-personalized-ads flag. extendFunc resets it to false and re-reads it on every accepted
     * request; each wrapper's load reads whatever value it holds at that moment, both to add the
     * npa extras bundle and to copy it into UniAdmobAdapter.
     */
    private boolean npa;

    private static final String CHANNEL = "admob";

    /**
     * Returned both as the SDK version and, through getUniSDKVersion, as the UniSDK version.
     */
    private static final String VER = "21.3.0";

    public SdkAdMob(Context ctx) {
        super(ctx);
        // Set on the base class at construction, so both features are in place before init or any
        // request runs.
        this.setFeature("INNER_MODE_SECOND_CHANNEL", true);
        this.setFeature("INNER_MODE_NO_PAY", true);
    }

    /**
     * Login, logout, manager, user info and order checks are all empty here, and getLoginUid and
     * getLoginSession return null, because this channel only serves ads.
     */
    @Override
    public void login() {
        // nothing
    }

    @Override
    public void logout() {
        // nothing
    }

    @Override
    public String getLoginUid() {
        return null;
    }

    @Override
    public String getLoginSession() {
        return null;
    }

    @Override
    public void openManager() {
        // nothing
    }

    @Override
    public void upLoadUserInfo() {
        // nothing
    }

    @Override
    public void checkOrder(OrderInfo orderInfo) {
        // nothing
    }

    @Override
    public String getChannel() {
        return CHANNEL;
    }

    @Override
    public String getSDKVersion() {
        return VER;
    }

    @Override
    protected String getUniSDKVersion() {
        return getSDKVersion();
    }

    /**
     * Set to true only inside the MobileAds initialization completion callback and never reset.
     * Until then, extendFunc answers every loadAd or showAd request with the -10 not-init failure.
     */
    private boolean mIsAdmobInited = false;

    @Override
    public void init(OnFinishInitListener initListener) {
        UniSdkUtils.i(TAG, "init");
        // Runs before MobileAds initialization is requested, so AdvUtil is prepared before any
        // request can reach it.
        AdvUtil.init(myCtx);

        // APPID is used only for logging and for the finishInit result. It is not passed to
        // MobileAds.initialize.
        String appId = getPropStr("APPID");
        UniSdkUtils.i(TAG, "admob appid=" + appId);
        // Initialization completes asynchronously: init returns and calls finishInit before this
        // callback fires, so early extendFunc calls can still fail with not-init.
        MobileAds.initialize(myCtx, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                UniSdkUtils.i(TAG, "onInitializationComplete: " + initializationStatus);
                // The flag is set before the adapter loop, so the SDK counts as ready even if
                // reading the statuses throws.
                mIsAdmobInited = true;
                // The adapter status map only feeds logging, so any exception while walking it is
                // swallowed.
                try {
                    Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                    for (Map.Entry<String, AdapterStatus> entry : statusMap.entrySet()) {
                        AdapterStatus v = entry.getValue();
                        UniSdkUtils.i(TAG, entry.getKey() + ": " + v.getInitializationState() + ", "
                                + v.getDescription() + ", " + v.getLatency());
                    }
                } catch (Exception e) {
                    // nothing
                }
            }
        });
        InitAdUtils.initAsync(myCtx);
        // The result depends only on whether APPID is empty. It cannot reflect MobileAds
        // initialization, which has not completed at this point.
        if (initListener != null) {
            // 1 when no app id is configured, 0 otherwise
            initListener.finishInit(TextUtils.isEmpty(appId) ? 1 : 0);
        }
    }

    /**
     * Checks a JSON request step by step and forwards the raw string to AdvUtil.process only if
     * every check passes. For example, {"methodId":"showAd","type":<a TYPE_ALL
     * type>,"channel":"AdMob","adUnitId":"u1"} passes once init has completed. Every rejection
     * except not-init returns without any callback.
     */
    @Override
    public void extendFunc(final String json) {
        UniSdkUtils.i(TAG, "extendFunc: " + json);
        try {
            JSONObject o = new JSONObject(json);
            String method = o.optString("methodId");
            String type = o.optString("type");
            String channel = o.optString("channel");

            // Only exact, case-sensitive loadAd and showAd are handled. Any other methodId returns
            // silently, including an absent one, for which optString gives "".
            if (!"loadAd".equals(method) && !"showAd".equals(method)) {
                return;
            }

            // Types outside AdvUtil.TYPE_ALL are dropped without a log line.
            if (!AdvUtil.TYPE_ALL.contains(type)) {
                return;
            }

            // The channel comparison ignores case, so "AdMob" or "ADMOB" matches "admob". A
            // missing channel is rejected with a log line.
            if (TextUtils.isEmpty(channel) || !getChannel().equalsIgnoreCase(channel)) {
                UniSdkUtils.e(TAG, "invalid ad channel");
                return;
            }

            // adUnitId must be non-empty but is not read here. It stays in the JSON that
            // AdvUtil.process receives.
            if (TextUtils.isEmpty(o.optString("adUnitId"))) {
                UniSdkUtils.e(TAG, "invalid ad adUnitId");
                return;
            }

            // This is the only rejection the caller hears about: callbackNotInit turns the request
            // into a failure event.
            if (!mIsAdmobInited) {
                UniSdkUtils.e(TAG, "admob not init...");
                callbackNotInit(method, o);
                return;
            }

            // Array entries go through optString, so non-string entries are converted to strings.
            // A missing or empty array leaves testDeviceIds null.
            String[] testDeviceIds = null;
            if (o.has("testDeviceIds")) {
                JSONArray array = o.optJSONArray("testDeviceIds");
                if (array != null && array.length() > 0) {
                    testDeviceIds = new String[array.length()];
                    for (int i = 0; i != array.length(); i++) {
                        testDeviceIds[i] = array.optString(i);
                    }
                }
            }

            // The MobileAds request configuration is replaced only when ids are given. A later
            // request without ids leaves the configuration from an earlier request in effect.
            if (testDeviceIds != null && testDeviceIds.length > 0) {
                List<String> ids = Arrays.asList(testDeviceIds);
                RequestConfiguration configuration = new RequestConfiguration.Builder()
                        .setTestDeviceIds(ids)
                        .build();
                MobileAds.setRequestConfiguration(configuration);
            }
            // Assigned even when null, so unlike the MobileAds configuration, this static is
            // cleared by a request without ids.
            UniAdmobAdapter.testDevicesForInterstitial = testDeviceIds;

            // npa starts at false on every request. Only the string "1" or Boolean true turn it
            // on; for example "true", the number 1 or a missing key all leave it false.
            npa = false;
            Object npaObject = o.opt("npa");
            if (npaObject != null) {
                try {
                    if (npaObject instanceof String) {
                        npa = "1".equals(npaObject);
                    } else if (npaObject instanceof Boolean) {
                        npa = (Boolean) npaObject;
                    }
                } catch (Exception e) {
                    // nothing
                }
            }

            // GdprUtils receives the inverse of npa, so npa=true passes false and npa=false passes
            // true.
            GdprUtils.set(myCtx, !npa);
            // The original JSON string is forwarded rather than the parsed object, and this object
            // serves both as the SdkBase and as the listener.
            AdvUtil.process(json, this, AdvUtil.TYPE_ALL, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites the request object in place into a failure event and sends it through
     * extendFuncCall, keeping fields such as type, channel and adUnitId. For example, loadAd
     * becomes methodId onAdFailedToLoad with errorCode -10 and errorMessage "admob sdk not init".
     * extendFunc only lets exact loadAd or showAd through, so from there a callback method is
     * always chosen.
     */
    private void callbackNotInit(String method, JSONObject o) {
        String callbackMethod = null;
        if ("loadAd".equalsIgnoreCase(method)) {
            callbackMethod = "onAdFailedToLoad";
        } else if ("showAd".equalsIgnoreCase(method)) {
            callbackMethod = "onAdFailedToShow";
        }

        if (!TextUtils.isEmpty(callbackMethod)) {
            try {
                o.putOpt("methodId", callbackMethod);
                o.putOpt("errorCode", -10);
                o.putOpt("errorMessage", "admob sdk not init");
                extendFuncCall(o.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each call returns a new wrapper that holds its own loaded ad, so a show finds an ad only on
     * the same instance that loaded it. Matching is exact: unknown types, or case variants such as
     * "Interstitial", return null.
     */
    @Override
    public AdCommonInterface newAdv(String unitId, String type) {
        if ("interstitial".equals(type)) {
            return new InterstitialImpl(unitId);
        } else if ("rewardedVideo".equals(type)) {
            return new RewardedAdImpl(unitId);
        } else if ("rewardedInterstitial".equals(type)) {
            return new RewardedInterstitialImpl(unitId);
        } else {
            return null;
        }
    }

    /**
     * Stamps the finish time on the unit and reports it through AdvUtil.confirmAdv; the result is
     * only logged. Rewarded and rewarded interstitial ads call this on reward, interstitials when
     * shown.
     */
    private static void confirmAdv(String channel, String unitId, AdUnit adv) {
        UniSdkUtils.i(TAG, "confirm_adv_rw call");
        adv.markFinishTime();
        AdvUtil.confirmAdv(channel, unitId, adv, new AdvGas.AdvGasCallback() {
            @Override
            public void onResult(AdvGas.AdvGasCallbackResult ret, String desc) {
                UniSdkUtils.i(TAG, "onResult:" + ret + "/" + desc);
            }
        }, false);
    }

    /**
     * Non-error events come through here with error code -999 and an empty message.
     */
    private void onAdMobAdCallback(String methodId, AdUnit adUnit, Object ad, String unitId) {
        onAdMobAdCallback(methodId, adUnit, ad, unitId, -999, "");
    }

    /**
     * Casts ad according to adUnit.type, read case-insensitively, and reads the mediation adapter
     * class name when response info exists. It then renames the event with getCallbackMethodId and
     * forwards it with adapter, isLoaded and isAdLoaded extras. isLoaded is true exactly when a
     * non-null ad of a known type is passed: failed loads pass null and report false, while every
     * show-phase event, including onAdClosed, reports true.
     */
    private void onAdMobAdCallback(String methodId, AdUnit adUnit, Object ad, String unitId,
                                   int errorCode, String errorMessage) {
        InterstitialAd interstitial;
        RewardedInterstitialAd rewardedInterstitial;
        RewardedAd rewarded;

        // A null ad, as a failed load passes, reports isLoaded false.
        if (ad == null) {
            interstitial = null;
            rewardedInterstitial = null;
            rewarded = null;
        } else if (adUnit.type.equalsIgnoreCase("interstitial")) {
            interstitial = (InterstitialAd) ad;
            rewardedInterstitial = null;
            rewarded = null;
        } else if (adUnit.type.equalsIgnoreCase("rewardedVideo")) {
            interstitial = null;
            rewardedInterstitial = null;
            rewarded = (RewardedAd) ad;
        } else if (adUnit.type.equalsIgnoreCase("rewardedInterstitial")) {
            interstitial = null;
            rewardedInterstitial = (RewardedInterstitialAd) ad;
            rewarded = null;
        } else {
            UniSdkUtils.e(TAG, "error happened(1)");
            return;
        }

        String cb = getCallbackMethodId(methodId);
        // className stays "" when there is no ad or the ad has no response info.
        String className = "";
        boolean isAdLoaded = false;
        if (interstitial != null) {
            if (interstitial.getResponseInfo() != null) {
                className = interstitial.getResponseInfo().getMediationAdapterClassName();
            }
            isAdLoaded = true;
        } else if (rewardedInterstitial != null) {
            if (rewardedInterstitial.getResponseInfo() != null) {
                className = rewardedInterstitial.getResponseInfo().getMediationAdapterClassName();
            }
            isAdLoaded = true;
        } else if (rewarded != null) {
            if (rewarded.getResponseInfo() != null) {
                className = rewarded.getResponseInfo().getMediationAdapterClassName();
            }
            isAdLoaded = true;
        }

        // The extras are passed as key/value pairs. isLoaded and isAdLoaded always carry the same
        // value.
        AdvUtil.onAdCallback(this, cb, unitId, adUnit, errorCode, errorMessage,
                "adapter", className,
                "isLoaded", isAdLoaded,
                "isAdLoaded", isAdLoaded);
    }

    /**
     * Maps Mobile Ads callback names to the names the caller receives, ignoring case. Names with
     * no mapping pass through unchanged: "onAdImpression", "onAdLoaded" and "onError" come back as
     * given. null or "" return "".
     */
    private static String getCallbackMethodId(String method) {
        if (TextUtils.isEmpty(method)) {
            return "";
        }

        // onUserEarnedReward -> onAdRewarded
        if (method.equalsIgnoreCase("onUserEarnedReward")) {
            return "onAdRewarded";
        }
        if (method.equalsIgnoreCase("onRewardedInterstitialAdLoaded")) {
            return "onAdLoaded";
        }
        if (method.equalsIgnoreCase("onAdShowedFullScreenContent")) {
            return "onAdOpened";
        }
        if (method.equalsIgnoreCase("onRewardedVideoStarted")) {
            return "onVideoStarted";
        }
        if (method.equalsIgnoreCase("onAdDismissedFullScreenContent")) {
            return "onAdClosed";
        }
        if (method.equalsIgnoreCase("onRewardedInterstitialAdFailedToLoad")) {
            return "onAdFailedToLoad";
        }
        if (method.equalsIgnoreCase("onAdFailedToShowFullScreenContent")) {
            return "onAdFailedToShow";
        }
        return method;
    }

    /**
     * Wrapper for one rewarded ad. A successful load replaces rewardedAd, show presents it, and
     * dismissal clears it, so each loaded ad can be shown to completion once.
     */
    private class RewardedAdImpl implements AdCommonInterface {

        private final String adUnitId;

        /**
         * Set by a successful load and cleared once the ad is dismissed.
         */
        private RewardedAd rewardedAd;

        RewardedAdImpl(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public void load(final AdUnit adUnit) {
            // A new request is built on every load, so the npa extras always follow the current
            // value of the field.
            AdRequest.Builder builder = new AdRequest.Builder();
            if (npa) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            }

            // This static is also written by RewardedInterstitialImpl, so whichever of the two
            // rewarded types loaded last decides its value.
            UniAdmobAdapter.npaRewarded = npa;

            RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    // Ad successfully loaded.
                    rewardedAd = ad;
                    UniSdkUtils.i(TAG, "onAdLoaded: " + getAdString(rewardedAd));
                    onAdMobAdCallback("onAdLoaded", adUnit, rewardedAd, adUnitId);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Ad failed to load.
                    UniSdkUtils.w(TAG, "onAdFailedToLoad: " + getAdString(rewardedAd) + ", "
                            + loadAdError);
                    // A failed load does not clear rewardedAd, so a previously loaded, unshown ad
                    // can still be shown after this failure.
                    onAdMobAdCallback("onAdFailedToLoad", adUnit, null, adUnitId,
                            loadAdError.getCode(), loadAdError.getMessage());
                }
            };
            // Returns at once; the outcome arrives later through adLoadCallback.
            RewardedAd.load(myCtx, adUnitId, builder.build(), adLoadCallback);
        }

        @Override
        public void show(final AdUnit adUnit) {
            // Showing before a load has succeeded, or again after the ad was dismissed, reports
            // onError with code -1 and does nothing else.
            if (rewardedAd == null) {
                AdvUtil.onAdCallback(SdkAdMob.this, getCallbackMethodId("onError"), adUnitId, adUnit, -1, "ad not loaded");
                return;
            }

            // Paid events are not relayed as callbacks; they only append revenue fields to adUnit.
            // value_micros is in millionths of the currency, so 1500000 with code USD means 1.5
            // USD.
            rewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    UniSdkUtils.i(TAG, "RewardedAdImpl onPaidEvent: " + adValue);
                    if (adValue != null) {
                        UniSdkUtils.i(TAG, "RewardedAdImpl onPaidEvent: "
                                + adValue.getPrecisionType() + "/"
                                + adValue.getCurrencyCode() + "/"
                                + adValue.getValueMicros());

                        adUnit.append("value_micros",adValue.getValueMicros());
                        adUnit.append("currency_code",adValue.getCurrencyCode());
                        adUnit.append("precision_type",adValue.getPrecisionType());
                    }
                }
            });
            // The listeners are attached on every show, replacing any set by an earlier show of
            // the same ad.
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    UniSdkUtils.i(TAG, "onAdFailedToShowFullScreenContent: "
                            + adError.getCode() + ", " + adError.getMessage());
                    // A show failure leaves rewardedAd set, so the same ad can be shown again. The
                    // event is relayed as onAdFailedToShow.
                    onAdMobAdCallback("onAdFailedToShowFullScreenContent", adUnit, rewardedAd, adUnitId,
                            adError.getCode(), adError.getMessage());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    UniSdkUtils.i(TAG, "onAdShowedFullScreenContent: " + getAdString(rewardedAd));
                    // Only this wrapper marks a show time; the interstitial and rewarded
                    // interstitial wrappers never call markShowTime.
                    adUnit.markShowTime();
                    onAdMobAdCallback("onAdShowedFullScreenContent", adUnit, rewardedAd, adUnitId);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    UniSdkUtils.i(TAG, "onAdDismissedFullScreenContent: " + getAdString(rewardedAd));
                    // The event is relayed before the field is cleared, so onAdClosed still
                    // carries isLoaded true and the adapter name.
                    onAdMobAdCallback("onAdDismissedFullScreenContent", adUnit, rewardedAd, adUnitId);
                    rewardedAd = null;
                }

                @Override
                public void onAdImpression() {
                    UniSdkUtils.i(TAG, "onAdImpression: " + getAdString(rewardedAd));
                    onAdMobAdCallback("onAdImpression", adUnit, rewardedAd, adUnitId);
                }
            });

            // myCtx must be an Activity here; any other Context fails at the cast.
            rewardedAd.show((Activity) myCtx, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // Handle the reward.
                    UniSdkUtils.i(TAG, "onUserEarnedReward: " + getAdString(rewardedAd));
                    // Relayed as onAdRewarded and then confirmed. The RewardItem's type and amount
                    // are not passed on.
                    onAdMobAdCallback("onUserEarnedReward", adUnit, rewardedAd, adUnitId);
                    confirmAdv(SdkAdMob.this.getChannel(), adUnitId, adUnit);
                }
            });
        }
    }

    /**
     * Formats the ad as ad(metadata,adapterClass), or ad(metadata) when there is no response info.
     * null returns "", so logs can safely include a cleared field.
     */
    private static String getAdString(RewardedAd r) {
        if (r == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(r);
        sb.append("(");
        sb.append(r.getAdMetadata());
        if (r.getResponseInfo() != null) {
            sb.append(",");
            sb.append(r.getResponseInfo().getMediationAdapterClassName());
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Wrapper for one interstitial ad, with the same load, show and clear lifecycle as
     * RewardedAdImpl but no reward listener.
     */
    private class InterstitialImpl implements AdCommonInterface {

        private final String adUnitId;

        private InterstitialAd interstitialAd;

        InterstitialImpl(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public void load(final AdUnit adUnit) {
            AdRequest.Builder builder = new AdRequest.Builder();
            if (npa) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            }

            // This static is separate from npaRewarded, so interstitial and rewarded loads each
            // record their own latest npa value.
            UniAdmobAdapter.npaInterstitial = npa;

            InterstitialAd.load(myCtx, adUnitId, builder.build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                    UniSdkUtils.i(TAG, "onAdLoaded: " + getAdString(interstitialAd));
                    onAdMobAdCallback("onAdLoaded", adUnit,
                            interstitialAd, adUnitId);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Unlike the rewarded wrappers, this log line omits loadAdError; its code and
                    // message are still forwarded below.
                    UniSdkUtils.w(TAG, "onAdFailedToLoad: " + getAdString(interstitialAd));
                    // A failed load leaves any earlier interstitialAd in place for a later show.
                    onAdMobAdCallback("onAdFailedToLoad", adUnit, null, adUnitId,
                            loadAdError.getCode(), loadAdError.getMessage());
                }
            });
        }

        @Override
        public void show(final AdUnit adUnit) {
            // Same guard as the rewarded wrappers: with no loaded ad, it reports onError with code
            // -1 and returns.
            if (interstitialAd == null) {
                AdvUtil.onAdCallback(SdkAdMob.this, getCallbackMethodId("onError"), adUnitId, adUnit, -1, "ad not loaded");
                return;
            }

            interstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    UniSdkUtils.i(TAG, "InterstitialImpl onPaidEvent: " + adValue);
                    if (adValue != null) {
                        UniSdkUtils.i(TAG, "InterstitialImpl onPaidEvent: "
                                + adValue.getPrecisionType() + "/"
                                + adValue.getCurrencyCode() + "/"
                                + adValue.getValueMicros());

                        adUnit.append("value_micros",adValue.getValueMicros());
                        adUnit.append("currency_code",adValue.getCurrencyCode());
                        adUnit.append("precision_type",adValue.getPrecisionType());
                    }
                }
            });
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    UniSdkUtils.i(TAG, "onAdFailedToShowFullScreenContent: "
                            + adError.getCode() + ", " + adError.getMessage());
                    // The ad is kept after a show failure, so show can be retried.
                    onAdMobAdCallback("onAdFailedToShowFullScreenContent", adUnit, interstitialAd, adUnitId,
                            adError.getCode(), adError.getMessage());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    UniSdkUtils.i(TAG, "onAdShowedFullScreenContent: " + getAdString(interstitialAd));
                    onAdMobAdCallback("onAdShowedFullScreenContent", adUnit, interstitialAd, adUnitId);
                    // Interstitials have no reward listener, so confirmation happens as soon as
                    // the ad is shown.
                    confirmAdv(SdkAdMob.this.getChannel(), adUnitId, adUnit);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    UniSdkUtils.i(TAG, "onAdDismissedFullScreenContent: " + getAdString(interstitialAd));
                    onAdMobAdCallback("onAdDismissedFullScreenContent", adUnit, interstitialAd, adUnitId);
                    // Cleared after the relay, so a second show without a new load reports the -1
                    // error.
                    interstitialAd = null;
                }

                @Override
                public void onAdImpression() {
                    UniSdkUtils.i(TAG, "onAdImpression: " + getAdString(interstitialAd));
                    onAdMobAdCallback("onAdImpression", adUnit, interstitialAd, adUnitId);
                }
            });
            // Unlike the rewarded wrappers, no reward listener is passed, and myCtx must be an
            // Activity.
            interstitialAd.show((Activity) myCtx);
        }
    }

    /**
     * Has no metadata part, so the output is ad(,adapterClass) with a comma right after the
     * parenthesis, or ad() when there is no response info.
     */
    private static String getAdString(InterstitialAd i) {
        if (i == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(i);
        sb.append("(");
        if (i.getResponseInfo() != null) {
            sb.append(",");
            sb.append(i.getResponseInfo().getMediationAdapterClassName());
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Wrapper for one rewarded interstitial ad, with the same lifecycle as RewardedAdImpl. Its
     * load events use distinct names that getCallbackMethodId maps back to onAdLoaded and
     * onAdFailedToLoad.
     */
    private class RewardedInterstitialImpl implements AdCommonInterface {

        private final String adUnitId;

        private RewardedInterstitialAd rewardedInterstitialAd;

        RewardedInterstitialImpl(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public void load(final AdUnit adUnit) {
            AdRequest.Builder builder = new AdRequest.Builder();
            if (npa) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            }

            // Shares npaRewarded with RewardedAdImpl, so a load of either type overwrites the
            // value the other set.
            UniAdmobAdapter.npaRewarded = npa;

            RewardedInterstitialAdLoadCallback adLoadCallback = new RewardedInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedInterstitialAd ad) {
                    // Ad successfully loaded.
                    rewardedInterstitialAd = ad;
                    UniSdkUtils.i(TAG, "onRewardedInterstitialAdLoaded: "
                            + getAdString(rewardedInterstitialAd));
                    onAdMobAdCallback("onRewardedInterstitialAdLoaded", adUnit,
                            rewardedInterstitialAd, adUnitId);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Ad failed to load.
                    UniSdkUtils.w(TAG, "onRewardedInterstitialAdFailedToLoad: "
                            + getAdString(rewardedInterstitialAd) + ", "
                            + loadAdError);
                    // The failure passes a null ad, so isLoaded is false, and any previously
                    // loaded ad is kept.
                    onAdMobAdCallback("onRewardedInterstitialAdFailedToLoad", adUnit,
                            null, adUnitId,
                            loadAdError.getCode(), loadAdError.getMessage());
                }
            };
            RewardedInterstitialAd.load(myCtx, adUnitId, builder.build(), adLoadCallback);
        }

        @Override
        public void show(final AdUnit adUnit) {
            // Showing before a load has succeeded, or again after the ad was dismissed, reports
            // onError with code -1 and does nothing else.
            if (rewardedInterstitialAd == null) {
                // The error is reported before the log line, and the method returns without
                // touching any listener.
                AdvUtil.onAdCallback(SdkAdMob.this, getCallbackMethodId("onError"), adUnitId, adUnit, -1, "ad not loaded");
                UniSdkUtils.i(TAG, "show: rewardedInterstitialAd is null, "
                        + "No execution onRewardedInterstitialAdLoaded");
                return;
            }

            rewardedInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    UniSdkUtils.i(TAG, "RewardedInterstitialImpl onPaidEvent: " + adValue);
                    if (adValue != null) {
                        UniSdkUtils.i(TAG, "RewardedInterstitialImpl onPaidEvent: "
                                + adValue.getCurrencyCode() + ", "
                                + adValue.getPrecisionType() + ", "
                                + adValue.getValueMicros());

                        // As in the other wrappers, the revenue fields are only appended to
                        // adUnit; no paid-event callback is relayed.
                        adUnit.append("value_micros",adValue.getValueMicros());
                        adUnit.append("currency_code",adValue.getCurrencyCode());
                        adUnit.append("precision_type",adValue.getPrecisionType());
                    }
                }
            });
            rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    UniSdkUtils.i(TAG, "onAdFailedToShowFullScreenContent: "
                            + adError.getCode() + ", " + adError.getMessage());
                    // Relayed as onAdFailedToShow; the ad stays set, so show can be retried.
                    onAdMobAdCallback("onAdFailedToShowFullScreenContent", adUnit,
                            rewardedInterstitialAd, adUnitId,
                            adError.getCode(), adError.getMessage());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    UniSdkUtils.i(TAG, "onAdShowedFullScreenContent: "
                            + getAdString(rewardedInterstitialAd));
                    // Unlike RewardedAdImpl, no show time is marked before this relay.
                    onAdMobAdCallback("onAdShowedFullScreenContent", adUnit,
                            rewardedInterstitialAd, adUnitId);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    UniSdkUtils.i(TAG, "onAdDismissedFullScreenContent: "
                            + getAdString(rewardedInterstitialAd));
                    onAdMobAdCallback("onAdDismissedFullScreenContent", adUnit,
                            rewardedInterstitialAd, adUnitId);
                    // Cleared only after onAdClosed is relayed, so that event still reports
                    // isLoaded true.
                    rewardedInterstitialAd = null;
                }

                @Override
                public void onAdImpression() {
                    UniSdkUtils.i(TAG, "onAdImpression: " + getAdString(rewardedInterstitialAd));
                    onAdMobAdCallback("onAdImpression", adUnit, rewardedInterstitialAd, adUnitId);
                }
            });

            // The reward's type and amount appear only in the log; the relay and confirmation
            // carry neither.
            rewardedInterstitialAd.show((Activity) myCtx, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // Handle the reward.
                    UniSdkUtils.i(TAG, "onUserEarnedReward: " + getAdString(rewardedInterstitialAd)
                            + ", " + rewardItem.getType() + ", " + rewardItem.getAmount());
                    onAdMobAdCallback("onUserEarnedReward", adUnit,
                            rewardedInterstitialAd, adUnitId);
                    confirmAdv(SdkAdMob.this.getChannel(), adUnitId, adUnit);
                }
            });
        }
    }

    /**
     * Same format as the RewardedAd version: ad(metadata,adapterClass), ad(metadata) without
     * response info, or "" for null.
     */
    private static String getAdString(RewardedInterstitialAd r) {
        if (r == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(r);
        sb.append("(");
        sb.append(r.getAdMetadata());
        if (r.getResponseInfo() != null) {
            sb.append(",");
            sb.append(r.getResponseInfo().getMediationAdapterClassName());
        }
        sb.append(")");
        return sb.toString();
    }
}
