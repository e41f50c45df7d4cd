/*
 * Serializable request pairing flow and cycle version with a mutable, optional recovery token.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
data class AppTerminalPersonalizationRequest(
    val flowId: String,
    val cycleVersion: String,
    var recoveryToken: String? = null
)
