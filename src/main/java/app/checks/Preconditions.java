/*
 * Guard helpers that throw IllegalStateException or IllegalArgumentException when a condition is
 * false or a value is null. Each check takes a Function0 for its message and passes the built text
 * to a fail or throw helper, and those helpers always throw. The null checks return their argument
 * untouched, so a call can wrap an expression.
 */
package app.checks;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;

public abstract class Preconditions {

    /**
     * Throws an IllegalStateException with the lazily built message if the condition is `false`.
     */
    public static final void checkState(boolean condition, Function0<String> lazyMessage) {
        // The message supplier runs only on this failing path, so an expensive message costs
        // nothing when the condition holds.
        if (!condition) {
            failIllegalState(lazyMessage.invoke());
        }
    }

    /**
     * Throws an IllegalStateException if the [value] is `null`.
     *
     * @return the same [value], allowing this method to be used in a chain.
     */
    public static final <T> T checkNotNull(T value, Function0<String> lazyMessage) {
        if (value == null) {
            throwIllegalState(lazyMessage.invoke());
            // Never reached, since throwIllegalState always throws; it ends the branch so the
            // method needs no value to return here.
            throw new KotlinNothingValueException();
        }
        return value;
    }

    /**
     * Throws an IllegalArgumentException with the lazily built message if the condition is `false`.
     */
    public static final void checkArgument(boolean condition, Function0<String> lazyMessage) {
        if (!condition) {
            failIllegalArgument(lazyMessage.invoke());
        }
    }

    /**
     * Throws an IllegalArgumentException if the [value] is `null`.
     *
     * @return the same [value], allowing this method to be used in a chain.
     */
    public static final <T> T checkNotNullArgument(T value, Function0<String> lazyMessage) {
        if (value == null) {
            throwIllegalArgument(lazyMessage.invoke());
            throw new KotlinNothingValueException();
        }
        return value;
    }

    public static final void failIllegalArgument(String value) {
        throw new IllegalArgumentException(value);
    }

    /**
     * Returns Void only in its signature; it always throws, which lets callers place it where an
     * expression is expected.
     */
    public static final Void throwIllegalArgument(String value) {
        throw new IllegalArgumentException(value);
    }

    public static final void failIllegalState(String value) {
        throw new IllegalStateException(value);
    }

    public static final Void throwIllegalState(String value) {
        throw new IllegalStateException(value);
    }
}
