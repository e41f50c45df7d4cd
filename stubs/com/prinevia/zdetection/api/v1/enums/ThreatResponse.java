package com.prinevia.zdetection.api.v1.enums;

/**
 * Stand-in for the threat-detection SDK's response to a threat (the SDK is not served here); the
 * code only lists them.
 */
public enum ThreatResponse {
}
