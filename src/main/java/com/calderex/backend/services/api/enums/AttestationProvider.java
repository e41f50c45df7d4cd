/*
 * The constants must keep exactly the option names, since the two correspond by name.
 */
package com.calderex.backend.services.api.enums;

/**
 * Attestation provider of a device, by the names PersonalisationOptions.AttestationProvider uses.
 */
public enum AttestationProvider {
    GOOGLE_PLAY_INTEGRITY,
    PRINEVIA_ZDEFEND
}
