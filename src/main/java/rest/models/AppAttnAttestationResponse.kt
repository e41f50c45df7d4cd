/*
 * Decodes an attestation result reported through ApiResponse; every field has a default, so absent
 * JSON keys yield GRAY, false, NONE, an empty list and UNKNOWN.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName sets the type name used in polymorphic serialization, separate from
 * the Kotlin package.
 */
@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppAttnAttestationResponse")
data class AppAttnAttestationResponse(
    @SerialName("overallColor")
    val overallColor: AppSecurityColor = AppSecurityColor.GRAY,
    @SerialName("phoneVerified")
    val phoneVerified: Boolean = false,
    @SerialName("securityAction")
    val securityAction: AppSecurityAction = AppSecurityAction.NONE,
    @SerialName("appActions")
    val appActions: List<String> = emptyList(),
    @SerialName("apiStatus")
    override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN,
) : ApiResponse
