/*
 * Immutable, with a Lombok getErrorMessage; the no-argument constructor passes null, so a null
 * message marks the case without one.
 */
package com.calderex.phoneposapi.personalisationapi.data;

import lombok.Getter;

/**
 * Why a session token was not set: the service's error message, or none on a timeout.
 */
@Getter
public class SessionError {
    private final String errorMessage;

    public SessionError() {
        this(null);
    }

    public SessionError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
