/*
 * Maps a branding type code to its screen, builds the launching intent with the parameters in a
 * bundle, and can block the caller until the screen is done. The blocking uses
 * SensoryBrandingActivityBase.waitForSensoryBrandingCompletion as a monitor. The caller holds it
 * while starting the screen and then waits on it. A notify on that object from elsewhere, or the
 * time limit, releases the caller.
 */
package eu.zenvetec.ctp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The engine's sensory branding: opens the brand's branding screen and waits until it stops or
 * the given time has passed.
 */
public class SensoryBrandingLauncher implements SensoryBranding {

    /**
     * The codes activityFor accepts; each maps to one screen class, and any other value maps to
     * null.
     */
    public static final int BRAND_VISA = 1;
    public static final int BRAND_MASTERCARD = 2;
    public static final int BRAND_GIROCARD = 3;
    public static final int BRAND_DGN = 4;

    private final Logger logger = LoggerFactory.getLogger(SensoryBrandingLauncher.class);
    private final Context context;

    public SensoryBrandingLauncher(Context context) {
        this.context = context;
    }

    /**
     * The screen for a brand type, null for an unknown one.
     */
    public static Class<? extends Activity> activityFor(int brandingType) {
        switch (brandingType) {
            case BRAND_VISA:
                return VisaSensoryBrandingActivity.class;
            case BRAND_MASTERCARD:
                return MastercardSensoryBrandingActivity.class;
            case BRAND_GIROCARD:
                return GirocardSensoryBrandingActivity.class;
            case BRAND_DGN:
                return DgnSensoryBrandingActivity.class;
            default:
                return null;
        }
    }

    public static Intent createIntent(Context context, int brandingType, int behaviour) {
        Bundle request = new Bundle();
        request.putParcelable("CCVSENSORYBRANDING", new SensoryBrandingParams(brandingType, behaviour));
        // For an unknown brandingType the component class is null, so callers check activityFor
        // first, as showBrandingUiJni does.
        Intent intent = new Intent(context, activityFor(brandingType));
        intent.putExtra("CCVSENSORYBRANDING_BUNDLE", request);
        // NEW_TASK lets a context that is not an activity start the screen; NO_ANIMATION skips the
        // window transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    /**
     * colorValue carries the behaviour bits (1 sound, 2 haptics, 4 checkmark); timeValue is the
     * longest wait for the screen in milliseconds (0: do not wait).
     */
    @Override
    public void showBrandingUiJni(int brandingType, int colorValue, int timeValue) {
        if (activityFor(brandingType) == null) {
            logger.error("Unknown branding type {}", brandingType);
            return;
        }
        // Holding the monitor before startActivity means a notify sent as soon as the screen is
        // done cannot be missed, provided the notifier also synchronises on this object: it cannot
        // get the lock until wait releases it.
        synchronized (SensoryBrandingActivityBase.waitForSensoryBrandingCompletion) {
            context.startActivity(createIntent(context, brandingType, colorValue));
            // With timeValue 0 or less, the call returns right after starting the screen; with
            // 3000 it blocks for up to three seconds.
            if (timeValue > 0) {
                try {
                    SensoryBrandingActivityBase.waitForSensoryBrandingCompletion.wait(timeValue);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the caller still sees the interruption; the
                    // method then returns as if the wait had ended.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
