/*
 * Checks PluginResources, built over the Robolectric application's own Resources, for how it
 * chooses between the shared TextCache and the packaged resources. The singleton's textHashMap is
 * shared by every test, so it is emptied before and after each one. String tests fill it with
 * entries keyed by a resource entry name such as app_name. Skin tests vary the package name and
 * skin flag given to the constructor, then compare ids, drawables and values with those of the
 * plain Resources.
 */
package com.netease.ntunisdk.ngplugin.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;

import com.netease.ddsfna.R;
import com.netease.ntunisdk.ngplugin.dynamic.TextCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginResourcesTest {

    private Resources res;

    @Before
    public void setUp() {
        res = RuntimeEnvironment.getApplication().getResources();
        TextCache.getInstance().textHashMap.clear();
    }

    @After
    public void tearDown() {
        TextCache.getInstance().textHashMap.clear();
    }

    /**
     * Wraps the test Resources with their own assets, metrics and configuration, so instances
     * differ only in package name and skin flag; the last constructor argument is true throughout.
     */
    private PluginResources create(String pkg, boolean applySkin) {
        return new PluginResources(res, res.getAssets(), res.getDisplayMetrics(), res.getConfiguration(), pkg, applySkin, true);
    }

    @Test
    public void appStringsGiveCachedTextWithoutHtml() {
        // The cache entry is matched through the resource's entry name. getString and
        // getHandleString strip the markup, while getText keeps it as a bold span. The %s
        // placeholder survives until format arguments are given, so "world" fills it only in the
        // second call.
        TextCache.getInstance().textHashMap.put("app_name", "<b>Hello</b> %s");
        PluginResources pr = create("com.netease.ddsfna", false);

        assertEquals("Hello %s", pr.getString(R.string.app_name));
        assertEquals("Hello world", pr.getString(R.string.app_name, "world"));
        assertEquals("Hello %s", pr.getHandleString(R.string.app_name));
        CharSequence text = pr.getText(R.string.app_name);
        assertEquals("Hello %s", text.toString());
        // Exactly one span, with the BOLD style, is left from the <b> tag once the text is parsed.
        StyleSpan[] spans = ((Spanned) text).getSpans(0, text.length(), StyleSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Typeface.BOLD, spans[0].getStyle());
    }

    @Test
    public void appStringsWithoutCacheEntryGiveResourceString() {
        // An unrelated key shows that fallback is decided per entry, not by whether the cache is
        // empty; "Game" is the packaged value of app_name.
        TextCache.getInstance().textHashMap.put("other", "Other");
        PluginResources pr = create("com.netease.ddsfna", false);

        assertEquals("Game", pr.getString(R.string.app_name));
        assertEquals("Game", pr.getText(R.string.app_name).toString());
        assertEquals("Game", pr.getHandleString(R.string.app_name));
    }

    @Test
    public void dynamicTextOffGivesResourceString() {
        TextCache.getInstance().textHashMap.put("app_name", "Cached");
        PluginResources pr = create("com.netease.ddsfna", false);
        // Turning dynamic text off after construction makes both getString and getText ignore the
        // "Cached" entry.
        pr.setEnableDynamicText(false);

        assertEquals("Game", pr.getString(R.string.app_name));
        assertEquals("Game", pr.getText(R.string.app_name).toString());
    }

    @Test
    public void handleStringOfFrameworkIdIsEmpty() {
        // A framework id such as android.R.string.ok gives an empty handle string instead of its
        // packaged text.
        assertEquals("", create("com.netease.ddsfna", false).getHandleString(android.R.string.ok));
    }

    @Test
    public void skinMapsIdsByTypeAndName() {
        // With the skin on, an id is looked up again in the package given to the constructor. The
        // framework id maps to itself under "android", while the app's id maps to 0 there.
        PluginResources framework = create("android", true);
        assertEquals(android.R.string.ok, framework.getId(android.R.string.ok));
        assertEquals(0, framework.getId(R.string.app_name));

        assertEquals(0, create("com.netease.ddsfna", true).getId(android.R.string.ok));
        // With the skin off, getId returns the id unchanged even though it does not belong to the
        // "android" package.
        assertEquals(R.string.app_name, create("android", false).getId(R.string.app_name));
    }

    @Test
    public void themedDrawableOfAppIdComesFromTheSkin() {
        // Overriding getIdentifier makes every lookup of the name app_name return the framework
        // black colour. getDrawable on the app's string id is therefore served from that entry and
        // must yield a black ColorDrawable.
        PluginResources pr = new PluginResources(res, res.getAssets(), res.getDisplayMetrics(), res.getConfiguration(), "android", true, true) {
            @Override
            public int getIdentifier(String name, String defType, String defPackage) {
                // The skin package holds a drawable under the app's name.
                return "app_name".equals(name) ? android.R.color.black : 0;
            }
        };
        assertEquals(Color.BLACK, ((ColorDrawable) pr.getDrawable(R.string.app_name, res.newTheme())).getColor());
    }

    @Test
    public void frameworkIdsReadOriginalResources() {
        // The copied configuration and metrics get twice the density. assertNotEquals shows that a
        // Resources built from those copies scales app_icon_size differently, so equal values from
        // pr mean framework ids are read through the original res.
        Configuration config = new Configuration(res.getConfiguration());
        config.densityDpi = res.getConfiguration().densityDpi * 2;
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.setTo(res.getDisplayMetrics());
        PluginResources pr = new PluginResources(res, res.getAssets(), metrics, config, "android", true, true);

        int size = res.getDimensionPixelSize(android.R.dimen.app_icon_size);
        assertNotEquals(size, new Resources(res.getAssets(), metrics, config).getDimensionPixelSize(android.R.dimen.app_icon_size));
        assertEquals(size, pr.getDimensionPixelSize(android.R.dimen.app_icon_size));
        assertEquals(res.getBoolean(android.R.bool.config_showDefaultHome), pr.getBoolean(android.R.bool.config_showDefaultHome));
        assertEquals(res.getInteger(android.R.integer.config_shortAnimTime), pr.getInteger(android.R.integer.config_shortAnimTime));
        assertEquals(res.getColor(android.R.color.holo_blue_dark), pr.getColor(android.R.color.holo_blue_dark));
        // A positive size rules out the equality above holding only because both sides are zero.
        assertTrue(size > 0);
    }
}
