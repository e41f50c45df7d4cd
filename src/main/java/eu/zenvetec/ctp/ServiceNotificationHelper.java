/*
 * Builds the ongoing, silent notification used by foreground services and can make it open the
 * payment screen. prepareNotificationBuilder creates the low-importance channel, reads back the
 * importance the system actually stores and maps it to a compatibility priority for the builder.
 * makeNotificationTappable then attaches a pending intent for UnifiedScmActivity, except in
 * upgrade mode.
 */
package eu.zenvetec.ctp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import eu.zenvetec.ctp.common.R;
import eu.zenvetec.ctp.ui.UnifiedScmActivity;

public class ServiceNotificationHelper
{
  /**
   * Channel id shared by all service notifications, so they all use the one channel.
   */
  private static final String channelId = "service.alive";

  /**
   * Group key that puts every service notification into one group.
   */
  private static final String groupKey =
      ServiceNotificationHelper.class.getName() + ".AllServices";

  /**
   * Makes notification tappable. This is a no-op if CTP is started in upgrade mode.
   *
   * @param builder  notification builder
   * @param context  context
   */
  public static void makeNotificationTappable(NotificationCompat.Builder builder, Context context) {
    if (!CcvServiceStarterBase.startedInUpgradeMode(context)) {
      Intent resultIntent = new Intent(context, UnifiedScmActivity.class);
      resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // FLAG_IMMUTABLE is given because newer Android releases require pending intents to state
      // their mutability explicitly.
      PendingIntent pendingPaymentIntent = PendingIntent.getActivity(context, 0, resultIntent,
          PendingIntent.FLAG_IMMUTABLE);
      builder.setContentIntent(pendingPaymentIntent);
    }
  }

  /**
   * Maps channel importance to the priority that devices without channels use; for example,
   * IMPORTANCE_LOW gives PRIORITY_LOW, and unlisted values such as IMPORTANCE_DEFAULT give
   * PRIORITY_DEFAULT.
   */
  private static int mapChannelImportanceToNotificationPriority(int channelImportance)
  {
    switch (channelImportance)
    {
    case NotificationManager.IMPORTANCE_NONE:
    case NotificationManager.IMPORTANCE_MIN:
      return NotificationCompat.PRIORITY_MIN;
    case NotificationManager.IMPORTANCE_LOW:
      return NotificationCompat.PRIORITY_LOW;
    case NotificationManager.IMPORTANCE_HIGH:
      return NotificationCompat.PRIORITY_HIGH;
    default:
      return NotificationCompat.PRIORITY_DEFAULT;
    }
  }

  public static NotificationCompat.Builder prepareNotificationBuilder(Context context,
                                                                      String contentTitle) {
    NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
    NotificationChannel channel = new NotificationChannel(channelId,
        context.getString(R.string.notification_channel_name),
        NotificationManager.IMPORTANCE_LOW);
    channel.setImportance(NotificationManager.IMPORTANCE_LOW);
    channel.enableLights(false);
    channel.enableVibration(false);
    channel.setShowBadge(false);
    // Recreating an existing channel keeps settings the user has changed, so the priority below
    // comes from the channel as stored rather than from the value set here.
    notificationManager.createNotificationChannel(channel);
    NotificationChannel notificationChannel =
        notificationManager.getNotificationChannel(channelId);
    int notificationImportance = mapChannelImportanceToNotificationPriority(
        notificationChannel.getImportance());

    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
        .setContentTitle(contentTitle)
        .setSmallIcon(R.drawable.ic_ctp_service_notification_small)
        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
            R.drawable.ic_ctp_service_notification_large))
        .setOngoing(true)
        .setPriority(notificationImportance)
        .setGroup(groupKey)
        .setSilent(true)
        .setShowWhen(false)
        .setOnlyAlertOnce(true);
    builder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY);
    // Shows the foreground-service notification at once instead of letting the system delay it.
    builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE);
    return builder;
  }
}
