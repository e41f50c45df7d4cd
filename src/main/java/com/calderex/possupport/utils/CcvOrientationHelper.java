package com.calderex.possupport.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import calderex_supportcomponents.Loader;

/**
 * <h1 style="text-align: center;">Цель класса</h1>
 * <p>Сохраняет, читает, применяет и сбрасывает ориентацию экрана CCV в отдельном
 * SharedPreferences-файле {@link CcvOrientationHelper#CALDEREX_CCV_PREF_NAME} по ключу
 * {@link #SCREEN_ORIENTATION_KEY}. Значения констант задаются в native-коде.</p>
 */
public final class CcvOrientationHelper {

    private static String TAG;
    private static String LANDSCAPE;
    private static String PORTRAIT;
    /**
     * Public, non-final and null until native code assigns them. Any class can overwrite the key
     * or file name.
     */
    public static String SCREEN_ORIENTATION_KEY;
    public static String CALDEREX_CCV_PREF_NAME;

    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-1500553535);
        $calderex_supportcomponents$COI();
    }

    private static native Object[] $calderex_supportcomponents$Be6035e3a();

    private static native void $calderex_supportcomponents$COI();

    private static native void $calderex_supportcomponents$Ee6035e3a(Object p0, Object p1);

    /**
     * The private constructor blocks outside instantiation; the whole public API is static.
     */
    private CcvOrientationHelper() {
        Object[] state = $calderex_supportcomponents$Be6035e3a();
        $calderex_supportcomponents$Ee6035e3a(this, state);
    }

    private static native SharedPreferences getSharedPreferences(Context context);

    private static native void classLogger(String message);

    public static native boolean isSDKLaunchWithLandscapeMode(Context context);

    /**
     * Java does not check the orientation string against LANDSCAPE or PORTRAIT.
     */
    public static native boolean saveOrientation(String orientation, Context context); // Сохранение ориентации

    public static native void resetOrientation(Context context); // Сброс ориентации

    public static native void applyOrientation(Activity activity); // Применение ориентации к Activity

    public static native String getCurrentOrientation(Context context); // Текущая сохранённая ориентация

}
