/*
 * Holds the ordered ContextMenuComponent items of a menu, plus a shared Empty instance.
 */
package app.ui.menu

import androidx.compose.ui.util.fastJoinToString

class ContextMenuData(val items: List<ContextMenuComponent>) {
    companion object {
        val Empty = ContextMenuData(emptyList())
    }

    override fun toString(): String {
        // Puts each item on its own tab-indented line inside the wrapper text.
        return items.fastJoinToString("\n\t", "TextContextMenuData(components=[\n\t", "\n])")
    }
}
