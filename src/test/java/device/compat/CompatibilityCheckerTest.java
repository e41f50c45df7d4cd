/*
 * Turns on three developer settings on Robolectric's device and checks the compatibility report
 * built from that context. Each of those settings fails its own check, while the Android version,
 * NFC, Play services and key attestation checks report what the test device itself yields.
 */
package device.compat;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.calderex.phoneposapi.personalisationapi.data.CompatibilityStatus;
import com.calderex.phoneposapi.personalisationapi.data.DeviceCompatibilityReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The report's checks: developer settings that are on fail their check; the others keep their own outcome. */
@RunWith(RobolectricTestRunner.class)
public class CompatibilityCheckerTest {

    @Test
    public void developerSettingsFailTheirChecks() {
        Context context = ApplicationProvider.getApplicationContext();
        Settings.Secure.putInt(context.getContentResolver(), "adb_enabled", 1);
        // A pointer location of 2 rather than 1 is still reported as a failure.
        Settings.System.putInt(context.getContentResolver(), "pointer_location", 2);
        Settings.System.putInt(context.getContentResolver(), "show_touches", 1);

        // Built only after the settings are written, since the checker is handed this context to
        // read them from.
        DeviceCompatibilityReport report = new CompatibilityChecker().buildCompatibilityReport(context);

        assertEquals(CompatibilityStatus.FAILURE, report.adbShouldBeDisabled);
        assertEquals(CompatibilityStatus.FAILURE, report.pointerLocation);
        assertEquals(CompatibilityStatus.FAILURE, report.showTapsOptions);
        // Robolectric's emulated SDK level passes the version check.
        assertEquals(CompatibilityStatus.SUCCESS, report.isAndroidVersionSupported);
        // Robolectric's device has no NFC adapter and no Play services, and its AndroidKeyStore gives no attestation chain.
        assertEquals(CompatibilityStatus.FAILURE, report.isNfcSupportedByDevice);
        assertEquals(CompatibilityStatus.FAILURE, report.isGooglePlayServicesPresent);
        assertEquals(CompatibilityStatus.FAILURE, report.keyAttestationResult);
    }
}
