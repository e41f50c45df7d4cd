/*
 * Serializable terminal lookup reply with a nullable terminal id and an API status.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding falls back to UNKNOWN when apiStatus is absent.
 */
@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppTerminalLookupResponse")
data class AppTerminalLookupResponse(
  val terminalId: String?,
  override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN,
) : ApiResponse
