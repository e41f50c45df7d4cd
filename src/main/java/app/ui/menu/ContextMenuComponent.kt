package app.ui.menu

/** An entry of a [ContextMenuData], told apart by its [key]. */
abstract class ContextMenuComponent(val key: Any)
