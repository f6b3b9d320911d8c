// Stand-in for kotlin.ranges.IntProgression, whose constructor is internal.
package unnamed

/**
 * A step of zero is accepted here, unlike Kotlin, which throws IllegalArgumentException for a zero
 * or Int.MIN_VALUE step.
 */
open class IntProgression(start: Int, endInclusive: Int, val step: Int) : Iterable<Int> {
    val first: Int = start

    // The last value the steps reach, not past endInclusive.
    val last: Int = when {
        step > 0 && start < endInclusive -> endInclusive - (endInclusive - start) % step
        step < 0 && start > endInclusive -> endInclusive + (start - endInclusive) % -step
        else -> endInclusive
    }

    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Int> = StepIterator(first, last, step) as Iterator<Int>
}
