package com.prinevia.api.v5;

/**
 * Stand-in for the threat-detection SDK's device status (the SDK is not served here): the status a
 * registered callback receives; the code reads it only natively.
 */
public class ZDeviceStatus {
}
