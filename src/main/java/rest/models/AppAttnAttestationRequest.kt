/*
 * Carries a nonce and optional attestations of several kinds as a kotlinx-serializable request
 * body; every field is a nullable var that defaults to null, so a caller sets only the
 * attestations it has.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serializer identifies this type by the explicit serial name, not the short class name.
 */
@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppAttnAttestationRequest")
data class AppAttnAttestationRequest(
    var nonce: String? = null,
    var googlePlayAttestation: AppAttnGooglePlayIntegrityAttestation? = null,
    var androidKeyAttestation: AppAttnAndroidKeyAttestation? = null,
    var prineviaZdefendAttestation: AppAttnPrineviaZDefendAttestation? = null,
    var calderexAttestation: AppAttnCalderexAttestation? = null,
    var androidBasicAttestation: AppAttnAndroidBasicAttestation? = null,
    var peripheralAttestation: AppAttnPeripheralAttestation? = null,
)
