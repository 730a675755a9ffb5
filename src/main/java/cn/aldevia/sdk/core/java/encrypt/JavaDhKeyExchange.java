/*
 * Implements KeyExchange on the JCA "DH" algorithm. generateParams asks the provider for a new
 * prime and generator of the requested size, and computeKeyPairFromParams or computeKeyPair builds
 * a key pair over such values. The keys returned are the provider's DHPublicKey and DHPrivateKey
 * objects, so getEncoded on them yields an encoded key structure rather than a bare number.
 */
package cn.aldevia.sdk.core.java.encrypt;

import java.math.BigInteger;
import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;

public class JavaDhKeyExchange implements KeyExchange {
    private static final String ALGORITHM = "DH";

    @Override
    public SessionKeyPair computeKeyPair(byte generator, byte[] prime) throws Exception {
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(ALGORITHM);

        // Signum 1 reads the prime as unsigned, so a leading byte such as 0xFF still gives a
        // positive p.
        BigInteger p = new BigInteger(1, prime);
        // The single generator byte is read as a signed value: 0x02 gives g = 2.
        BigInteger g = new BigInteger(new byte[]{generator});


        DHParameterSpec dhSkipParamSpec = new DHParameterSpec(p, g);

        // Initializing with an explicit spec makes the pair use this p and g instead of provider
        // defaults. Parameters the provider refuses make initialize throw here.
        keyPairGen.initialize(dhSkipParamSpec);

        // init session key

        KeyPair keyPair = keyPairGen.generateKeyPair();

        DHPublicKey pu = (DHPublicKey) keyPair.getPublic();
        DHPrivateKey pr = (DHPrivateKey) keyPair.getPrivate();

        return new SessionKeyPair(pu, pr);
    }

    @Override
    public SessionKeyPair computeKeyPairFromParams(DhKeyParams params) throws Exception {
        // Unlike computeKeyPair, both arrays are read as signed two's complement. That is the form
        // toByteArray produces in generateParams, so the values round-trip and the leading 0x00
        // byte keeps large primes positive.
        DHParameterSpec dhParameterSpec = new DHParameterSpec(new BigInteger(params.prime), new BigInteger(params.generator));
        KeyPairGenerator gen = KeyPairGenerator.getInstance(ALGORITHM);
        gen.initialize(dhParameterSpec);

        KeyPair keyPair = gen.generateKeyPair();

        DHPublicKey pu = (DHPublicKey) keyPair.getPublic();
        DHPrivateKey pr = (DHPrivateKey) keyPair.getPrivate();

        return new SessionKeyPair(pu, pr);
    }

    @Override
    public DhKeyParams generateParams(int keysize) throws NoSuchAlgorithmException, InvalidParameterSpecException {
        AlgorithmParameterGenerator algorithmParameterGenerator = AlgorithmParameterGenerator.getInstance(ALGORITHM);
        // keysize is the prime length in bits, for example 2048. A size the provider does not
        // support makes init throw.
        algorithmParameterGenerator.init(keysize);

        AlgorithmParameters algorithmParameters = algorithmParameterGenerator.generateParameters();
        DHParameterSpec dhParameterSpec = algorithmParameters.getParameterSpec(DHParameterSpec.class);

        // toByteArray adds a leading zero byte when the top bit is set, so a 2048-bit prime
        // normally encodes as 257 bytes.
        return new DhKeyParams(dhParameterSpec.getP().toByteArray(), dhParameterSpec.getG().toByteArray());
    }

    @Override
    public byte[] computeSharedSecret(byte[] pubKey, byte[] priKey, byte[] dhParamP, byte[] dhParamG) throws Exception {
        throw new NoSuchMethodException("not implement yet");
    }

    @Override
    public DhParam toDhParam(DhKeyParams params) {
        // Only the first generator byte is kept. For g = 2, toByteArray gives {0x02}, so that byte
        // holds the whole value.
        return new DhParam(params.prime, params.generator[0]);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
