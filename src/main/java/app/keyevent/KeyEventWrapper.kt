/*
 * Value class holding a platform KeyEvent; toString embeds that event's own string.
 */
package app.keyevent

import android.view.KeyEvent

/**
 * Wraps the platform [KeyEvent].
 */
@JvmInline
value class KeyEventWrapper(
    val nativeKeyEvent: KeyEvent
) {
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
