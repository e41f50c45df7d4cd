package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Edge of the device display. See [nfcMode] for the mode string tied to each edge.
 */
@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppDeviceConfigDisplayEdge")
enum class DisplayEdge(val nfcMode: String) {
  START("OFFSCREEN_FRONT_START"),
  END("OFFSCREEN_FRONT_END"),
  TOP("OFFSCREEN_FRONT_TOP"),
  BOTTOM("OFFSCREEN_FRONT_BOTTOM");

  /**
   * Returns this edge after [quarterTurns] quarter turns (1 to 3); any other value returns this edge unchanged.
   */
  fun rotate(quarterTurns: Int): DisplayEdge = when (quarterTurns) {
    0    -> this
    1    -> when (this) { START -> BOTTOM; END -> TOP; TOP -> START; BOTTOM -> END }
    // Two turns swap opposite edges, the same as applying one turn twice.
    2    -> when (this) { START -> END; END -> START; TOP -> BOTTOM; BOTTOM -> TOP }
    // Three turns undo one turn: START becomes BOTTOM after one, and BOTTOM returns to START after
    // three.
    3    -> when (this) { START -> TOP; END -> BOTTOM; TOP -> END; BOTTOM -> START }
    else -> this
  }
}
