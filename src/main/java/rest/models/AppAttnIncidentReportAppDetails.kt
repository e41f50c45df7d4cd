package rest.models

import kotlinx.serialization.Serializable

/**
 * Details regarding the APAS application and SDK version.
 */
@Serializable
data class AppAttnIncidentReportAppDetails(
    val apasVersion: String,
    val sdkVersion: String,
    val symkeyVersion: String,
)
