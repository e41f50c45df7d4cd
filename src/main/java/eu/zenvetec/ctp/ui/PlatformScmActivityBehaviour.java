package eu.zenvetec.ctp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

/**
 * Platform hooks for activity window settings; subclasses supply each setter.
 */
public abstract class PlatformScmActivityBehaviour {
    public static final String LAUNCH_ACTIVITY_TAG = "CCVLAUNCHACTIVITY";

    public native int getForceForegroundBehaviour();

    public abstract void onNewIntent(Activity activity, Intent intent);

    public abstract void setFullscreen(Activity activity, boolean fullscreen);

    public abstract void setImmersive(Activity activity, boolean immersive);

    public abstract void setCustomTransition(Activity activity, boolean customTransition);

    public abstract void setLandscapeLocked(Activity activity, boolean enable);

    public abstract void setBrightnessLocked(Activity activity, boolean enable);

    public abstract void setKeepScreenOn(Activity activity, boolean enable);

    public abstract void setSecureFlag(Activity activity, boolean secure);

    /**
     * Delegates to PlatformScmActivityBehaviourImpl and passes its result back unchanged.
     */
    public static boolean handleTouchEvent(Context context, MotionEvent ev) {
        return PlatformScmActivityBehaviourImpl.handleTouchEvent(context, ev);
    }

    /**
     * True when the activity was started from the recent-apps list rather than by a fresh launch.
     */
    public static boolean hasLaunchFlag(Intent intent) {
        return (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
    }
}
