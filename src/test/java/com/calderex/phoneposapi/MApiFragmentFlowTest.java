/*
 * Clicks the buttons of EcrMockActivity while OpiDeEngineServer runs for the whole class, and
 * reads the result view or the latest toast after each click. All steps share one activity inside
 * one test and run in order: payment, a refund rejected for an empty amount, cancelling mandatory
 * recovery, then a supported and an unsupported language. Each awaited step idles the main looper
 * until uResultText contains the expected phrase.
 */
package com.calderex.phoneposapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calderex.phonepossdktest.R;
import com.calderex.phonepossdktest.ths.EcrMockActivity;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.engine.OpiDeEngineServer;

/** The ECR test screen's buttons driving the transaction API against the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MApiFragmentFlowTest {

    private FragmentActivity activity;

    @BeforeClass
    public static void startEngine() throws Exception {
        OpiDeEngineServer.start();
    }

    @AfterClass
    public static void stopEngine() {
        OpiDeEngineServer.stop();
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // idle runs only tasks that are already due; delayed work is left to awaitResult.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the result view shows the text, for at most 20 s. */
    private void awaitResult(String text) throws InterruptedException {
        // Stops as soon as the text appears, otherwise after 100 rounds of 200 ms virtual time
        // plus a 100 ms real sleep.
        for (int i = 0; i < 100 && !view(R.id.uResultText).getText().toString().contains(text); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
        // Checks again after the loop, with the current text as the failure message.
        assertTrue(view(R.id.uResultText).getText().toString(), view(R.id.uResultText).getText().toString().contains(text));
    }

    @Test
    public void buttonsRunTheirOperations() throws Exception {
        activity = Robolectric.buildActivity(EcrMockActivity.class).setup().get();

        view(R.id.uAmount).setText("12.50");
        click(R.id.uPay);
        awaitResult("result = SUCCESS");
        // The last payment id is shown as digits only.
        assertTrue(view(R.id.uLastPayId).getText().toString().matches("\\d+"));

        view(R.id.uAmount).setText("");
        click(R.id.uRefund);
        // With an empty amount the refund is refused with this toast.
        assertEquals("not valid payment STAN or amount", ShadowToast.getTextOfLatestToast());

        click(R.id.uCancelRecovery);
        // Cancelling a mandatory recovery reports that the block was canceled.
        awaitResult("Blocking canceled on mandatory recovery");

        view(R.id.uLang).setText("de");
        click(R.id.uChangeLanguage);
        awaitResult("the language was changed to de");
        // An unknown code produces the "NOT supported" text.
        view(R.id.uLang).setText("xx");
        click(R.id.uChangeLanguage);
        awaitResult("language, xx, is NOT supported");
    }
}
