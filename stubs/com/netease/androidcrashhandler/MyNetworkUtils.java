/*
 * Small working replacement for the maker's crash library (which can't be had):
 * sends entities as multipart/form-data POSTs on a new thread and logs the outcome.
 */
package com.netease.androidcrashhandler;

import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class MyNetworkUtils {
    private static final String TAG = "CrashHandler";
    private static final String BOUNDARY = "----CrashHandlerBoundary";

    private final MyPostEntity defaultPostEntity = new MyPostEntity();

    public MyPostEntity getDefaultPostEntity() {
        return defaultPostEntity;
    }

    public void postScriptError(MyPostEntity entity) {
        entity.setParam("error_type", "SCRIPT_ERROR");
        post(entity);
    }

    public void postOtherError(MyPostEntity entity) {
        entity.setParam("error_type", "OTHER_ERROR");
        post(entity);
    }

    public void postUserInfo(String serverId, String roleId, String roleName) {
        post(userInfoEntity(serverId, roleId, roleName));
    }

    public void postUserInfo(String serverId, String roleId, String roleName, String roleLevel) {
        MyPostEntity entity = userInfoEntity(serverId, roleId, roleName);
        entity.setParam("role_level", roleLevel);
        post(entity);
    }

    private MyPostEntity userInfoEntity(String serverId, String roleId, String roleName) {
        MyPostEntity entity = new MyPostEntity(defaultPostEntity);
        entity.setParam("server_id", serverId);
        entity.setParam("role_id", roleId);
        entity.setParam("role_name", roleName);
        return entity;
    }

    public void post(final MyPostEntity entity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int code = send(entity);
                    Log.i(TAG, "post " + entity.getURL() + " response " + code);
                } catch (IOException e) {
                    Log.e(TAG, "post " + entity.getURL() + " failed", e);
                }
            }
        }).start();
    }

    private int send(MyPostEntity entity) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(entity.getURL()).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            OutputStream out = conn.getOutputStream();
            for (Map.Entry<String, String> param : entity.getParams().entrySet()) {
                write(out, "--" + BOUNDARY + "\r\n"
                        + "Content-Disposition: form-data; name=\"" + param.getKey() + "\"\r\n\r\n"
                        + param.getValue() + "\r\n");
            }
            if (entity.getFilePath() != null) {
                write(out, "--" + BOUNDARY + "\r\n"
                        + "Content-Disposition: form-data; name=\"file\"; filename=\""
                        + entity.getFileName() + "\"\r\n"
                        + "Content-Type: " + entity.getMimeType() + "\r\n\r\n");
                InputStream in = new FileInputStream(entity.getFilePath());
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
                write(out, "\r\n");
            }
            write(out, "--" + BOUNDARY + "--\r\n");
            out.close();
            return conn.getResponseCode();
        } finally {
            conn.disconnect();
        }
    }

    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes("UTF-8"));
    }
}
