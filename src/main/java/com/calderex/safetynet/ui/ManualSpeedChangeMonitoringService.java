package com.calderex.safetynet.ui;

/**
 * Сервис мониторинга для ручной смены скорости.
 */
public class ManualSpeedChangeMonitoringService extends MonitoringService {
    static {
        // Adds no behaviour: every lifecycle method it inherits is final in MonitoringService.
        System.loadLibrary("calderex_monitoring");
    }
}
