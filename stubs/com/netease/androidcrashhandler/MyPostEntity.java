/*
 * Small working replacement for the maker's crash library (which can't be had):
 * one upload, a URL, form parameters in order and at most one file.
 */
package com.netease.androidcrashhandler;

import java.util.LinkedHashMap;
import java.util.Map;

public class MyPostEntity {
    private String url;
    private Map<String, String> params = new LinkedHashMap<String, String>();
    private String filePath;
    private String fileName;
    private String mimeType;

    public MyPostEntity() {
    }

    // Copies the URL and the parameters, not the file.
    public MyPostEntity(MyPostEntity other) {
        url = other.url;
        params = new LinkedHashMap<String, String>(other.params);
    }

    public void setURL(String url) {
        this.url = url;
    }

    public String getURL() {
        return url;
    }

    public void setParam(String key, String value) {
        params.put(key, value);
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setFile(String path, String name, String mimeType) {
        this.filePath = path;
        this.fileName = name;
        this.mimeType = mimeType;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        return mimeType;
    }
}
