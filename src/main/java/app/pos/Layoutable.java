/*
 * Describes an item placed on a grid by column and row, with settable spans, read-only float width
 * and height, a name and an invalidate hook; NativeLayoutMeasurer works on items of this type.
 */
package app.pos;

public interface Layoutable {
    public abstract int getColumn();

    public abstract void setColumn(int value);

    public abstract int getRow();

    public abstract void setRow(int value);

    public abstract float getWidth();

    public abstract void setColumnSpan(int value);

    public abstract float getHeight();

    public abstract void setRowSpan(int value);

    public abstract int getColumnSpan();

    public abstract int getRowSpan();

    public abstract String getName();

    public abstract void invalidate();
}
