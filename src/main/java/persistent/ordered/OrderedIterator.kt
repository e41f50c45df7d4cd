/*
 * Each next returns the current element and moves to its successor, read from that element's entry
 * in the map; index counts the elements handed out.
 */
package persistent.ordered

/** Walks the elements from [firstElement] along the next links of [map]: insertion order. */
internal open class OrderedIterator<E>(
    private var nextElement: Any?,
    private val map: Map<E, LinkedValue>,
) : Iterator<E> {
    /** How many elements have been returned. */
    var index = 0

    /**
     * The walk ends after map.size elements, so the link read after the last element is never
     * returned.
     */
    override fun hasNext(): Boolean = index < map.size

    @Suppress("UNCHECKED_CAST")
    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val result = nextElement as E
        index++
        nextElement = map[result]!!.next()
        return result
    }
}
