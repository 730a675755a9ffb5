/*
 * Plain holder for the public and private key that every KeyExchange key-pair method returns.
 */
package cn.aldevia.sdk.core.java.encrypt;

import java.security.PrivateKey;
import java.security.PublicKey;

public class SessionKeyPair {
    public PublicKey publicKey;
    public PrivateKey privateKey;

    public SessionKeyPair(PublicKey publicKey, PrivateKey privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }
}
