/*
 * Starts the app under Robolectric and checks its ECR mock screen. The application built by the
 * runner is expected to hold an anchor with a menu registry, and to have made that anchor the
 * AppAnchorBase singleton before any activity runs. The screen must show all eight action buttons,
 * label the pay button, and answer a click on the transaction-history button by starting
 * ThsActivity.
 */
package com.calderex.phonepossdktest.ths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import androidx.test.core.app.ApplicationProvider;

import com.calderex.phonepossdktest.R;
import com.calderex.phonepossdktest.TestApplication;
import com.calderex.phonepossdktest.ThsActivity;

import eu.zenvetec.ctp.AppAnchorBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EcrMockActivityTest {

    @Test
    public void appStartsAndEcrMockShowsTheFragmentsButtons() {
        TestApplication application = ApplicationProvider.getApplicationContext();
        assertNotNull(application.anchor.getDisablePosMenuRegistry());
        assertSame(application.anchor, AppAnchorBase.getInstance());

        EcrMockActivity activity = Robolectric.buildActivity(EcrMockActivity.class).setup().get();
        int[] buttons = {R.id.uPay, R.id.uRefund, R.id.uReversal, R.id.uRecovery, R.id.uCancelRecovery,
                R.id.uChangeLanguage, R.id.uClosePeriod, R.id.uEmvDiagnosis};
        for (int id : buttons) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertEquals("Pay", ((Button) activity.findViewById(R.id.uPay)).getText().toString());

        activity.findViewById(R.id.uTransactionHistory).performClick();
        // Robolectric records started intents instead of launching them; this returns null when
        // nothing was started, and the next line then fails on it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThsActivity.class.getName(), next.getComponent().getClassName());
    }
}
