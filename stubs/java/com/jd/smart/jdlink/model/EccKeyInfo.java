// Stand-in for the JD jdlink library (not served): an EC key pair (P-256), made with java.security.
package com.jd.smart.jdlink.model;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;

public class EccKeyInfo {
    private static final int FIELD_BYTES = 32;

    private final byte[] prikey;
    private final byte[] pubkey;

    /** A fresh pair: prikey is the 32-byte scalar, pubkey the 64-byte X||Y point. */
    public EccKeyInfo() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            KeyPair pair = generator.generateKeyPair();
            prikey = fixed(((ECPrivateKey) pair.getPrivate()).getS());
            ECPublicKey pub = (ECPublicKey) pair.getPublic();
            pubkey = new byte[2 * FIELD_BYTES];
            System.arraycopy(fixed(pub.getW().getAffineX()), 0, pubkey, 0, FIELD_BYTES);
            System.arraycopy(fixed(pub.getW().getAffineY()), 0, pubkey, FIELD_BYTES, FIELD_BYTES);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] fixed(BigInteger value) {
        byte[] raw = value.toByteArray();
        byte[] out = new byte[FIELD_BYTES];
        int n = Math.min(raw.length, FIELD_BYTES);
        System.arraycopy(raw, raw.length - n, out, FIELD_BYTES - n, n);
        return out;
    }

    public byte[] getPrikey() {
        return prikey;
    }

    public byte[] getPubkey() {
        return pubkey;
    }
}
