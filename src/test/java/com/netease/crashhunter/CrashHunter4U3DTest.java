/*
 * Robolectric tests for CrashHunter4U3D that capture its uploads on a local HTTP server. setUp
 * starts the server, sets the project, and points the crash handler's default post entity at the
 * server. Each request body is queued as a UTF-8 string. Each test triggers a crash or a post
 * call, takes the next body from the queue, and searches it for multipart fields. tearDown
 * restores the default uncaught-exception handler and stops the server, so no test sees another's
 * handler or server.
 */
package com.netease.crashhunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.netease.androidcrashhandler.AndroidCrashHandler;
import com.netease.androidcrashhandler.MyCrashCallBack;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class CrashHunter4U3DTest {
    /**
     * The server's handler thread fills this queue and nextUpload drains it on the test thread, so
     * the blocking queue carries each body across threads.
     */
    private final BlockingQueue<String> uploads = new LinkedBlockingQueue<String>();
    private HttpServer server;
    private Activity activity;
    private Thread.UncaughtExceptionHandler savedHandler;

    @Before
    public void setUp() throws IOException {
        // The tests replace the process-wide default handler, and start may install one too, so
        // the original is kept here for tearDown to put back.
        savedHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Port 0 lets the system choose a free port, and setUp reads the real port back from
        // getAddress when it builds the upload URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                // Copies the request body in 4096-byte chunks until read reports no more bytes.
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
                uploads.add(body.toString("UTF-8"));
                // A length of -1 sends the 200 status with no response body.
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        CrashHunter4U3D.setProjectInfo("proj", "key");
        // The context "/" catches every path, so the /upload suffix only has to form a valid URL
        // and is not checked.
        AndroidCrashHandler.getInstance().getNetworkUtils().getDefaultPostEntity()
                .setURL("http://127.0.0.1:" + server.getAddress().getPort() + "/upload");
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(savedHandler);
        server.stop(0);
    }

    private String nextUpload() throws InterruptedException {
        // Uploads arrive from another thread, so this waits up to ten seconds, and a null result
        // means none came.
        String body = uploads.poll(10, TimeUnit.SECONDS);
        assertNotNull("no upload arrived", body);
        return body;
    }

    private static String field(String name, String value) {
        // Builds the multipart fragment for one form field: field("project", "proj") gives
        // name="project", then CRLF CRLF, then proj and a CRLF, which matches only that exact
        // value.
        return "name=\"" + name + "\"\r\n\r\n" + value + "\r\n";
    }

    /**
     * The exception is thrown on a fresh thread so it reaches the default uncaught handler, and
     * join returns only after that handler chain has run.
     */
    private static void crash(String message) throws InterruptedException {
        final RuntimeException error = new RuntimeException(message);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                throw error;
            }
        });
        thread.start();
        thread.join();
    }

    @Test
    public void uncaughtExceptionIsReportedCallsBackAndIsHandedOnOnce() throws Exception {
        // Records what reaches the handler that was the default before start, and so shows whether
        // the crash is passed on.
        final BlockingQueue<Throwable> handedOn = new LinkedBlockingQueue<Throwable>();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                handedOn.add(e);
            }
        });
        final AtomicInteger calls = new AtomicInteger();
        CrashHunter4U3D.start(activity, new MyCrashCallBack() {
            @Override
            public void crashCallBack() {
                calls.incrementAndGet();
            }
        });

        crash("first boom");
        String body = nextUpload();
        assertTrue(body.contains("first boom"));
        assertTrue(body.contains(field("project", "proj")));
        assertTrue(body.contains("name=\"error_type\""));
        // Captures the attachment's file name so the test can check that the report file exists in
        // the app's files directory.
        Matcher file = Pattern.compile("filename=\"([^\"]+)\"").matcher(body);
        assertTrue(file.find());
        assertTrue(new File(activity.getFilesDir(), file.group(1)).isFile());
        assertEquals(1, calls.get());
        // poll needs no timeout here because crash joined the thread, so the hand-on has already
        // happened.
        assertEquals("first boom", handedOn.poll().getMessage());

        // Later starts, with a null callback or none, neither drop the callback nor add a handler.
        CrashHunter4U3D.start(activity, null);
        CrashHunter4U3D.start(activity);
        crash("second boom");
        assertTrue(nextUpload().contains("second boom"));
        assertEquals(2, calls.get());
        assertEquals("second boom", handedOn.poll().getMessage());
        // Each crash is passed on exactly once, so a second start must not have chained a second
        // handler.
        assertNull(handedOn.poll());
        // Half a second with no further body shows that the second crash was uploaded only once.
        assertNull(uploads.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void projectVersionAndUserInfoGoWithLaterUploads() throws Exception {
        // Version and user info are set before any upload and must then appear in later uploads.
        CrashHunter4U3D.setVersion("1.2.0", "120");
        CrashHunter4U3D.setUserInfo("srv", "uid7", "alice");

        // postUserInfo is only the trigger for an upload that carries the default fields.
        CrashHunter4U3D.postUserInfo("1", "2", "bob");
        String body = nextUpload();
        assertTrue(body.contains(field("project", "proj")));
        assertTrue(body.contains(field("appkey", "key")));
        // Version and build are joined as version(build), so 1.2.0 and 120 give 1.2.0(120).
        assertTrue(body.contains(field("client_v", "1.2.0(120)")));
        assertTrue(body.contains(field("server_name", "srv")));
        assertTrue(body.contains(field("uid", "uid7")));
        assertTrue(body.contains(field("username", "alice")));
    }

    @Test
    public void postUserInfoSendsRoleWithDefaultFields() throws Exception {
        // The three-argument form returns ok and sends no role_level field.
        assertEquals("ok", CrashHunter4U3D.postUserInfo("s1", "r1", "hero"));
        String three = nextUpload();
        assertTrue(three.contains(field("server_id", "s1")));
        assertTrue(three.contains(field("role_id", "r1")));
        assertTrue(three.contains(field("role_name", "hero")));
        assertFalse(three.contains("name=\"role_level\""));
        assertTrue(three.contains(field("project", "proj")));

        // The four-argument form also sends the level as role_level.
        assertEquals("ok", CrashHunter4U3D.postUserInfo("s2", "r2", "mage", "40"));
        String four = nextUpload();
        assertTrue(four.contains(field("server_id", "s2")));
        assertTrue(four.contains(field("role_name", "mage")));
        assertTrue(four.contains(field("role_level", "40")));
        assertTrue(four.contains(field("project", "proj")));
    }

    @Test
    public void errorLogsArriveAsNamedFilesWithTheirErrorType() throws Exception {
        File log = new File(activity.getFilesDir(), "err.log");
        FileWriter writer = new FileWriter(log);
        writer.write("log line");
        writer.close();

        // Each case name selects the post method, becomes the attachment's file extension, and is
        // paired with the error_type it should carry.
        String[][] cases = {{"script", "SCRIPT_ERROR"}, {"other", "OTHER_ERROR"}, {"u3d", "U3D_ERROR"}};
        for (String[] c : cases) {
            String result;
            if (c[0].equals("script")) {
                result = CrashHunter4U3D.postScriptDump("lua", log.getPath());
            } else if (c[0].equals("other")) {
                result = CrashHunter4U3D.postMessage("lua", log.getPath());
            } else {
                result = CrashHunter4U3D.postU3d("lua", log.getPath());
            }
            assertEquals("ok", result);
            String body = nextUpload();
            // The file name is the first argument plus a dot plus the case name, for example
            // lua.script.
            assertTrue(body.contains("filename=\"lua." + c[0] + "\""));
            assertTrue(body.contains("log line"));
            assertTrue(body.contains("name=\"identify\""));
            assertTrue(body.contains(field("error_type", c[1])));
            assertTrue(body.contains(field("project", "proj")));
        }

        // The per-report fields stayed off the default entity.
        CrashHunter4U3D.postUserInfo("s", "r", "n");
        String plain = nextUpload();
        // The identify, error_type and file fields belonged only to the earlier reports, so this
        // plain upload must carry none of them.
        assertFalse(plain.contains("name=\"identify\""));
        assertFalse(plain.contains("name=\"error_type\""));
        assertFalse(plain.contains("filename="));
    }
}
