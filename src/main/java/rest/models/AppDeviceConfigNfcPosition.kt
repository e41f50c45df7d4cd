/*
 * Because the interface is sealed, kotlinx.serialization knows every subtype at compile time and
 * can decode them without extra registration.
 */
package rest.models

import kotlinx.serialization.Serializable

/**
 * Where a display's NFC antenna sits: [OnScreen], [OffscreenFront] or [OffscreenBack], told apart
 * in JSON by their serial names. [rotate] gives the position after the screen turned by quarter
 * turns.
 */
@Serializable
sealed interface AppDeviceConfigNfcPosition {
    fun rotate(turns: Int): AppDeviceConfigNfcPosition
}
