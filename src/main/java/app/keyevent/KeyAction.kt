package app.keyevent

/**
 * Represents the action of a key event.
 */
@JvmInline
value class KeyAction internal constructor(
    private val value: Int
) {
    /**
     * @return string representation of [KeyAction]
     */
    override fun toString(): String = when (this) {
        // Compares against the companion constants; any other raw value, constructible only inside
        // this module, prints as Invalid.
        KeyUp -> "KeyUp"
        KeyDown -> "KeyDown"
        Unknown -> "Unknown"
        else -> "Invalid"
    }

    companion object {
        /**
         * One of the actions of a key event
         */
        val Unknown: KeyAction = KeyAction(0)

        /**
         * One of the actions of a key event
         */
        val KeyUp: KeyAction = KeyAction(1)

        /**
         * One of the actions of a key event
         */
        val KeyDown: KeyAction = KeyAction(2)
    }
}
