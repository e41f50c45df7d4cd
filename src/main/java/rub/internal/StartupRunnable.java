/*
 * Binds one StartupActivity to one of two actions, chosen once at construction, so one class
 * serves as either Runnable.
 */
package rub.internal;

import com.calderex.sdkphonepos.ui.StartupActivity;

/**
 * The start-up screen's steps as Runnables: selector 1 is the main step, which runs the screen's
 * private step through its bridge; 0 is the retry, which starts over from the screen's first step.
 */
public final class StartupRunnable implements Runnable {

    private final StartupActivity activity;
    private final int selector;

    public StartupRunnable(StartupActivity activity, int selector) {
        this.activity = activity;
        this.selector = selector;
    }

    @Override
    public void run() {
        // Only selector 1 takes the bridge; every other value calls a() on the activity.
        if (selector == 1) {
            StartupActivity.runPrivateStep(activity);
        } else {
            activity.a();
        }
    }
}
