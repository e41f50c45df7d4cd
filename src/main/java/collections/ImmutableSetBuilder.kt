/*
 * Because it extends MutableSet, ordinary add and remove calls change it before build.
 */
package collections

/** A mutable set that collects changes and gives them back as one new [PersistentSet]. */
interface ImmutableSetBuilder<E> : MutableSet<E> {
    fun build(): PersistentSet<E>
}
