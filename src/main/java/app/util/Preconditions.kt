/*
 * Offers a check that throws an IllegalStateException with no message.
 */
package app.util

internal object Preconditions {
    /** Throws [IllegalStateException] when [condition] is false. */
    fun check(condition: Boolean) {
        if (!condition) throw IllegalStateException()
    }
}
