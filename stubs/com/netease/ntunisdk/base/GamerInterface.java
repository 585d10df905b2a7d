/*
 * Stand-in for the game SDK framework (the maker's, which can't be had): what the game activity
 * calls on the SDK that SdkU3d.getInst() and SdkMgr.getInst() return.
 */
package com.netease.ntunisdk.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface GamerInterface {
    void ntExtendFunc(String json);

    void DRPF(String data);

    void ntCallbackSuccess(String request);

    void setPropStr(String key, String value);

    void ntCheckOrder(OrderInfo orderInfo);

    void ntShowCompactView(boolean show);

    void setWebViewListener(OnWebViewListener listener, int threadType);

    void setQuerySkuDetailsListener(OnQuerySkuDetailsListener listener);

    void ntOpenWebView(String url);

    boolean ntHasNotification();

    boolean hasFeature(String feature);

    void handleOnStart();

    void handleOnResume();

    void handleOnPause();

    void handleOnRestart();

    void handleOnStop();

    void handleOnActivityResult(int requestCode, int resultCode, Intent data);

    void handleOnNewIntent(Intent intent);

    void handleOnSaveInstanceState(Bundle bundle);

    void handleOnWindowFocusChanged(boolean hasFocus);

    void handleOnConfigurationChanged(Configuration newConfig);

    void handleOnBackPressed();
}
