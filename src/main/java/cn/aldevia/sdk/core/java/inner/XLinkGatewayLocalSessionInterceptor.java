/*
 * Extends the core local session interceptor for gateways. Sessions of gateway sub devices live in
 * LocalSessionManager, keyed by device tag. Deleting a gateway's session first deletes the session
 * of each sub device the gateway manager lists for it. Other device types fall through to the
 * parent.
 */
package cn.aldevia.sdk.core.java.inner;

import java.util.ArrayList;
import java.util.List;

public class XLinkGatewayLocalSessionInterceptor extends XLinkCoreLocalSessionInterceptor {
    private final List<String> subDeviceTags = new ArrayList<>();

    @Override
    public boolean updateSession(String devTag, String sessionID, byte[] sessionKey) {
        // device type 2: gateway sub device
        if (GatewayCoreDeviceHelper.getDeviceTypeByDevTag(devTag) == 2) {
            // 更新网关子设备的session
            LocalSession session = LocalSessionManager.getInstance().get(devTag);
            // Only an existing session is updated, so generateSession must run first for a sub
            // device. The new session id is also mapped back to the tag.
            if (session != null) {
                session.setSessionId(sessionID);
                session.setSessionKey(sessionKey);
                XLinkCoreDeviceManager.getInstance().putSessionMapDevice(sessionID, devTag);
                return true;
            }
        } else {
            return super.updateSession(devTag, sessionID, sessionKey);
        }
        return false;
    }

    @Override
    public SessionReadable generateSession(String devTag) {
        if (GatewayCoreDeviceHelper.getDeviceTypeByDevTag(devTag) == 2) {
            LocalSession session = LocalSessionManager.getInstance().get(devTag);
            if (session == null) {
                // A new sub device session starts with a null id and key, which updateSession
                // fills in later.
                session = new LocalSession(null, null);
                LocalSessionManager.getInstance().put(devTag, session);
            }
            return session;
        } else {
            return super.generateSession(devTag);
        }
    }

    @Override
    public boolean deleteSession(String devTag) {
        // device type 1: gateway, its sub device sessions are deleted too
        if (GatewayCoreDeviceHelper.getDeviceTypeByDevTag(devTag) == 1) {
            // The shared list is filled, used and cleared under its lock, so concurrent gateway
            // deletes cannot mix their tags.
            synchronized (subDeviceTags) {
                XLinkGatewayDeviceManager.getInstance().getSubDeviceTagsFromGateway(devTag, subDeviceTags);
                for (String subDeviceTag : subDeviceTags) {
                    super.deleteSession(subDeviceTag);
                }
                subDeviceTags.clear();
            }
        }
        return super.deleteSession(devTag);
    }
}
