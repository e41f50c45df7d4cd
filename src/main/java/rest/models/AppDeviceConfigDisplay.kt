/*
 * Serializable display description with pixel width and height, a size, type and NFC position;
 * scalingFactorOverride defaults to null, so input may omit it.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
data class AppDeviceConfigDisplay(
    val widthPx: Int,
    val heightPx: Int,
    val sizeIn: Float,
    val type: AppDeviceConfigDisplayType,
    val nfcPosition: AppDeviceConfigNfcPosition,
    val scalingFactorOverride: Float? = null
) {
    companion object
}
