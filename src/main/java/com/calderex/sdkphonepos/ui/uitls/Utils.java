/*
 * Converts a value between pixels and density-independent pixels for a given Context, in both
 * directions through native methods.
 */
package com.calderex.sdkphonepos.ui.uitls;

import android.content.Context;

import calderex_sdkphonepos.Loader;

public class Utils {
    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(-47664349);
    }

    public static native float pxToDp(Context context, float px);
    public static native float dpToPx(Context context, float dp);
}
