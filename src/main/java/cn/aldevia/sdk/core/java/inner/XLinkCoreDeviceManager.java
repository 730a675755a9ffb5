/*
 * Tracks devices that connect as clients of the local MQTT broker, together with the sessions,
 * pairing data and cloud session ids tied to them, in one singleton. init stores the two
 * interceptors, resets client tracking, replays already connected broker clients through the
 * handler and then registers the handler; deinit removes the handler and clears the device, client
 * and session maps. A broker connect starts client-info tracking. When the info arrives,
 * notifyClientInfoObtained maps the device tag to the client address, stores the device and tells
 * listeners. A disconnect removes each device mapped to that address, deletes its session and
 * reports the device as lost. Session calls are forwarded to the session interceptor, and pairing
 * calls work on the PairingSessionManager store.
 */
package cn.aldevia.sdk.core.java.inner;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.data.Filterable;
import cn.aldevia.sdk.common.data.TraversalAction;
import cn.aldevia.sdk.common.json.JSONObject;
import cn.aldevia.sdk.core.advertiser.XLinkAdvertiser;
import cn.aldevia.sdk.core.java.mqtt.ClientConnectionListener;
import cn.aldevia.sdk.core.java.mqtt.XLinkLocalMqttBroker;
import cn.aldevia.sdk.core.java.mqtt.ClientSession;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.protocol.ProtocolManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class XLinkCoreDeviceManager implements PairingSessionActionInterceptor, SessionActionInterceptor {

	private static final String TAG = "XLinkCoreDeviceManager";
	/**
	 * Maps device tag to cloud device id while the cloud session is open. Only positive ids are
	 * stored, so a lookup result of 0 means no open session.
	 */
	private final HashMap<String, Integer> deviceCloudSessionIds = new HashMap<>(32);
	/**
	 * Maps session id to device tag. The local session interceptor fills it when it sets a session
	 * id, and it is pruned when that session is deleted.
	 */
	private final Map<String, String> sessionMapDevice = new HashMap<>(32);
	/**
	 * Copy-on-write set, so a notification loop runs over a snapshot and a listener may add or
	 * remove listeners while it is being called.
	 */
	private final Set<ClientNotifyListener> clientDeviceListeners = new CopyOnWriteArraySet<>();
	/**
	 * A single handler instance, so the object added in init is the same one removed in deinit.
	 */
	private final ClientConnectionListener brokerClientListener = new BrokerClientListenerHandler();
	/**
	 * 一些特定操作的拦截器
	 */
	private SessionActionInterceptor sessionInterceptor = null;
	/**
	 * Stays null until init. getDeviceClientAddrInfo and the disconnect path dereference it, so
	 * init must run before those are used.
	 */
	private DeviceClientInterceptor deviceClientInterceptor = null;

	/**
	 * Clients that connected before the handler is registered are replayed first, so they also
	 * start being tracked. Tracking is reset beforehand, so the replay starts from empty state.
	 */
	public void init(DeviceClientInterceptor clientInterceptor, SessionActionInterceptor sessionInterceptor) {
		this.deviceClientInterceptor = clientInterceptor;
		this.sessionInterceptor = sessionInterceptor;
		ClientInfoHelper.getInstance().reset();
		notifyConnectedClients();
		XLinkLocalMqttBroker.getInstance().addClientListener(brokerClientListener);
	}

	/**
	 * The handler is removed before the mass disconnect, so those disconnects do not reach this
	 * manager's handler. Listeners are also cleared before it. Cloud session ids and pairing data
	 * are left in place.
	 */
	public void deinit() {
		XLinkLocalMqttBroker.getInstance().removeClientListener(brokerClientListener);
		clientDeviceListeners.clear();
		XLinkLocalMqttBroker.getInstance().disconnectAllClient(false);
		ClientInfoHelper.getInstance().closeAll();
		XLinkInnerLocalDeviceManager.getInstance().clear();
		sessionMapDevice.clear();
		DeviceMapClientManager.getInstance().clear();
	}

	/**
	 * Discovery starts only when mac and pid are both non-empty and the tag they form has no
	 * connected client. Returns true only when discovery was started.
	 */
	public boolean scanWithConnectNewDevice(String mac, String pid) {
		if (!StringUtil.isEmpty(mac) && !StringUtil.isEmpty(pid)) {
			String devTag = CoreDeviceHelper.generateDeviceTag(mac, pid);
			if (!isDeviceClientConnected(devTag)) {
				XLog.d(TAG, "try scan device mac=" + mac + ",pid=" + pid);
				XLinkAdvertiser.getInstance().discoverDevice(mac, pid, 4);
				return true;
			} else {
				XLog.d(TAG, "device already connected and not scan again mac=" + mac + ",pid=" + pid);
			}
		}
		return false;
	}

	/**
	 * Only pid has to be non-empty; mac is passed on even when it is empty.
	 */
	public void cancelNewDeviceConnected(String mac, String pid) {
		if (!StringUtil.isEmpty(pid)) {
			XLinkAdvertiser.getInstance().cancelDiscoverDevice(mac, pid, 4);
		}
	}

	/**
	 * The connection state is read before discovery is cancelled and is then returned, so true
	 * means the device's client is on the broker. This path cancels with the two-argument form.
	 */
	public boolean finishedNewDeviceConnected(String mac, String pid) {
		if (!StringUtil.isEmpty(mac) && !StringUtil.isEmpty(pid)) {
			String deviceTag = CoreDeviceHelper.generateDeviceTag(mac, pid);
			boolean isConnected = XLinkCoreDeviceManager.getInstance().isDeviceClientConnected(deviceTag);
			XLinkAdvertiser.getInstance().cancelDiscoverDevice(mac, pid);
			return isConnected;
		}
		return false;
	}

	/**
	 * Returns false when no device is stored under the tag as given, without applying the
	 * interceptor. Otherwise tracking restarts for the client address mapped to that tag.
	 */
	public boolean refreshDeviceInfo(String deviceTag) {
		if (XLinkInnerLocalDeviceManager.getInstance().containsKey(deviceTag)) {
			String clientAddr = DeviceMapClientManager.getInstance().get(deviceTag);
			return ClientInfoHelper.getInstance().startTracking(clientAddr);
		}
		return false;
	}

	/**
	 * Topics are unsubscribed first. The address then comes from the intercepted tag, so with the
	 * gateway interceptor a sub-device tag resolves to its gateway's client.
	 */
	public void disconnectDeviceByDevTag(byte tryReason, String deviceTag) {
		unsubscribeDeviceTopics(deviceTag);
		String clientAddr = getDeviceClientAddrInfo(deviceTag);
		disconnectClient2(tryReason, deviceTag, clientAddr);
	}

	/**
	 * Resolves the tag from the client id. When no device is mapped, topic removal is skipped, but
	 * the client still goes to disconnectClient2 with a null tag handed to the interceptor.
	 */
	public void disconnectDeviceByClientId(byte tryReason, String clientId) {
		String devTag = getDeviceTagByClientId(clientId);
		String clientAddr = XLinkLocalMqttBroker.getInstance().getClientAddrByClientId(clientId);
		if (devTag != null) {
			unsubscribeDeviceTopics(devTag);
		}
		disconnectClient2(tryReason, devTag, clientAddr);
	}

	public void addClientDeviceListener(ClientNotifyListener listener) {
		if (listener != null) {
			synchronized (clientDeviceListeners) {
				clientDeviceListeners.add(listener);
			}
		}
	}

	public void removeClientDeviceListener(ClientNotifyListener listener) {
		if (listener != null) {
			synchronized (clientDeviceListeners) {
				clientDeviceListeners.remove(listener);
			}
		}
	}

	public Collection<XLinkCoreDevice> filterValues(Filterable<XLinkCoreDevice> filter) {
		return XLinkInnerLocalDeviceManager.getInstance().filterValues(filter);
	}

	public void traverseAllValues(TraversalAction<String, XLinkCoreDevice> action) {
		XLinkInnerLocalDeviceManager.getInstance().traverseAllMap(action);
	}

	/**
	 * Maps the tag through the interceptor to a client address, then asks the broker for that
	 * client's id.
	 */
	public String getDeviceClientId(String deviceTag) {
		String addrInfo = getDeviceClientAddrInfo(deviceTag);
		return XLinkLocalMqttBroker.getInstance().getClientId(addrInfo);
	}

	/**
	 * The interceptor may replace the tag before the lookup. With the gateway interceptor, a
	 * sub-device tag becomes its gateway's tag, so the sub-device gets the gateway's address.
	 */
	public String getDeviceClientAddrInfo(String deviceTag) {
		deviceTag = deviceClientInterceptor.interceptDeviceTag(deviceTag);
		return DeviceMapClientManager.getInstance().get(deviceTag);
	}

	/**
	 * An empty or null id returns null without touching the map.
	 */
	public String getDeviceTagBySessionId(String sessionId) {
		if (StringUtil.isEmpty(sessionId)) {
			return null;
		}
		return sessionMapDevice.get(sessionId);
	}

	/**
	 * Reverse lookup: the broker turns the client id into an address, then the tags mapped to that
	 * address are collected. When several tags share one address, whichever the collection yields
	 * first is returned.
	 */
	public String getDeviceTagByClientId(final String clientId) {
		if (StringUtil.isEmpty(clientId)) {
			return null;
		}
		String clientAddrInfo = XLinkLocalMqttBroker.getInstance().getClientAddrByClientId(clientId);
		Filterable<String> filter = new Filterable<String>() {
			@Override
			public boolean isMatch(String compareItem) {
				return compareItem.equals(clientAddrInfo);
			}
		};
		Collection<String> deviceTagArray = DeviceMapClientManager.getInstance().filterKeysByValue(filter);
		if (deviceTagArray.size() > 0) {
			return deviceTagArray.iterator().next();
		}
		return null;
	}

	public XLinkCoreDevice getCoreDeviceByDeviceTag(String deviceTag) {
		return XLinkInnerLocalDeviceManager.getInstance().get(deviceTag);
	}

	/**
	 * Calls mergeWithCoreDevice on the given device with the stored device of the same tag, but
	 * only when a different stored instance exists. Returns false when nothing is stored or the
	 * given object is the stored one. The given device is not put into the store here.
	 */
	public boolean updateLocalCoreDeviceInfo(XLinkCoreDevice device) {
		if (device != null) {
			String deviceTag = device.getDeviceTag();
			XLinkCoreDevice existsDevice = XLinkInnerLocalDeviceManager.getInstance().get(deviceTag);
			if (device != existsDevice && existsDevice != null) {
				device.mergeWithCoreDevice(existsDevice);
				return true;
			}
		}
		return false;
	}

	/**
	 * True once device info has been stored for the tag. This can differ from whether the broker
	 * client is still connected; isDeviceClientConnected checks that.
	 */
	public boolean isCoreDeviceConnected(String deviceTag) {
		XLinkCoreDevice device = XLinkInnerLocalDeviceManager.getInstance().get(deviceTag);
		return device != null;
	}

	/**
	 * Checks the broker connection for the intercepted tag's client address. An empty tag gives
	 * false.
	 */
	public boolean isDeviceClientConnected(String deviceTag) {
		if (!StringUtil.isEmpty(deviceTag)) {
			String clientAddrInfo = getDeviceClientAddrInfo(deviceTag);
			return XLinkLocalMqttBroker.getInstance().isClientConnected(clientAddrInfo);
		}
		return false;
	}

	/**
	 * Builds an object whose PAIRING_INFO member maps each pair key to its pairing info, then
	 * returns it serialised.
	 */
	public String generatePairInfoJson() {
		JSONObject pairInfo = new JSONObject();
		JSONObject keyValMap = new JSONObject();
		XLinkCoreDeviceManager.getInstance().getPairInfoJson(keyValMap);
		pairInfo.put("PAIRING_INFO", keyValMap);
		return pairInfo.toString();
	}

	/**
	 * Empty tags and ids of 0 or less are ignored, which keeps every stored id positive. A later
	 * call for the same tag replaces the id.
	 */
	public void setDeviceCloudSessionOpened(String deviceTag, int deviceId) {
		if (!StringUtil.isEmpty(deviceTag) && deviceId > 0) {
			synchronized (deviceCloudSessionIds) {
				deviceCloudSessionIds.put(deviceTag, deviceId);
			}
		}
	}

	/**
	 * Removes the entry and returns the id it held, or 0 when none was open. For example, after
	 * opening with 17, the first close returns 17 and a second close returns 0.
	 */
	public int setDeviceCloudSessionClosed(String deviceTag) {
		if (!StringUtil.isEmpty(deviceTag)) {
			synchronized (deviceCloudSessionIds) {
				Integer integer = deviceCloudSessionIds.remove(deviceTag);
				if (integer != null) {
					return integer;
				}
			}
		}
		return 0;
	}

	public boolean isCloudSessionOpened(String deviceTag) {
		return getCloudSessionOpenedDeviceId(deviceTag) > 0;
	}

	public int getCloudSessionOpenedDeviceId(String deviceTag) {
		if (!StringUtil.isEmpty(deviceTag)) {
			Integer integer = deviceCloudSessionIds.get(deviceTag);
			if (integer != null) {
				return integer;
			}
		}
		return 0;
	}


	/**
	 * The four session methods forward to the interceptor given to init and return its result
	 * unchanged.
	 */
	@Override
	public boolean updateSession(String deviceTag, String sessionId, byte[] devSessionPubKey) {
		return sessionInterceptor.updateSession(deviceTag, sessionId, devSessionPubKey);
	}

	@Override
	public boolean deleteSession(String deviceTag) {
		return sessionInterceptor.deleteSession(deviceTag);
	}

	@Override
	public SessionReadable generateSession(String deviceTag) {
		return sessionInterceptor.generateSession(deviceTag);
	}

	@Override
	public SessionReadable getReadableSession(String deviceTag) {
		return sessionInterceptor.getReadableSession(deviceTag);
	}


	/**
	 * Reuses the pairing stored for the key and overwrites its id and signature, or creates a new
	 * pairing from them; either way it is put back under the key. The id passes through
	 * ByteUtil.intSubLastShort before it is stored, and a null signature is accepted here.
	 */
	@Override
	public PairingReadable generatePairingSessionForCloud(String pairKey, short pairId, byte[] pairSignature) {
		PairingData pairSession = PairingSessionManager.getInstance().get(pairKey);
		if (pairSession == null) {
			pairSession = PairingData.newFromPairing(ByteUtil.intSubLastShort(pairId), pairSignature);
		} else {
			pairSession.setPairingId(ByteUtil.intSubLastShort(pairId));
			pairSession.setPairingSignature(pairSignature);
		}
		PairingSessionManager.getInstance().put(pairKey, pairSession);
		return pairSession;
	}

	/**
	 * An existing pairing is kept only when it already has a handshake session. Otherwise a new
	 * one is built from the tag and replaces the stored entry. If building throws, the error is
	 * logged, null is returned and any old entry stays.
	 */
	@Override
	public PairingReadable generatePairingSessionForLocal(String deviceTag, String pairKey) {
		PairingData pairSession = PairingSessionManager.getInstance().get(pairKey);
		if (pairSession == null || pairSession.getHandshakeSession() == null) {
			try {
				pairSession = PairingData.newFromDeviceTag(deviceTag);
				PairingSessionManager.getInstance().put(pairKey, pairSession);
			} catch (Exception e) {
				XLog.e(TAG, e, "generate local pairing session for ", deviceTag);
				pairSession = null;
			}
		}
		return pairSession;
	}

	@Override
	public PairingReadable getReadablePairingSession(String pairKey) {
		return PairingSessionManager.getInstance().get(pairKey);
	}

	@Override
	public void deletePairingSession(String pairKey) {
		PairingSessionManager.getInstance().removeByKey(pairKey);
	}

	/**
	 * Returns false when no pairing exists for the key; otherwise returns the result of
	 * setDevSessionKey.
	 */
	@Override
	public boolean updateHandshakeSession(String handshakeSessionId, String pairKey, String devSessionId, byte[] devSessionPubKey) {
		PairingData pairSession = PairingSessionManager.getInstance().get(pairKey);
		if (pairSession != null) {
			return pairSession.setDevSessionKey(handshakeSessionId, devSessionId, devSessionPubKey);
		}
		return false;
	}

	/**
	 * Requires both a stored pairing and a non-null signature. Only then are the id and signature
	 * replaced, and only then does it return true.
	 */
	@Override
	public boolean updatePairingSession(String pairKey, short pairingId, byte[] pairingSignature) {
		PairingData pairSession = PairingSessionManager.getInstance().get(pairKey);
		if (pairSession != null) {
			if (pairingSignature != null) {
				pairSession.setPairingId(ByteUtil.intSubLastShort(pairingId));
				pairSession.setPairingSignature(pairingSignature);
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Adds one member per pair key, each filled by getPairingInfoJson using the field names first
	 * and second. Existing members of the given object with the same key are overwritten.
	 */
	@Override
	public void getPairInfoJson(final JSONObject pairInfo) {
		PairingSessionManager.getInstance().traverseAllMap(new TraversalAction<String, PairingData>() {
			@Override
			public boolean doAction(String key, PairingData value) {
				JSONObject object = new JSONObject();
				value.getPairingInfoJson(object, "first", "second");
				pairInfo.put(key, object);
				return false;
			}
		});
	}

	/**
	 * Copies only pairings whose key is in keys; null or empty keys fall back to all pairings. For
	 * example, keys {a} with stored a and b adds only a. The same object that was passed in is
	 * returned.
	 */
	public JSONObject getFilterPairInfoJson(final JSONObject pairInfo, final Collection<String> keys) {
		if (keys != null && keys.size() > 0) {
			PairingSessionManager.getInstance().traverseAllMap(new TraversalAction<String, PairingData>() {
				@Override
				public boolean doAction(String key, PairingData value) {
					if (keys.contains(key)) {
						JSONObject object = new JSONObject();
						value.getPairingInfoJson(object, "first", "second");
						pairInfo.put(key, object);
					}
					return false;
				}
			});
		} else {
			getPairInfoJson(pairInfo);
		}
		return pairInfo;
	}


	/**
	 * Called by the local session interceptor after it sets a session id, so that
	 * getDeviceTagBySessionId can find the device.
	 */
	protected void putSessionMapDevice(String sessionId, String devTag) {
		synchronized (sessionMapDevice) {
			sessionMapDevice.put(sessionId, devTag);
		}
	}

	/**
	 * Returns true for any non-empty id, whether or not it was mapped.
	 */
	protected boolean removeSessionMapDevice(String sessionId) {
		if (!StringUtil.isEmpty(sessionId)) {
			synchronized (sessionMapDevice) {
				sessionMapDevice.remove(sessionId);
			}
			return true;
		}
		return false;
	}


	private XLinkCoreDeviceManager() {
	}

	public static XLinkCoreDeviceManager getInstance() {
		return LazyHolder.INSTANCE;
	}

	/**
	 * Feeds each already connected broker client through the same handler a new connection would
	 * use.
	 */
	private void notifyConnectedClients() {
		Collection<ClientSession> sessionSet = XLinkLocalMqttBroker.getInstance().getConnectedClients();
		for (ClientSession session : sessionSet) {
			brokerClientListener.onClientConnected(session);
		}
	}

	/**
	 * A null tag does nothing. The address is read through the interceptor before anything is
	 * removed. Then the device's session topics are unsubscribed, along with the pairing topic of
	 * the handshake session id derived from the first part the tag splits into.
	 */
	private void unsubscribeDeviceTopics(final String deviceTag) {
		if (deviceTag == null) {
			return;
		}
		String clientAddr = getDeviceClientAddrInfo(deviceTag);
		ProtocolManager.getInstance().localUnsubscribedDeviceSessionTopics(deviceTag);
		String macAddress = CoreDeviceHelper.separateMacAndPidFromDeviceTag(deviceTag)[0];
		String sessionId = CoreDeviceHelper.getHandshakeSessionId(macAddress);
		ProtocolManager.getInstance().localUnsubscribedFixTopics(clientAddr, "TOPIC_TYPE_PAIRING", sessionId);
	}

	/**
	 * Without an address there is no client to drop. The interceptor may keep the client, as the
	 * gateway interceptor does for sub-device tags. Otherwise the client's fixed topics are
	 * unsubscribed by its id before the broker disconnects it.
	 */
	private void disconnectClient2(byte tryReason, String devTag, String clientAddr) {
		if (clientAddr == null) {
			return;
		}
		if (deviceClientInterceptor.isClientShouldDisconnect(devTag, clientAddr)) {
			XLog.d(TAG, "disconnect device=" + devTag + "/client=" + clientAddr);
			String clientId = XLinkLocalMqttBroker.getInstance().getClientId(clientAddr);
			ProtocolManager.getInstance().localUnsubscribedFixTopics(clientAddr, "TOPIC_TYPE_CLIENT", clientId);
			ProtocolManager.getInstance().localUnsubscribedFixTopics(clientAddr, "TOPIC_TYPE_CLIENT_INFO", clientId);
			XLinkLocalMqttBroker.getInstance().disconnectClient(tryReason, clientAddr);
		}
	}

	/**
	 * deviceInfo must not be null. Address and device are stored under the tag before listeners
	 * run, so a listener can already look the device up. A repeat for the same tag replaces both.
	 */
	protected void notifyClientInfoObtained(String clientAddr, XLinkCoreDevice deviceInfo) {
		String deviceTag = deviceInfo.getDeviceTag();
		DeviceMapClientManager.getInstance().put(deviceTag, clientAddr);
		XLinkInnerLocalDeviceManager.getInstance().put(deviceTag, deviceInfo);
		notifyClientDeviceListeners(clientAddr, deviceInfo, true);
	}

	/**
	 * Removes each tag mapped to the lost address. For each one, the session is deleted through
	 * the interceptor, the stored device is dropped, and listeners receive that removed device.
	 */
	protected void notifyClientInfoLost(String clientAddr) {
		Collection<Map.Entry<String, String>> entries = DeviceMapClientManager.getInstance().removeAllByValue(clientAddr);
		if (entries.size() > 0) {
			for (Map.Entry<String, String> entry : entries) {
				deleteSession(entry.getKey());
				XLog.d(TAG, "delete device session:" + entry.getKey());
				XLinkCoreDevice localDevice = XLinkInnerLocalDeviceManager.getInstance().removeByKey(entry.getKey());
				notifyClientDeviceListeners(clientAddr, localDevice, false);
			}
		}
	}

	private void notifyClientDeviceListeners(String clientAddr, XLinkCoreDevice localDevice, boolean obtain) {
		if (obtain) {
			for (ClientNotifyListener listener : clientDeviceListeners) {
				listener.onClientNotifyObtained(clientAddr, localDevice);
			}
		} else {
			for (ClientNotifyListener listener : clientDeviceListeners) {
				listener.onClientNotifyLost(clientAddr, localDevice);
			}
		}
	}


	/**
	 * Created by class initialisation on the first getInstance call.
	 */
	private static class LazyHolder {
		private static final XLinkCoreDeviceManager INSTANCE = new XLinkCoreDeviceManager();
	}

	private static class BrokerClientListenerHandler implements ClientConnectionListener {
		@Override
		public void onClientConnected(ClientSession clientSession) {
			// Loopback clients are skipped, so no client-info tracking starts for connections from
			// the same host.
			if (clientSession != null && !clientSession.getAddress().getIPaddress().isLoopbackAddress()) {
				String ipAddress = clientSession.getAddress().getIpAddressInfo();
				ClientInfoHelper.getInstance().startTracking(ipAddress);
			}
		}

		@Override
		public void onClientDisconnected(ClientSession clientSession) {
			if (clientSession == null) {
				return;
			}
			// Disconnects are not filtered by loopback. Tracking stops, and any devices mapped to
			// this address are reported lost.
			String ipAddress = clientSession.getAddress().getIpAddressInfo();
			ClientInfoHelper.getInstance().stopTracking(ipAddress);
			XLinkCoreDeviceManager.getInstance().notifyClientInfoLost(ipAddress);
		}
	}
}
