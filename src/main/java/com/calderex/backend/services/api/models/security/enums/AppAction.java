package com.calderex.backend.services.api.models.security.enums;

/**
 * Action that an attestation status response asks the app to take, by the names of the
 * backend's AppSecurityAction.
 */
public enum AppAction {
    NONE,
    TERMINAL_RESET,
    DEVICE_RESET,
    DEVICE_RESET_AND_CRASH
}
