package com.calderex.backend.services.api.models.security.enums;

/**
 * Kind of attestation content. The Java code only passes it on, so no constant is named here
 * (Gson leaves an unknown name null).
 */
public enum AppAttestationType {
    }
