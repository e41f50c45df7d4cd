/*
 * Stores several values per key in one MutableScatterMap<Any, Any>, where a key holds either one
 * wrapped value or a MutableObjectList of values. Null keys are swapped for NullSentinel.instance,
 * and wrapValue and unwrapValue turn null values and list-typed values into stored forms and back,
 * so the two shapes stay apart. The companion functions work on a raw map directly.
 * SafeMultiValueMap only wraps such a map for equality, hashing and printing. Readers such as
 * forEachValue, forEachAll and valuesList flatten list entries and unwrap single ones.
 */
package app.multimap

import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterMap
import androidx.collection.ObjectList
import androidx.collection.h0_2

/**
 * The constructor is private, so instances come only from wrap, which keeps the very map it is
 * given.
 */
class SafeMultiValueMap private constructor(val map: MutableScatterMap<Any, Any>) {

    /**
     * Equality and hashCode both go by the wrapped map, so two wrappers over equal maps are equal.
     */
    override fun equals(other: Any?) = other is SafeMultiValueMap && map == other.map

    override fun hashCode() = map.hashCode()

    override fun toString() = "SafeMultiValueMap(map=$map)"

    // Wraps a value that is itself a list, so it is not mistaken for a multi-value entry.
    class ValueBox(val value: Any)

    companion object {

        fun identity(map: MutableScatterMap<Any, Any>) = map

        fun wrap(map: MutableScatterMap<Any, Any>): SafeMultiValueMap = SafeMultiValueMap(map)

        /**
         * With no argument it starts from a newly created MutableScatterMap.
         */
        fun ofDefault(map: MutableScatterMap<Any, Any> = MutableScatterMap()): MutableScatterMap<Any, Any> = identity(map)

        /**
         * The code picks one of three cases by what the key already holds: nothing, a list, or a
         * single value. The result is written at index, or at index.inv() when the key is new.
         */
        fun addValue(map: MutableScatterMap<Any, Any>, key: Any?, value: Any?) {
            val rawKey = key ?: NullSentinel.instance
            // A negative index marks a free slot, found at its inverse.
            val index = map.O(rawKey)
            val isNew = index < 0

            // For a new key nothing is read, so stored is null and the first case runs; for
            // example, adding null under a new key stores NullSentinel.instance.
            val stored = if (isNew) null else map.c[index]
            val updated: Any = when (stored) {
                null -> wrapValue(map, value)
                is MutableObjectList<*> -> {
                    (stored as MutableObjectList<Any?>).a0(value)
                    stored
                }

                else -> {
                    // A single stored value is unwrapped first, so a ValueBox or
                    // NullSentinel.instance is not passed to h0_2.i, whose result becomes the new
                    // stored value.
                    val previous =
                        when (stored) {
                            is ValueBox -> stored.value
                            NullSentinel.instance -> null
                            else -> stored
                        }
                    h0_2.i(previous, value)
                }
            }

            if (isNew) {
                // For example, an index of -4 gives slot 3.
                val slot = index.inv()
                map.b[slot] = rawKey
                map.c[slot] = updated
            } else {
                map.c[index] = updated
            }
        }

        fun forEachValue(map: MutableScatterMap<Any, Any>, key: Any?, action: (Any?) -> Unit) {
            val rawKey = key ?: NullSentinel.instance
            // An absent key returns before action runs, so action is not called for it.
            val stored = map.p(rawKey) ?: return
            // A list entry yields each element as stored, and a single entry yields its unwrapped
            // value, so a stored null comes back as one null.
            when (stored) {
                is MutableObjectList<*> -> stored.forEach(action)
                else ->
                    action(
                        when (stored) {
                            is ValueBox -> stored.value
                            NullSentinel.instance -> null
                            else -> stored
                        },
                    )
            }
        }

        fun forEachAll(
            map: MutableScatterMap<Any, Any>,
            action: (Any?) -> Unit,
        ) {
            // Visits the values of every key in map order, with list entries flattened.
            map.forEach { _, value ->
                if (value is MutableObjectList<*>) {
                    value.forEach(action)
                } else {
                    action(unwrapValue(map, value))
                }
            }
        }

        /**
         * When map.x() holds, the result is h0_2.f(). Otherwise a new list is built in map
         * iteration order, adding list entries whole and single entries unwrapped.
         */
        fun valuesList(map: MutableScatterMap<Any, Any>): ObjectList<Any?> =
            if (map.x()) {
                h0_2.f()
            } else {
                MutableObjectList<Any?>().apply {
                    map.forEach { _, value ->
                        if (value is MutableObjectList<*>) {
                            e0(value as MutableObjectList<Any?>)
                        } else {
                            a0(unwrapValue(map, value))
                        }
                    }
                }
            }

        fun clearMap(map: MutableScatterMap<Any, Any>) = map.K()

        fun containsKey(map: MutableScatterMap<Any, Any>, key: Any?): Boolean {
            val rawKey = key ?: NullSentinel.instance
            return map.f(rawKey)
        }

        fun isSameMap(
            first: MutableScatterMap<Any, Any>,
            second: MutableScatterMap<Any, Any>,
        ): Boolean = first == second

        fun isEmpty(map: MutableScatterMap<Any, Any>): Boolean = map.x()

        fun isNotEmpty(map: MutableScatterMap<Any, Any>): Boolean = map.y()

        /**
         * An absent key returns default. For a list entry, J0 gets position 0; then the key goes
         * through l0 when H() holds, or through q0 with the wrapped m() when C() is 1. A single
         * entry goes through l0 and its result is unwrapped.
         */
        fun removeOrDefault(map: MutableScatterMap<Any, Any>, key: Any?, default: Any?): Any? {
            val rawKey = key ?: NullSentinel.instance
            val current = map.p(rawKey) ?: return default
            return when (current) {
                is MutableObjectList<*> -> {
                    val removed = current.J0(0)
                    if (current.H()) {
                        map.l0(rawKey)
                    }
                    if (current.C() == 1) {
                        map.q0(rawKey, wrapValue(map, current.m()))
                    }
                    removed
                }

                else -> {
                    val value = map.l0(rawKey)
                    unwrapValue(map, value)
                }
            }
        }

        /**
         * This differs from removeLastOrDefault only in two ways: it returns null for an absent
         * key, and it has no H() check on list entries. J0 gets position C() - 1, so a list of
         * three values passes 2.
         */
        fun removeLast(map: MutableScatterMap<Any, Any>, key: Any?): Any? {
            val rawKey = key ?: NullSentinel.instance
            val current = map.p(rawKey) ?: return null
            return when (current) {
                is MutableObjectList<*> -> {
                    val removed = current.J0(current.C() - 1)
                    if (current.C() == 1) {
                        map.q0(rawKey, wrapValue(map, current.m()))
                    }
                    removed
                }

                else -> {
                    map.l0(rawKey)
                    unwrapValue(map, current)
                }
            }
        }

        fun removeLastOrDefault(
            map: MutableScatterMap<Any, Any>,
            key: Any?,
            default: Any?,
        ): Any? {
            val rawKey = key ?: NullSentinel.instance
            val current = map.p(rawKey) ?: return default
            return when (current) {
                is MutableObjectList<*> -> {
                    val removed = current.J0(current.C() - 1)
                    if (current.H()) {
                        map.l0(rawKey)
                    }
                    if (current.C() == 1) {
                        map.q0(rawKey, wrapValue(map, current.m()))
                    }
                    removed
                }

                else -> {
                    map.l0(rawKey)
                    unwrapValue(map, current)
                }
            }
        }

        /**
         * For example, null becomes NullSentinel.instance and a MutableObjectList becomes
         * ValueBox(list). unwrapValue reverses both, and any other value passes through both
         * unchanged.
         */
        fun wrapValue(
            map: MutableScatterMap<Any, Any>,
            value: Any?,
        ): Any =
            when (value) {
                is MutableObjectList<*> -> ValueBox(value)
                null -> NullSentinel.instance
                else -> value
            }

        fun unwrapValue(
            map: MutableScatterMap<Any, Any>,
            stored: Any?,
        ): Any? =
            when (stored) {
                is ValueBox -> stored.value
                NullSentinel.instance -> null
                else -> stored
            }
    }
}
