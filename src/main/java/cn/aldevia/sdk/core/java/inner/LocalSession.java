/*
 * Session for local connections. It is built either from an existing id and key, or through
 * AbsSession from a pairing id and encryption type, and it also carries a network protocol type
 * byte.
 */
package cn.aldevia.sdk.core.java.inner;

import cn.aldevia.sdk.common.ByteUtil;

final class LocalSession extends AbsSession {

    private byte networkProtocolType;

    LocalSession(String sessionId, byte[] sessionKey) {
        setSessionId(sessionId);
        setSessionKey(sessionKey);
    }

    LocalSession(short pairingId, byte encryptType) throws Exception {
        super(pairingId, encryptType);
    }

    /**
     * A null key is stored as an empty array, so readers of sessionSecretKey never see null from
     * this setter.
     */
    protected void setSessionKey(byte[] sessionKey) {
        if (sessionKey == null) {
            sessionSecretKey = ByteUtil.EMPTY_BYTES;
            return;
        }
        sessionSecretKey = sessionKey;
    }

    public void setNetworkProtocolType(byte networkProtocolType) {
        this.networkProtocolType = networkProtocolType;
    }

    public byte getNetworkProtocolType() {
        return networkProtocolType;
    }

    @Override
    protected String getName() {
        return "LocalSession";
    }
}
