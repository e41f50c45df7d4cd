/*
 * Any check in the passed report may still be UNKNOWN.
 */
package callbacks;

import com.calderex.phoneposapi.personalisationapi.data.DeviceCompatibilityReport;

/**
 * Told when the SDK was reset, with the device compatibility report.
 */
public interface ResetCallback {
    void onReset(DeviceCompatibilityReport report);
}
