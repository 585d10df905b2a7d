/*
 * Stand-in for the game SDK framework's main channel (sign-in, billing, web view, notification and
 * data report services of the maker, which can't be had). Those services only log here; orders
 * are answered unpaid. It does the real work where it joins the project's classes: it creates
 * the second channels named in the manifest's meta-data sdk_second_channels and hands them
 * extend calls, init and the lifecycle, and answers SKU queries with one SkuDetailsInfo per id.
 */
package com.netease.ntunisdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

class SdkMainChannel extends SdkBase implements GamerInterface {
    private final List<SdkBase> secondChannels = new ArrayList<SdkBase>();
    private OnWebViewListener webViewListener;
    private OnQuerySkuDetailsListener querySkuDetailsListener;

    SdkMainChannel(Activity activity) {
        super(activity);
        setFeature("FEATURE_HAS_QUERYSKUDETAILS", true);
        String names = null;
        try {
            Bundle metaData = activity.getPackageManager().getApplicationInfo(
                    activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            names = metaData == null ? null : metaData.getString("sdk_second_channels");
        } catch (PackageManager.NameNotFoundException e) {
            UniSdkUtils.e(TAG, "no application info: " + e);
        }
        if (names == null) {
            return;
        }
        for (String name : names.split(",")) {
            if (name.trim().isEmpty()) {
                continue;
            }
            try {
                secondChannels.add((SdkBase) Class.forName(name.trim())
                        .getConstructor(Context.class).newInstance(activity));
                UniSdkUtils.i(TAG, "second channel created: " + name.trim());
            } catch (Exception e) {
                UniSdkUtils.e(TAG, "second channel " + name.trim() + " failed: " + e);
            }
        }
    }

    @Override
    public void init(OnFinishInitListener initListener) {
        UniSdkUtils.i(TAG, "init, second channels: " + secondChannels.size());
        for (final SdkBase channel : secondChannels) {
            channel.init(new OnFinishInitListener() {
                @Override
                public void finishInit(int code) {
                    UniSdkUtils.i(TAG, channel.getChannel() + " finishInit: " + code);
                }
            });
        }
        if (initListener != null) {
            initListener.finishInit(0);
        }
    }

    @Override
    public void ntExtendFunc(String json) {
        UniSdkUtils.i(TAG, "ntExtendFunc: " + json);
        for (SdkBase channel : secondChannels) {
            channel.extendFunc(json);
        }
    }

    void querySkuDetails(String ids, String type) {
        List<SkuDetailsInfo> list = new ArrayList<SkuDetailsInfo>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                list.add(new SkuDetailsInfo(id.trim(), type));
            }
        }
        if (querySkuDetailsListener != null) {
            querySkuDetailsListener.querySkuDetailsFinished(list);
        } else {
            UniSdkUtils.w(TAG, "querySkuDetails: no listener");
        }
    }

    @Override
    public void DRPF(String data) {
        UniSdkUtils.i(TAG, "DRPF: " + data);
    }

    @Override
    public void ntCallbackSuccess(String request) {
        UniSdkUtils.i(TAG, "ntCallbackSuccess: " + request);
    }

    @Override
    public void ntCheckOrder(OrderInfo orderInfo) {
        UniSdkUtils.i(TAG, "ntCheckOrder, currency property: " + getPropStr("currency"));
        checkOrder(orderInfo);
    }

    @Override
    public void checkOrder(OrderInfo orderInfo) {
        UniSdkUtils.i(TAG, "checkOrder: product=" + orderInfo.getProductId()
                + ", count=" + orderInfo.getCount()
                + ", currency=" + orderInfo.getOrderCurrency()
                + ", desc=" + orderInfo.getOrderDesc());
        UniSdkUtils.i(TAG, "checkOrder result: " + orderInfo.getProductId() + " unpaid");
    }

    @Override
    public void ntShowCompactView(boolean show) {
        UniSdkUtils.i(TAG, "ntShowCompactView: " + show + ", UIN=" + getPropStr("UIN")
                + ", COMPACT_URL=" + getPropStr("COMPACT_URL"));
    }

    @Override
    public void setWebViewListener(OnWebViewListener listener, int threadType) {
        this.webViewListener = listener;
    }

    @Override
    public void setQuerySkuDetailsListener(OnQuerySkuDetailsListener listener) {
        this.querySkuDetailsListener = listener;
    }

    @Override
    public void ntOpenWebView(String url) {
        UniSdkUtils.i(TAG, "ntOpenWebView: " + url + ", WEBVIEW_BKCOLOR="
                + getPropStr("WEBVIEW_BKCOLOR") + ", listener=" + webViewListener);
    }

    @Override
    public boolean ntHasNotification() {
        UniSdkUtils.i(TAG, "ntHasNotification: false");
        return false;
    }

    @Override
    public void login() {
        UniSdkUtils.i(TAG, "login: not available in the stand-in");
    }

    @Override
    public void logout() {
        UniSdkUtils.i(TAG, "logout: not available in the stand-in");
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
        UniSdkUtils.i(TAG, "openManager: not available in the stand-in");
    }

    @Override
    public void upLoadUserInfo() {
        UniSdkUtils.i(TAG, "upLoadUserInfo: not available in the stand-in");
    }

    @Override
    public String getChannel() {
        return "main";
    }

    @Override
    public String getSDKVersion() {
        return "stand-in";
    }

    @Override
    protected String getUniSDKVersion() {
        return getSDKVersion();
    }

    @Override
    public void handleOnStart() {
        super.handleOnStart();
        for (SdkBase channel : secondChannels) {
            channel.handleOnStart();
        }
    }

    @Override
    public void handleOnResume() {
        super.handleOnResume();
        for (SdkBase channel : secondChannels) {
            channel.handleOnResume();
        }
    }

    @Override
    public void handleOnPause() {
        super.handleOnPause();
        for (SdkBase channel : secondChannels) {
            channel.handleOnPause();
        }
    }

    @Override
    public void handleOnRestart() {
        super.handleOnRestart();
        for (SdkBase channel : secondChannels) {
            channel.handleOnRestart();
        }
    }

    @Override
    public void handleOnStop() {
        super.handleOnStop();
        for (SdkBase channel : secondChannels) {
            channel.handleOnStop();
        }
    }

    @Override
    public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        super.handleOnActivityResult(requestCode, resultCode, data);
        for (SdkBase channel : secondChannels) {
            channel.handleOnActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void handleOnNewIntent(Intent intent) {
        super.handleOnNewIntent(intent);
        for (SdkBase channel : secondChannels) {
            channel.handleOnNewIntent(intent);
        }
    }

    @Override
    public void handleOnSaveInstanceState(Bundle bundle) {
        super.handleOnSaveInstanceState(bundle);
        for (SdkBase channel : secondChannels) {
            channel.handleOnSaveInstanceState(bundle);
        }
    }

    @Override
    public void handleOnWindowFocusChanged(boolean hasFocus) {
        super.handleOnWindowFocusChanged(hasFocus);
        for (SdkBase channel : secondChannels) {
            channel.handleOnWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void handleOnConfigurationChanged(Configuration newConfig) {
        super.handleOnConfigurationChanged(newConfig);
        for (SdkBase channel : secondChannels) {
            channel.handleOnConfigurationChanged(newConfig);
        }
    }

    @Override
    public void handleOnBackPressed() {
        super.handleOnBackPressed();
        for (SdkBase channel : secondChannels) {
            channel.handleOnBackPressed();
        }
    }
}
