package com.calderex.backend.services.api.models.security.enums;

/**
 * Purpose of a key registered with the backend. The Java code only passes it on, so no constant
 * is named here (Gson leaves an unknown name null).
 */
public enum AppKeyPurpose {
    }
