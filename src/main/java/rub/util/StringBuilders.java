/*
 * Appends pieces in argument order and adds no separators, so callers put the "=", ", " and
 * brackets in the string pieces; StringJoins finishes the builder.
 */
package rub.util;

/**
 * Begins and continues text forms of the "Name(field=value, ...)" kind.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    /**
     * For startFields("P(a=", 1, ", b=", 2, ", c=") the builder holds "P(a=1, b=2, c=".
     */
    public static StringBuilder startFields(String start, Object first, String label, Object second, String next) {
        return new StringBuilder().append(start).append(first).append(label).append(second).append(next);
    }

    public static StringBuilder appendFields(StringBuilder builder, Object first, String label, Object second,
            String next) {
        return builder.append(first).append(label).append(second).append(next);
    }
}
