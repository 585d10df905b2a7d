/*
 * Replacement for the game SDK framework's ad module (the maker's, which can't be had): makes the
 * AdCommonInterface of an ad unit the first time it is used.
 */
package com.netease.ntunisdk.adv2;

public interface NewAdListener {
    AdCommonInterface newAdv(String unitId, String type);
}
