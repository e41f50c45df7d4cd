/*
 * Checks the persistent ordered set. Adds keep insertion order, every change returns a new set and
 * leaves the old one untouched, and changes that do nothing return the same instance. Removal at
 * the start, middle and end must relink neighbours, and a builder batches several changes into one
 * new set.
 */
package persistent.ordered

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class PersistentOrderedSetTest {

    /**
     * Built from an empty set, so the order follows the arguments.
     */
    private fun setOf(vararg e: String) = PersistentOrderedSet.empty<String>().addAll(e.toList())

    @Test
    fun addKeepsInsertionOrderAndLeavesTheOldSetAsItWas() {
        val ab = PersistentOrderedSet.empty<String>().add("b").add("a")
        val abc = ab.add("c")
        assertEquals(listOf("b", "a"), ab.toList())
        assertEquals(listOf("b", "a", "c"), abc.toList())
        // Adding an element that is already present gives back the same instance.
        assertSame(abc, abc.add("a"))
    }

    @Test
    fun removeRelinksNeighboursAndEnds() {
        val set = setOf("a", "b", "c", "d")
        assertEquals(listOf("a", "c", "d"), set.remove("b").toList())
        assertEquals(listOf("b", "c", "d"), set.remove("a").toList())
        assertEquals(listOf("a", "b", "c"), set.remove("d").toList())
        // Removing a, b and d leaves only c, and a later add still appends after it.
        assertEquals(listOf("c", "e"), set.removeAll(listOf("a", "b", "d")).add("e").toList())
        assertSame(set, set.remove("x"))
        assertTrue(set.remove("a").remove("b").remove("c").remove("d").isEmpty())
    }

    @Test
    fun builderChangesGiveOneNewSetInOrder() {
        val set = setOf("a", "b", "c", "d")
        assertEquals(listOf("b", "d"), set.filter { it == "b" || it == "d" }.toList())
        // retainAll keeps the set's own order, not the argument's, and ignores z.
        assertEquals(listOf("a", "c"), set.retainAll(listOf("c", "a", "z")).toList())
        val builder = set.builder()
        val it = builder.iterator()
        // The iterator removes the second element, b, from the builder.
        it.next(); it.next(); it.remove()
        builder.add("e")
        assertEquals(listOf("a", "c", "d", "e"), builder.build().toList())
        // A builder with no changes builds the very same set, and the earlier builder's changes
        // left set as it was.
        assertSame(set, set.builder().build())
        assertEquals(listOf("a", "b", "c", "d"), set.toList())
    }
}
