package rest.models

import kotlinx.serialization.Serializable

@Serializable
data class AppDeviceConfigRelativePosition(
    val x: Float,
    val y: Float
) {
    // Rotates the relative position inside the unit square by the given number of quarter turns.
    fun rotate(turns: Int): AppDeviceConfigRelativePosition {
        // Only 1 to 3 turns move the point; 0, 4, negative and larger counts return it unchanged.
        return when (turns) {
            // One turn maps (0.2, 0.7) to (0.7, 0.8).
            1 -> AppDeviceConfigRelativePosition(
                x = this.y,
                y = (1.0f - this.x)
            )
            2 -> AppDeviceConfigRelativePosition(
                x = (1.0f - this.x),
                y = (1.0f - this.y)
            )
            3 -> AppDeviceConfigRelativePosition(
                x = (1.0f - this.y),
                y = this.x
            )
            else -> this
        }
    }
}
