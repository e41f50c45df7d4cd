/*
 * Runs as a foreground service that keeps two notifications posted: a group summary, created first
 * in onCreate, and the foreground notification itself. onCreate also registers a receiver for the
 * kill-own-process action. On that broadcast the service cancels both notifications and stops
 * itself, and onDestroy cancels them again. The service accepts no binding and asks not to be
 * restarted after the system kills it.
 */
package eu.zenvetec.ctp;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import eu.zenvetec.ctp.common.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Foreground service that shows the core notifications and stops itself when a kill broadcast is received.
 */
public class CcvCoreService extends Service {

    /**
     * Set in onCreate. The static getLogger helper and the kill receiver both read it, so both
     * need onCreate to have run first.
     */
    private Logger logger;

    public static Logger getLogger(eu.zenvetec.ctp.CcvCoreService ccvCoreService) {
        return ccvCoreService.logger;
    }

    public static void cleanUp(eu.zenvetec.ctp.CcvCoreService ccvCoreService) {
        ccvCoreService.cancelNotifications();
    }

    private void cancelNotifications() {
        NotificationManagerCompat.from(this).cancel(getForegroundNotificationId());
        NotificationManagerCompat.from(this).cancel(getParentGroupId());
    }

    private void registerKillReceiver() {
        KillOwnProcessHelper.registerBroadcastReceiver(this, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("eu.zenvetec.ctp.KillOwnProcess".equals(intent.getAction())) {
                    // Inside the anonymous receiver, this is the receiver, so the log names the
                    // receiver class rather than the service.
                    logger.warn("{} received {}", this.getClass().getName(), intent.toUri(0));
                    cleanUp(eu.zenvetec.ctp.CcvCoreService.this);
                    stopSelf();
                }
            }
        });
    }

    private int getForegroundNotificationId() {
        return 1383907269;
    }

    private int getParentGroupId() {
        // String.hashCode is fixed by the Java language spec, so this id is the same on every run
        // and the cancel in cancelNotifications hits the notification that was posted.
        return CcvCoreService.class.getName().concat(".ParentGroup").hashCode();
    }

    private void createParentGroupNotification() {
        NotificationCompat.Builder builder = ServiceNotificationHelper.prepareNotificationBuilder(this, getString(R.string.parent_group_name));
        builder.setGroupSummary(true).setShowWhen(false);

        String title = getString(R.string.parent_group_title);
        // An empty title resource leaves the summary notification without a title or ticker.
        if (!title.isEmpty()) {
            builder.setContentTitle(title).setTicker(title);
        }
        ServiceNotificationHelper.makeNotificationTappable(builder, this);
        NotificationManagerCompat.from(this).notify(getParentGroupId(), builder.build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        logger = LoggerFactory.getLogger(getClass());
        createParentGroupNotification();
        NotificationCompat.Builder notificationBuilder = ServiceNotificationHelper.prepareNotificationBuilder(CcvCoreService.this, getString(R.string.service_running_format, getString(R.string.service_name)));
        ServiceNotificationHelper.makeNotificationTappable(notificationBuilder, CcvCoreService.this);
        startForeground(getForegroundNotificationId(), notificationBuilder.setContentText(getString(R.string.service_running_details)).build());
        registerKillReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelNotifications();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        logger.debug("onStartCommand {}", intent);
        // With START_NOT_STICKY, the system does not recreate the service after killing the
        // process unless new start intents are pending.
        return START_NOT_STICKY;
    }
}
