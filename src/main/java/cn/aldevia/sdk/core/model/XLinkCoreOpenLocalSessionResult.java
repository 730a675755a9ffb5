/*
 * Carries the result of opening a local session: the session id and the device's session public
 * key, plus a comm type that is set separately.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.core.java.inner.SessionReadable;

public class XLinkCoreOpenLocalSessionResult {

    private byte commType;
    private String sessionId;
    private byte[] devSessionPubKey;

    /**
     * Takes only the id and key from sessionReadable; commType stays 0 until setCommType is
     * called.
     */
    public XLinkCoreOpenLocalSessionResult(SessionReadable sessionReadable) {
        this(sessionReadable.getSessionId(), sessionReadable.getDevSessionPubKey());
    }

    public XLinkCoreOpenLocalSessionResult() {
    }

    public XLinkCoreOpenLocalSessionResult(String sessionId, byte[] devSessionPubKey) {
        this.sessionId = sessionId;
        this.devSessionPubKey = devSessionPubKey;
    }

    public byte getCommType() {
        return commType;
    }

    public void setCommType(byte commType) {
        this.commType = commType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public byte[] getDevSessionPubKey() {
        return devSessionPubKey;
    }

    public void setDevSessionPubKey(byte[] devSessionPubKey) {
        this.devSessionPubKey = devSessionPubKey;
    }
}
