package com.calderex.safetynet.facade;

import android.content.Context;
import android.content.Intent;

import com.calderex.possupport.facade.api.PhoneDataCollector;

import calderex_monitoring.Loader;

/**
 * Класс, осуществляющий доступ програмы к разделам данного модуля
 */
public class MonitoringFacade {
    static {
        // Loads calderex_monitoring, a different library with its own Loader than the possupport
        // classes.
        System.loadLibrary("calderex_monitoring");
        Loader.l(1401335091);
    }

    /**
     * Получает интент для старта сервиса мониторинга.
     *
     * @param context Контекст.
     *
     * @return Интент для запуска сервиса.
     */
    public static native Intent getMonitoringServiceIntent(Context context);

    public static native NotificationController getNotificationController(Context context); // Контроллер уведомлений мониторинга
    
    /**
     * Takes no Context, unlike the other two factory methods.
     */
    public static native PhoneDataCollector getAttestationCollector(); // Сборщик данных аттестации
}
