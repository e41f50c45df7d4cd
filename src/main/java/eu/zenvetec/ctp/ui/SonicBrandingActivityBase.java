/*
 * Gives branding screens their intent's parameters as a BrandingConfig, keeps the screen on, and
 * closes the task through one delayed task on the main thread. scheduleFinish pushes that task
 * back and finishBranding cancels it. The handler and task belong to each instance, so every
 * screen has its own countdown.
 */
package eu.zenvetec.ctp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import eu.zenvetec.ctp.common.R;

import org.slf4j.LoggerFactory;

/**
 * Branding screens that play an animation with sound: they read their config from the intent and
 * close their task at the latest {@link #FINISH_DELAY_MILLIS} after the last scheduleFinish.
 */
public class SonicBrandingActivityBase extends SensoryBrandingActivityBase {

    public static final long FINISH_DELAY_MILLIS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance is kept so removeCallbacks can find and drop the pending post; a
     * new lambda on each call would not match it.
     */
    private final Runnable finishTask = this::finishBranding;

    /**
     * Null when the intent carries no branding request.
     */
    @Nullable
    public static BrandingConfig getBrandingConfig(Intent intent) {
        SensoryBrandingParams params = getParamsFromIntent(intent);
        return params == null ? null : new BrandingConfig(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Keeps the screen on while the branding plays.
     */
    public void finishSetup() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void showErrorAndFinish() {
        LoggerFactory.getLogger(getClass()).error("No sensory branding config in {}", getIntent());
        Toast.makeText(this, R.string.branding_error, Toast.LENGTH_SHORT).show();
        finishBranding();
    }

    /**
     * (Re)starts the countdown after which the screen closes.
     */
    public void scheduleFinish() {
        // Removing the pending task first keeps at most one finish queued. For example, calls at 0
        // s and 3 s close the screen at 8 s, not at 5 s.
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, FINISH_DELAY_MILLIS);
    }

    public void finishBranding() {
        // Cancelling the pending task keeps a queued finish from running again after the screen
        // has already closed itself.
        handler.removeCallbacks(finishTask);
        finishAndRemoveTask();
    }
}
