/*
 * Wraps one StringBuilder seeded with the start text; append adds the value's string form and
 * returns this object, and toString reads without clearing.
 */
package rub.util;

/**
 * Chained text building: TextBuilder.start("a = ").append(a).toString().
 */
public final class TextBuilder {

    private final StringBuilder text;

    private TextBuilder(String start) {
        text = new StringBuilder(start);
    }

    public static TextBuilder start(String start) {
        return new TextBuilder(start);
    }

    public TextBuilder append(Object value) {
        text.append(value);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
