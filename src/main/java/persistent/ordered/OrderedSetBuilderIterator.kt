/*
 * A mutable iterator over a PersistentOrderedSetBuilder. It walks the links from the builder's
 * first element through its map builder, and it fails fast on outside changes by comparing the map
 * builder's modCount. remove() is allowed once after each next().
 */
package persistent.ordered

import java.util.ConcurrentModificationException

internal class OrderedSetBuilderIterator<E>(
    private val mutableSet: PersistentOrderedSetBuilder<E>
) : OrderedIterator<E>(mutableSet.firstElement, mutableSet.mapBuilder), MutableIterator<E> {
    /**
     * Taken at creation time. Any later change made through the builder, other than this
     * iterator's own remove(), makes next() throw.
     */
    private var expectedModCount = mutableSet.mapBuilder.modCount
    private var current: E? = null
    private var hasCurrent = false

    private fun checkForComodification() {
        if (mutableSet.mapBuilder.modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
    }

    private fun checkCanRemove() {
        if (!hasCurrent) {
            throw IllegalStateException()
        }
    }

    /**
     * The check runs before advancing, so a change made between calls is caught on the following
     * next().
     */
    override fun next(): E {
        checkForComodification()
        current = super.next()
        hasCurrent = true
        return current as E
    }

    /**
     * Calling remove() twice in a row, or before any next(), throws IllegalStateException because
     * hasCurrent is false.
     */
    override fun remove() {
        checkCanRemove()
        mutableSet.remove(current as E)
        current = null
        hasCurrent = false
        // The count is re-read so that the iterator's own removal is not later reported as a
        // concurrent modification.
        expectedModCount = mutableSet.mapBuilder.modCount
        index = index - 1
    }
}
