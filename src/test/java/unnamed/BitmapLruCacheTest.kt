/*
 * Checks BitmapLruCache's byte accounting: size() reports the summed byteCount of the stored
 * bitmaps, a bitmap larger than maxSize is not kept, and going over the budget evicts the least
 * recently stored entry. Bitmaps are sized as fractions of the cache's own maxSize, so the tests
 * hold whatever budget the context gives.
 */
package unnamed

import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BitmapLruCacheTest {
    private val cache = BitmapLruCache(RuntimeEnvironment.getApplication())

    // A square ARGB_8888 bitmap of about the given share of the cache's byte budget.
    private fun bitmap(share: Double): Bitmap {
        // ARGB_8888 takes 4 bytes per pixel, so a side of sqrt(maxSize × share / 4) gives about
        // share × maxSize bytes; for example, 0.4 of a budget of 1,000,000 gives a side of 316 and
        // 399,424 bytes.
        val side = Math.sqrt(cache.maxSize * share / 4).toInt()
        return Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
    }

    @Test
    fun keepsBitmapAndCountsItsBytes() {
        val bitmap = bitmap(0.1)
        cache.put("a", bitmap)
        assertSame(bitmap, cache.get("a"))
        assertEquals(bitmap.byteCount, cache.size())
    }

    @Test
    fun refusesBitmapLargerThanCache() {
        cache.put("a", bitmap(0.1))
        // The oversized bitmap under the same key leaves nothing behind: the earlier 0.1 entry is
        // gone too, and the size drops to 0.
        cache.put("a", bitmap(1.1))
        assertNull(cache.get("a"))
        assertEquals(0, cache.size())
    }

    @Test
    fun evictsOldestWhenBytesExceedMaxSize() {
        // Three bitmaps at 0.4 each come to 1.2 of the budget, so the third put evicts "a", the
        // oldest, and 0.8 stays stored.
        val (a, b, c) = List(3) { bitmap(0.4) }
        cache.put("a", a)
        cache.put("b", b)
        cache.put("c", c)
        assertNull(cache.get("a"))
        assertSame(b, cache.get("b"))
        assertSame(c, cache.get("c"))
        assertEquals(b.byteCount + c.byteCount, cache.size())
    }
}
