package com.prinevia.zdetection.api.v1.enums;

/**
 * Stand-in for the threat-detection SDK's threat category (the SDK is not served here); the code
 * only passes it on.
 */
public enum ThreatCategory {
}
