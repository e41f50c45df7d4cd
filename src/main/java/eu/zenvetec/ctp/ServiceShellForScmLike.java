/*
 * Serves an ILauncherActivitySync binder whose waitForScmServiceReady blocks each caller until the
 * latch safeToShowScmActivity reaches zero.
 */
package eu.zenvetec.ctp;

import android.content.Intent;
import android.os.IBinder;

import eu.zenvetec.ctp.common.ILauncherActivitySync;

import java.util.concurrent.CountDownLatch;

public abstract class ServiceShellForScmLike extends PlatformSpecificNativeService {

    public CountDownLatch safeToShowScmActivity;

    private final ILauncherActivitySync.Stub binder = new ILauncherActivitySync.Stub() {
        @Override
        public void waitForScmServiceReady() {
            logger.debug("waitForScmServiceReady called");
            try {
                // An interrupt also ends the wait, and the call returns normally.
                safeToShowScmActivity.await();
            } catch (InterruptedException ignored) {
            }
            logger.debug("waitForScmServiceReady released");
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // A new latch with count one is made on each creation, so a single countDown releases all
        // waiting and later callers.
        safeToShowScmActivity = new CountDownLatch(1);
    }

}
