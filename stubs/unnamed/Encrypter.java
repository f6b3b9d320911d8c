// Stand-in for the crypto library's AEAD primitive (encrypt with associated data).
package unnamed;

import java.security.GeneralSecurityException;

public interface Encrypter {
    byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;
}
