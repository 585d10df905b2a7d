/*
 * Replacement for the game SDK framework's ad module (the maker's, which can't be had): the
 * answer of the reward-confirmation server.
 */
package com.netease.ntunisdk.adv2;

public class AdvGas {
    public enum AdvGasCallbackResult {
        SUCCESS
    }

    public interface AdvGasCallback {
        void onResult(AdvGasCallbackResult ret, String desc);
    }
}
