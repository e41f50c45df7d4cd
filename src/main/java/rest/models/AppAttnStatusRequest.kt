/*
 * Serializable request with no fields, encoded under the fixed serial name below.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.sdkphonepos.rest.models.AppAttnStatusRequest")
class AppAttnStatusRequest
