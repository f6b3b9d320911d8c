/*
 * Checks that AesEaxJce writes the IV, then the ciphertext, then a 16-byte tag, in a layout that
 * BouncyCastle's EAX mode can decrypt and verify with the same key and associated data. It also
 * checks that an IV size of 13 is rejected when the object is built.
 */
package unnamed

import org.bouncycastle.crypto.engines.AESEngine
import org.bouncycastle.crypto.modes.EAXBlockCipher
import org.bouncycastle.crypto.params.AEADParameters
import org.bouncycastle.crypto.params.KeyParameter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class AesEaxJceTest {
    /**
     * A fixed key lets both the JCE-based class and BouncyCastle be given the same bytes.
     */
    private val key = ByteArray(16) { it.toByte() }

    @Test
    fun outputIsIvCiphertextTagThatEaxDecrypts() {
        val aad = "header".toByteArray()
        // Empty, whole-block and partial-block plaintexts take the three CMAC paths.
        for (ivSize in intArrayOf(12, 16)) for (length in intArrayOf(0, 32, 37)) {
            val plaintext = ByteArray(length) { (it * 7).toByte() }
            val out = AesEaxJce(key, ivSize).encrypt(plaintext, aad)
            // For example, ivSize 12 and a 37-byte plaintext give 12 + 37 + 16 = 65 bytes.
            assertEquals(ivSize + length + 16, out.size)
            val eax = EAXBlockCipher(AESEngine.newInstance())
            // A MAC size of 128 bits matches the 16-byte tag, and the IV is taken from the first
            // ivSize bytes of the output.
            eax.init(false, AEADParameters(KeyParameter(key), 128, out.copyOf(ivSize), aad))
            val decrypted = ByteArray(eax.getOutputSize(out.size - ivSize))
            val n = eax.processBytes(out, ivSize, out.size - ivSize, decrypted, 0)
            eax.doFinal(decrypted, n) // checks the tag
            assertArrayEquals(plaintext, decrypted)
        }
    }

    @Test
    fun refusesIvSizeOf13() {
        assertThrows(IllegalArgumentException::class.java) { AesEaxJce(key, 13) }
    }
}
