package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class HmacAeadWrapper implements Encrypter {
    public final BytesCipher cipher;
    public final MacComputer mac;

    public HmacAeadWrapper(BytesCipher cipher, MacComputer mac, int length) {
        this.cipher = cipher;
        this.mac = mac;
    }

    // Output is the ciphertext followed by a MAC over associated data, ciphertext and the associated data length in bits.
    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] transform = this.cipher.transform(plaintext);
        if (associatedData == null) {
            associatedData = new byte[0];
        }
        return CommonUtils.concat(transform, this.mac.computeMac(CommonUtils.concat(associatedData, transform, Arrays.copyOf(ByteBuffer.allocate(8).putLong(((long) associatedData.length) * 8).array(), 8))));
    }
}
