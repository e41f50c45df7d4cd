/*
 * Holds a physical size in millimetres and can return it turned for a given rotation.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppDeviceConfigAbsoluteSize")
data class AppDeviceConfigAbsoluteSize(
    @SerialName("widthInMM")
    val widthInMM: Float,
    @SerialName("heightInMM")
    val heightInMM: Float,
) {
    // Rotations 1 and 3 swap width and height
    fun rotate(rotation: Int): AppDeviceConfigAbsoluteSize =
        when (rotation) {
            // For example, 60 x 120 with rotation 1 becomes 120 x 60; rotation 0, 2 or any other
            // value returns this same instance.
            1, 3 -> AppDeviceConfigAbsoluteSize(heightInMM, widthInMM)
            else -> this
        }
}
