/*
 * Holds settings as public static fields that receive their values from native code during class
 * initialization.
 */
package com.calderex.possupport.facade.utils;

import calderex_supportcomponents.Loader;

public class AutoAuthConst {
    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-1287457548);
    }

    /**
     * These fields are neither final nor assigned in Java, so they hold null or false until the
     * native fill runs, and any code can reassign them afterwards.
     */
    public static String FILE_NAME_FOR_DEVICE_ID;
    public static boolean IS_ACTIVITY_RESULT_EXPECTED;
    public static String KEY_ID_COMMERCE;
    public static String KEY_PASSWORD;
    public static String KEY_TID;
    public static String KEY_FUC;
    public static String KEY_TOKEN;
    public static String KEY_EXTERNAL_DEVICE_ID;
    public static String KEY_OTP_SERVICE_TYPE;
    public static String OTP_SERVICE_TYPE_NONE;
    public static String OTP_SERVICE_TYPE_SMS;
    public static String OTP_SERVICE_TYPE_MAIL;

    // Fills the constants above from the native layer.
    private native static void $calderex_supportcomponents$COI();

    static {
        // This block must stay after the first one: static initializers run in source order, and
        // the native method is bound only once the library is loaded.
        $calderex_supportcomponents$COI();
    }
}
