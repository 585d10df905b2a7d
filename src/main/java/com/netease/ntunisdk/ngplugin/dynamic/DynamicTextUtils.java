/*
 * Fetches, stores and loads dynamically delivered text for TextCache. loadRemoteHash reads a JSON
 * reply and returns its data.hash and data.url. downloadAndUpdateCache fetches JSON from an
 * accepted URL and writes each top-level object to <key>.txt in a text directory, and
 * parserCachedFile reads one such file back into TextCache's shared map. A failed parse, or a move
 * to a new directory, removes the stale directory through deleteDirectory. getServerUrl picks the
 * text server address by a build flag, and verifyMD5 checks a string against an expected hex
 * digest.
 */
package com.netease.ntunisdk.ngplugin.dynamic;

import android.text.TextUtils;

import com.netease.ntunisdk.ngplugin.common.PluginConstant;
import com.netease.ntunisdk.ngplugin.common.PluginLogger;
import com.netease.ntunisdk.ngplugin.utils.AesUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicTextUtils {

    private static final String TAG = " DynamicTextUtils";

    public static boolean parserCachedFile(String textVersion, String textDir) {
        StringBuilder sb;
        BufferedReader reader = null;
        String line;
        try {
            // Reads the <name>.txt layout that downloadAndUpdateCache writes into textDir.
            reader = new BufferedReader(new FileReader(textDir + File.separator + textVersion + ".txt"));
            sb = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                // readLine strips line breaks, so the lines are joined with nothing between them
                // before JSON parsing.
                sb.append(line);
            }
            String textData = new String(sb);
            JSONObject jsonObject = new JSONObject(textData);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = jsonObject.getString(key);
                // Entries are added on top of what the map already holds, so keys absent from this
                // file keep their earlier values.
                TextCache.getInstance().textHashMap.put(key, value);
            }
            return true;
        } catch (IOException | JSONException e) {
            // An unreadable or malformed file wipes the whole text directory, not just this file,
            // and the method reports false.
            DynamicTextUtils.deleteDirectory(new File(textDir));
            PluginLogger.detail("parserCachedFile Exception: " + e.getMessage());
            PluginLogger.detail("the dynamic text copy cache file failed to load, delete all files in directory ");
            return false;
        } finally {

            closeStream(reader);
        }
    }

    /**
     * Closes only a non-null stream, and prints and swallows IOException, so callers' finally
     * blocks get no exception from here.
     */
    public static void closeStream(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns two elements, the hash at index 0 and the download URL at index 1. Network and JSON
     * errors propagate, and a reply without data, hash or url throws JSONException.
     */
    public static List<String> loadRemoteHash(String host) throws IOException, JSONException {

        List<String> text = new ArrayList<>();
        String line;
        BufferedReader reader = null;

        try {
            URL url = new URL(host);
            StringBuffer buffer = new StringBuffer();
            URLConnection connection = url.openConnection();
            // Three-second connect and read timeouts bound the request.
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"));

            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            String remoteJsonData = new String(buffer);

            JSONObject jsonObject = new JSONObject(remoteJsonData).getJSONObject("data");
            String hash = jsonObject.getString("hash");
            String urlTemp = jsonObject.getString("url");
            text.add(hash);
            text.add(urlTemp);
        } finally {
            PluginLogger.detail("loadRemoteHash: " + reader);
            closeStream(reader);
        }
        return text;
    }

    public static boolean downloadAndUpdateCache(String downloadUrl, String filePath, String textDir, String textOldDir) {
        InputStream is = null;
        InputStreamReader reader = null;
        BufferedReader resultBufferedReader = null;

        try {
            // A URL that fails the substring check returns false before any connection is made.
            if (!verifyDownloadUrl(downloadUrl)) {
                return false;
            }

            URL url = new URL(downloadUrl);
            URLConnection connection = url.openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            is = connection.getInputStream();
            reader = new InputStreamReader(is, "utf-8");
            resultBufferedReader = new BufferedReader(reader);

            StringBuilder resultBuilder = new StringBuilder();
            String bufferString;

            while ((bufferString = resultBufferedReader.readLine()) != null) {
                // Each literal backslash-n pair becomes a real line break, so the four characters
                // a\nb become three: a, a line break, b.
                resultBuilder.append(bufferString.replace("\\n","\n"));
            }

            File file = new File(textDir);
            // If mkdirs fails, each later write fails inside saveCachedFile and is skipped.
            if (!file.isDirectory()) {
                boolean mkdir = file.mkdirs();
                if (mkdir) {
                    PluginLogger.detail("dynamic text create dir successfully " + file.getPath());
                }
            }

            String textDirTemp = textDir + File.separator;
            String resultData = new String(resultBuilder);
            JSONObject jsonObject = new JSONObject(resultData);

            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Keys that resolve outside textDir, such as "../x" giving textDir/../x.txt, are
                // skipped rather than written.
                if (!isInsideDirectory(file, new File(textDirTemp + key + ".txt"))) {
                    PluginLogger.detail("skip dynamic text key outside the text directory: " + key);
                    continue;
                }

                // getJSONObject throws for a value that is not an object, and the outer catch then
                // ends the whole update with false.
                JSONObject textObject = jsonObject.getJSONObject(key);
                if (DynamicTextUtils.saveCachedFile(filePath, textObject.toString(), textDirTemp + key + ".txt")) {
                    PluginLogger.detail(textDirTemp + key + ".txt create file successfully");
                }
            }
            // The previous directory is removed only after all writes, and only when it is named
            // and differs from the new one.
            if (!TextUtils.isEmpty(textOldDir) && !textDir.equals(textOldDir)) {
                PluginLogger.detail("deleteDirectory textOldDir: " + textOldDir + " textDir: " + textDir);
                DynamicTextUtils.deleteDirectory(new File(textOldDir));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closing the BufferedReader also closes the InputStreamReader it wraps, so only the
            // outer reader and the raw stream are closed here.
            closeStream(resultBufferedReader);
            closeStream(is);
        }
    }

    private static boolean isInsideDirectory(File dir, File target) throws IOException {
        // Canonical paths resolve .. and symbolic links. The trailing separator stops a sibling
        // such as /data/text2 from matching a base of /data/text, and textDir itself does not
        // match either.
        String base = dir.getCanonicalPath() + File.separator;
        return target.getCanonicalPath().startsWith(base);
    }

    public static boolean saveCachedFile(String key, String jsonString, String filePath) {
        FileOutputStream fileOutputStream = null;
        OutputStreamWriter outputStreamWriter = null;
        BufferedWriter bufferedWriter = null;
        try {
            // FileOutputStream truncates an existing file, and the writer uses the platform
            // default charset.
            fileOutputStream = new FileOutputStream(filePath);
            outputStreamWriter = new OutputStreamWriter(fileOutputStream);
            bufferedWriter = new BufferedWriter(outputStreamWriter);
            bufferedWriter.write(jsonString);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closing the BufferedWriter flushes it and closes the writer and file stream beneath
            // it.
            closeStream(bufferedWriter);
        }
    }

    public static boolean verifyDownloadUrl(String downloadUrl) {
        boolean result = false;
        // Accepts any URL containing one of three fixed substrings, anywhere in the text.
        if (downloadUrl.contains("noahsdk") || downloadUrl.contains("easebar") || downloadUrl.contains("mpay")) {
            result = true;

        }
        if (result) {
            PluginLogger.detail("verify that the address prefix meets the requirements, and the current download address is :" + downloadUrl);
        } else {
            PluginLogger.detail("the verification address prefix does not meet the requirements, the current download address is :" + downloadUrl);
        }
        return result;
    }

    public static boolean verifyMD5(String md5ServiceSFCache, String sfCacheFile) {
        byte[] secretBytes = null;
        try {
            // Hashes the string's bytes in the platform default charset, not a file on disk.
            MessageDigest md = MessageDigest.getInstance("md5");
            md.update(sfCacheFile.getBytes());
            secretBytes = md.digest();
            StringBuilder md5code = new StringBuilder();
            for (byte secretByte : secretBytes) {
                // Masking with 0xFF stops sign extension: byte -1 gives ff, and byte 0x0a gives a,
                // padded to 0a, so each byte yields two lowercase hex digits.
                String tmp = Integer.toHexString(secretByte & 0xFF);
                if (tmp.length() == 1) {
                    md5code.append("0");
                }
                md5code.append(tmp);
            }

            String md5sfCacheFile = md5code.toString();

            if (md5ServiceSFCache.equals(md5sfCacheFile)) {
                PluginLogger.detail("the file MD5 verification is successful MD5 obtained from the network: " + md5ServiceSFCache + " Calculated MD5: " + md5sfCacheFile);
            } else {
                PluginLogger.detail("file MD5 verification failed MD5 obtained from the network: " + md5ServiceSFCache + " Calculated MD5: " + md5sfCacheFile);
            }
            // The comparison is case-sensitive, so an expected digest in uppercase never matches.
            return md5ServiceSFCache.equals(md5sfCacheFile);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only if the platform has no MD5 algorithm.
        return false;
    }

    public static String getServerUrl() {
        String domain;
        // Each known flag value selects its own encrypted address constant, and any other value
        // falls to the final branch. The decrypted result is logged and returned unchanged.
        String serverFlag = PluginConstant.TEXT_SERVER_FLAG;
        if (serverFlag.equals("10")) {
            domain = AesUtils.decrypt("075BDD967D6F21229ACAC2FF312A0540DB6B3E14874EEE620D9B0D60C2F5496360A7ED941ADD42F6B4AFA8545E813D76","AES_KEY_HERE_16B");
        } else if (serverFlag.equals("11")) {
            domain = AesUtils.decrypt("075B1AC401A2D7611EDEA310B53C4037CEAB943F8517D8D3F4EF286B7EEB643612344F49F7B8A09E879BE6AC273347BD","AES_KEY_HERE_16B");
        } else if (serverFlag.equals("0")) {
            domain = AesUtils.decrypt("B2119C45DCA7B4965702A9BC0162036DD3DACA59F4A7C7F1A5E35802D5B4E285","AES_KEY_HERE_16B");
        } else if (serverFlag.equals("9")) {
            domain = AesUtils.decrypt("B2151C69DF29410380D1D2815EC103D5AD042DC0FF9DF0CC7F8A10003687AA6459C6886F1E0600A843E5379E2CAE04C6","AES_KEY_HERE_16B");
        } else if (serverFlag.equals("8")) {
            domain = AesUtils.decrypt("075B06E0A17CF58AE3DD3F1629ED97CD1041FD72AFF9E86167AE0F0B1106F9CD1D920E5E48E0E4E70DBD5D802A242FD3","AES_KEY_HERE_16B");
        } else {
            domain = AesUtils.decrypt("B215607C387C8285C4657281644F4E4DF5315CD863ED728ACFF226A3D94BA28C8866ABE9283C6A33FD8D04CC8798FF69","AES_KEY_HERE_16B");
        }
        PluginLogger.detail("the dynamic text domain: " + domain);
        return domain;
    }

    public static boolean deleteDirectory(File file) {

        // Deletes depth-first with an explicit stack rather than recursion.
        Stack<File> allFiles = new Stack<File>();
        allFiles.push(file);
        while (allFiles.size() > 0) {
            File current = allFiles.peek();
            File[] files = current.listFiles();
            // listFiles returns null for a plain file or a missing path, so the top is deleted
            // directly. A missing path fails delete, and the method returns false.
            if (files != null) {
                for (File child : files) {
                    if (child.isFile()) {
                        boolean delete = child.delete();
                        if (!delete) {
                            //failed to delete file
                            return false;
                        }
                    } else {
                        allFiles.push(child);
                    }
                }
            }

            // The top is unchanged only if no subdirectory was pushed, which means current is now
            // empty. Example: A holds file f and folder B. f is deleted and B pushed; B is empty,
            // so it is deleted and popped; A is listed again, found empty, deleted and popped,
            // giving true.
            if (current == allFiles.peek()) {
                boolean delete = current.delete();
                if (!delete) {
                    // Any failure stops at once and leaves the rest of the tree in place.
                    return false;
                }

                allFiles.pop();
            }
        }
        return true;
    }
}
