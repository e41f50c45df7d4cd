package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Indicator shown at a relative position along an edge of the display.
 */
@Serializable
@SerialName("OFFSCREEN_FRONT")
data class OffscreenFront(
    val displayEdge: DisplayEdge,
    @SerialName("relativeIndicatorPositionEdge")
    val relativeIndicatorPosition: Float
) : AppDeviceConfigNfcPosition {

    // One or two turns reverse the direction along the edge, so the position is mirrored.
    override fun rotate(turns: Int): OffscreenFront =
        OffscreenFront(
            displayEdge = displayEdge.rotate(turns),
            relativeIndicatorPosition = when (turns) {
                // Only exact values 1 and 2 mirror; 0, 3, negatives and values above 3 keep the
                // position unchanged. For example, 0.25 becomes 0.75 after one turn.
                1, 2 -> 1f - relativeIndicatorPosition
                else -> relativeIndicatorPosition
            }
        )
}
