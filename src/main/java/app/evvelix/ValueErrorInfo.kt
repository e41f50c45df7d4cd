/*
 * Wraps an ItemKind value as an ErrorDescriptor with code and name.
 */
package app.evvelix

import app.state.ItemKind

data class ValueErrorInfo(
    val error: ItemKind,
    override val code: String = "",
    override val name: String = "",
) : ErrorDescriptor
