/*
 * Delegates all grid placement to a Product built from the label. Every text getter answers with
 * the label, except getSecond, which gives the footer.
 */
package app.pos

/**
 * A touch area that carries a text and a footer (a tip shortcut names its image in the footer);
 * it is both a [TextSource] and a [TextPair] for the screens that read either.
 */
class TextArea(val id: Int, val index: Int, private val label: String, val footer: String) :
    Layoutable by Product(label), TextSource, TextPair {
    override fun getPrimary() = label
    override fun getText() = label
    override fun getFirst() = label
    override fun getSecond() = footer
}
