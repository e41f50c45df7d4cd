/*
 * Serializable request model whose only content is one terminalId string.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
data class AppSessionInfoRequest(
    val terminalId: String
) {
    companion object
}
