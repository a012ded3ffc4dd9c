/*
 * One byte-array-to-byte-array operation that may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface ByteTransform {
    byte[] transform(byte[] paramArrayOfByte) throws GeneralSecurityException;
}
