package app.util

/** Marks an end of a linked chain that has no element (no first, last, previous or next). */
internal object UninitializedPlaceholder
