/*
 * Implements Layoutable with a grid placement that starts at column 0, row 0 and spans 1 by 1.
 * Width and height report the spans as floats, and invalidate does nothing. CurrencyItem reuses
 * all of this with its label as the text.
 */
package app.pos

import java.util.Currency

/**
 * A touch area of the payment screen that offers a choice, shown by its text (a card product on
 * the MIF selector); its place in the screen grid is column/row with their spans.
 */
open class Product(val text: String) : Layoutable {
    private var col = 0
    private var rowIndex = 0
    private var colSpan = 1
    private var rowSpanCount = 1

    override fun getColumn() = col
    override fun setColumn(value: Int) { col = value }
    override fun getRow() = rowIndex
    override fun setRow(value: Int) { rowIndex = value }
    /**
     * A column span of 2 reads back as width 2.0, so sizes are counted in grid cells, not pixels.
     */
    override fun getWidth() = colSpan.toFloat()
    override fun setColumnSpan(value: Int) { colSpan = value }
    override fun getHeight() = rowSpanCount.toFloat()
    override fun setRowSpan(value: Int) { rowSpanCount = value }
    override fun getColumnSpan() = colSpan
    override fun getRowSpan() = rowSpanCount
    override fun getName() = text
    override fun invalidate() {}

    /** A currency offered on the DCC selector: its label, the value sent back, and its scope. */
    class CurrencyItem(val label: String, val callback: String, val scope: String, val currency: Currency) : Product(label)
}
