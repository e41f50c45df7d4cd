/*
 * Unchecked base for keystore failures, separate from ClientException though both share
 * SecurityModuleException.
 */
package com.calderex.securitymodule.exception;

public class KeystoreException extends SecurityModuleException {

    public KeystoreException(String message) {
        super(message);
    }

    public KeystoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
