/*
 * Keeps one local session per device tag in LocalSessionManager, built from the stored device's
 * maximum key-exchange parameter length and DH type. generateSession returns the existing session
 * or creates one, and returns null when the device is unknown or creation throws. updateSession
 * then sets the device public key and session id and registers the id with XLinkCoreDeviceManager;
 * deleteSession removes both. A device must be stored in XLinkInnerLocalDeviceManager before a
 * session can be generated or updated.
 */
package cn.aldevia.sdk.core.java.inner;

import cn.aldevia.sdk.core.java.encrypt.EncryptManager;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;

public class XLinkCoreLocalSessionInterceptor implements SessionActionInterceptor {
	@Override
	public boolean updateSession(String deviceTag, String sessionId, byte[] devSessionPubKey) {
		LocalSession session = LocalSessionManager.getInstance().get(deviceTag);
		XLinkCoreDevice device = XLinkInnerLocalDeviceManager.getInstance().get(deviceTag);
		// Device, session, id and key must all be present; otherwise nothing changes and false is
		// returned.
		if (device != null && session != null && sessionId != null && devSessionPubKey != null) {
			session.setDevSessionPubKey(EncryptManager.getInstance().getKeyExchange((byte) device.getDHType()), devSessionPubKey);
			session.setSessionId(sessionId);
			XLinkCoreDeviceManager.getInstance().putSessionMapDevice(sessionId, deviceTag);
			return true;
		}
		return false;
	}

	@Override
	public boolean deleteSession(String deviceTag) {
		LocalSession session = LocalSessionManager.getInstance().removeByKey(deviceTag);
		if (session != null) {
			// Returns false when no session existed for the tag; otherwise returns the result of
			// removing its id from the manager's map.
			return XLinkCoreDeviceManager.getInstance().removeSessionMapDevice(session.getSessionId());
		}
		return false;
	}

	@Override
	public SessionReadable generateSession(String deviceTag) {
		LocalSession session = LocalSessionManager.getInstance().get(deviceTag);
		if (session != null) {
			return session;
		}
		XLinkCoreDevice device = XLinkInnerLocalDeviceManager.getInstance().get(deviceTag);
		if (device != null) {
			try {
				LocalSession newSession = new LocalSession(device.getMaxKeyExchangeParamLength(), (byte) device.getDHType());
				LocalSessionManager.getInstance().put(deviceTag, newSession);
				return newSession;
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	@Override
	public SessionReadable getReadableSession(String deviceTag) {
		return LocalSessionManager.getInstance().get(deviceTag);
	}
}
