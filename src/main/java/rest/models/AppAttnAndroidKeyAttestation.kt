/*
 * Serializable Android key attestation result: optional certificate chain and signed payload, plus
 * a required status.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppAttnAndroidKeyAttestation")
data class AppAttnAndroidKeyAttestation(
  val certificateChain: String? = null,
  val signedPayload: String? = null,
  val status: AttestationStatus,
)
