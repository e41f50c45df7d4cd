package com.prinevia;

/**
 * Stand-in for the threat-detection SDK's licence error (the SDK is not served here).
 */
public class LicenseException extends RuntimeException {
    public final Reason reason;

    public LicenseException(Reason reason) {
        super(reason.name());
        this.reason = reason;
    }

    public enum Reason {
        LICENSE_DECRYPT_ERROR,
        LICENSE_KEY_NO_JSON,
        LICENSE_KEY_TOO_SMALL,
        LICENSE_KEY_INVALID_JWT
    }
}
