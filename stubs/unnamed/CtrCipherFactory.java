// Stand-in for the crypto library's per-thread AES/CTR/NoPadding cipher.
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class CtrCipherFactory extends ThreadLocal<Cipher> {
    @Override
    protected Cipher initialValue() {
        try {
            return Cipher.getInstance("AES/CTR/NoPadding");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
