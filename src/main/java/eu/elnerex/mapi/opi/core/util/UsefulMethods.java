/*
 * Static, null-tolerant helpers; the private constructor keeps the class from being instantiated.
 */
package eu.elnerex.mapi.opi.core.util;

import java.util.Collections;
import java.util.List;

/**
 * Small checks shared by the transfer objects.
 */
public final class UsefulMethods {

    private UsefulMethods() {
    }

    public static boolean notAnEmptyString(final String value) {
        // Null and "" both give false; a string of only spaces counts as non-empty.
        return value != null && !value.isEmpty();
    }

    /**
     * A null list reads as an empty one.
     */
    public static <T> List<T> unmodifiableList(final List<T> list) {
        // A non-null list is wrapped as a read-only view, so later changes to the list passed in
        // still show through it.
        return list == null ? Collections.emptyList() : Collections.unmodifiableList(list);
    }
}
