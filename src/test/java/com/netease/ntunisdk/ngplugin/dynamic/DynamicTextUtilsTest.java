/*
 * Exercises DynamicTextUtils: loading cached text files into TextCache, reading a remote hash over
 * HTTP, downloading a text bundle into one file per key, checking digests and deleting
 * directories. Each test gets a fresh temporary folder and a local HTTP server whose responses
 * come from the bodies map, keyed by request path. TextCache's shared map is cleared around every
 * test so that loaded entries cannot leak between them.
 */
package com.netease.ntunisdk.ngplugin.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DynamicTextUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Response bodies by URI path; any path missing from the map is answered 404 with no body.
     */
    private final Map<String, String> bodies = new HashMap<>();
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws IOException {
        TextCache.getInstance().textHashMap.clear();
        // Port 0 lets the system choose a free port, which is read back into base after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = bodies.get(exchange.getRequestURI().getPath());
            byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer that no body follows; this covers both the 404 case
            // and an empty 200 body.
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
        TextCache.getInstance().textHashMap.clear();
    }

    private static File write(File file, String text) throws IOException {
        // Parent folders are created first so that nested paths such as b/c/1.txt can be written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void parserCachedFileLoadsTextCache() throws IOException {
        File dir = tmp.newFolder("text");
        // The file is named after the key passed as the first argument plus .txt. It holds a flat
        // JSON object whose values enter the cache unchanged, markup included.
        write(new File(dir, "1.txt"), "{\"app_name\":\"<b>Hi</b>\",\"tip\":\"Tip\"}");

        assertTrue(DynamicTextUtils.parserCachedFile("1", dir.getPath()));
        assertEquals("<b>Hi</b>", TextCache.getInstance().textHashMap.get("app_name"));
        assertEquals("Tip", TextCache.getInstance().textHashMap.get("tip"));
    }

    @Test
    public void parserCachedFileDeletesFolderOfMissingOrBrokenFile() throws IOException {
        File missing = tmp.newFolder("missing");
        // A folder without the expected file counts as a failed parse, and the folder itself is
        // removed.
        assertFalse(DynamicTextUtils.parserCachedFile("1", missing.getPath()));
        assertFalse(missing.exists());

        File broken = tmp.newFolder("broken");
        write(new File(broken, "1.txt"), "{not json");
        assertFalse(DynamicTextUtils.parserCachedFile("1", broken.getPath()));
        assertFalse(broken.exists());
        // After broken JSON the cache must stay empty, so no partial entries survive a failed
        // parse.
        assertTrue(TextCache.getInstance().textHashMap.isEmpty());
    }

    @Test
    public void loadRemoteHashGivesHashAndUrl() throws Exception {
        // The hash endpoint wraps hash and url in a data object; loadRemoteHash returns them as a
        // two-element list in that order.
        bodies.put("/mpay/hash", "{\"data\":{\"hash\":\"abc\",\"url\":\"" + base + "/mpay/text\"}}");

        assertEquals(Arrays.asList("abc", base + "/mpay/text"), DynamicTextUtils.loadRemoteHash(base + "/mpay/hash"));
    }

    @Test
    public void downloadWritesOneFilePerKeyAndDeletesOldDir() throws Exception {
        // Each top-level key of the bundle becomes <key>.txt in the new text directory, holding
        // that key's object.
        bodies.put("/mpay/text", "{\"1\":{\"app_name\":\"Hi\"},\"2\":{\"tip\":\"Tip\"}}");
        File textDir = new File(tmp.getRoot(), "v2");
        File oldDir = tmp.newFolder("v1");
        write(new File(oldDir, "1.txt"), "{}");

        // The second argument is left empty in every download test. The last argument names the
        // previous directory, which is deleted when it differs from the new one.
        assertTrue(DynamicTextUtils.downloadAndUpdateCache(base + "/mpay/text", "", textDir.getPath(), oldDir.getPath()));
        assertEquals("Hi", new JSONObject(read(new File(textDir, "1.txt"))).getString("app_name"));
        assertEquals("Tip", new JSONObject(read(new File(textDir, "2.txt"))).getString("tip"));
        assertFalse(oldDir.exists());
    }

    @Test
    public void downloadKeepsOldDirWhenItIsTextDir() throws Exception {
        bodies.put("/mpay/text", "{\"1\":{\"app_name\":\"Hi\"}}");
        File textDir = tmp.newFolder("v1");

        // Passing the same path as both new and old directory must not delete the files just
        // written.
        assertTrue(DynamicTextUtils.downloadAndUpdateCache(base + "/mpay/text", "", textDir.getPath(), textDir.getPath()));
        assertTrue(new File(textDir, "1.txt").isFile());
    }

    @Test
    public void downloadRejectsUnknownUrl() {
        bodies.put("/other/text", "{\"1\":{\"app_name\":\"Hi\"}}");
        File textDir = new File(tmp.getRoot(), "v2");

        // Only the path differs from the accepted /mpay/text calls, and the server does serve this
        // body. So the false result and the directory never being created come from the URL
        // itself.
        assertFalse(DynamicTextUtils.downloadAndUpdateCache(base + "/other/text", "", textDir.getPath(), ""));
        assertFalse(textDir.exists());
    }

    @Test
    public void downloadSkipsKeyOutsideTextDir() throws Exception {
        // The key ../x would resolve to x.txt beside the text directory. It is skipped, while the
        // ok key is still written and the call still returns true.
        bodies.put("/mpay/text", "{\"../x\":{\"a\":\"1\"},\"ok\":{\"b\":\"2\"}}");
        File textDir = new File(tmp.getRoot(), "v2");

        assertTrue(DynamicTextUtils.downloadAndUpdateCache(base + "/mpay/text", "", textDir.getPath(), ""));
        assertTrue(new File(textDir, "ok.txt").isFile());
        assertFalse(new File(tmp.getRoot(), "x.txt").exists());
    }

    @Test
    public void verifyMD5ComparesLowerHexDigest() {
        // The digest is compared as lower-case hex for the given string. The same digest with
        // characters dropped from it fails.
        assertTrue(DynamicTextUtils.verifyMD5("d41d8cd98f00b204e9800998ecf8427e", ""));
        assertFalse(DynamicTextUtils.verifyMD5("d41d8cd98f0b24e98998ecf8427e", ""));
    }

    @Test
    public void deleteDirectoryRemovesNestedFolders() throws IOException {
        File dir = tmp.newFolder("a");
        write(new File(dir, "b/c/1.txt"), "x");
        write(new File(dir, "2.txt"), "y");
        new File(dir, "empty").mkdirs();

        // Deletion recurses through files, nested folders and empty folders; a second call on the
        // directory, now gone, returns false.
        assertTrue(DynamicTextUtils.deleteDirectory(dir));
        assertFalse(dir.exists());
        assertFalse(DynamicTextUtils.deleteDirectory(dir));
    }
}
