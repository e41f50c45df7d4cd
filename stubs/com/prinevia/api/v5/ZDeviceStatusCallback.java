package com.prinevia.api.v5;

/**
 * Stand-in for the threat-detection SDK's device-status callback (the SDK is not served here).
 */
public interface ZDeviceStatusCallback {
    void onDeviceStatus(ZDeviceStatus zDeviceStatus);
}
