/*
 * The real decryption is left out on purpose: the text server addresses
 * passed in here are hidden in the code and are meant to stay hidden, so
 * this class decodes nothing and decrypt always returns null.
 */
package com.netease.ntunisdk.ngplugin.utils;

public class AesUtils {

    public static String decrypt(String data, String key) {
        return null;
    }
}
