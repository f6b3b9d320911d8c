// Stand-in for the crypto library's per-thread AES/ECB/NoPadding cipher.
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class EcbCipherFactory extends ThreadLocal<Cipher> {
    @Override
    protected Cipher initialValue() {
        try {
            return Cipher.getInstance("AES/ECB/NoPadding");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
