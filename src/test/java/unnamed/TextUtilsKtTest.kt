/*
 * Checks formatCount, which must show 124325 as 124.325 and 123456789 as 123.4 M. Also checks
 * firstToken, which keeps the text before the first T and turns null into an empty string.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextUtilsKtTest {
    @Test
    fun formatCountPutsDotsOrShortensToMillions() {
        assertEquals("124.325", formatCount(124325))
        assertEquals("123.4 M", formatCount(123456789))
    }

    @Test
    fun firstTokenKeepsTextBeforeFirstT() {
        assertEquals("2021-05-04", firstToken("2021-05-04T10:20:30Z"))
        assertEquals("Tuesday", firstToken("Tuesday"))
        assertEquals("", firstToken(null))
    }
}
