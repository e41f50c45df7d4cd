/*
 * Defines a labelled menu entry whose key goes to ContextMenuComponent and whose onClick takes a
 * ContextMenuSession.
 */
package app.ui.menu

class ContextMenuItem(
    key: Any,
    val label: String,
    val leadingIcon: Int = 0,
    val onClick: (ContextMenuSession) -> Unit
) : ContextMenuComponent(key) {

    override fun toString(): String {
        return "TextContextMenuItem(key=$key, label=\"$label\", leadingIcon=$leadingIcon)"
    }
}
