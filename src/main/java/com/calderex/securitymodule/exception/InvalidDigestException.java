/*
 * Client exception built from a message alone, without a cause.
 */
package com.calderex.securitymodule.exception;

public class InvalidDigestException extends ClientException {

    public InvalidDigestException(String message) {
        super(message);
    }
}
