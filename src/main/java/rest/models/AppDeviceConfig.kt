/*
 * Serializable device description whose list of displays can be searched for the one closest to a
 * requested size.
 */
package rest.models

import kotlin.math.abs
import kotlinx.serialization.Serializable

@Serializable
data class AppDeviceConfig(
    val reference: String? = null,
    val marketingName: String? = null,
    val manufacturer: String,
    val model: String,
    val multiDisplayAllowed: Boolean = false,
    val displays: List<AppDeviceConfigDisplay>,
) {
    /**
     * Returns null if no display has the given type, and ties go to the earlier display in the
     * list; for example, a request for size 6.0 with displays of 5.5 and 6.1 picks 6.1.
     */
    fun findClosestDisplay(type: AppDeviceConfigDisplayType, size: Float): AppDeviceConfigDisplay? =
        displays
            .filter { it.type == type }
            .minByOrNull { abs(size - it.sizeIn) }
}
