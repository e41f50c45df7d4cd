/*
 * Serializable NFC position variant, tagged ONSCREEN in serialized form, whose rotation is
 * delegated to its indicator's relative position.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ONSCREEN")
data class OnScreen (
  /** Relative position of the indicator. */
  val relativeIndicatorPosition: AppDeviceConfigRelativePosition
): AppDeviceConfigNfcPosition {
  /**
   * Returns a new copy with only the indicator position rotated, leaving this instance unchanged.
   */
  override fun rotate(offset: Int) = copy(
    relativeIndicatorPosition = relativeIndicatorPosition.rotate(offset)
  )
}
