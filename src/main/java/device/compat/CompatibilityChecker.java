/*
 * Runs a set of independent device checks and gathers their results into a
 * DeviceCompatibilityReport. The checks cover system settings, NFC, battery, a Play Services
 * package and key attestation. Each check maps its condition to SUCCESS or FAILURE, and the NFC
 * and Play Services checks turn exceptions into FAILURE. buildCompatibilityReport starts from the
 * unknown-result report and overwrites each field with one check, so every listed field holds a
 * fresh result.
 */
package device.compat;

import key.attestation.AttestationVerifier;

import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.BatteryManager;
import android.provider.Settings;

import com.calderex.phoneposapi.personalisationapi.data.CompatibilityStatus;
import com.calderex.phoneposapi.personalisationapi.data.DeviceCompatibilityReport;

public class CompatibilityChecker {

    private static final int BATTERY_THRESHOLD = 10;
    private static final String POINTER_LOCATION_KEY = "pointer_location";
    private static final String SHOW_TOUCHES_KEY = "show_touches";
    private static final int BATTERY_UPPER_BOUND = 15;
    private static final int BATTERY_LOWER_BOUND = 0;

    private CompatibilityStatus checkAdbDisabled(Context context) {
        // A missing setting reads as 0. Only the exact value 1 counts as enabled, so other values
        // pass.
        int adbEnabledKey = Settings.Secure.getInt(
                context.getContentResolver(), "adb_enabled", 0
        );

        if (adbEnabledKey == 1) {
            return CompatibilityStatus.FAILURE;
        }
        return CompatibilityStatus.SUCCESS;
    }

    private CompatibilityStatus checkPointerLocation(Context context) {
        int pointerLocationKey = Settings.System.getInt(
                context.getContentResolver(), "pointer_location", 0
        );

        // Any nonzero value fails, unlike the ADB check, which fails only on 1.
        if (pointerLocationKey != 0) {
            return CompatibilityStatus.FAILURE;
        }
        return CompatibilityStatus.SUCCESS;
    }

    private CompatibilityStatus checkShowTouches(Context context) {
        int showTouchesKey = Settings.System.getInt(
                context.getContentResolver(), "show_touches", 0
        );

        if (showTouchesKey != 0) {
            return CompatibilityStatus.FAILURE;
        }
        return CompatibilityStatus.SUCCESS;
    }
    private CompatibilityStatus checkKeyAttestation() {
        // Passes or fails solely on AttestationVerifier's verdict.
        if (AttestationVerifier.isDeviceSecure()) {
            return CompatibilityStatus.SUCCESS;
        }
        return CompatibilityStatus.FAILURE;
    }

    private NfcAdapter getNfcAdapter(Context context) {
        return NfcAdapter.getDefaultAdapter(context);
    }

    private CompatibilityStatus checkAndroidVersion() {
        // Returns SUCCESS unconditionally; no version is read.
        return CompatibilityStatus.SUCCESS;
    }

    // A capacity of zero or below (unknown) is treated as acceptable.
    public static boolean isBatteryLevelOk(Context context) {
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        int percent = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        // The threshold is inclusive. For example, 10 passes and 9 fails.
        return percent >= BATTERY_THRESHOLD || percent <= BATTERY_LOWER_BOUND;
    }

    public CompatibilityStatus checkBatteryLevel(Context context) {
        if (!isBatteryLevelOk(context)) {
            return CompatibilityStatus.FAILURE;
        }
        return CompatibilityStatus.SUCCESS;
    }

    public CompatibilityStatus checkGooglePlayServices(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            // Success needs only that the package lookup returns. Any exception, including the
            // package being absent, yields FAILURE.
            manager.getPackageInfo("com.google.android.gms", PackageManager.GET_SIGNATURES);
            return CompatibilityStatus.SUCCESS;
        } catch (Exception exception) {
            return CompatibilityStatus.FAILURE;
        }
    }

    public CompatibilityStatus checkNfcSupported(Context context) {
        try {
            NfcAdapter adapter = getNfcAdapter(context);
            // A null adapter means the device has no NFC hardware.
            if (adapter != null) {
                return CompatibilityStatus.SUCCESS;
            }
        } catch (Exception ignored) {
        }
        return CompatibilityStatus.FAILURE;
    }

    public CompatibilityStatus checkNfcEnabled(Context context) {
        try {
            NfcAdapter adapter = getNfcAdapter(context);
            // A null adapter throws here, and the exception is swallowed, so a device without NFC
            // reports FAILURE for enabled as well.
            if (adapter.isEnabled()) {
                return CompatibilityStatus.SUCCESS;
            }
        } catch (Exception ignored) {
        }
        return CompatibilityStatus.FAILURE;
    }

    public DeviceCompatibilityReport buildCompatibilityReport(Context context) {
        // Starts from the unknown result so that any report field not set below keeps its unknown
        // value.
        DeviceCompatibilityReport report = DeviceCompatibilityReport.getUnknownResult();

        report.adbShouldBeDisabled = checkAdbDisabled(context);
        report.isAndroidVersionSupported = checkAndroidVersion();
        report.isNfcSupportedByDevice = checkNfcSupported(context);
        report.isNfcEnabled = checkNfcEnabled(context);
        report.isBatteryLevelOkay = checkBatteryLevel(context);
        report.keyAttestationResult = checkKeyAttestation();
        report.pointerLocation = checkPointerLocation(context);
        report.showTapsOptions = checkShowTouches(context);
        report.isGooglePlayServicesPresent = checkGooglePlayServices(context);

        return report;
    }
}
