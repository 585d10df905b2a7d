/*
 * Replacement for the game SDK framework's ad module (the maker's, which can't be had): one ad
 * unit's loader and shower.
 */
package com.netease.ntunisdk.adv2;

public interface AdCommonInterface {
    void load(AdUnit adUnit);

    void show(AdUnit adUnit);
}
