/*
 * Client exception that always takes the underlying cause with its message.
 */
package com.calderex.securitymodule.exception;

public class JsonParsingException extends ClientException {

    public JsonParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
