/*
 * Each change method returns a PersistentSet rather than a Boolean, so a dropped return value
 * loses the change.
 */
package collections

/** A read-only set whose changes return a new set and leave this one as it was. */
interface PersistentSet<E> : Set<E> {
    fun add(element: E): PersistentSet<E>
    fun addAll(elements: Collection<E>): PersistentSet<E>
    fun remove(element: E): PersistentSet<E>
    fun removeAll(elements: Collection<E>): PersistentSet<E>
    fun retainAll(elements: Collection<E>): PersistentSet<E>
    /** The set of the elements for which [function] is true. */
    fun filter(function: (E) -> Boolean): PersistentSet<E>
    fun clear(): PersistentSet<E>
    /**
     * For a run of edits, change the builder as a MutableSet, then call build once.
     */
    fun builder(): ImmutableSetBuilder<E>
}
