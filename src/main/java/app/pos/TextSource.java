/*
 * Supplies a primary string and a text string; NativeTextExtractor takes this type.
 */
package app.pos;

public interface TextSource {
    public abstract String getPrimary();

    public abstract String getText();
}
