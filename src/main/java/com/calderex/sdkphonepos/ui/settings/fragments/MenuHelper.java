/*
 * Static helpers implemented natively. One returns a View built from a context, an icon resource
 * id and a title. The other takes an AppCompatActivity.
 */
package com.calderex.sdkphonepos.ui.settings.fragments;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import calderex_sdkphonepos.Loader;

public class MenuHelper {

    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(970166458);
    }

    public static native View buildMenuItem(Context context, int iconRes, String title);

    /**
     * Sets up the back button.
     */
    public static native void setupBackButton(AppCompatActivity activity);
}
