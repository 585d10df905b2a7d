/*
 * Eager singleton that exposes one public HashMap from string keys to strings, which callers share
 * and change directly.
 */
package com.netease.ntunisdk.ngplugin.dynamic;

import java.util.HashMap;

public class TextCache {

    private static final TextCache INSTANCE = new TextCache();

    public final HashMap<String, String> textHashMap = new HashMap<>();

    private TextCache() {
    }

    public static TextCache getInstance() {
        return INSTANCE;
    }
}
