/*
 * An immutable set that keeps insertion order on top of a persistent hash map. Each element maps
 * to a LinkedValue holding its previous and next neighbours, and the set records its first and
 * last elements. Every change returns a new set with only the touched entries replaced. Bulk
 * operations go through PersistentOrderedSetBuilder, and iteration follows the links starting from
 * firstElement.
 */
package persistent.ordered

import app.util.UninitializedPlaceholder
import app.util.persistent.PersistentHashMap
import collections.ImmutableSetBuilder
import collections.PersistentSet
import kotlin.collections.AbstractSet

// Keeps insertion order by storing, for every element, links to its neighbours in the map values.
internal class PersistentOrderedSet<E>(
    val firstElement: Any?,
    val lastElement: Any?,
    val map: PersistentHashMap<E, LinkedValue>
) : AbstractSet<E>(), PersistentSet<E> {

    override val size: Int
        get() = map.size

    override fun builder(): ImmutableSetBuilder<E> = PersistentOrderedSetBuilder(this)

    /**
     * Adding an element that is already present returns this same instance, so the order is not
     * changed.
     */
    override fun add(element: E): PersistentSet<E> {
        if (map.containsKey(element)) {
            return this
        }

        // The first element has no neighbours. It becomes both the first and the last element.
        if (isEmpty()) {
            val newMap = map.put(element, LinkedValue())
            return PersistentOrderedSet(element, element, newMap)
        }

        // Append after the current last element.
        val lastValueElement = lastElement as E
        // The !! relies on the rule that a non-empty set's lastElement is always a key in the map.
        // Example: for a set [a, b], adding c updates b's value to point next to c, and c's value
        // to point back to b. The last element becomes c.
        val lastValue = map[lastElement]!!
        val newMap = map.put(lastValueElement, lastValue.withNext(element))
            .put(element, LinkedValue(lastValueElement))
        return PersistentOrderedSet(firstElement, element, newMap)
    }

    /**
     * A single builder pass replaces building one intermediate set per element. Elements already
     * present are skipped by the builder's add.
     */
    override fun addAll(elements: Collection<E>): PersistentSet<E> {
        val mutableSet = builder()
        mutableSet.addAll(elements)
        return mutableSet.build()
    }

    override fun clear(): PersistentSet<E> {
        return empty()
    }

    override fun filter(function: (E) -> Boolean): PersistentSet<E> {
        val mutableSetBuilder = builder()
        mutableSetBuilder.retainAll(function)
        return mutableSetBuilder.build()
    }

    /**
     * An element that is absent leaves the set unchanged, and this same instance is returned.
     */
    override fun remove(element: E): PersistentSet<E> {
        val linkedValue = map[element] ?: return this

        var newMap = map.remove(element)

        // Example: removing b from [a, b, c] sets a's next to c. The next branch then sets c's
        // previous to a.
        if (linkedValue.hasPrevious()) {
            // Point the previous element past the removed one.
            val previousValue = newMap[linkedValue.previous()]!!
            newMap = newMap.put(linkedValue.previous() as E, previousValue.withNext(linkedValue.next()))
        }

        if (linkedValue.hasNext()) {
            // Point the next element back past the removed one.
            val nextValue = newMap[linkedValue.next()]!!
            newMap = newMap.put(linkedValue.next() as E, nextValue.withPrevious(linkedValue.previous()))
        }

        // The first element changes only when the removed element had no previous one, and the
        // last only when it had no next. Removing b from [a, b, c] keeps a and c as the ends.
        val firstElement = if (linkedValue.hasPrevious()) this.firstElement else linkedValue.next()
        val lastElement = if (linkedValue.hasNext()) this.lastElement else linkedValue.previous()

        return PersistentOrderedSet(firstElement, lastElement, newMap)
    }

    override fun removeAll(elements: Collection<E>): PersistentSet<E> {
        val mutableSet = builder()
        mutableSet.removeAll(elements)
        return mutableSet.build()
    }

    override fun retainAll(elements: Collection<E>): PersistentSet<E> {
        val mutableSet = builder()
        mutableSet.retainAll(elements)
        return mutableSet.build()
    }

    override fun contains(element: E): Boolean = map.containsKey(element)

    override fun iterator(): Iterator<E> {
        return OrderedIterator(firstElement, map)
    }

    internal companion object {
        /**
         * One shared empty instance serves every element type. Its ends hold
         * UninitializedPlaceholder, and its map is empty.
         */
        private val EMPTY = PersistentOrderedSet<Nothing>(
            UninitializedPlaceholder,
            UninitializedPlaceholder,
            PersistentHashMap.empty()
        )

        fun <E> empty(): PersistentSet<E> {
            // The cast only changes the static type, because the shared instance contains no
            // elements.
            @Suppress("UNCHECKED_CAST")
            return EMPTY as PersistentOrderedSet<E>
        }
    }
}
