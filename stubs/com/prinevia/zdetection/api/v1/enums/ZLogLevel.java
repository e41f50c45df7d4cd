package com.prinevia.zdetection.api.v1.enums;

/**
 * Stand-in for the threat-detection SDK's log level (the SDK is not served here).
 */
public enum ZLogLevel {
    DEBUG,
    WARNING
}
