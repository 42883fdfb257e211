package app.gms.check;

import java.util.Arrays;

/**
 * Certificate data backed by a single byte array.
 */
public final class ByteArrayCertificate extends GoogleCertificate {
    public final byte[] certBytes;

    public ByteArrayCertificate(byte[] bytes) {
        // Only the first 25 bytes feed the hash. Shorter input is zero-padded by copyOfRange, not
        // rejected.
        super(Arrays.copyOfRange(bytes, 0, 25));
        // The array is kept as given, and equals compares all of it.
        this.certBytes = bytes;
    }

    @Override
    public final byte[] getBytes() {
        return certBytes;
    }
}
