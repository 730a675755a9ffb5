/*
 * Contract for a Diffie-Hellman style exchange. Generate parameters, derive the app's key pair
 * from them, and convert them to a DhParam for storage. Later, combine a peer's public key with
 * the private key into a shared secret.
 */
package cn.aldevia.sdk.core.java.encrypt;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidParameterSpecException;

public interface KeyExchange {
    /**
     * Type codes read by EncryptManager.getKeyExchange: 0x00 selects SimpleDH and 0x01 selects
     * JavaDhKeyExchange.
     */
    public byte simpleDhType = 0x00;
    public byte dhType = 0x01;

    public SessionKeyPair computeKeyPair(byte generator, byte[] prime) throws Exception;

    public SessionKeyPair computeKeyPairFromParams(DhKeyParams params) throws Exception;

    public DhKeyParams generateParams(int keysize) throws NoSuchAlgorithmException, InvalidParameterSpecException;

    public byte[] computeSharedSecret(byte[] pubKey, byte[] priKey, byte[] dhParamP, byte[] dhParamG) throws Exception;

    public DhParam toDhParam(DhKeyParams params);
}
