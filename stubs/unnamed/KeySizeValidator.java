// Stand-in for the crypto library's AES key size check.
package unnamed;

import java.security.InvalidAlgorithmParameterException;

public final class KeySizeValidator {
    public static void validate(int sizeInBytes) throws InvalidAlgorithmParameterException {
        // A 24-byte key passes here, unlike Tink, which accepts only 16- and 32-byte AES keys.
        if (sizeInBytes != 16 && sizeInBytes != 24 && sizeInBytes != 32) {
            throw new InvalidAlgorithmParameterException("invalid AES key size: " + sizeInBytes + " bytes");
        }
    }
}
