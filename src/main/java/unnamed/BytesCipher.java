/*
 * Transforms one byte array into another, possibly throwing GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface BytesCipher {
    byte[] transform(byte[] input) throws GeneralSecurityException;
}
