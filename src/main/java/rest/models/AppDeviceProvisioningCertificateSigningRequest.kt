/*
 * Wraps one certificate signing request string as the only field of a serializable request body.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppDeviceProvisioningCertificateSigningRequest")
data class AppDeviceProvisioningCertificateSigningRequest(
  val mtlsCsr: String,
)
