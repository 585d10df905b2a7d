/*
 * Turns HTML-marked-up text into styled or plain text through android.text.Html, and picks the
 * fromHtml overload that the device's Android version offers.
 */
package com.netease.ntunisdk.ngplugin.utils;

import android.os.Build;
import android.text.Html;

public class SkinUtils {

    /**
     * toString drops the styling spans, so <b>Hello</b> world comes back as Hello world.
     */
    public static String getTextFromHtml(String text) {
        return parseString(text).toString();
    }

    @SuppressWarnings("deprecation")
    public static CharSequence parseString(String text) {
        // A null input gives an empty string, so getTextFromHtml(null) returns "" and does not
        // throw.
        if (text == null) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(text);
    }
}
