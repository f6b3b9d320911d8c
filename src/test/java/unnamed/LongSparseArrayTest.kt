/*
 * Checks the package's LongSparseArray, which keeps its entries sorted by key. put may place a key
 * anywhere. append must still act as put when a key is not above the largest, whether the key is
 * out of order or already present. clone must give a copy whose changes leave the original
 * untouched.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LongSparseArrayTest {
    @Test
    fun putAndAppendInAndOutOfOrder() {
        val array = LongSparseArray<String>()
        // Descending puts insert each new key in front of all the others.
        for (key in 30L downTo 1L) array.put(key, "p$key")
        // Each of these keys is above the current largest, which is the case append expects.
        for (key in 31L..70L) array.append(key, "a$key")
        array.append(0L, "first") // out of order: inserted in place
        array.append(5L, "five") // existing key: replaced
        array.put(3L, "three")
        // Keys 0 to 70 give 71 entries; the replacing calls add none.
        assertEquals(71, array.size())
        for (key in 0L..70L) {
            val expected = when (key) {
                0L -> "first"; 3L -> "three"; 5L -> "five"
                in 1L..30L -> "p$key"; else -> "a$key"
            }
            assertEquals(expected, array.get(key))
        }
        assertNull(array.get(71L))
        // A missing key gives the supplied default.
        assertEquals("none", array.get(-1L, "none"))
    }

    @Test
    fun cloneIsIndependentAndToStringListsSortedEntries() {
        val array = LongSparseArray<String>()
        assertEquals("{}", array.toString())
        array.put(9L, "b")
        array.put(2L, "a")
        val copy = array.clone()
        copy.put(2L, "changed")
        copy.append(10L, "c")
        // toString lists the entries in key order, and an empty array prints as {}.
        assertEquals("{2=a, 9=b}", array.toString())
        assertEquals("{2=changed, 9=b, 10=c}", copy.toString())
    }
}
