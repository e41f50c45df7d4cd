/*
 * A checked exception that carries the `MAPIError` that caused it. When no message is supplied,
 * the message defaults to the error's description.
 */
package eu.elnerex.mapi.core.payment;

import eu.elnerex.mapi.core.MAPIError;

import lombok.Getter;
import lombok.experimental.Accessors;

public class ValidationException extends Exception {
    @Getter
    @Accessors(fluent=true)
    private final MAPIError errorCode;

    /**
     * `description()` is called on the argument, so passing null throws a `NullPointerException`.
     */
    public ValidationException(MAPIError errorCode) {
        this(errorCode.description(), errorCode);
    }

    public ValidationException(String message, MAPIError errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
