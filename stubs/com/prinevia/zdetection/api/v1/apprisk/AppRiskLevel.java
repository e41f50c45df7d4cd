package com.prinevia.zdetection.api.v1.apprisk;

/**
 * Stand-in for the threat-detection SDK's app risk level (the SDK is not served here); higher
 * levels come later, and only the lowest is named by the code.
 */
public enum AppRiskLevel {
    LOW
}
