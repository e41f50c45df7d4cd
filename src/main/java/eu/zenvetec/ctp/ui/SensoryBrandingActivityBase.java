/*
 * Base activity for sensory branding screens. It wakes a waiting thread and hands off to
 * UnifiedScmActivity. Threads waiting on the shared static lock are woken whenever an instance
 * stops. onCreate forces landscape when that orientation is configured. getParamsFromIntent
 * extracts the parcelled SensoryBrandingParams from a launching intent.
 */
package eu.zenvetec.ctp.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import eu.zenvetec.ctp.system.DisplaySizeHelper;

import org.slf4j.LoggerFactory;

class SensoryBrandingActivityBase  extends AppCompatActivity {

    /**
     * Shared by all instances; a waiter must hold this monitor and call wait on it in order to be
     * woken by releaseWaitingCaller.
     */
    public static final Object waitForSensoryBrandingCompletion = new Object();

    public boolean landscapeMode = false;


    public SensoryBrandingActivityBase() {
    }

    public void releaseWaitingCaller() {
        synchronized (waitForSensoryBrandingCompletion) {
            LoggerFactory.getLogger(SensoryBrandingActivityBase.class).debug("releaseWaitingCaller notifies");
            waitForSensoryBrandingCompletion.notifyAll();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplaySizeHelper.CcvOrientation orientation = DisplaySizeHelper.getConfiguredOrientation(this);
        landscapeMode = DisplaySizeHelper.CcvOrientation.LANDSCAPE.equals(orientation);
        // Only landscape is forced; otherwise the requested orientation is left as declared.
        if (landscapeMode) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        releaseWaitingCaller();
    }

    public void startUnifiedScmActivity() {
        Intent intent = new Intent(this, UnifiedScmActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        // Zero transitions together with the NO_ANIMATION flag make the switch instant.
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Returns null when there are no extras, no branding bundle, a relaunch from history, or a
     * null nested bundle.
     */
    @Nullable
    public static SensoryBrandingParams getParamsFromIntent(Intent intent) {
        final Bundle bundle = intent.getExtras();
        if ((bundle == null) || !bundle.containsKey("CCVSENSORYBRANDING_BUNDLE")) {
            return null;
        }

        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            // intents relaunched from history carry no new sensory branding request
            return null;
        }

        final Bundle b = bundle.getBundle("CCVSENSORYBRANDING_BUNDLE");
        if (b == null) {
            return null;
        }

        return b.getParcelable("CCVSENSORYBRANDING");
    }
}
