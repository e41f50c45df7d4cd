package eu.zenvetec.ctp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;

import eu.zenvetec.ctp.PlatformSpecificNativeService;
import eu.zenvetec.ctp.hw.CameraBlocker;
import eu.zenvetec.ctp.hw.NfcReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Blocks cameras for the primary activity while it is started and drives the NFC reader across
 * activity lifecycle calls.
 */
public class PlatformScmActivityBehaviourImpl extends PlatformScmActivityBehaviour {

    /**
     * Created only in onCreate of the primary activity; the other primary-only calls and
     * hasAllCamerasBlocked need that first.
     */
    private CameraBlocker cameraBlocker;

    private Logger logger;
    private final Handler nfcDelayHandler = new Handler();


    private void activateNfc(Activity activity, Intent intent, boolean foreground) {
        NfcReader.getInstance().activate(activity, intent, foreground);
    }
    private void deactivateNfc(Activity activity) {
        NfcReader.getInstance().deactivate(activity);
    }

    private void activateNfcAfterResume(Activity activity) {
        activateNfc(activity, null, true);
    }
    private void activateNfcAfterResumeDelayed(Activity activity) {
        activateNfc(activity, null, true);
    }

    /**
     * check touch events for obscured flag
     *
     * @param context   context where to close view
     * @param event     motion event to check
     * @return true if close was requested, false otherwise
     * */
    public static boolean onTouchEvent(Context context, MotionEvent event) {

        // Either flag means another window covered ours during the touch; the activity then closes
        // and leaves the recents list.
        if ((event.getFlags() & MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED) != 0
                || (event.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED) != 0) {
            Logger logger = LoggerFactory.getLogger(PlatformScmActivityBehaviourImpl.class);
            logger.error("Finish ourself because obscured touch event occurred");
            if(context instanceof Activity) {
                Activity activity = (Activity)context;
                activity.finishAndRemoveTask();
            }
            else {
                logger.error("{} is not an Activity", context.getClass().getName());
            }

            // True even when the context is no activity and nothing was finished.
            return true;
        }
        return false;
    }

    /**
     * Secure while the screen is recorded; otherwise screenshots are allowed again only with test
     * keys, as in the activity's onCreate.
     */
    @Override
    public void setSecureFlag(Activity activity, boolean secure) {
        if (secure) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else if (UnifiedScmActivityPortrait.isUsingTestKeys()) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public boolean hasAllCamerasBlocked() {
        return cameraBlocker.hasAllCams();
    }

    /**
     * For the primary activity it creates a camera blocker to block camera input while this SCM is running,
     * otherwise it activates NFC with the activity's intent.
     *
     * @param activity          the activity being created
     * @param primaryActivity   whether this is the primary activity
     */
    @Override
    public void onCreate(Activity activity, boolean primaryActivity) {
        if (primaryActivity) {
            logger = LoggerFactory.getLogger(PlatformScmActivityBehaviourImpl.class);
            // The second argument tells the blocker whether the device reports any camera.
            cameraBlocker = new CameraBlocker(
                    activity,
                    activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
            );
        } else {
            logger.info("onCreate");
            activateNfc(activity, activity.getIntent(), false);
        }
    }


    @Override
    public void onDestroy(Activity activity, boolean primaryActivity) {
        if (primaryActivity) {
            cameraBlocker.shutdown();
        }
    }


    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        activateNfc(activity, intent, false);
    }


    @Override
    public void onPause(Activity activity, boolean primaryActivity) {
        logger.info("onPause");

        if (primaryActivity) {
            // Drops the delayed NFC activation still pending from onResume, so it cannot fire
            // after the pause.
            nfcDelayHandler.removeCallbacksAndMessages(this);

            deactivateNfc(activity);
        }
    }

    @Override
    public void onResume(Activity activity, boolean primaryActivity) {
        logger.info("onResume");

        if (!primaryActivity) {
            // re init nfc while activity active and after half a second
            activateNfc(activity, null, false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // NFC is activated now and again 500 ms later; this is passed as the token that
                // onPause gives to removeCallbacksAndMessages.
                nfcDelayHandler.postDelayed(() -> activateNfcAfterResume(activity), this, 500);
            } else {
                nfcDelayHandler.postAtTime(() -> activateNfcAfterResumeDelayed(activity), this,
                        SystemClock.uptimeMillis() + 500);
            }
        }
    }

    @Override
    public void onStart(Activity activity, boolean primaryActivity) {
        if(primaryActivity){
            logger.info("onStart");
            // Paired with releaseAllCams in onStop, so cameras are blocked only while the primary
            // activity is started.
            cameraBlocker.blockAllCams();
        }
    }

    @Override
    public void onStop(Activity activity, boolean primaryActivity) {
        if (primaryActivity) {
            // NFC stops and cameras are released before the platform service hears that the SCM
            // closed.
            logger.info("onStop");

            // stop nfc
            NfcReader.getInstance().deactivate(activity);

            // unblock cameras
            cameraBlocker.releaseAllCams();

            // scm is stopped, notify platform spec service about it
            PlatformSpecificNativeService.relayNotifyScmClosed();
        }
    }
}
