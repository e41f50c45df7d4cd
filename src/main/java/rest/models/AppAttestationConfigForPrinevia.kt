/*
 * Carries a single licenseKey string as a kotlinx serializable data model.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
data class AppAttestationConfigForPrinevia(
    val licenseKey: String
) {
    companion object
}
