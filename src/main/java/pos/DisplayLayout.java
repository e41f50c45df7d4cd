/*
 * The outer class only groups the two nested types; its private constructor keeps other classes
 * from creating it.
 */
package pos;

/**
 * The card-holder display's layout as the payment kernel sends it: its input fields and its
 * messages. Only the types are named by the engine's Java side; the kernel fills them.
 */
public final class DisplayLayout {

    private DisplayLayout() {
    }

    /** An input field of a layout. */
    public static final class InputInfo {
    }

    /** A message line of a layout. */
    public static final class LayoutMessage {
    }
}
