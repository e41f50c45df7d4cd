/*
 * Renders an object as text under a prefix, with a helper that fills in a default indent.
 */
package compose.changes;

public abstract class DebugPrinter {

    public static final int BASE_LEVEL = 0;

    public abstract String render(String prefix);

    /**
     * A non-null final argument throws before render runs; otherwise scope 3 renders with two
     * spaces and scope 2 with self.
     */
    public static String renderWithDefaults$default(DebugPrinter indent, String self, int scope, Object prefix) {
        if (prefix != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toDebugString");
        }
        // Bit 0 of the mask selects the default two-space indent.
        return indent.render((scope & 1) != 0 ? "  " : self);
    }
}
