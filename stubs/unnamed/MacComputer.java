// Stand-in for the crypto library's MAC primitive.
package unnamed;

import java.security.GeneralSecurityException;

public interface MacComputer {
    byte[] computeMac(byte[] data) throws GeneralSecurityException;
}
