/*
 * Serializable response whose API status falls back to UNKNOWN when omitted.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
data class AppAttnAttestationProviderUpdateResponse(
    override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN
) : ApiResponse
