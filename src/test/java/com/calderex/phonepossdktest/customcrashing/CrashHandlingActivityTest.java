/*
 * Drives the crash-handling screen through a full receiver cycle under Robolectric. Pressing start
 * is expected to register a receiver for the notification action, whose broadcasts then raise
 * toasts. Pressing stop removes the receiver, and each stop press appends another status block to
 * the display text. Broadcasts sent from the activity are delivered only when the main looper is
 * idled, so every assertion on the latest toast follows an idle.
 */
package com.calderex.phonepossdktest.customcrashing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.calderex.phonepossdktest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlingActivityTest {

    /**
     * Action of the notification broadcasts; the crash flag travels in the boolean extra
     * error_was_encountered.
     */
    private static final String NOTIFICATIONS = "com.calderex.garnomex.SDK_NOTIFICATIONS";

    @Test
    public void receiverCycleShowsStatusAndToasts() {
        CrashHandlingActivity activity = Robolectric.buildActivity(CrashHandlingActivity.class).setup().get();
        TextView status = activity.findViewById(R.id.uDisplayText);

        activity.findViewById(R.id.uStartCustomHandling).performClick();
        // After start the second flag reads true while the first stays false.
        assertTrue(status.getText().toString().startsWith("isCustomErrorHandlingOn = false \nisErrorHandledByExampleBank = true"));

        activity.sendBroadcast(new Intent(NOTIFICATIONS).putExtra("error_was_encountered", true));
        ShadowLooper.idleMainLooper();
        assertEquals("crash reported = true, needs to be handled by ExampleBank", ShadowToast.getTextOfLatestToast());
        // A broadcast with no extra at all gets the no-data toast.
        activity.sendBroadcast(new Intent(NOTIFICATIONS));
        ShadowLooper.idleMainLooper();
        assertEquals("received broadcast without data", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.uStopCustomHandling).performClick();
        // Stop turns the second flag to false.
        assertTrue(status.getText().toString().startsWith("isCustomErrorHandlingOn = false \nisErrorHandledByExampleBank = false"));
        // A second stop finds no receiver: the flag stays and the status is shown again.
        activity.findViewById(R.id.uStopCustomHandling).performClick();
        assertTrue(status.getText().toString().startsWith("isCustomErrorHandlingOn = false \nisErrorHandledByExampleBank = false\n\n"
                + "isCustomErrorHandlingOn = false \nisErrorHandledByExampleBank = false"));

        // After stop, a false flag must not raise the crash toast: the latest toast still reads
        // the no-data text.
        activity.sendBroadcast(new Intent(NOTIFICATIONS).putExtra("error_was_encountered", false));
        ShadowLooper.idleMainLooper();
        assertEquals("received broadcast without data", ShadowToast.getTextOfLatestToast());
    }
}
