package com.calderex.safetynet.facade;

import android.app.Notification;
import android.content.Context;

/**
 * Контроллер управления уведомлением сервиса мониторинга безопасности.
 */
public interface NotificationController {

    /**
     * Форматированный текст статуса для отображения в уведомлении.
     *
     * @param context Контекст.
     * @return Возвращает текст для отображения в статус-баре.
     */
    String getFormattedStatusText(Context context);

    /**
     * Takes no Context, unlike the other members, so implementations must already hold any they
     * need.
     */
    Notification getMonitoringNotificationForDataSync(); // Уведомление сервиса мониторинга для синхронизации данных

    /**
     * Уведомление об обновлении уровня безопасности.
     *
     * @param attestationResult      Результат аттестации.
     * @param securityPatchIntStatus Статус безопасности.
     * @param context                Контекст.
     */
    void showSecurityUpdateNotification(final String attestationResult, final String securityPatchIntStatus, Context context); // Уведомление об обновлении УБ

    /**
     * Both strings in showSecurityUpdateNotification have no format fixed by this interface;
     * implementations interpret them.
     */
    void updateMonitoringNotificationText(Context context); // Обновить текст уведомления мониторинга
}
