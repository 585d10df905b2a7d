/*
 * Static entry points that let a Unity game layer start the shared crash handler singleton and
 * feed it report data. The setters write project, version and user fields into the network
 * helper's default post entity. The post methods build a new entity from that default, add a
 * timestamp identifier and attach a log file, then pass it to a type-specific upload call. All
 * calls go through AndroidCrashHandler.getInstance(), so every method here works on the same
 * handler and network helper.
 */
package com.netease.crashhunter;

import android.app.Activity;
import android.util.Log;

import com.netease.androidcrashhandler.AndroidCrashHandler;
import com.netease.androidcrashhandler.MyCrashCallBack;
import com.netease.androidcrashhandler.MyNetworkUtils;
import com.netease.androidcrashhandler.MyPostEntity;

import java.util.Date;

public class CrashHunter4U3D {
    public static void start(Activity activity) {
        AndroidCrashHandler.getInstance().startCrashHandle(activity, true);
    }

    /**
     * A null callback skips setCallBack, so this overload then does the same as start(Activity).
     */
    public static void start(Activity activity, MyCrashCallBack callback) {
        AndroidCrashHandler cc = AndroidCrashHandler.getInstance();
        if (callback != null) {
            cc.setCallBack(callback);
        }
        cc.startCrashHandle(activity, true);
    }

    public static void setProjectInfo(String appName, String appKey) {
        MyNetworkUtils nu = AndroidCrashHandler.getInstance().getNetworkUtils();
        MyPostEntity pe = nu.getDefaultPostEntity();
        // The upload URL is fixed here, so the project and app key params always travel with this
        // endpoint.
        pe.setURL("https://crash-upload.example/upload");
        pe.setParam("project", appName);
        pe.setParam("appkey", appKey);
    }

    public static void setVersion(String versionName, String versionCode) {
        MyNetworkUtils nu = AndroidCrashHandler.getInstance().getNetworkUtils();
        MyPostEntity pe = nu.getDefaultPostEntity();
        // The two parts are joined as name(code): versionName "1.2.0" and versionCode "45" give
        // client_v "1.2.0(45)".
        pe.setParam("client_v", String.format("%s(%s)", versionName, versionCode));
    }

    public static void setUserInfo(String serverName, String uid, String userName) {
        MyNetworkUtils nu = AndroidCrashHandler.getInstance().getNetworkUtils();
        MyPostEntity pe = nu.getDefaultPostEntity();
        pe.setParam("server_name", serverName);
        pe.setParam("uid", uid);
        pe.setParam("username", userName);
    }

    /**
     * Returns the constant "ok"; the result does not reflect the network call's outcome.
     */
    public static String postUserInfo(String serverId, String roleId, String roleName, String roleLevel) {
        MyNetworkUtils nu = AndroidCrashHandler.getInstance().getNetworkUtils();
        nu.postUserInfo(serverId, roleId, roleName, roleLevel);
        Log.v("CHU3D","postUserInfo");
        return "ok";
    }

    /**
     * Same as the four-argument overload, minus role level.
     */
    public static String postUserInfo(String serverId, String roleId, String roleName) {
        MyNetworkUtils nu = AndroidCrashHandler.getInstance().getNetworkUtils();
        nu.postUserInfo(serverId, roleId, roleName);
        Log.v("CHU3D","postUserInfo");
        return "ok";
    }

    public static String postScriptDump(String errName, String logFile) {
        Log.v("CHU3D","postScriptDump "+logFile);
        MyNetworkUtils nu = AndroidCrashHandler.getInstance().getNetworkUtils();
        MyPostEntity pe = new MyPostEntity(nu.getDefaultPostEntity());
        // The identifier is the current time in epoch milliseconds, and the attachment is named
        // errName plus ".script", e.g. "lua_err.script".
        pe.setParam("identify", String.valueOf(new Date().getTime()));
        pe.setFile(logFile, errName + ".script", "text/plain");
        nu.postScriptError(pe);
        return "ok";
    }

    public static String postMessage(String errName, String logFile) {
        Log.v("CHU3D","postMessage"+logFile);
        MyNetworkUtils nu = AndroidCrashHandler.getInstance().getNetworkUtils();
        MyPostEntity pe = new MyPostEntity(nu.getDefaultPostEntity());
        pe.setParam("identify", String.valueOf(new Date().getTime()));
        pe.setFile(logFile, errName + ".other", "text/plain");
        nu.postOtherError(pe);
        return "ok";
    }

    /**
     * Unlike the script and message posts, this one sets error_type to U3D_ERROR and uploads
     * through the generic post call.
     */
    public static String postU3d(String errName, String logFile) {
        Log.v("CHU3D","postU3d"+logFile);
        MyNetworkUtils nu = AndroidCrashHandler.getInstance().getNetworkUtils();
        MyPostEntity pe = new MyPostEntity(nu.getDefaultPostEntity());
        pe.setParam("identify", String.valueOf(new Date().getTime()));
        pe.setParam("error_type", "U3D_ERROR");
        pe.setFile(logFile, errName + ".u3d", "text/plain");
        nu.post(pe);
        return "ok";
    }
}
