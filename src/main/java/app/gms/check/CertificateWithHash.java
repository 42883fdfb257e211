/*
 * Certificate data tagged with a caller-supplied hash; its cache starts as the shared empty cache.
 */
package app.gms.check;

public final class CertificateWithHash extends CertificateData {
    public final int certificateHash;

    public CertificateWithHash(byte[] bytes, int hash) {
        super(bytes);
        certificateHash = hash;
        cache = CertificateData.EMPTY_CACHE;
    }
}
