/*
 * Instances never change: each with method returns a copy that keeps the other link as it was.
 */
package persistent.ordered

import app.util.UninitializedPlaceholder

/**
 * The neighbours of an element of [PersistentOrderedSet]; [UninitializedPlaceholder] stands for
 * "none". Changes return a new value.
 */
internal class LinkedValue(
    private val previous: Any? = UninitializedPlaceholder,
    private val next: Any? = UninitializedPlaceholder,
) {
    fun previous(): Any? = previous
    fun next(): Any? = next
    /**
     * Comparison is by identity with the placeholder, so a null neighbour counts as present.
     */
    fun hasPrevious(): Boolean = previous !== UninitializedPlaceholder
    fun hasNext(): Boolean = next !== UninitializedPlaceholder
    /**
     * Example: LinkedValue().withNext(b) gives hasPrevious false and hasNext true, while the
     * original keeps both links unset.
     */
    fun withNext(newNext: Any?): LinkedValue = LinkedValue(previous, newNext)
    fun withPrevious(newPrevious: Any?): LinkedValue = LinkedValue(newPrevious, next)
}
