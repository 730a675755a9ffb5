/*
 * Read-only view of a pairing: its id and signature, validity checks, the nested handshake session
 * and export to JSON.
 */
package cn.aldevia.sdk.core.java.inner;

import cn.aldevia.sdk.common.json.JSONObject;

public interface PairingReadable {

    short getPairingId();

    byte[] getPairingSignature();

    boolean isPairingSessionValid();


    SessionReadable getHandshakeSession();

    boolean isHandshakeSessionValid();


    JSONObject getPairingInfoJson(JSONObject pairInfo, String mac, String productId);
}
