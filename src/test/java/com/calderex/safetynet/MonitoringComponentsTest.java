/*
 * Checks the monitoring components in two steps. First, the package manager must know both
 * services and the receiver, with MonitoringService not exported. Then, creating the service or
 * delivering an intent to the receiver must end where the monitoring native library fails to load,
 * as judged by the shared cause-chain check.
 */
package com.calderex.safetynet;

import static com.calderex.possupport.SupportComponentsTest.assertEndsAtNativeLibrary;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.test.core.app.ApplicationProvider;

import com.calderex.safetynet.ui.ManualSpeedChangeMonitoringService;
import com.calderex.safetynet.ui.MonitoringService;
import com.calderex.safetynet.ui.MonitoringTerminateBroadcast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The monitoring services and receiver are declared in the app and start into calderex_monitoring. */
@RunWith(RobolectricTestRunner.class)
public class MonitoringComponentsTest {

    @Test
    public void monitoringServiceAndReceiverAreDeclaredAndStartIntoTheirLibrary() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        PackageManager pm = context.getPackageManager();
        assertFalse(pm.getServiceInfo(new ComponentName(context, MonitoringService.class), 0).exported);
        // The result is not used: getServiceInfo and getReceiverInfo throw NameNotFoundException
        // for an undeclared component, which fails the test through the throws clause.
        pm.getServiceInfo(new ComponentName(context, ManualSpeedChangeMonitoringService.class), 0);
        pm.getReceiverInfo(new ComponentName(context, MonitoringTerminateBroadcast.class), 0);

        try {
            Robolectric.buildService(MonitoringService.class, new Intent(context, MonitoringService.class)).create();
            fail("the monitoring service is native");
        } catch (Throwable expected) {
            assertEndsAtNativeLibrary(expected, "calderex_monitoring");
        }
        try {
            // The receiver is called directly with an empty intent, so no broadcast delivery or
            // looper idling is involved.
            new MonitoringTerminateBroadcast().onReceive(context, new Intent());
            fail("the terminate receiver is native");
        } catch (Throwable expected) {
            assertEndsAtNativeLibrary(expected, "calderex_monitoring");
        }
    }
}
