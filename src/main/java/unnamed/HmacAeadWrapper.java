package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class HmacAeadWrapper implements Encrypter {
    public final BytesCipher keyDeriver;
    public final MacComputer macFactory;

    public HmacAeadWrapper(BytesCipher keyDeriver, MacComputer macFactory, int length) {
        this.keyDeriver = keyDeriver;
        this.macFactory = macFactory;
    }

    // Output is the ciphertext followed by a MAC over associated data, ciphertext and the associated data length in bits.
    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] transform = this.keyDeriver.transform(plaintext);
        if (associatedData == null) {
            associatedData = new byte[0];
        }
        return CommonUtils.concat(transform, this.macFactory.computeMac(CommonUtils.concat(associatedData, transform, Arrays.copyOf(ByteBuffer.allocate(8).putLong(((long) associatedData.length) * 8).array(), 8))));
    }
}
