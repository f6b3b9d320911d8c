/*
 * Checks that SemanticVersion compares numerically by major, then minor, then patch, so 1.10.0
 * ranks above 1.9.255. Each component must lie in 0 to 255, or construction throws
 * IllegalArgumentException.
 */
package unnamed

import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class SemanticVersionTest {
    @Test
    fun ordersByMajorThenMinorThenPatch() {
        assertTrue(SemanticVersion(1, 6, 20) < SemanticVersion(1, 6, 21))
        assertTrue(SemanticVersion(1, 10, 0) > SemanticVersion(1, 9, 255))
        assertTrue(SemanticVersion(2, 0, 0) > SemanticVersion(1, 255, 255))
    }

    @Test
    fun refusesComponentsOutside0To255() {
        assertThrows(IllegalArgumentException::class.java) { SemanticVersion(256, 0, 0) }
        assertThrows(IllegalArgumentException::class.java) { SemanticVersion(1, -1, 0) }
    }
}
