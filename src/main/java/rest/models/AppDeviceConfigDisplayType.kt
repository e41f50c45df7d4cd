/*
 * Serializable enum with two constants, encoded by their names PRIMARY and SECONDARY.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
enum class AppDeviceConfigDisplayType {
    PRIMARY,
    SECONDARY,
}
