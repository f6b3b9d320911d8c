/*
 * Checks that HmacAeadWrapper builds its tag as an HMAC-SHA256 over the associated data, the
 * ciphertext and the associated data's bit length, then appends it to the ciphertext. The test
 * passes byte reversal in as the cipher.
 */
package unnamed

import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertArrayEquals
import org.junit.Test

class HmacAeadWrapperTest {
    private fun hmac(data: ByteArray): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(ByteArray(32) { 5 }, "HmacSHA256")) }.doFinal(data)

    /**
     * The bit length is written as a big-endian 64-bit value; for example, the 6-byte header gives
     * 48.
     */
    private fun bits(n: Int) = ByteBuffer.allocate(8).putLong(n * 8L).array()

    @Test
    fun tagIsMacOfAssociatedDataCiphertextAndBitLength() {
        val wrapper = HmacAeadWrapper({ it.reversedArray() }, ::hmac, 32)
        val plaintext = "plain text".toByteArray()
        val aad = "header".toByteArray()
        val ct = plaintext.reversedArray()
        assertArrayEquals(ct + hmac(aad + ct + bits(aad.size)), wrapper.encrypt(plaintext, aad))
        // A null aad counts as empty: nothing is prepended and the length is 0.
        assertArrayEquals(ct + hmac(ct + bits(0)), wrapper.encrypt(plaintext, null))
    }
}
