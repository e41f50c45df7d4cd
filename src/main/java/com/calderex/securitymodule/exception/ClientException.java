/*
 * Unchecked base for client-side failures, built with or without a wrapped cause.
 */
package com.calderex.securitymodule.exception;

public class ClientException extends SecurityModuleException {

    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
