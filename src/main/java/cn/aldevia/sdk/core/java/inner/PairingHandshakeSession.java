/*
 * Handshake-stage session. One constructor takes a key pair with DH parameters and the other a
 * pairing id and encryption type; both forward to AbsSession, and the class adds only its name.
 */
package cn.aldevia.sdk.core.java.inner;

import cn.aldevia.sdk.core.java.encrypt.DhParam;

final class PairingHandshakeSession extends AbsSession {

    public PairingHandshakeSession(byte[] handshakePrivateKey, byte[] handshakePublicKey, DhParam dhParam) {
        super(handshakePrivateKey, handshakePublicKey, dhParam);
    }

    public PairingHandshakeSession(short pairingId, byte encryptType) throws Exception {
        super(pairingId, encryptType);
    }

    @Override
    protected String getName() {
        return "PairingHandshakeSession";
    }

}
