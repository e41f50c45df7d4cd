package com.calderex.backend.services.api.models.security.enums;

/**
 * Action that an attestation status response asks the app to take. The Java code only passes it
 * on, so no constant is named here (Gson leaves an unknown name null).
 */
public enum AppAction {
}
