/*
 * Stand-in for the game SDK framework's channel base class (the maker's, which can't be had).
 * A channel keeps its context in myCtx, has features, and shares its properties with the whole
 * SDK. extendFuncCall writes the callback JSON to the log: that is where the game receives it.
 * The lifecycle calls are logged.
 */
package com.netease.ntunisdk.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class SdkBase {
    protected static final String TAG = "UniSDK";

    private static final Map<String, String> PROPS = new HashMap<String, String>();

    private final Set<String> features = new HashSet<String>();

    protected Context myCtx;

    public SdkBase(Context ctx) {
        this.myCtx = ctx;
    }

    public abstract void init(OnFinishInitListener initListener);

    public abstract void login();

    public abstract void logout();

    public abstract String getLoginUid();

    public abstract String getLoginSession();

    public abstract void openManager();

    public abstract void upLoadUserInfo();

    public abstract void checkOrder(OrderInfo orderInfo);

    public abstract String getChannel();

    public abstract String getSDKVersion();

    protected abstract String getUniSDKVersion();

    public void extendFunc(String json) {
        UniSdkUtils.i(TAG, getChannel() + " extendFunc: " + json);
    }

    public void extendFuncCall(String json) {
        UniSdkUtils.i(TAG, "extendFuncCall: " + json);
    }

    public void setFeature(String feature, boolean enabled) {
        if (enabled) {
            features.add(feature);
        } else {
            features.remove(feature);
        }
    }

    public boolean hasFeature(String feature) {
        return features.contains(feature);
    }

    public void setPropStr(String key, String value) {
        synchronized (PROPS) {
            PROPS.put(key, value);
        }
    }

    public String getPropStr(String key) {
        synchronized (PROPS) {
            return PROPS.get(key);
        }
    }

    public void handleOnStart() {
        UniSdkUtils.i(TAG, getChannel() + " handleOnStart");
    }

    public void handleOnResume() {
        UniSdkUtils.i(TAG, getChannel() + " handleOnResume");
    }

    public void handleOnPause() {
        UniSdkUtils.i(TAG, getChannel() + " handleOnPause");
    }

    public void handleOnRestart() {
        UniSdkUtils.i(TAG, getChannel() + " handleOnRestart");
    }

    public void handleOnStop() {
        UniSdkUtils.i(TAG, getChannel() + " handleOnStop");
    }

    public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        UniSdkUtils.i(TAG, getChannel() + " handleOnActivityResult " + requestCode + " " + resultCode);
    }

    public void handleOnNewIntent(Intent intent) {
        UniSdkUtils.i(TAG, getChannel() + " handleOnNewIntent " + intent);
    }

    public void handleOnSaveInstanceState(Bundle bundle) {
        UniSdkUtils.i(TAG, getChannel() + " handleOnSaveInstanceState");
    }

    public void handleOnWindowFocusChanged(boolean hasFocus) {
        UniSdkUtils.i(TAG, getChannel() + " handleOnWindowFocusChanged " + hasFocus);
    }

    public void handleOnConfigurationChanged(Configuration newConfig) {
        UniSdkUtils.i(TAG, getChannel() + " handleOnConfigurationChanged");
    }

    public void handleOnBackPressed() {
        UniSdkUtils.i(TAG, getChannel() + " handleOnBackPressed");
    }
}
