/*
 * Serializable model of four required strings: terminal id, package id, manufacturer and model.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
internal data class AppTerminalConfigStateRequest(
    val terminalId: String,
    val packageId: String,
    val manufacturer: String,
    val model: String,
)
