/*
 * Callbacks that look up, create, update and delete pairing sessions. Lookup goes by mac, updates
 * and deletion go by device tag, and creation has separate local and cloud variants, where the
 * cloud variant takes an existing id and signature. Pairing info can also be written into a JSON
 * object.
 */
package cn.aldevia.sdk.core.java.inner;

import cn.aldevia.sdk.common.json.JSONObject;
import cn.aldevia.sdk.core.CoreCallbackMarker;

/**
 * 配对拦截器
 *
 */
public interface PairingSessionActionInterceptor extends CoreCallbackMarker {

    PairingReadable getReadablePairingSession(String mac);

    PairingReadable generatePairingSessionForLocal(String mac, String productId);

    PairingReadable generatePairingSessionForCloud(String mac, short id, byte[] signature);

    boolean updatePairingSession(String deviceTag, short pairingId, byte[] pairingSecretKey);

    boolean updateHandshakeSession(String deviceTag,
                                   String handshakeSessionId,
                                   String handshakeSessionKey,
                                   byte[] sessionSecretKey);

    void deletePairingSession(String deviceTag);

    /**
     * 将配对信息写入给定的json对象中
     */
    void getPairInfoJson(JSONObject pairInfoJson);
}
