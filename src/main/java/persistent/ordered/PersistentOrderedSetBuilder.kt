/*
 * A mutable builder for PersistentOrderedSet. It edits a map builder created from the set's map,
 * and keeps its own first and last elements in step with the linked values. build() freezes the
 * map. If the map comes back identical, the original set is reused; otherwise a new set is
 * created. That set becomes the base for later builds. The builder's iterator reads firstElement
 * and mapBuilder directly.
 */
package persistent.ordered

import app.util.Preconditions
import app.util.UninitializedPlaceholder
import collections.ImmutableSetBuilder
import collections.PersistentSet
import kotlin.collections.AbstractMutableSet

internal class PersistentOrderedSetBuilder<E>(
    private var orderedSet: PersistentOrderedSet<E>
) : AbstractMutableSet<E>(), ImmutableSetBuilder<E> {

    /**
     * Kept public because OrderedSetBuilderIterator starts its walk from this field.
     */
    var firstElement = orderedSet.firstElement
    private var lastElement = orderedSet.lastElement

    /**
     * The modCount of this map builder is the counter the iterator checks for concurrent changes.
     */
    val mapBuilder = orderedSet.map.builder()

    override val size: Int
        get() = mapBuilder.size

    override fun build(): PersistentSet<E> {
        val newMap = mapBuilder.build()
        // An unchanged map means the set itself is unchanged and can be reused.
        val newOrderedSet = if (newMap === orderedSet.map) {
            Preconditions.check(firstElement === orderedSet.firstElement)
            Preconditions.check(lastElement === orderedSet.lastElement)
            orderedSet
        } else {
            PersistentOrderedSet(firstElement, lastElement, newMap)
        }
        // The result is stored so that a later build() with no edits in between returns this same
        // set.
        orderedSet = newOrderedSet
        return newOrderedSet
    }

    override fun add(element: E): Boolean {
        if (mapBuilder.containsKey(element)) {
            return false
        }

        // On an empty builder the element becomes both ends, with no neighbour links.
        if (isEmpty()) {
            firstElement = element
            lastElement = element
            mapBuilder[element] = LinkedValue()
            return true
        }

        @Suppress("UNCHECKED_CAST")
        val lastValue = mapBuilder[lastElement] as LinkedValue
        // The old last element is relinked before the new one is stored. Example: for [a, b],
        // adding c gives b a next of c, c a previous of b, and makes c the last element.
        mapBuilder[lastElement as E] = lastValue.withNext(element)
        mapBuilder[element] = LinkedValue(lastElement as E)
        lastElement = element
        return true
    }

    /**
     * Both ends are reset to the placeholder, matching the shared empty set. The next add then
     * goes through the empty branch.
     */
    override fun clear() {
        mapBuilder.clear()
        firstElement = UninitializedPlaceholder
        lastElement = UninitializedPlaceholder
    }

    override fun contains(element: E): Boolean = mapBuilder.containsKey(element)

    override fun iterator(): MutableIterator<E> = OrderedSetBuilderIterator(this)

    override fun remove(element: E): Boolean {
        // An absent element returns false, and nothing is changed.
        val linkedValue = mapBuilder.remove(element) ?: return false

        if (linkedValue.hasPrevious()) {
            val previousValue = mapBuilder[linkedValue.previous()] as LinkedValue
            mapBuilder[linkedValue.previous() as E] = previousValue.withNext(linkedValue.next())
        } else {
            firstElement = linkedValue.next()
        }

        if (linkedValue.hasNext()) {
            val nextValue = mapBuilder[linkedValue.next()] as LinkedValue
            mapBuilder[linkedValue.next() as E] = nextValue.withPrevious(linkedValue.previous())
        } else {
            lastElement = linkedValue.previous()
        }

        return true
    }
}
