/*
 * Replacement for the game SDK framework's ad module (the maker's, which can't be had). process
 * routes a channel's loadAd and showAd requests to one AdCommonInterface per ad unit id, so that
 * a show finds what the load got; onAdCallback sends the channel's callback JSON to the game.
 * confirmAdv is a plain stand-in for the reward-confirmation server: no network, it answers at
 * once.
 */
package com.netease.ntunisdk.adv2;

import android.content.Context;

import com.netease.ntunisdk.base.SdkBase;
import com.netease.ntunisdk.base.UniSdkUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvUtil {
    private static final String TAG = "AdvUtil";

    public static final List<String> TYPE_ALL =
            Arrays.asList("interstitial", "rewardedVideo", "rewardedInterstitial");

    private static final Map<String, AdUnit> UNITS = new HashMap<String, AdUnit>();
    private static final Map<String, AdCommonInterface> ADS = new HashMap<String, AdCommonInterface>();

    private static Context context;

    public static void init(Context ctx) {
        context = ctx;
    }

    public static void process(String json, SdkBase sdk, List<String> types, NewAdListener listener)
            throws JSONException {
        JSONObject o = new JSONObject(json);
        String methodId = o.optString("methodId");
        String type = o.optString("type");
        String unitId = o.optString("adUnitId");
        if (!types.contains(type)) {
            UniSdkUtils.w(TAG, "ignored type: " + type);
            return;
        }
        AdCommonInterface ad;
        AdUnit unit;
        synchronized (ADS) {
            ad = ADS.get(unitId);
            if (ad == null) {
                ad = listener.newAdv(unitId, type);
                if (ad == null) {
                    return;
                }
                ADS.put(unitId, ad);
                UNITS.put(unitId, new AdUnit(type));
            }
            unit = UNITS.get(unitId);
        }
        if ("loadAd".equals(methodId)) {
            ad.load(unit);
        } else if ("showAd".equals(methodId)) {
            ad.show(unit);
        }
    }

    public static void onAdCallback(SdkBase sdk, String methodId, String unitId, AdUnit unit,
                                    int errorCode, String errorMessage, Object... keyValues) {
        try {
            JSONObject o = new JSONObject();
            o.put("methodId", methodId);
            o.put("adUnitId", unitId);
            o.put("type", unit == null ? null : unit.type);
            o.put("channel", sdk.getChannel());
            o.put("errorCode", errorCode);
            o.put("errorMessage", errorMessage);
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                o.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
            }
            if (unit != null) {
                for (Map.Entry<String, Object> entry : unit.appended.entrySet()) {
                    o.put(entry.getKey(), entry.getValue());
                }
            }
            sdk.extendFuncCall(o.toString());
        } catch (JSONException e) {
            UniSdkUtils.e(TAG, "onAdCallback: " + e);
        }
    }

    public static void confirmAdv(String channel, String unitId, AdUnit adv,
                                  AdvGas.AdvGasCallback callback, boolean flag) {
        callback.onResult(AdvGas.AdvGasCallbackResult.SUCCESS, "confirmed by the stand-in: channel="
                + channel + ", adUnitId=" + unitId + ", showTime=" + adv.showTime
                + ", finishTime=" + adv.finishTime);
    }
}
