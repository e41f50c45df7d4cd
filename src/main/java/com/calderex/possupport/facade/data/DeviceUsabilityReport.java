/*
 * Carries each device usability check result as a public int field. The class has no methods, so
 * code sets and reads these fields directly, and safetyNetResult is marked deprecated.
 */
package com.calderex.possupport.facade.data;

/**
 * Container class for DeviceUsabilityCheck data
 */
public class DeviceUsabilityReport {
    @Deprecated
    public int safetyNetResult;
    public int isNfcSupportedByDevice;
    public int isNfcEnabled;
    public int adbShouldBeDisabled;
    public int keyAttestationResult;
    public int isGooglePlayServicesPresent;
    public int isAndroidVersionSupported;
    public int generalSecurityIssues;
    public int isBatteryLevelOkay;

    static {
        System.loadLibrary("calderex_supportcomponents");
    }
}
