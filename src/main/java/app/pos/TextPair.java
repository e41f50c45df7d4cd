/*
 * Supplies two strings, first and second; NativeTextJoiner takes this type.
 */
package app.pos;

public interface TextPair {
    public abstract String getFirst();

    public abstract String getSecond();
}
