/*
 * An Activity whose onCreate is implemented in the native library that the class initializer loads
 * before any use.
 */
package com.calderex.possupport.perso.browser;

import android.app.Activity;
import android.os.Bundle;

import calderex_supportcomponents.Loader;

/**
 * Activity браузера; {@link #onCreate(Bundle)} реализован в native-коде.
 */
public class BrowserActivity extends Activity {
    public static final int DEFAULT_VALUE = 0;

    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(951972435);
    }

    /**
     * Final, so subclasses cannot replace the native onCreate.
     */
    @Override
    public final native void onCreate(Bundle savedInstanceState);

}
