/*
 * Pairs a LoadSettings error with the ErrorDescriptor code and name fields.
 */
package app.evvelix

import app.garnomex.model.LoadSettings

data class FieldErrorInfo(
    val error: LoadSettings,
    override val code: String = "",
    override val name: String = "",
) : ErrorDescriptor
