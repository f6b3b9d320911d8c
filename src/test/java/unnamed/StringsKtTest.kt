/*
 * Checks the package's text search extensions. indexOf and contains match case exactly unless
 * ignoreCase is true, and indexOf also works on a CharSequence such as StringBuilder.
 * regionMatches must give false, rather than throw, when a region runs outside either string.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StringsKtTest {
    @Test
    fun indexOfWithAndWithoutIgnoreCase() {
        assertEquals(4, "abcABC".indexOf("BC"))
        assertEquals(1, "abcABC".indexOf("BC", ignoreCase = true))
        assertEquals(2, "abc".indexOf("C", ignoreCase = true))
        assertEquals(-1, "abc".indexOf("cd", ignoreCase = true))
        val builder: CharSequence = StringBuilder("abcABC")
        assertEquals(4, builder.indexOf("BC"))
    }

    @Test
    fun containsWithAndWithoutIgnoreCase() {
        assertFalse("Hello".contains("ELL"))
        assertTrue("Hello".contains("ELL", ignoreCase = true))
    }

    @Test
    fun regionMatchesOutOfRangeIsFalse() {
        // Two chars from offset 2 would need index 3, past the end of abc.
        assertFalse("abc".regionMatches(2, "abc", 0, 2, false))
        // A negative offset into the other string is out of range.
        assertFalse("abc".regionMatches(0, "abc", -1, 1, false))
        // With ignoreCase, bc at 1 matches BC at 1.
        assertTrue("abc".regionMatches(1, "xBC", 1, 2, true))
    }
}
