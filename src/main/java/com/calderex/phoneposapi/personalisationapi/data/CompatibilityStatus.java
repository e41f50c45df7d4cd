/*
 * UNKNOWN is the value every check starts with in DeviceCompatibilityReport.getUnknownResult.
 */
package com.calderex.phoneposapi.personalisationapi.data;

/**
 * Outcome of one device compatibility check.
 */
public enum CompatibilityStatus {
    SUCCESS,
    FAILURE,
    UNKNOWN
}
