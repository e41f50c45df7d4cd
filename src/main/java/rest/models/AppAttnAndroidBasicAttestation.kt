/*
 * Holds one Android device's reported hardware, build and identity details together with an
 * attestation status, as a kotlinx-serializable record.
 */
package rest.models

import kotlinx.serialization.Serializable

/**
 * Every field but status defaults to null, so input lacking any of them still decodes, while input
 * without status fails to decode.
 */
@Serializable
data class AppAttnAndroidBasicAttestation (
	val manufacturer: String? = null,
	val model: String? = null,
	val brand: String? = null,
	val productName: String? = null,
	val serialNumber: String? = null,
	val deviceId: String? = null,
	val bootloaderVersion: String? = null,
	val androidVersion: String? = null,
	val patchLevelVersion: String? = null,
	val sdkVersion: Int? = null,
	val tags: String? = null,
	val hardware: String? = null,
	val socManufacturer: String? = null,
	val socModel: String? = null,
	val display: String? = null,
	val fingerprint: String? = null,
	val userAgent: String? = null,
	val status: AttestationStatus,
)
