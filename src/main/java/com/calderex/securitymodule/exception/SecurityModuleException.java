/*
 * Root of the module's exceptions; it extends RuntimeException, so no subclass needs declaring or
 * catching.
 */
package com.calderex.securitymodule.exception;

public class SecurityModuleException extends RuntimeException {

    public SecurityModuleException(String message) {
        super(message);
    }

    public SecurityModuleException(String message, Throwable cause) {
        super(message, cause);
    }
}
