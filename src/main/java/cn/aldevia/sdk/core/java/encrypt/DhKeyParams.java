/*
 * Holds a Diffie-Hellman prime and generator as raw big-endian byte arrays. generateParams returns
 * them and computeKeyPairFromParams and toDhParam consume them.
 */
package cn.aldevia.sdk.core.java.encrypt;

public class DhKeyParams {
    public byte[] prime;            // big endian
    public byte[] generator;        // big endian


    public DhKeyParams(byte[] prime, byte[] generator) {
        this.prime = prime;
        this.generator = generator;
    }


}
