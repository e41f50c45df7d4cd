/*
 * Holds a device attestation result for kotlinx.serialization: optional ADB and root detection
 * flags, version strings, and a required status.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields defaulting to null may be absent from decoded input; status may not.
 */
@Serializable
@SerialName("com.example.sdkphonepos.rest.models.AppAttnCalderexAttestation")
data class AppAttnCalderexAttestation(
    val adbDetected: Boolean? = null,
    val rootDetected: Boolean? = null,
    val apasVersion: String? = null,
    val sdkVersion: String? = null,
    val symkeyVersion: String? = null,
    val apiVersion: String? = null,
    val status: AttestationStatus
)
