/*
 * Checks the package's own IntRange. Iteration must cover both ends exactly once, even at
 * Int.MAX_VALUE, where incrementing would wrap to Int.MIN_VALUE. Every range whose start is above
 * its end must be empty and equal to EMPTY.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class IntRangeTest {
    @Test
    fun iteratesEachValueOnceThenStops() {
        assertEquals(listOf(2, 3, 4, 5), IntRange(2, 5).toList())
        // A one-value range at Int.MAX_VALUE must stop after its single value instead of wrapping
        // around.
        val iterator = IntRange(Int.MAX_VALUE, Int.MAX_VALUE).iterator()
        assertEquals(Int.MAX_VALUE, iterator.next())
        assertFalse(iterator.hasNext())
        // Asking past the end throws NoSuchElementException, as the Iterator contract requires.
        assertThrows(NoSuchElementException::class.java) { iterator.next() }
    }

    @Test
    fun emptyRangesAreEqualWithOneHash() {
        assertTrue(IntRange(3, 2).isEmpty())
        assertFalse(IntRange(3, 2).iterator().hasNext())
        // Any empty range equals EMPTY, whatever its bounds, and has the same hash.
        assertEquals(IntRange.EMPTY, IntRange(9, -4))
        assertEquals(IntRange.EMPTY.hashCode(), IntRange(9, -4).hashCode())
        assertEquals(IntRange(1, 3), IntRange(1, 3))
        assertNotEquals(IntRange(1, 3), IntRange(1, 4))
    }
}
