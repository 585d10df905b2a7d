/*
 * Answers resource lookups by splitting each id on its top byte. Ids whose package byte is 0x7f
 * are remapped by entry name and type into the package named skinPackageName, which is read from
 * this instance's own AssetManager. Every other id is answered by the host Resources held in
 * originResource. Remapping goes through getId, which translates only while applySkin is set. When
 * enableDynamicText is set, string and text getters first check the shared TextCache map, keyed by
 * the host entry name. Most getters catch any failure and end with a second lookup of the raw id
 * on this instance.
 */
package com.netease.ntunisdk.ngplugin.core;

import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;

import com.netease.ntunisdk.ngplugin.common.PluginLogger;
import com.netease.ntunisdk.ngplugin.dynamic.TextCache;
import com.netease.ntunisdk.ngplugin.utils.SkinUtils;

public class PluginResources extends Resources {

    /**
     * Package used by every name-based lookup, because the getIdentifier override puts it in place
     * of whatever package the caller passes.
     */
    private final String skinPackageName;
    /**
     * When false, getId returns ids unchanged, so app-package ids are read from this instance's
     * assets as they are.
     */
    private boolean applySkin;
    /**
     * Gates the TextCache lookup in getString, getText and both getHandleString overloads.
     */
    private boolean enableDynamicText;
    /**
     * Host Resources: it supplies the entry and type names used for remapping, and it answers
     * every id outside package 0x7f.
     */
    private final Resources originResource;

    public PluginResources(Resources origin, AssetManager assets, DisplayMetrics metrics, Configuration config, String pkgName, boolean applySkin, boolean enableDynamicText) {
        // The given AssetManager backs every super call below, while origin answers the host-side
        // calls.
        super(assets, metrics, config);
        this.skinPackageName = pkgName;
        this.applySkin = applySkin;
        this.enableDynamicText = enableDynamicText;
        this.originResource = origin;
    }


    /**
     * Takes effect on the next lookup, since nothing resolved earlier is kept.
     */
    public void setEnableDynamicText(boolean enableDynamicText) {
        this.enableDynamicText = enableDynamicText;
    }

    public void setApplySkin(boolean applySkin) {
        this.applySkin = applySkin;
    }

    @Override
    public int getIdentifier(String name, String defType, String defPackage) {
        // defPackage is ignored and lookups always target skinPackageName, which is how getId
        // lands in the skin package. The platform returns 0 for an unknown name.
        return super.getIdentifier(name, defType, skinPackageName);
    }

    @Override
    public String getString(int id) throws NotFoundException {
        try {
            // The arithmetic shift keeps the package byte. For 0x7f010005 this gives 127, a
            // framework id such as 0x01040000 gives 1, and ids with the top bit set give a
            // negative number, so header >= 127 holds only for package 0x7f.
            int header = id >> 24;
            if (header >= 127 && enableDynamicText && originResource != null) {
                // Dynamic text is keyed by the host's entry name, so a string resource named
                // title_text is looked up as "title_text".
                String key = originResource.getResourceEntryName(
                        id);
                if (TextCache.getInstance().textHashMap != null && TextCache.getInstance().textHashMap.containsKey(key)) {

                    String value = TextCache.getInstance().textHashMap.get(key);
                    // A key mapped to null falls through to the resource tables instead of
                    // returning null.
                    if (value != null) {
                        PluginLogger.detail("getString key: " + key + " value: " + value);
                        return SkinUtils.getTextFromHtml(value);
                    }
                }
            }

            return super.getString(id);
        } catch (Exception e) {
            // The first fallback uses the same entry name in the skin package. If that also fails,
            // the raw id is tried once more and any exception from it propagates.
            try {
                return super.getString(getId(id));
            } catch (Exception e1) {
                return super.getString(id);
            }
        }
    }

    @Override
    public String getString(int id, Object... formatArgs) throws NotFoundException {
        try {
            int header = id >> 24;
            if (header >= 127 && enableDynamicText && originResource != null) {
                String key = originResource.getResourceEntryName(
                        id);
                if (TextCache.getInstance().textHashMap != null && TextCache.getInstance().textHashMap.containsKey(key)) {

                    String value = TextCache.getInstance().textHashMap.get(key);
                    if (value != null) {
                        PluginLogger.detail("getString key: " + key + " value: " + value);
                        // The cached value, after SkinUtils handles its HTML, is the format
                        // pattern, so a %1$s inside the dynamic text receives formatArgs.
                        return String.format(SkinUtils.getTextFromHtml(value), formatArgs);
                    }
                }
            }
            return super.getString(id, formatArgs);
        } catch (Exception e) {
            try {
                return super.getString(getId(id), formatArgs);
            } catch (Exception e1) {
                return super.getString(id, formatArgs);
            }
        }
    }



    @Override
    public CharSequence getText(int id) throws NotFoundException {

        try {
            int header = id >> 24;
            if (header >= 127 && enableDynamicText && originResource != null) {
                String key = originResource.getResourceEntryName(
                        id);
                if (TextCache.getInstance().textHashMap != null && TextCache.getInstance().textHashMap.containsKey(key)) {

                    String value = TextCache.getInstance().textHashMap.get(key);
                    if (value != null) {
                        PluginLogger.detail("getText key: " + key + " value: " + value);
                        // Returns the CharSequence built by SkinUtils.parseString, not the
                        // getTextFromHtml String that getString uses.
                        return SkinUtils.parseString(value);
                    }
                }
            }
            return super.getText(id);
        } catch (Exception e) {
            // Only one fallback here, the skin-mapped id, and any exception from it propagates.
            return super.getText(getId(id));
        }
    }



    @Override
    public int getDimensionPixelSize(int id) throws NotFoundException {
        int header = id >> 24;
        try {
            // App-package ids are read through getId from this instance. Any failure, including a
            // skin miss that maps to 0, retries this instance with the raw id.
            if (header >= 127) {
                return super.getDimensionPixelSize(getId(id));
            } else {
                // Ids outside package 0x7f, such as framework dimensions, come from the host.
                return originResource.getDimensionPixelSize(id);
            }
        } catch (Exception e) {
            return super.getDimensionPixelSize(id);
        }
    }



    @Override
    public boolean getBoolean(int id) throws NotFoundException {
        int header = id >> 24;
        try {
            if (header >= 127) {
                // Follows the same split as getDimensionPixelSize, so a missing skin boolean ends
                // in a lookup of the raw id on this instance.
                return super.getBoolean(getId(id));
            } else {
                return originResource.getBoolean(id);
            }
        } catch (Exception e) {
            return super.getBoolean(id);
        }
    }



    @Override
    public XmlResourceParser getLayout(int id) throws NotFoundException {
        int header = id >> 24;

        // The skin id is resolved on its own step. A missing mapping (0 from getIdentifier) or an
        // exception while reading names leaves newId at 0, and the raw id is used instead.
        if (header >= 127) {
            int newId = 0;
            try {
                newId = getId(id);
            } catch (Exception e) {
                try {
                    // Control returns from here only if logging itself throws; otherwise it
                    // continues with newId still 0.
                    PluginLogger.detail("getLayout Exception: " + e.getMessage());
                } catch (Exception e1) {
                    return super.getLayout(id);
                }
            }
            try {
                XmlResourceParser result;
                if (newId != 0) {
                    result = super.getLayout(newId);
                } else {
                    result = super.getLayout(id);
                }
                return result;
            } catch (Exception e2) {
                return super.getLayout(id);
            }
        } else {
            // Non-app layouts come from the host, with no fallback.
            return originResource.getLayout(id);
        }
    }


    @Override
    public Drawable getDrawable(int id, Theme theme) throws NotFoundException {
        int header = id >> 24;

        if (header >= 127) {
            try {
                return super.getDrawable(getId(id), theme);
            } catch (Exception e) {
                // A failed skin lookup falls back to the host's drawable for the same id, not to
                // this instance.
                return originResource.getDrawable(id, theme);
            }
        } else {
            try {
                return originResource.getDrawable(id, theme);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only when the host lookup for a non-app id threw, so callers get null instead of
        // an exception.
        return null;
    }


    @Override
    public Drawable getDrawable(int id) throws NotFoundException {
        int header = id >> 24;
        if (header >= 127) {
            try {
                Drawable ret = super.getDrawable(getId(id));
                // If the skin returns null, the host's drawable for the original id is used
                // instead.
                return ret != null ? ret : originResource.getDrawable(id);
            } catch (Exception e) {
                return super.getDrawable(id);
            }
        } else {
            // Id 0 gives null without asking the host.
            if (id == 0) {
                return null;
            }
            return originResource.getDrawable(id);
        }
    }


    @Override
    public int getInteger(int id) throws NotFoundException {
        int header = id >> 24;
        try {
            if (header >= 127) {
                return super.getInteger(getId(id));
            } else {
                return originResource.getInteger(id);
            }
        } catch (Exception e) {
            return super.getInteger(id);
        }
    }


    @Override
    public int getDimensionPixelOffset(int id) throws NotFoundException {
        int header = id >> 24;
        try {
            if (header >= 127) {
                return super.getDimensionPixelOffset(getId(id));
            } else {
                return originResource.getDimensionPixelOffset(id);
            }
        } catch (Exception e) {
            return super.getDimensionPixelOffset(id);
        }
    }


    @Override
    public int getColor(int id) throws NotFoundException {
        int header = id >> 24;
        try {
            if (header >= 127) {
                return super.getColor(getId(id));
            } else {
                return originResource.getColor(id);
            }
        } catch (Exception e) {
            return super.getColor(id);
        }
    }



    @Override
    public int getColor(int id, Theme theme) {
        int header = id >> 24;
        try {
            if (header >= 127) {
                return super.getColor(getId(id), theme);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return originResource.getColor(id, theme);
            } else {
                return originResource.getColor(id);
            }
        } catch (Exception e) {
            return super.getColor(id, theme);
        }
    }



    @Override
    public ColorStateList getColorStateList(int id, Theme theme) throws NotFoundException {
        int header = id >> 24;
        try {
            if (header >= 127) {
                return super.getColorStateList(getId(id), theme);
            } else {
                // The host branch drops the theme argument.
                return originResource.getColorStateList(id);
            }
        } catch (Exception e) {
            return super.getColorStateList(id, theme);
        }
    }


    @Override
    public XmlResourceParser getAnimation(int id) throws NotFoundException {
        int header = id >> 24;
        try {
            if (header >= 127) {
                return super.getAnimation(getId(id));
            } else {
                return originResource.getAnimation(id);
            }
        } catch (Exception e) {
            return super.getAnimation(id);
        }
    }


    @Override
    public float getDimension(int id) throws NotFoundException {
        int header = id >> 24;
        try {
            if (header >= 127) {
                return super.getDimension(getId(id));
            } else {
                return originResource.getDimension(id);
            }
        } catch (Exception e) {
            return super.getDimension(id);
        }
    }


    @Override
    public ColorStateList getColorStateList(int id) throws NotFoundException {
        int header = id >> 24;
        try {
            if (header >= 127) {
                return super.getColorStateList(getId(id));
            } else {
                return originResource.getColorStateList(id);
            }
        } catch (Exception e) {
            return super.getColorStateList(id);
        }
    }


    public int getId(int id) {
        // With applySkin set, a host id for layout/main becomes whatever id the skin package gives
        // layout/main, or 0 if it has none.
        return applySkin ? getIdentifier(id) : id;
    }


    private int getIdentifier(int id) {
        // Names come from originResource, so the id must exist in the host; an unknown id throws,
        // and the getters catch that.
        return getIdentifier(originResource.getResourceEntryName(id), originResource.getResourceTypeName(id), skinPackageName);
    }

    // handle string
    public String getHandleString(int id) throws NotFoundException {
        // Unlike getString, a key missing from the cache, or a null cache, is read straight from
        // the host. A disabled feature, a non-app id, a null cached value or any exception all
        // give an empty string instead of throwing.
        try {
            int header = id >> 24;
            if (header >= 127 && enableDynamicText && originResource != null) {
                String key =
                        originResource.getResourceEntryName(
                                id);
                if (TextCache.getInstance().textHashMap != null && TextCache.getInstance().textHashMap.containsKey(key)) {

                    String value = TextCache.getInstance().textHashMap.get(key);
                    if (value != null) {
                        PluginLogger.detail("getString key: " + key + " value: " + value);
                        return SkinUtils.getTextFromHtml(value);
                    }
                } else {
                    return originResource.getString(id);
                }
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }

    // handle-string-format
    public String getHandleString(int id, Object... formatArgs) throws NotFoundException {

        // Same rules as the single-argument form, with formatArgs applied to the cached pattern or
        // passed to the host's formatting getString.
        try {
            int header = id >> 24;
            if (header >= 127 && enableDynamicText && originResource != null) {
                String key =
                        originResource.getResourceEntryName(
                                id);
                if (TextCache.getInstance().textHashMap != null && TextCache.getInstance().textHashMap.containsKey(key)) {

                    String value = TextCache.getInstance().textHashMap.get(key);
                    if (value != null) {
                        PluginLogger.detail("getString key: " + key + " value: " + value);
                        return String.format(SkinUtils.getTextFromHtml(value), formatArgs);
                    }
                } else {
                    return originResource.getString(id, formatArgs);
                }
            }

            return "";
        } catch (Exception e) {
            return "";
        }
    }

}
