/*
 * Unchecked, so callers that start the screen need not declare it; the message carries the detail.
 */
package errors;

/**
 * No installed activity handles the transaction screen's action.
 */
public class ScreenNotFoundException extends RuntimeException {

    public ScreenNotFoundException(String message) {
        super(message);
    }
}
