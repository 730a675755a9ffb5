/*
 * Diffie-Hellman over small integers using BigInteger arithmetic. The modulus and private values
 * are random ints from 1 to 1000, and the generator is fixed at 2. Keys and secrets travel as byte
 * arrays made by ByteUtil.intToByte. SimpleKey wraps one number and serves as both public and
 * private key, so both encode the same way. The shared secret is the peer's public value raised to
 * the own private value mod p.
 */
package cn.aldevia.sdk.core.java.encrypt;

import cn.aldevia.sdk.common.ByteUtil;

import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidParameterSpecException;

public class SimpleDH implements KeyExchange {
    private static final int randomBound = 1000;

    private static class SimpleKey implements PrivateKey, PublicKey {
        private BigInteger mValue;

        public SimpleKey(BigInteger value) {
            this.mValue = value;
        }

        @Override
        public byte[] getEncoded() {
            // Only the low 32 bits are encoded through intValue. Values reduced mod a p from
            // generateParams stay below 1000, so nothing is cut off.
            return ByteUtil.intToByte(mValue.intValue());
        }

        @Override
        public String getAlgorithm() {
            return "SimpleDH";
        }

        @Override
        public String getFormat() {
            return "SimpleDH";
        }
    }

    @Override
    public SessionKeyPair computeKeyPair(byte generator, byte[] prime) throws Exception {
        // p and g are read as signed big-endian numbers from the given bytes.
        BigInteger p = new BigInteger(prime);
        BigInteger g = new BigInteger(new byte[]{generator});

        // A new private exponent is drawn on each call, so two calls with the same p and g give
        // different pairs.
        BigInteger privateKey = BigInteger.valueOf(randomPrivateValue()); // range [1,1000]
        // Example: g = 2, private value 10 and p = 101 give 1024 mod 101 = 14 as the public value.
        BigInteger publicKey = g.modPow(privateKey, p);

        PublicKey pu = new SimpleKey(publicKey);
        PrivateKey pr = new SimpleKey(privateKey);

        return new SessionKeyPair(pu, pr);
    }

    @Override
    public SessionKeyPair computeKeyPairFromParams(DhKeyParams params) throws Exception {
        // The generator array is reduced to one byte through intValue and a cast, so a generator
        // of 2 passes through as 2.
        return computeKeyPair((byte) (new BigInteger(params.generator)).intValue(), params.prime);
    }

    @Override
    public DhKeyParams generateParams(int keysize) throws NoSuchAlgorithmException, InvalidParameterSpecException {
        // keysize is not used; p is whatever randomPrivateValue returns, from 1 to 1000.
        int p = randomPrivateValue();

        return new DhKeyParams(ByteUtil.intToByte(BigInteger.valueOf(p).intValue()),ByteUtil.intToByte(BigInteger.valueOf(2).intValue()));
    }

    private int randomPrivateValue() {
        // nextInt(1000) yields 0 to 999, and adding 1 shifts the range to 1 to 1000, so zero never
        // occurs.
        return new SecureRandom().nextInt(randomBound) + 1;
    }

    @Override
    public byte[] computeSharedSecret(byte[] pubKey, byte[] priKey, byte[] dhParamP, byte[] dhParamG) throws Exception {
        // A missing input returns null rather than throwing. AbsSession reads null as having no
        // session key.
        if (dhParamP == null || pubKey == null || priKey == null)
            return null;

        BigInteger p = new BigInteger(dhParamP);
        BigInteger k = new BigInteger(pubKey);
        BigInteger b = new BigInteger(priKey);

        // Both sides reach g^(ab) mod p. For example, with g = 2 and p = 11, private values 3 and
        // 4 give public values 8 and 5. Then 8^4 mod 11 = 4 and 5^3 mod 11 = 4.
        BigInteger sessionKey = k.modPow(b, p);
        return ByteUtil.intToByte(sessionKey.intValue());
    }

    @Override
    public DhParam toDhParam(DhKeyParams params) {
        return new DhParam(params.prime,params.generator[3]);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
