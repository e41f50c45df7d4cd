/*
 * A serializable pair of a hash string and an id, under a fixed serial name.
 */
package rest.models

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppConfigStateInfo")
data class AppConfigStateInfo(val hash: String, val id: String)
