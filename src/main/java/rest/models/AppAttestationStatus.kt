/*
 * Serializable enum listing the four possible outcomes of an attestation step.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
enum class AppAttestationStatus { OK, SERVICE_EXCEPTION, DEVICE_EXCEPTION, SKIPPED }
