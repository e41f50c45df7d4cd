/*
 * Serializable enumeration of four security actions, starting with NONE.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
enum class AppSecurityAction {
    NONE,
    TERMINAL_RESET,
    DEVICE_RESET,
    DEVICE_RESET_AND_CRASH,
}
