package com.fingerprintjs.android.fingerprint;

/**
 * Stand-in for the FingerprintJS Android SDK's device-id result (the SDK is not served here). The
 * code only passes it to native completions, so it holds just the ids the SDK reports.
 */
public class DeviceIdResult {
    private final String gsfId;
    private final String androidId;
    private final String mediaDrmId;

    public DeviceIdResult(String gsfId, String androidId, String mediaDrmId) {
        this.gsfId = gsfId;
        this.androidId = androidId;
        this.mediaDrmId = mediaDrmId;
    }
}
