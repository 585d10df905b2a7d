/*
 * Small working replacement for the maker's crash library (which can't be had):
 * catches uncaught exceptions, writes the stack trace to the app's files folder, uploads it,
 * calls the callback and hands the crash on to the handler that was there before.
 */
package com.netease.androidcrashhandler;

import android.app.Activity;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class AndroidCrashHandler {
    private static final String TAG = "CrashHandler";
    private static final AndroidCrashHandler INSTANCE = new AndroidCrashHandler();

    private final MyNetworkUtils networkUtils = new MyNetworkUtils();
    private MyCrashCallBack callBack;
    private Activity activity;
    private boolean upload;
    private Thread.UncaughtExceptionHandler previous;

    private final Thread.UncaughtExceptionHandler handler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable error) {
            File file = new File(activity.getFilesDir(), "crash_" + System.currentTimeMillis() + ".txt");
            try {
                PrintWriter writer = new PrintWriter(new FileWriter(file));
                error.printStackTrace(writer);
                writer.close();
                if (upload) {
                    MyPostEntity entity = new MyPostEntity(networkUtils.getDefaultPostEntity());
                    entity.setParam("error_type", "JAVA_CRASH");
                    entity.setFile(file.getPath(), file.getName(), "text/plain");
                    networkUtils.post(entity);
                }
            } catch (IOException e) {
                Log.e(TAG, "could not write " + file, e);
            }
            if (callBack != null) {
                callBack.crashCallBack();
            }
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        }
    };

    public static AndroidCrashHandler getInstance() {
        return INSTANCE;
    }

    public void setCallBack(MyCrashCallBack callBack) {
        this.callBack = callBack;
    }

    public MyNetworkUtils getNetworkUtils() {
        return networkUtils;
    }

    public void startCrashHandle(Activity activity, boolean upload) {
        this.activity = activity;
        this.upload = upload;
        // Installed only while not already the default handler, so a second start adds no link.
        if (Thread.getDefaultUncaughtExceptionHandler() != handler) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }
}
