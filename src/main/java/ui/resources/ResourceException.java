package ui.resources;

/**
 * Unchecked exception that carries a message and its cause.
 */
public final class ResourceException extends RuntimeException {
    public static final int $stable = 8;

    public ResourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
