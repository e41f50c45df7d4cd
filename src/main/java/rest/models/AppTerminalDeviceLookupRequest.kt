/*
 * Serializable request holding one required externalDeviceId string, which has no default.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
data class AppTerminalDeviceLookupRequest(val externalDeviceId: String)
