/*
 * Holds the asset paths of four bundled fonts and turns a path into a Typeface. Callers pass a
 * getter result with an AssetManager to loadTypeface. The paths are relative to the app's assets
 * folder.
 */
package com.allavan.jequieinforma.util;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public final class FontManager {
    private static String geosansLightFont = "fonts/GeosansLight.ttf";
    private static String caviarDreamsBoldFont = "fonts/CaviarDreamsBold.ttf";
    private static String futuraMediumFont = "fonts/FuturaMedium.ttf";
    public static final FontManager instance = new FontManager();
    private static String openSansSemiBoldFont = "fonts/OpenSansSemiBold.ttf";

    private FontManager() {
    }

    public final Typeface loadTypeface(AssetManager assets, String font) {
        // Each call reads the font file again and returns a new Typeface, and createFromAsset
        // throws if no asset exists at the path.
        return Typeface.createFromAsset(assets, font);
    }

    public final String getCaviarDreamsBoldFont() {
        return caviarDreamsBoldFont;
    }

    public final String getFuturaMediumFont() {
        return futuraMediumFont;
    }

    public final String getGeosansLightFont() {
        return geosansLightFont;
    }

    public final String getOpenSansSemiBoldFont() {
        return openSansSemiBoldFont;
    }
}
