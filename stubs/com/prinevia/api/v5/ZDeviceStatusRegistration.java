package com.prinevia.api.v5;

/**
 * Stand-in for the threat-detection SDK's handle of a device-status registration (the SDK is not
 * served here); the code only keeps it.
 */
public class ZDeviceStatusRegistration {
}
