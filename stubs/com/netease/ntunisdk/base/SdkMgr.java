/*
 * Stand-in for the game SDK framework's manager (the maker's, which can't be had): gives the SDK
 * that SdkU3d made.
 */
package com.netease.ntunisdk.base;

public class SdkMgr {
    public static GamerInterface getInst() {
        return SdkU3d.current();
    }
}
