package unnamed

import java.util.NoSuchElementException

/**
 * Only works when the instance is an rb5. Any other subclass fails the cast in next.
 */
abstract class AbstractReadOnlyIterator : MutableIterator<Any?> {
    override fun next(): Any? {
        val iterator = this as rb5
        val value = iterator.m
        // The last value is returned once, then hasMore is cleared and the next call throws. For
        // example, a start of 1, step 2 and last 5 yields 1, 3, 5.
        if (value == iterator.k) {
            if (!iterator.l) {
                throw NoSuchElementException()
            }
            iterator.l = false
        } else {
            iterator.m = iterator.j + value
        }
        return value
    }

    /**
     * Removal always throws.
     */
    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
    
}
