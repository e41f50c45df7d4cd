package app.ui.menu

/** The open context menu that a [ContextMenuItem]'s click acts on. */
interface ContextMenuSession
