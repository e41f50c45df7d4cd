/*
 * Serializable response that carries random bytes as a string, with an API status that defaults to
 * UNKNOWN.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
internal data class AppRandomBytesResponse(
    val randomBytes: String,
    override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN,
) : ApiResponse
