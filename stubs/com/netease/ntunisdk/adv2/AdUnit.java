/*
 * Replacement for the game SDK framework's ad module (the maker's, which can't be had): one ad
 * unit's type, the values appended to its callbacks, and its show and finish times.
 */
package com.netease.ntunisdk.adv2;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdUnit {
    public String type;

    final Map<String, Object> appended = new LinkedHashMap<String, Object>();
    long showTime;
    long finishTime;

    AdUnit(String type) {
        this.type = type;
    }

    public void append(String key, Object value) {
        appended.put(key, value);
    }

    public void markShowTime() {
        showTime = System.currentTimeMillis();
    }

    public void markFinishTime() {
        finishTime = System.currentTimeMillis();
    }
}
