/*
 * Six constants whose exact spellings are what name matching relies on.
 */
package com.calderex.backend.services.api.models.security.enums;

/**
 * Security colour of a device in an attestation status response.
 */
public enum AppSecurityColor {
    GREEN,
    YELLOW,
    ORANGE,
    DARK_ORANGE,
    RED,
    GRAY
}
