/*
 * Subclasses supply only the two names. The rest happens once in onCreate, in an order that must
 * hold: foreground notification, then library load, then native main. The static helpers and
 * Companion need no service instance.
 */
package eu.zenvetec.ctp;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import eu.zenvetec.ctp.ui.UnifiedScmActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the foreground services whose kernel is a native library: it shows the service
 * notification, loads {@link #getLoadLibraryName()} and hands control to the native main.
 */
public abstract class PlatformSpecificNativeService extends Service
{
  /**
   * A single shared Companion object, so callers reach onEnterBackground through
   * PlatformSpecificNativeService.Companion.
   */
  public static final Companion Companion = new Companion();

  protected final Logger logger = LoggerFactory.getLogger(getClass());

  /**
   * Null until onCreate has built it, so getNotificationBuilder gives null before that.
   */
  private NotificationCompat.Builder notificationBuilder;

  /**
   * Name of the native library, as given to System.loadLibrary.
   */
  public abstract String getLoadLibraryName();

  /**
   * Name of the native main app, also the title of the service notification.
   */
  public abstract String getNativeMainAppName();

  /**
   * Bound only once the library is loaded; a call before System.loadLibrary ends in
   * UnsatisfiedLinkError.
   */
  private native void startNativeMain(String nativeMainAppName);

  public NotificationCompat.Builder getNotificationBuilder() {
    return notificationBuilder;
  }

  /**
   * Starts the SCM activity in a new task.
   */
  public static void startScmActivity(Context context) {
    Intent intent = new Intent(context, UnifiedScmActivity.class);
    // A context that is not an activity, such as a service, can start an activity only with this
    // flag.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * Tells the platform specific part that the SCM activity stopped; this target has nothing to do.
   */
  public static void relayNotifyScmClosed() {
    LoggerFactory.getLogger(PlatformSpecificNativeService.class).debug("SCM closed");
  }

  public static final class Companion {
    /**
     * Called when the app goes to the background; this target has nothing to do.
     */
    public void onEnterBackground() {
      LoggerFactory.getLogger(PlatformSpecificNativeService.class).debug("entered background");
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    // A null binder refuses binding, so the service can only be started, not bound.
    return null;
  }

  /**
   * Goes to the foreground first (the service is started with startForegroundService), then loads
   * the native library and starts its main.
   */
  @Override
  public void onCreate() {
    super.onCreate();
    notificationBuilder = ServiceNotificationHelper.prepareNotificationBuilder(this, getNativeMainAppName());
    // The id is the hash of the subclass's class name, so each subclass keeps one stable
    // notification id across starts.
    startForeground(getClass().getName().hashCode(), notificationBuilder.build());
    logger.info("Loading native library {}", getLoadLibraryName());
    // A missing library throws UnsatisfiedLinkError here, and onCreate ends before the native main
    // starts.
    System.loadLibrary(getLoadLibraryName());
    startNativeMain(getNativeMainAppName());
  }
}
