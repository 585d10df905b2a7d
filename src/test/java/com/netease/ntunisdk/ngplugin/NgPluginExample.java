/*
 * Prints the app_name string that PluginResources returns before and after DynamicTextUtils loads
 * a text file written to a temporary folder. The file holds JSON that maps app_name to HTML text.
 * The shared TextCache is cleared before the first read and again at the end, so the first read is
 * not affected by earlier entries and later tests start with an empty cache.
 */
package com.netease.ntunisdk.ngplugin;

import android.content.res.Resources;

import com.netease.ddsfna.R;
import com.netease.ntunisdk.ngplugin.core.PluginResources;
import com.netease.ntunisdk.ngplugin.dynamic.DynamicTextUtils;
import com.netease.ntunisdk.ngplugin.dynamic.TextCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class NgPluginExample {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void run() throws Exception {
        File dir = tmp.newFolder("text");
        try (FileOutputStream out = new FileOutputStream(new File(dir, "1.txt"))) {
            // The JSON value contains HTML tags, which shows in the printout whether the text is
            // passed through markup handling.
            out.write("{\"app_name\":\"<b>Hello</b> world\"}".getBytes(StandardCharsets.UTF_8));
        }

        Resources res = RuntimeEnvironment.getApplication().getResources();
        PluginResources pr = new PluginResources(res, res.getAssets(), res.getDisplayMetrics(), res.getConfiguration(), "com.netease.ddsfna", false, true);
        // Clearing the shared cache first means the before line does not depend on entries left by
        // earlier code.
        TextCache.getInstance().textHashMap.clear();
        System.out.println("before: " + pr.getString(R.string.app_name));

        // Passes the name 1 and the folder that holds 1.txt, then prints the returned flag next to
        // the value that follows.
        boolean loaded = DynamicTextUtils.parserCachedFile("1", dir.getPath());
        System.out.println("loaded: " + loaded);
        System.out.println("after: " + pr.getString(R.string.app_name));
        // Clears the singleton's map again so later tests in the same process do not read this
        // test's entries.
        TextCache.getInstance().textHashMap.clear();
    }
}
