/*
 * Declares abstract lifecycle and secure-flag hooks for the SCM activity, a native query for
 * force-foreground behaviour, and two static helpers. Touch handling is delegated to
 * PlatformScmActivityBehaviourImpl, and hasLaunchFlag inspects the flags of an intent.
 */
package eu.zenvetec.ctp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

/**
 * Platform hooks of the SCM activity's lifecycle; each is called once for the primary activity
 * and once more for the secondary part.
 */
public abstract class PlatformScmActivityBehaviour {
    public static final String LAUNCH_ACTIVITY_TAG = "CCVLAUNCHACTIVITY";

    public native int getForceForegroundBehaviour();

    public abstract boolean hasAllCamerasBlocked();

    public abstract void onCreate(Activity activity, boolean primaryActivity);

    public abstract void onStart(Activity activity, boolean primaryActivity);

    public abstract void onResume(Activity activity, boolean primaryActivity);

    public abstract void onPause(Activity activity, boolean primaryActivity);

    public abstract void onStop(Activity activity, boolean primaryActivity);

    public abstract void onDestroy(Activity activity, boolean primaryActivity);

    public abstract void onNewIntent(Activity activity, Intent intent);

    public abstract void setSecureFlag(Activity activity, boolean secure);

    /**
     * Returns exactly what the implementation class returns, so callers can handle touches without
     * holding an instance.
     */
    public static boolean handleTouchEvent(Context context, MotionEvent ev) {
        return PlatformScmActivityBehaviourImpl.onTouchEvent(context, ev);
    }

    public static boolean hasLaunchFlag(Intent intent) {
        // True whenever FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY is set, whatever other flags accompany
        // it.
        return (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
    }
}
