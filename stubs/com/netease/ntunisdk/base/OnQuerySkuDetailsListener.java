/*
 * Stand-in for the game SDK framework (the maker's, which can't be had): receives the answer to
 * SdkU3d.ntQuerySkuDetails.
 */
package com.netease.ntunisdk.base;

import java.util.List;

public interface OnQuerySkuDetailsListener {
    void querySkuDetailsFinished(List<SkuDetailsInfo> list);
}
