/*
 * Mutable holder of nine public CompatibilityStatus checks plus a factory filling them all with
 * UNKNOWN; Lombok's @ToString prints every field.
 */
package com.calderex.phoneposapi.personalisationapi.data;

import lombok.ToString;

/**
 * The device compatibility checks that resetSdk reports; each starts UNKNOWN.
 */
@ToString
public class DeviceCompatibilityReport {
    /**
     * Created with new rather than getUnknownResult, every field starts null, not UNKNOWN.
     */
    public CompatibilityStatus adbShouldBeDisabled;
    public CompatibilityStatus isAndroidVersionSupported;
    public CompatibilityStatus isNfcSupportedByDevice;
    public CompatibilityStatus isNfcEnabled;
    public CompatibilityStatus isBatteryLevelOkay;
    public CompatibilityStatus keyAttestationResult;
    public CompatibilityStatus pointerLocation;
    public CompatibilityStatus showTapsOptions;
    public CompatibilityStatus isGooglePlayServicesPresent;

    /**
     * Returns a fresh report on each call, so a caller can change its fields without affecting
     * another caller's report.
     */
    public static DeviceCompatibilityReport getUnknownResult() {
        DeviceCompatibilityReport report = new DeviceCompatibilityReport();
        // A field added to the class must also be set here, or it stays null in the unknown
        // result.
        report.adbShouldBeDisabled = CompatibilityStatus.UNKNOWN;
        report.isAndroidVersionSupported = CompatibilityStatus.UNKNOWN;
        report.isNfcSupportedByDevice = CompatibilityStatus.UNKNOWN;
        report.isNfcEnabled = CompatibilityStatus.UNKNOWN;
        report.isBatteryLevelOkay = CompatibilityStatus.UNKNOWN;
        report.keyAttestationResult = CompatibilityStatus.UNKNOWN;
        report.pointerLocation = CompatibilityStatus.UNKNOWN;
        report.showTapsOptions = CompatibilityStatus.UNKNOWN;
        report.isGooglePlayServicesPresent = CompatibilityStatus.UNKNOWN;
        return report;
    }
}
