/*
 * Keeps the state of stepping from start toward last: for (5, 1, 1) hasMore is false and nextValue
 * is 1.
 */
package unnamed

/**
 * An iterator over a progression of values of type `Int`.
 */
class StepIterator(start: Int, val last: Int, val step: Int) : AbstractReadOnlyIterator() {
    /**
     * The sign of step sets direction; an empty progression starts with hasMore false.
     */
    var hasMore = if (step > 0) start <= last else start >= last
    var nextValue = if (hasMore) start else last

    override fun hasNext() = hasMore
}
