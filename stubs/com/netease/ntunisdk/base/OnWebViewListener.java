/*
 * Stand-in for the game SDK framework (the maker's, which can't be had): receives calls that a
 * web page makes into the app.
 */
package com.netease.ntunisdk.base;

public interface OnWebViewListener {
    void OnWebViewNativeCall(String methodId, String data);
}
