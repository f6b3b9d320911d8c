package unnamed

/**
 * An iterator over a progression of values of type `Int`.
 */
class rb5(start: Int, val k: Int, val j: Int) : AbstractReadOnlyIterator() {
    /**
     * The sign of j sets direction; an empty progression starts with l false.
     */
    var l = if (j > 0) start <= k else start >= k
    var m = if (l) start else k

    override fun hasNext() = l
}
