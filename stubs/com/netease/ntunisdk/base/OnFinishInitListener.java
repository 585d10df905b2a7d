/*
 * Stand-in for the game SDK framework (the maker's, which can't be had): told when a channel has
 * finished its init, with the channel's result code.
 */
package com.netease.ntunisdk.base;

public interface OnFinishInitListener {
    void finishInit(int code);
}
