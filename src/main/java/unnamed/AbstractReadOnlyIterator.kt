/*
 * A stepping iterator over a StepIterator's state: next() returns nextValue and adds step to it
 * until the value equals last, then clears hasMore so the following call throws. remove() always
 * throws.
 */
package unnamed

import java.util.NoSuchElementException

abstract class AbstractReadOnlyIterator : MutableIterator<Any?> {
    override fun next(): Any? {
        val iterator = this as StepIterator
        val value = iterator.nextValue
        if (value == iterator.last) {
            if (!iterator.hasMore) {
                throw NoSuchElementException()
            }
            iterator.hasMore = false
        } else {
            iterator.nextValue = iterator.step + value
        }
        return value
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
    
}
