/*
 * Binder-side certificate data. Subclasses supply their full bytes through getBytes, while the
 * constructor hashes only a 25-byte prefix. equals uses that prefix hash to reject quickly and
 * then compares the full byte arrays, so equal instances always share a hashCode.
 */
package app.gms.check;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.internal.h0_2;
import com.google.android.gms.common.internal.t_2;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import app.gms.wrapper.RemoteServiceProxy;

/**
 * Binder-backed certificate data; two instances are equal when their full certificate bytes match.
 */
public abstract class GoogleCertificate extends h0_2 {

    // Hash of the 25 leading certificate bytes.
    public final int hash;

    public GoogleCertificate(byte[] bytes) {
        super("com.google.android.gms.common.internal.ICertData");
        // Exactly 25 bytes are required; ByteArrayCertificate passes the first 25 of its longer
        // array, and any other length throws.
        if (bytes.length != 25) {
            throw new IllegalArgumentException();
        }
        this.hash = Arrays.hashCode(bytes);
    }

    public static byte[] toBytes(String str) {
        try {
            // ISO-8859-1 maps each char to one byte, so the array is as long as the string; every
            // Java platform supports this charset, so the catch is not expected to run.
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public abstract byte[] getBytes();

    @Override
    public final boolean equals(Object obj) {
        t_2 other;
        if (obj != null) {
            if (obj instanceof t_2) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    other = (t_2) obj;
                    if (((GoogleCertificate) other).hash != this.hash) {
                        return false;
                    }
                    byte[] otherBytes = ((GoogleCertificate) other).getBytes();
                    return Arrays.equals(getBytes(), (byte[]) RemoteServiceProxy.unwrap(new RemoteServiceProxy(otherBytes)));
                } catch (RemoteException e) {
                    Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
