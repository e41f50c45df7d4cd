/*
 * Holds the endpoint addresses returned by a configuration response, any of which may be null, and
 * reports apiStatus for ApiResponse, defaulting to UNKNOWN.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
data class AppEndpointConfigResponse(
    val securityProxyRestEndpoint: String?,
    val incidentReportRestEndpoint: String?,
    val activationServiceWebsocketEndpoint: String?,
    val landingPageRestEndpoint: String?,
    override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN
) : ApiResponse
