package com.calderex.possupport.utils;

import android.content.Context;

import calderex_supportcomponents.Loader;

/**
 * <p>
 * <h1 style="text-align: center;">Цель класса</h1>
 * <p>Проверки уровня заряда батареи: для платёжных операций
 * ({@link #MIN_BATTERY_LEVEL_FOR_PAYMENTS}) и для персонализации
 * ({@link #MIN_BATTERY_LEVEL_FOR_PERSONALISATION}). Пороги задаются в native-коде.</p>
 */
public class BatteryUtility {
    /**
     * Not final and never assigned in Java, so both thresholds read 0 until native code sets them.
     */
    private static int MIN_BATTERY_LEVEL_FOR_PAYMENTS;
    private static int MIN_BATTERY_LEVEL_FOR_PERSONALISATION;
    private static final int DEFAULT_LEVEL = 0;

    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-1800077687);
        // COI must run after loadLibrary and Loader.l, while the class is still initialising.
        $calderex_supportcomponents$COI();
    }

    private static native void $calderex_supportcomponents$COI();

    /**
     * Проверяет уровень заряда батареи для проведения платежа.
     *
     * @param context Контекст.
     *
     * @return True, если уровень заряда достаточен.
     */
    public static native boolean isBatteryLevelSufficientForPayments(Context context);

    /**
     * Проверяет уровень заряда батареи для персонализации терминала.
     *
     * @param context Контекст.
     *
     * @return True, если уровень заряда достаточен.
     */
    public static native boolean isBatteryLevelSufficientForPersonalization(Context context);

}
