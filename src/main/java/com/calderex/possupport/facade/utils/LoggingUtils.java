/*
 * Native logging helpers that format a Throwable as text, prepare a local log directory from a
 * Context, and append a three-part log entry.
 */
package com.calderex.possupport.facade.utils;

import android.content.Context;

import calderex_supportcomponents.Loader;

public class LoggingUtils {
    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-1864593710);
    }

    public native static String throwableAsString(Throwable throwable);

    public native static void initLocalDirectory(Context context);

    public native static void appendLogInternal(String first, String second, String third);
}
