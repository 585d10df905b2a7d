/*
 * Holds a single public string constant that other plugin code can compare against.
 */
package com.netease.ntunisdk.ngplugin.common;

public class PluginConstant {

    public static final String TEXT_SERVER_FLAG = "0";
}
