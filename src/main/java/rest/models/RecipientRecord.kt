/*
 * Serializable pair of masked IBAN and phone strings, either possibly null.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
data class RecipientRecord(
    val maskedIban: String?,
    val maskedPhoneNumber: String?,
)
