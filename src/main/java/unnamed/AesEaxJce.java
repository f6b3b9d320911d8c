/*
 * Encrypts with EAX over AES using two per-thread JCE ciphers: ECB for every CMAC, including the
 * subkeys made in the constructor, and CTR for the plaintext. encrypt draws a new nonce from
 * RandomBytes whose tweak-0 CMAC starts the counter, then XORs it with the tweak-1 CMAC of the
 * associated data and the tweak-2 CMAC of the ciphertext to form the tag. The output is nonce,
 * ciphertext, then the 16-byte tag.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesEaxJce implements Encrypter {
    /**
     * Held per thread because a Cipher keeps state between calls; each use calls init first, so no
     * key or counter carries over.
     */
    public static final ThreadLocal<Cipher> CTR_CIPHER = new CtrCipherFactory();
    public static final ThreadLocal<Cipher> ECB_CIPHER = new EcbCipherFactory();
    public final int ivSize;
    public final SecretKeySpec keySpec;
    /**
     * Both come from encrypting a zero block: subkey1 is that block doubled, subkey2 doubled
     * again; the final CMAC block uses subkey1 when full and subkey2 when padded.
     */
    public final byte[] subkey1;
    public final byte[] subkey2;

    public static byte[] xor(byte[] bArr, byte[] bArr2) {
        byte[] bArr3 = new byte[bArr.length];
        for (int i = 0; i < bArr3.length; i++) {
            bArr3[i] = (byte) (bArr[i] ^ bArr2[i]);
        }
        return bArr3;
    }

    /**
     * Computes the CMAC of the given range, prefixed by a block holding the tweak value.
     */
    public final byte[] cmac(Cipher cipher, int i, byte[] bArr, int i2, int i3) throws IllegalBlockSizeException, BadPaddingException {
        byte[] bArr2 = new byte[16];
        bArr2[15] = (byte) i;
        // With no data the tweak block is itself the complete final block, so it takes subkey1
        // instead of being chained.
        if (i3 == 0) {
            return cipher.doFinal(xor(bArr2, this.subkey1));
        }
        byte[] doFinal = cipher.doFinal(bArr2);
        int i5 = 0;
        // Strictly greater than 16 keeps the last 1 to 16 bytes out of the loop; for 40 bytes,
        // blocks at offsets 0 and 16 are chained and 8 bytes remain.
        while (i3 - i5 > 16) {
            for (int i6 = 0; i6 < 16; i6++) {
                doFinal[i6] = (byte) (doFinal[i6] ^ bArr[(i2 + i5) + i6]);
            }
            doFinal = cipher.doFinal(doFinal);
            i5 += 16;
        }
        byte[] copyOfRange = Arrays.copyOfRange(bArr, i5 + i2, i2 + i3);
        if (copyOfRange.length == 16) {
            copyOfRange = xor(copyOfRange, this.subkey1);
        } else {
            // A short tail is padded with 0x80 then zeros over subkey2; the 0x80 index stays below
            // 16 because the tail is shorter than a block.
            byte[] copyOf = Arrays.copyOf(this.subkey2, 16);
            for (int i7 = 0; i7 < copyOfRange.length; i7++) {
                copyOf[i7] = (byte) (copyOf[i7] ^ copyOfRange[i7]);
            }
            copyOf[copyOfRange.length] = (byte) (copyOf[copyOfRange.length] ^ 0x80);
            copyOfRange = copyOf;
        }
        return cipher.doFinal(xor(doFinal, copyOfRange));
    }

    /**
     * Doubles a 16-byte block in GF(2^128).
     */
    public static byte[] doubleBlock(byte[] bArr) {
        int i;
        byte[] bArr2 = new byte[16];
        for (int i2 = 0; i2 < 15; i2++) {
            int i3 = i2 + 1;
            bArr2[i2] = (byte) ((bArr[i2] << 1) ^ ((bArr[i3] & 0xff) >>> 7));
        }
        byte b = bArr[15];
        // The bit shifted out of byte 0 is folded back by XORing 135 into the last byte.
        if ((bArr[0] & 0x80) != 0) {
            i = 135;
        } else {
            i = 0;
        }
        bArr2[15] = (byte) ((b << 1) ^ i);
        return bArr2;
    }

    @Override
    public final byte[] encrypt(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
        // Checked first so nonce, plaintext and 16 tag bytes still fit an int array length.
        if (bArr.length <= Integer.MAX_VALUE - this.ivSize - 16) {
            int length = bArr.length + this.ivSize;
            byte[] bArr3 = new byte[length + 16];
            byte[] iv = RandomBytes.generate(this.ivSize);
            System.arraycopy(iv, 0, bArr3, 0, this.ivSize);
            Cipher cipher = ECB_CIPHER.get();
            cipher.init(Cipher.ENCRYPT_MODE, this.keySpec);
            byte[] cmac = cmac(cipher, 0, iv, 0, iv.length);
            if (bArr2 == null) {
                bArr2 = new byte[0];
            }
            byte[] cmac2 = cmac(cipher, 1, bArr2, 0, bArr2.length);
            Cipher cipher2 = CTR_CIPHER.get();
            cipher2.init(Cipher.ENCRYPT_MODE, this.keySpec, new IvParameterSpec(cmac));
            cipher2.doFinal(bArr, 0, bArr.length, bArr3, this.ivSize);
            byte[] cmac3 = cmac(cipher, 2, bArr3, this.ivSize, bArr.length);
            for (int i = 0; i < 16; i++) {
                bArr3[length + i] = (byte) (cmac2[i] ^ cmac[i] ^ cmac3[i]);
            }
            return bArr3;
        }
        throw new GeneralSecurityException("plaintext too long");
    }

    public AesEaxJce(byte[] bArr, int i) throws GeneralSecurityException {
        if (i == 12 || i == 16) {
            this.ivSize = i;
            KeySizeValidator.validate(bArr.length);
            this.keySpec = new SecretKeySpec(bArr, "AES");
            Cipher cipher = ECB_CIPHER.get();
            cipher.init(Cipher.ENCRYPT_MODE, this.keySpec);
            this.subkey1 = doubleBlock(cipher.doFinal(new byte[16]));
            this.subkey2 = doubleBlock(this.subkey1);
            return;
        }
        throw new IllegalArgumentException("IV size should be either 12 or 16 bytes");
    }
}
