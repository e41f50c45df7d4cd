/*
 * An Android Service whose lifecycle callbacks (create, bind, start command and destroy) and whose
 * verifier response and error callbacks are all native and final, so subclasses cannot change
 * them. Its public fields are typed as a wake lock, a looper, a MonitoringHandler, a Verifier, a
 * MonitoringController and a MonitoringTerminateBroadcast receiver. The static isMonitoringRunning
 * flag starts false and is shared by every instance.
 */
package com.calderex.safetynet.ui;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import com.calderex.possupport.facade.data.CheckVerifierResponseData;

import rub.monitoring.MonitoringController;
import rub.monitoring.Verifier;
import rub.monitoring.VerifierCallback;
import rub.monitoring.VerifierListener;

import calderex_monitoring.Loader;

/**
 * Сервис мониторинга; получает ответы и ошибки верификации терминала.
 */
public class MonitoringService extends Service implements VerifierCallback, VerifierListener {

    static {
        // The library must be loaded before the native setup call below, because calling a native
        // method whose library is not loaded throws UnsatisfiedLinkError.
        System.loadLibrary("calderex_monitoring");
        Loader.l(1289438057);
        $calderex_monitoring$COI();
    }

    /**
     * Static, so the process has one flag rather than one per service instance.
     */
    public static boolean isMonitoringRunning = false;
    public PowerManager.WakeLock wakeLock;
    public Looper looper;
    public MonitoringHandler handler;
    public Verifier verifier;
    public MonitoringController controller;
    public MonitoringTerminateBroadcast terminateReceiver;

    private static native void $calderex_monitoring$COI();

    public final native Context b();

    public final native void a();

    @Override
    public final native void onCreate();

    @Override
    public final native IBinder onBind(Intent intent);

    @Override
    public final native int onStartCommand(Intent intent, int flags, int startId);

    @Override
    public final native void onDestroy();

    /**
     * Обработчик ответа верификации терминала.
     *
     * @param verifierResponse ответ верификации.
     */
    @Override
    public final native void a(final CheckVerifierResponseData verifierResponse); // Ответ от верификатора

    /**
     * Обработчик ошибки верификации.
     *
     * @param ex Ошибка верификации.
     */
    @Override
    public final native void a(final Exception ex); // Обработка ошибки сервиса


    /**
     * Обработчик сообщений.
     */
    public final class MonitoringHandler extends Handler {

        static {
            System.loadLibrary("calderex_monitoring");
            Loader.l(-1048549905);
        }

        /**
         * Конструктор класса.
         *
         * @param looper Looper, привязанный к потоку обработчика.
         */
        public MonitoringHandler(Looper looper) {
            // Binds the handler to the given looper, so handleMessage runs on that looper's
            // thread.
            super(looper);
        }

        /**
         * Обработчик сообщений.
         *
         * @param msg Сообщение.
         */
        @Override
        public final native void handleMessage(Message msg);
    }
}
