/*
 * A put on the map copies the whole backing HashMap, so its cost grows with the size. Builder
 * instead copies once, on its first change, and applies every later change to that copy. Reads on
 * both go to whichever map is current.
 */
package app.util.persistent

/**
 * A read-only hash map whose [put] and [remove] return a new map and leave this one as it was
 * (copy on write); [builder] collects many changes into one new map.
 */
internal class PersistentHashMap<K, V> private constructor(private val backing: HashMap<K, V>) :
    AbstractMap<K, V>() {

    override val entries: Set<Map.Entry<K, V>> get() = backing.entries

    override val size: Int get() = backing.size
    override fun containsKey(key: K): Boolean = backing.containsKey(key)
    override fun get(key: K): V? = backing[key]

    fun put(key: K, value: V): PersistentHashMap<K, V> =
        PersistentHashMap(HashMap(backing).apply { put(key, value) })

    /**
     * Removing an absent key returns this same instance without copying, while put always copies,
     * even when the stored value is unchanged.
     */
    fun remove(key: K): PersistentHashMap<K, V> =
        if (!backing.containsKey(key)) this else PersistentHashMap(HashMap(backing).apply { remove(key) })

    fun builder(): Builder<K, V> = Builder(this)

    /** Changes a copy; [build] gives the same map back when nothing changed. [modCount] counts changes. */
    class Builder<K, V> internal constructor(private var built: PersistentHashMap<K, V>) : AbstractMutableMap<K, V>() {
        private var copy: HashMap<K, V>? = null
        var modCount = 0
            private set

        // Until the first write, reads go to the shared backing map. writable makes the private
        // copy at that point, so the source map is never altered.
        private val current: Map<K, V> get() = copy ?: built.backing
        private fun writable(): HashMap<K, V> = copy ?: HashMap(built.backing).also { copy = it }

        override val size: Int get() = current.size
        override fun containsKey(key: K): Boolean = current.containsKey(key)
        override fun get(key: K): V? = current[key]
        // Asking for entries forces the copy, because the returned set is mutable. It does not add
        // to modCount.
        override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = writable().entries

        override fun put(key: K, value: V): V? {
            modCount++
            return writable().put(key, value)
        }

        override fun remove(key: K): V? {
            // A missing key returns null without copying or counting. put always counts, even when
            // it stores the same value.
            if (!current.containsKey(key)) return null
            modCount++
            return writable().remove(key)
        }

        override fun clear() {
            modCount++
            writable().clear()
        }

        fun build(): PersistentHashMap<K, V> {
            // The copy is dropped after building, so a later change on the builder copies again
            // and cannot alter the map just returned. With no change since the last build, the
            // same instance comes back.
            copy?.let { built = PersistentHashMap(it); copy = null }
            return built
        }
    }

    companion object {
        /**
         * One empty instance serves every key and value type. The cast holds because it has no
         * entries and every change makes a new map.
         */
        private val EMPTY = PersistentHashMap<Nothing, Nothing>(HashMap())

        @Suppress("UNCHECKED_CAST")
        fun <K, V> empty(): PersistentHashMap<K, V> = EMPTY as PersistentHashMap<K, V>
    }
}
