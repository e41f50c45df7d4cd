/*
 * Serializable NFC position variant, tagged OFFSCREEN_BACK, pairing an absolute device size with a
 * relative indicator position.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("OFFSCREEN_BACK")
data class OffscreenBack(
  val absoluteDeviceSize: AppDeviceConfigAbsoluteSize,
  val relativeIndicatorPosition: AppDeviceConfigRelativePosition,
) : AppDeviceConfigNfcPosition {
  /**
   * Rotation returns a new instance with both parts rotated by the same amount.
   */
  override fun rotate(rotation: Int) =
    OffscreenBack(absoluteDeviceSize.rotate(rotation), relativeIndicatorPosition.rotate(rotation))
}
