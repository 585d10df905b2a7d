/*
 * Small working replacement for the maker's crash library (which can't be had):
 * called after a crash has been written and handed to the upload.
 */
package com.netease.androidcrashhandler;

public interface MyCrashCallBack {
    void crashCallBack();
}
