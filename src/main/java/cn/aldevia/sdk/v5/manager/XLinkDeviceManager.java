/*
 * Singleton that holds every device as an XLinkInnerDevice and drives its local and cloud links.
 * init must run before anything else: it creates the handler, chooses the interceptor and
 * registers the manager's listeners with the cloud connection, core SDK, local MQTT broker, UDP
 * discovery server and environment helper, all of which deinit removes again. Public calls set a
 * device's connection flags, then connectInnerDevice and tryConnectLocal advance the device one
 * step per call, each step's outcome returning through a callback the device holds. Every state
 * change passes through changInnerDevState, which posts the merged state to the listeners on the
 * handler thread. The pending, upload and subscribing collections are shared between threads, each
 * guarded by its own lock.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.restful.api.app.DeviceApi;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.handler.XHandlerable;
import cn.aldevia.sdk.common.handler.XLinkHandlerHelper;
import cn.aldevia.sdk.common.handler.XLooperable;
import cn.aldevia.sdk.common.http.SimpleHttpCallback;
import cn.aldevia.sdk.core.XLinkCoreSDK;
import cn.aldevia.sdk.core.XLinkOperationHandlerAdapter;
import cn.aldevia.sdk.core.bridge.OperationRequest;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.inner.GatewayCoreDeviceHelper;
import cn.aldevia.sdk.core.java.inner.XLinkCoreDeviceManager;
import cn.aldevia.sdk.core.java.mqtt.LocalMQTTClientManager;
import cn.aldevia.sdk.core.java.xlinkpro.XLinkUdpServerManager;
import cn.aldevia.sdk.core.model.CoreDeviceContact;
import cn.aldevia.sdk.core.model.StateSource;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.task.TaskListener;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.v5.base.XLinkEnvironmentNotifyHelper;
import cn.aldevia.sdk.v5.listener.XLinkDeviceStateListener;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.module.http.XLinkSyncDeviceListTask;
import cn.aldevia.sdk.v5.module.main.XLinkConfig;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.sdk.v5.util.DeviceHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps the devices of the SDK and their local (LAN) and cloud connections. A device asks for a
 * local and/or a cloud link through its connection flags; the manager then discovers the device
 * on the LAN, pairs with it (with a ticket from the cloud or the default ticket), opens the local
 * session, opens the cloud session, and reports every state change to the device state listeners
 * on its handler thread.
 */
public class XLinkDeviceManager {
    private static final String TAG = "XLinkDeviceManager";

    /** Handler messages, handled by {@link DeviceMgrHandleActionImpl}. */
    static final int MSG_RELEASE_PENDING_DEVICES = 101;
    static final int MSG_SYNC_SUBSCRIBED_DEVICES = 103;
    static final int MSG_SYNC_ALL_DEVICES = 104;
    static final int MSG_UPLOAD_PAIRING_INFO = 105;
    static final int MSG_NOTIFY_DEVICE_CHANGED = 106;

    /** A device not found on the LAN within this time stops being searched for. */
    private static final int LOCAL_DISCOVERY_TIMEOUT = 30 * 1000;
    /** A local pairing or session step counts as running for at most this long. */
    private static final long LOCAL_STEP_TIMEOUT = 20 * 1000;
    /**
     * Delay before a requested device-list sync; requestSync restarts it on each request, so
     * several requests within one second end in a single sync.
     */
    private static final int SYNC_DELAY = 1000;

    /**
     * Every held device keyed by device tag; the internal methods act only on XLinkInnerDevice
     * entries and treat anything else like an absent device.
     */
    final InnerDeviceStore deviceMap = new InnerDeviceStore();
    /**
     * Copy-on-write, so the handler thread can iterate it while other threads add or remove
     * listeners; a listener added twice is kept once.
     */
    final Collection<XLinkDeviceStateListener> deviceStateListeners = new CopyOnWriteArraySet<>();
    /** Devices being searched for on the LAN, released by message 101. */
    final Map<String, XLinkInnerDevice> pendingInnerDevices = new HashMap<>();
    /** Devices whose pairing info still has to be uploaded, handled by message 105. */
    final Set<String> pairingUploadTags = new LinkedHashSet<>();
    /**
     * Chosen in init, from the config's interceptor provider when there is one; null before init
     * and after deinit, which every use checks.
     */
    DeviceManageInterceptor deviceStore;
    /**
     * Created in init and nulled in deinit; methods that post to it return quietly while it is
     * null.
     */
    XHandlerable handler;

    /**
     * Start time of the running pairing or session-open step per device; tryConnectLocal reads it
     * to avoid overlapping steps, and changInnerDevState drops the entry on any local state but
     * CONNECTING.
     */
    private final Map<String, Long> mLocalStepStartTimes = new ConcurrentHashMap<>();
    /** Devices being added; their subscription changes wait here until the add ends. */
    private final Map<String, DeviceChangeEvent> mSubscribingEvents = new HashMap<>();
    private final DeviceMgrCloudListenerImpl mCloudListener = new DeviceMgrCloudListenerImpl();
    private final LocalConnectStateListener mLocalConnectStateListener = new LocalConnectStateListener();
    private final LocalEventListenerImpl mLocalEventListener = new LocalEventListenerImpl();
    private final DeviceMgrDiscoveryHandleImpl mDiscoveryHandler = new DeviceMgrDiscoveryHandleImpl();
    /**
     * Created in init around the handler and unregistered in deinit.
     */
    private EnvironmentChangedListenerImpl mEnvironmentListener;
    /**
     * Volatile because the setter and tryConnectLocal may run on different threads.
     */
    private volatile boolean mAllowDefaultTicket;
    /**
     * Starts true, so local links are tried before any network notice arrives; onWifiAvailable and
     * onWifiUnavailable flip it.
     */
    private volatile boolean mWifiAvailable = true;

    /**
     * Private; the single instance comes from Holder.
     */
    private XLinkDeviceManager() {
    }

    public static XLinkDeviceManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The instance is created on the first getInstance call, and JVM class initialisation makes
     * that happen once even under concurrent calls.
     */
    private static final class Holder {
        private static final XLinkDeviceManager INSTANCE = new XLinkDeviceManager();
    }

    // ================================ lifecycle ================================

    public synchronized void init(XLooperable looperable) {
        // init and deinit are synchronized on the instance, so they can't interleave. The handler
        // comes first because the environment listener and every later message need it.
        handler = XLinkHandlerHelper.getInstance().getHandlerable(looperable);
        handler.setXHandleMsgAction(new DeviceMgrHandleActionImpl());
        XLinkHandlerHelper.getInstance().prepareLooperable(handler, handler.getXLooper());

        XLinkConfig config = XLinkSDK.getConfig();
        // Without a config or a provider the built-in XLinkCoreDeviceManageInterceptor is used.
        deviceStore = config != null && config.getInterpcetorProvider() != null
                ? config.getInterpcetorProvider().createDeviceManageInterceptor()
                : new XLinkCoreDeviceManageInterceptor();
        // The store reports its data changes to a listener that holds this manager.
        deviceMap.setOnDataChangedListener(new DeviceMgrDataChangedListenerImpl(this));

        // The outside sources are registered only after the handler and the interceptor are in
        // place.
        XLinkCloudConnectionManager.getInstance().addCloudListener(mCloudListener);
        XLinkCoreSDK.getInstance().addCoreSDKListener(mLocalConnectStateListener);
        LocalMQTTClientManager.getInstance().addLocalEventListener(mLocalEventListener);
        XLinkUdpServerManager.getInstance().addListener(mDiscoveryHandler);
        mEnvironmentListener = new EnvironmentChangedListenerImpl(handler);
        XLinkEnvironmentNotifyHelper.getInstance().addEnvironmentChangedListener(mEnvironmentListener);
    }

    public synchronized void deinit() {
        // Listeners are removed first, so the sources stop calling in before the state below is
        // cleared.
        XLinkCloudConnectionManager.getInstance().removeCloudListener(mCloudListener);
        XLinkCoreSDK.getInstance().removeCoreSDKListener(mLocalConnectStateListener);
        LocalMQTTClientManager.getInstance().removeLocalEventListener(mLocalEventListener);
        XLinkUdpServerManager.getInstance().removeListener(mDiscoveryHandler);
        if (mEnvironmentListener != null) {
            XLinkEnvironmentNotifyHelper.getInstance().removeEnvironmentChangedListener(mEnvironmentListener);
            mEnvironmentListener = null;
        }

        // Discovery is cancelled for each device before deviceMap is cleared, since the device
        // list is read from the map.
        for (XLinkInnerDevice innerDevice : getInnerDevices()) {
            XLinkCoreDeviceManager.getInstance().cancelNewDeviceConnected(innerDevice.getMacAddress(), innerDevice.getProductId());
        }
        deviceMap.clear();
        deviceMap.setOnDataChangedListener(null);
        // Each collection is cleared under the same lock its other users take.
        synchronized (pendingInnerDevices) {
            pendingInnerDevices.clear();
        }
        synchronized (pairingUploadTags) {
            pairingUploadTags.clear();
        }
        synchronized (mSubscribingEvents) {
            mSubscribingEvents.clear();
        }
        mLocalStepStartTimes.clear();
        // The interceptor is released and dropped; later uses see null and skip it.
        if (deviceStore != null) {
            deviceStore.release();
            deviceStore = null;
        }
        if (handler != null) {
            // Queued messages with these ids are removed before the handler is released, so none
            // of them runs after the state is gone.
            for (int msgId : new int[]{MSG_RELEASE_PENDING_DEVICES, 102, MSG_SYNC_SUBSCRIBED_DEVICES,
                    MSG_SYNC_ALL_DEVICES, MSG_UPLOAD_PAIRING_INFO, MSG_NOTIFY_DEVICE_CHANGED, 203, 204, 300}) {
                handler.removeXMessages(msgId);
            }
            handler.releaseXHandler();
            handler = null;
        }
    }

    // ================================ queries ================================

    public XDevice getDevice(String deviceTag) {
        return deviceMap.get(deviceTag);
    }

    /**
     * Null both for an unknown tag and for an entry that is not an XLinkInnerDevice; most methods
     * below return early on null.
     */
    XLinkInnerDevice getInnerDevice(String deviceTag) {
        XDevice device = deviceMap.get(deviceTag);
        return device instanceof XLinkInnerDevice ? (XLinkInnerDevice) device : null;
    }

    public boolean containsKey(String deviceTag) {
        return deviceMap.containsKey(deviceTag);
    }

    /**
     * The device with this cloud id, or null; ids of 0 or below match nothing.
     */
    public XDevice getDeviceFromDeviceId(int deviceId) {
        if (deviceId <= 0) {
            return null;
        }
        // Linear scan; when two held devices share an id, whichever the store yields first is
        // returned.
        for (XDevice device : deviceMap.getValues()) {
            if (device.getDeviceId() == deviceId) {
                return device;
            }
        }
        return null;
    }

    /**
     * The device with this MAC address (any letter case), or null.
     */
    public XDevice getDeviceFromMacAddress(String macAddress) {
        if (StringUtil.isEmpty(macAddress)) {
            return null;
        }
        for (XDevice device : deviceMap.getValues()) {
            // The argument is the receiver, so devices without a MAC never match; for example
            // "ab12" finds a device stored as "AB12".
            if (macAddress.equalsIgnoreCase(device.getMacAddress())) {
                return device;
            }
        }
        return null;
    }

    /**
     * Returns a new list, so loops over it are unaffected by devices added or removed while they
     * run.
     */
    private List<XLinkInnerDevice> getInnerDevices() {
        List<XLinkInnerDevice> result = new ArrayList<>();
        for (XDevice device : deviceMap.getValues()) {
            if (device instanceof XLinkInnerDevice) {
                result.add((XLinkInnerDevice) device);
            }
        }
        return result;
    }

    /**
     * DETACHED for a device the manager does not hold.
     */
    public XDevice.State getDeviceLocalState(String deviceTag) {
        XLinkInnerDevice innerDevice = getInnerDevice(deviceTag);
        if (innerDevice == null) {
            return XDevice.State.DETACHED;
        }
        // When an interceptor exists, its answer replaces the device's own local state.
        return deviceStore != null ? deviceStore.interceptDeviceLocalState(innerDevice) : innerDevice.getLocalState();
    }

    public XDevice.State getDeviceCloudState(String deviceTag) {
        XLinkInnerDevice innerDevice = getInnerDevice(deviceTag);
        if (innerDevice == null) {
            return XDevice.State.DETACHED;
        }
        // Same precedence as for the local state.
        return deviceStore != null ? deviceStore.interceptDeviceCloudState(innerDevice) : innerDevice.getCloudState();
    }

    /**
     * CONNECTED when the local or the cloud link is up, else CONNECTING when either is being
     * set up, else DISCONNECTED.
     */
    public XDevice.State getDeviceConnectedState(String deviceTag) {
        if (getInnerDevice(deviceTag) == null) {
            return XDevice.State.DETACHED;
        }
        // Both parts already carry the interceptor's view; for example local DISCONNECTED and
        // cloud CONNECTING give CONNECTING.
        return DeviceHelper.mergeDeviceState(getDeviceLocalState(deviceTag), getDeviceCloudState(deviceTag));
    }

    public boolean isDeviceInnerCloudSessionOpened(String deviceTag) {
        XLinkInnerDevice innerDevice = getInnerDevice(deviceTag);
        return innerDevice != null && innerDevice.isCloudSessionOpened();
    }

    boolean shouldConnectDevice(String deviceTag) {
        XLinkInnerDevice innerDevice = getInnerDevice(deviceTag);
        // True only when every condition holds: held, wifi up, local link asked for, not already
        // locally connected, client not on the local broker, and not claimed by the interceptor.
        return innerDevice != null && mWifiAvailable
                && innerDevice.isRequestLocalConnection()
                && !innerDevice.isLocalConnected()
                && !XLinkCoreDeviceManager.getInstance().isDeviceClientConnected(deviceTag)
                && (deviceStore == null || !deviceStore.interceptLocalConnection(deviceTag));
    }

    // ================================ listeners ================================

    public void addDeviceStateListener(XLinkDeviceStateListener listener) {
        // Null is ignored, and the set keeps each listener only once.
        if (listener != null) {
            deviceStateListeners.add(listener);
        }
    }

    public void removeDeviceStateListener(XLinkDeviceStateListener listener) {
        if (listener != null) {
            deviceStateListeners.remove(listener);
        }
    }

    // ================================ connection flags ================================

    /**
     * Flags 1 or 4 ask for the local link, 2 or 8 for the cloud link.
     */
    private static int toInnerFlags(int flags) {
        // Other bits are dropped: 5 (1|4) gives SESSION_STATE_PENDING_OPEN alone, 3 gives both
        // inner bits, 16 gives 0.
        int result = 0;
        if ((flags & (1 | 4)) != 0) {
            result |= XLinkInnerDevice.SESSION_STATE_PENDING_OPEN;
        }
        if ((flags & (2 | 8)) != 0) {
            result |= XLinkInnerDevice.SESSOIN_STATE_PENDING_CLOSE;
        }
        return result;
    }

    /**
     * Returns the inner bits, not the value passed in: after setDeviceConnectionFlags with 4 it
     * returns SESSION_STATE_PENDING_OPEN. An unknown tag gives 0.
     */
    public int getDeviceConnectionFlag(String deviceTag) {
        XLinkInnerDevice innerDevice = getInnerDevice(deviceTag);
        return innerDevice != null ? innerDevice.getConnectionFlags() : 0;
    }

    /**
     * Only stores the flags; unlike connectDevice it neither starts nor closes a link. Unknown
     * tags are ignored.
     */
    public void setDeviceConnectionFlags(String deviceTag, int flags) {
        XLinkInnerDevice innerDevice = getInnerDevice(deviceTag);
        if (innerDevice != null) {
            innerDevice.setConnectionFlags(toInnerFlags(flags));
        }
    }

    /**
     * When set, a device without a cloud ticket may pair locally with the default ticket.
     */
    public void setAllowUsingDefaultTicket4LocalConnection(boolean allow) {
        mAllowDefaultTicket = allow;
    }

    // ================================ connect / disconnect ================================

    /**
     * Adds the device (or updates the held one from it), stores the connection flags and starts
     * the links they ask for.
     */
    public void connectDevice(XDevice device, int flags) {
        // A null device or one without a tag is ignored, since the tag is the map key.
        if (device == null || StringUtil.isEmpty(device.getDeviceTag())) {
            return;
        }
        String deviceTag = device.getDeviceTag();
        XLinkInnerDevice innerDevice = getInnerDevice(deviceTag);
        if (innerDevice == null) {
            // A device seen for the first time is wrapped and given its flags before it enters the
            // map.
            innerDevice = new XLinkInnerDevice(device);
            innerDevice.setConnectionFlags(toInnerFlags(flags));
            deviceMap.put(deviceTag, innerDevice);
        } else {
            // When the caller passes a different object for a held tag, its data is merged into
            // the held device, and the held object stays in the map.
            if (innerDevice != device) {
                innerDevice.mergeWithCoreDevice(device);
                innerDevice.innerMergeXDevice(device);
            }
            // The flags are replaced, not added to; connectInnerDevice then acts on the new set.
            innerDevice.setConnectionFlags(toInnerFlags(flags));
        }
        XLog.d(TAG, null, "connect device ", deviceTag, " with flags=", flags);
        connectInnerDevice(innerDevice);
    }

    /**
     * Starts the links the device's flags ask for and closes a cloud session no longer asked for.
     */
    void connectInnerDevice(XLinkInnerDevice innerDevice) {
        // Cloud comes first. cloudOpenSession itself returns at once when the session is open or
        // opening, the device has no cloud id, or the cloud is offline.
        if (innerDevice.isRequestCloudConnection()) {
            cloudOpenSession(innerDevice);
        } else if (innerDevice.getCloudSessionState() != XDevice.State.DISCONNECTED) {
            // A cloud session not asked for is closed only while its state isn't already
            // DISCONNECTED.
            cloudCloseSession(innerDevice);
        }
        // A local link not asked for is left alone here; disconnectDeviceLocal and
        // disconnectInnerDevice are what close it.
        if (innerDevice.isRequestLocalConnection()) {
            tryConnectLocal(innerDevice.getDeviceTag(), false);
        }
    }

    /**
     * Closes both links of the device; its flags are kept so it can be connected again.
     */
    void disconnectInnerDevice(XLinkInnerDevice innerDevice) {
        // Local first, including dropping any discovery in progress, then the cloud session unless
        // it is already DISCONNECTED.
        releaseLocal(innerDevice);
        if (innerDevice.getCloudSessionState() != XDevice.State.DISCONNECTED) {
            cloudCloseSession(innerDevice);
        }
    }

    public void connectDeviceLocal(String deviceTag) {
        XLinkInnerDevice innerDevice = getInnerDevice(deviceTag);
        if (innerDevice != null) {
            // Adds only the local bit, so a cloud request the device has stays.
            innerDevice.addConnectionFlags(XLinkInnerDevice.SESSION_STATE_PENDING_OPEN);
            tryConnectLocal(deviceTag, false);
        }
    }

    public void disconnectDeviceLocal(String deviceTag) {
        XLinkInnerDevice innerDevice = getInnerDevice(deviceTag);
        if (innerDevice != null) {
            // The local bit is cleared before the release runs.
            innerDevice.removeConnectionFlags(XLinkInnerDevice.SESSION_STATE_PENDING_OPEN);
            releaseLocal(innerDevice);
        }
    }

    private void releaseLocal(XLinkInnerDevice innerDevice) {
        String deviceTag = innerDevice.getDeviceTag();
        // Dropped from the pending set, so the discovery timeout no longer touches it.
        synchronized (pendingInnerDevices) {
            pendingInnerDevices.remove(deviceTag);
        }
        XLinkCoreDeviceManager.getInstance().cancelNewDeviceConnected(innerDevice.getMacAddress(), innerDevice.getProductId());
        // A session is closed when the core still holds one or the device counts itself connected;
        // otherwise only a state other than DISCONNECTED is set to DISCONNECTED, so listeners get
        // at most one notice.
        if (CoreDeviceHelper.isSessionValid(deviceTag) || innerDevice.isLocalConnected()) {
            localCloseSession(innerDevice);
        } else if (innerDevice.getLocalState() != XDevice.State.DISCONNECTED) {
            changInnerDevState(innerDevice, XDevice.State.DISCONNECTED, StateSource.LOCAL);
        }
    }

    /**
     * Moves the local link of the device one step on: discover it on the LAN, then pair with it
     * (getting a ticket from the cloud first when needed), then open the local session.
     *
     * @param force start the next step even while an earlier one is still running
     */
    void tryConnectLocal(String deviceTag, boolean force) {
        XLinkInnerDevice innerDevice = getInnerDevice(deviceTag);
        // Every check below returns, so one call does at most one step; the next step is started
        // by a later call.
        if (innerDevice == null || !innerDevice.isRequestLocalConnection()) {
            return;
        }
        // Waits for onWifiAvailable, which calls this again for every device asking for a local
        // link.
        if (!mWifiAvailable) {
            XLog.d(TAG, null, deviceTag, " local connection waits for wifi");
            return;
        }
        // A device the interceptor claims never reaches discovery or pairing;
        // handleDeviceLocalStateChanged is called with false and nothing else happens.
        if (deviceStore != null && deviceStore.interceptLocalConnection(deviceTag)) {
            // a sub-device is reached through its gateway
            deviceStore.handleDeviceLocalStateChanged(innerDevice, false);
            return;
        }
        XLinkCoreDeviceManager coreDeviceManager = XLinkCoreDeviceManager.getInstance();
        // Until the device's client is on the local broker, only discovery runs.
        if (!coreDeviceManager.isDeviceClientConnected(deviceTag)) {
            startLocalDiscovery(innerDevice);
            return;
        }
        // Found: dropped from the pending set so the discovery timeout doesn't release it.
        synchronized (pendingInnerDevices) {
            pendingInnerDevices.remove(deviceTag);
        }
        // An existing valid session only needs the state set, and only when it isn't CONNECTED
        // yet.
        if (CoreDeviceHelper.isSessionValid(deviceTag)) {
            if (innerDevice.getLocalState() != XDevice.State.CONNECTED) {
                changInnerDevState(innerDevice, XDevice.State.CONNECTED, StateSource.LOCAL);
            }
            return;
        }
        Long stepStart = mLocalStepStartTimes.get(deviceTag);
        // A step started less than LOCAL_STEP_TIMEOUT ago blocks another unless force is set: a
        // step begun at 0 s blocks a call at 15 s but not one at 25 s.
        if (!force && stepStart != null && System.currentTimeMillis() - stepStart < LOCAL_STEP_TIMEOUT) {
            XLog.d(TAG, null, deviceTag, " local connection step already running");
            return;
        }
        // Order of choice: a valid pairing opens the session; a known ticket, or the default one
        // when allowed and not disabled for this device, pairs; else a cloud id with the cloud
        // connected fetches a ticket; else the local link is set DISCONNECTED. For example a
        // device with id 42, no ticket and the default ticket disallowed asks the cloud.
        if (CoreDeviceHelper.isPairingSessionValid(innerDevice.getMacAddress())) {
            localOpenSession(innerDevice);
        } else if (innerDevice.mTicketForPairing != null
                || (mAllowDefaultTicket && !innerDevice.mDefaultTicketDisabled)) {
            tryPairDevice(innerDevice);
        } else if (innerDevice.getDeviceId() > 0 && XLinkCloudConnectionManager.getInstance().isCloudConnected()) {
            getTicketFromCloud(innerDevice);
        } else {
            XLog.d(TAG, null, deviceTag, " can't pair locally without a ticket");
            changInnerDevState(innerDevice, XDevice.State.DISCONNECTED, StateSource.LOCAL);
        }
    }

    /**
     * Runs {@link #tryConnectLocal} after the delay; a later call for the same device replaces an
     * earlier one still waiting.
     */
    void tryConnectLocalDelayed(final String deviceTag, int delayMillis) {
        // Without a handler or a tag nothing is scheduled.
        if (handler == null || deviceTag == null) {
            return;
        }
        // The tag is both the token and the key for cancelling: two calls at 0 s and 2 s, each
        // with 5000 ms, leave one run at 7 s.
        handler.removeCallbacksAndXMessages(deviceTag);
        handler.postXRunnableDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs without force, so a step still inside its timeout blocks it.
                tryConnectLocal(deviceTag, false);
            }
        }, deviceTag, delayMillis);
    }

    private void startLocalDiscovery(XLinkInnerDevice innerDevice) {
        String deviceTag = innerDevice.getDeviceTag();
        // Only DISCONNECTED moves to CONNECTING, so a device already CONNECTING isn't notified
        // again.
        if (innerDevice.getLocalState() == XDevice.State.DISCONNECTED) {
            changInnerDevState(innerDevice, XDevice.State.CONNECTING, StateSource.LOCAL);
        }
        XLinkCoreDeviceManager.getInstance().scanWithConnectNewDevice(innerDevice.getMacAddress(), innerDevice.getProductId());
        synchronized (pendingInnerDevices) {
            // Added under the same lock as every other use of the pending map.
            pendingInnerDevices.put(deviceTag, innerDevice);
        }
        // One release message serves every pending device and is queued only when none waits, so
        // its 30 s count starts with the first device added after the previous message ran, not
        // with each device.
        if (handler != null && !handler.hasXMessage(MSG_RELEASE_PENDING_DEVICES)) {
            handler.sendXMessageDelayed(XLinkHandlerHelper.getInstance().getMessageable(MSG_RELEASE_PENDING_DEVICES), LOCAL_DISCOVERY_TIMEOUT);
        }
    }

    /**
     * Stops searching for a device that was not found on the LAN; a broadcast from it later
     * starts the connection again (see {@link #shouldConnectDevice}).
     */
    void releaseInnerDevice(XLinkInnerDevice innerDevice) {
        String deviceTag = innerDevice.getDeviceTag();
        // A device whose client reached the broker in the meantime is kept.
        if (XLinkCoreDeviceManager.getInstance().isDeviceClientConnected(deviceTag)) {
            return;
        }
        XLog.d(TAG, null, deviceTag, " not found on the LAN, stop searching");
        XLinkCoreDeviceManager.getInstance().cancelNewDeviceConnected(innerDevice.getMacAddress(), innerDevice.getProductId());
        // Only CONNECTING falls back to DISCONNECTED; a device in another state keeps it.
        if (innerDevice.getLocalState() == XDevice.State.CONNECTING) {
            changInnerDevState(innerDevice, XDevice.State.DISCONNECTED, StateSource.LOCAL);
        }
    }

    /**
     * Like {@link #releaseInnerDevice} for a tag; with closeSession an open local session is
     * closed too.
     */
    void releaseDevice(String deviceTag, boolean closeSession) {
        XLinkInnerDevice innerDevice = getInnerDevice(deviceTag);
        if (innerDevice == null) {
            return;
        }
        // Dropped from the pending set in both cases.
        synchronized (pendingInnerDevices) {
            pendingInnerDevices.remove(deviceTag);
        }
        // closeSession chooses between releaseLocal, which also closes a session, and
        // releaseInnerDevice, which only stops the search.
        if (closeSession) {
            releaseLocal(innerDevice);
        } else {
            releaseInnerDevice(innerDevice);
        }
    }

    /**
     * The device's client left the local broker: its session is gone with it.
     */
    void handleLocalDisconnected(XLinkInnerDevice innerDevice) {
        String deviceTag = innerDevice.getDeviceTag();
        // The interceptor alone handles a device it claims when handleDeviceLocalStateChanged
        // returns true; otherwise the manager handles it as well.
        if (deviceStore != null && deviceStore.interceptLocalConnection(deviceTag)
                && deviceStore.handleDeviceLocalStateChanged(innerDevice, false)) {
            return;
        }
        // The core session is deleted, then the state set, then a new attempt scheduled in 5 s
        // through the delayed path, so repeated disconnects collapse into one attempt.
        XLinkCoreDeviceManager.getInstance().deleteSession(deviceTag);
        changInnerDevState(innerDevice, XDevice.State.DISCONNECTED, StateSource.LOCAL);
        tryConnectLocalDelayed(deviceTag, 5000);
    }

    void onWifiAvailable() {
        // Set before the loop so the tryConnectLocal calls below pass their wifi check.
        mWifiAvailable = true;
        for (XLinkInnerDevice innerDevice : getInnerDevices()) {
            // Devices not asking for a local link, or already connected, are skipped.
            if (innerDevice.isRequestLocalConnection() && !innerDevice.isLocalConnected()) {
                tryConnectLocal(innerDevice.getDeviceTag(), false);
            }
        }
    }

    void onWifiUnavailable() {
        // Set first, so any tryConnectLocal reached meanwhile stops at its wifi check. Connection
        // flags are kept, so onWifiAvailable tries the same devices again.
        mWifiAvailable = false;
        for (XLinkInnerDevice innerDevice : getInnerDevices()) {
            // releaseLocal runs for every device, also those without a local link, and only
            // changes a state that isn't DISCONNECTED.
            releaseLocal(innerDevice);
        }
    }

    // ================================ core operations ================================

    /**
     * Runs a core operation for the device (2 pair, 7/8 open/close local session, 13/14 open/close
     * cloud session, 15 cloud ticket); its outcome reaches the listener.
     */
    private void runOperation(int operation, XLinkInnerDevice innerDevice, TaskListener listener, byte[] ticket) {
        XLinkOperationHandlerAdapter operationHandler = XLinkCoreSDK.getInstance().getOperationHandler();
        // Without an operation handler the operation is dropped after logging and the listener is
        // never called; a state the caller already set, such as CONNECTING, stays as it is.
        if (operationHandler == null) {
            XLog.e(TAG, "core sdk not started, drop operation " + operation);
            return;
        }
        // The device and the listener travel with the request; the result comes back through the
        // listener.
        OperationRequest request = OperationRequest.obtain()
                .setXLinkCoreDevice(innerDevice)
                .setTaskListener(listener);
        // Only pairing takes a ticket; it is null when the default ticket is used, which
        // retryPairingFromCloud relies on.
        if (operation == 2) {
            request.putParam(OperationRequest.KEY_TICKET, ticket);
        }
        // The request is recycled right after handleOperationRequest returns.
        operationHandler.handleOperationRequest(operation, request).recycle();
    }

    void tryPairDevice(XLinkInnerDevice innerDevice) {
        // The local state shows CONNECTING for the whole step, and the step time recorded next
        // blocks other steps for LOCAL_STEP_TIMEOUT.
        if (innerDevice.getLocalState() != XDevice.State.CONNECTING) {
            changInnerDevState(innerDevice, XDevice.State.CONNECTING, StateSource.LOCAL);
        }
        mLocalStepStartTimes.put(innerDevice.getDeviceTag(), System.currentTimeMillis());
        // The device's pair callback is prepared, then handed to the operation along with the
        // device's ticket, which may be null.
        innerDevice.initPairDeviceCallback();
        runOperation(2, innerDevice, innerDevice.getPairDeviceCallback(), innerDevice.mTicketForPairing);
    }

    /**
     * Records no step time, unlike pairing and session opening.
     */
    private void getTicketFromCloud(XLinkInnerDevice innerDevice) {
        innerDevice.initGetTicketCloudCallback();
        runOperation(15, innerDevice, innerDevice.getTicketCloudCallback(), null);
    }

    /**
     * After a pairing refused its ticket: true when the refused one was the default ticket and a
     * ticket can be fetched from the cloud instead.
     */
    boolean retryPairingFromCloud(String deviceTag, byte[] refusedTicket) {
        XLinkInnerDevice innerDevice = getInnerDevice(deviceTag);
        // For example a refused null ticket on device id 7 with the cloud connected gives true; a
        // refused non-null ticket always gives false.
        return refusedTicket == null && innerDevice != null && innerDevice.getDeviceId() > 0
                && XLinkCloudConnectionManager.getInstance().isCloudConnected();
    }

    void localOpenSession(XLinkInnerDevice innerDevice) {
        // Same pattern as pairing: CONNECTING state, step time, callback, then operation 7.
        if (innerDevice.getLocalState() != XDevice.State.CONNECTING) {
            changInnerDevState(innerDevice, XDevice.State.CONNECTING, StateSource.LOCAL);
        }
        mLocalStepStartTimes.put(innerDevice.getDeviceTag(), System.currentTimeMillis());
        innerDevice.initLocalOpenSessionCallback();
        runOperation(7, innerDevice, innerDevice.getLocalOpenSessionCallback(), null);
    }

    /**
     * Sets no state here.
     */
    void localCloseSession(XLinkInnerDevice innerDevice) {
        innerDevice.initLocalCloseSessionCallback();
        runOperation(8, innerDevice, innerDevice.getLocalCloseSessionCallback(), null);
    }

    private void cloudOpenSession(XLinkInnerDevice innerDevice) {
        XDevice.State sessionState = innerDevice.getCloudSessionState();
        // These checks keep at most one open or opening cloud session per device: no cloud id,
        // CONNECTED or CONNECTING, or an offline cloud returns without change.
        if (innerDevice.getDeviceId() <= 0 || sessionState == XDevice.State.CONNECTED
                || sessionState == XDevice.State.CONNECTING
                || !XLinkCloudConnectionManager.getInstance().isCloudConnected()) {
            return;
        }
        // CONNECTING is set before the operation starts.
        changInnerDevState(innerDevice, XDevice.State.CONNECTING, StateSource.CLOUD);
        innerDevice.initCloudOpenSessionCallback();
        runOperation(13, innerDevice, innerDevice.getCloudOpenSessionCallback(), null);
    }

    private void cloudCloseSession(XLinkInnerDevice innerDevice) {
        innerDevice.initCloudCloseSessionCallback();
        // Without the core operation handler, runOperation would drop the close, so the session is
        // cleared here and the cloud state still reaches DISCONNECTED.
        if (XLinkCoreSDK.getInstance().getOperationHandler() == null) {
            clearInnerDeviceSession(innerDevice);
            return;
        }
        runOperation(14, innerDevice, innerDevice.getCloudCloseSessionCallback(), null);
    }

    // ================================ state ================================

    /**
     * Sets the local or cloud session state of the device and tells the listeners when a state
     * changed; a local link going up or down is also told to the interceptor.
     */
    void changInnerDevState(XLinkInnerDevice innerDevice, XDevice.State state, StateSource source) {
        String deviceTag = innerDevice.getDeviceTag();
        boolean changed;
        // Local and cloud states are kept apart; only the local one touches the step timer and the
        // interceptor.
        if (source == StateSource.LOCAL) {
            XDevice.State old = innerDevice.getLocalState();
            changed = old != state;
            innerDevice.setLocalState(state);
            // Any local state but CONNECTING ends the running step, so the next tryConnectLocal
            // can start one at once.
            if (state != XDevice.State.CONNECTING) {
                mLocalStepStartTimes.remove(deviceTag);
            }
            // The interceptor hears only moves into or out of CONNECTED: CONNECTING to CONNECTED
            // calls connectedDevice, CONNECTED to DISCONNECTED calls disconnectedDevice,
            // CONNECTING to DISCONNECTED calls neither.
            if (changed && deviceStore != null) {
                if (state == XDevice.State.CONNECTED) {
                    deviceStore.connectedDevice(deviceTag);
                } else if (old == XDevice.State.CONNECTED) {
                    deviceStore.disconnectedDevice(deviceTag);
                }
            }
        } else {
            changed = innerDevice.getCloudSessionState() != state;
            innerDevice.setCloudSessionState(state);
        }
        XLog.d(TAG, null, deviceTag, " ", source, " state -> ", state, innerDevice.getStateDesc());
        // Setting the same state again only logs.
        if (changed) {
            notifyDeviceStateChangedBySendMsg(innerDevice);
        }
    }

    /**
     * Tells the listeners, on the handler thread, the current connection state of the device.
     */
    void notifyDeviceStateChangedBySendMsg(final XLinkInnerDevice innerDevice) {
        // Read once into a local, since deinit may null the field on another thread.
        XHandlerable xHandlerable = handler;
        if (xHandlerable == null) {
            return;
        }
        xHandlerable.postXRunnable(new Runnable() {
            @Override
            public void run() {
                // Skipped when the device was removed or replaced before the runnable ran.
                if (getInnerDevice(innerDevice.getDeviceTag()) != innerDevice) {
                    return;
                }
                // The merged state is read when the runnable runs, not when it was posted, so two
                // quick changes can both report the later state.
                XDevice.State state = getDeviceConnectedState(innerDevice.getDeviceTag());
                for (XLinkDeviceStateListener listener : deviceStateListeners) {
                    listener.onDeviceStateChanged(innerDevice, state);
                }
            }
        });
    }

    /**
     * The cloud session of the device is open.
     */
    void markInnerDeviceOpened(XLinkInnerDevice innerDevice) {
        // The core learns of the open session before the listeners are told.
        XLinkCoreDeviceManager.getInstance().setDeviceCloudSessionOpened(innerDevice.getDeviceTag(), innerDevice.getDeviceId());
        changInnerDevState(innerDevice, XDevice.State.CONNECTED, StateSource.CLOUD);
    }

    /**
     * The cloud session of the device is closed or failed to open.
     */
    void clearInnerDeviceSession(XLinkInnerDevice innerDevice) {
        // The open callback is released first, then the core is told, then DISCONNECTED is set.
        innerDevice.releaseCloudOpenSessionCallback();
        XLinkCoreDeviceManager.getInstance().setDeviceCloudSessionClosed(innerDevice.getDeviceTag());
        changInnerDevState(innerDevice, XDevice.State.DISCONNECTED, StateSource.CLOUD);
    }

    /**
     * Sets whether the cloud reports the device online.
     */
    void updateDeviceCloudState(String deviceTag, boolean online) {
        XLinkInnerDevice innerDevice = getInnerDevice(deviceTag);
        // Listeners are notified only when the flag flips; unknown tags are ignored.
        if (innerDevice != null && innerDevice.isOnline() != online) {
            innerDevice.setIsOnline(online);
            notifyDeviceStateChangedBySendMsg(innerDevice);
        }
    }

    /**
     * Re-opens the links the given devices (all with null) ask for and asks the cloud for their
     * online states.
     */
    public void refreshAllDeviceOnlineState(List<XDevice> devices) {
        List<XLinkInnerDevice> innerDevices = new ArrayList<>();
        // Null means every held device; null entries and devices not held are skipped.
        if (devices == null) {
            innerDevices.addAll(getInnerDevices());
        } else {
            for (XDevice device : devices) {
                XLinkInnerDevice innerDevice = device != null ? getInnerDevice(device.getDeviceTag()) : null;
                if (innerDevice != null) {
                    innerDevices.add(innerDevice);
                }
            }
        }
        List<Integer> deviceIds = new ArrayList<>();
        for (XLinkInnerDevice innerDevice : innerDevices) {
            // Each device gets its links re-opened first, whether or not the query below runs.
            connectInnerDevice(innerDevice);
            // Only devices with a cloud id are queried.
            if (innerDevice.getDeviceId() > 0) {
                deviceIds.add(innerDevice.getDeviceId());
            }
        }
        int uid = XLinkUserManager.getInstance().getUid();
        // No query without ids, a logged-in user (uid above 0), a connected cloud and a config.
        if (deviceIds.isEmpty() || uid <= 0 || !XLinkCloudConnectionManager.getInstance().isCloudConnected()
                || XLinkSDK.getConfig() == null) {
            return;
        }
        // Asynchronous; each returned id is matched back to a held device, and ids no longer held
        // are ignored.
        XLinkHttpProxy.getInstance().getDevicesOnlineState(uid, deviceIds)
                .enqueue(new SimpleHttpCallback<DeviceApi.DeviceOnlineStateResponse>() {
                    @Override
                    public void onSuccess(DeviceApi.DeviceOnlineStateResponse result) {
                        if (result == null || result.devices == null) {
                            return;
                        }
                        for (DeviceApi.DeviceOnlineState state : result.devices) {
                            XDevice device = getDeviceFromDeviceId(state.id);
                            if (device != null) {
                                updateDeviceCloudState(device.getDeviceTag(), state.online);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, Throwable error) {
                        // Errors are only logged; online flags keep their previous values.
                        XLog.d(TAG, "query devices online state fail: " + error);
                    }
                });
    }

    // ================================ device changes ================================

    /**
     * A device entered the store.
     */
    void handleDeviceAdded(String deviceTag) {
        XLinkInnerDevice innerDevice = getInnerDevice(deviceTag);
        if (innerDevice == null) {
            return;
        }
        // relate a sub-device and its gateway, whichever of them arrives second
        if (innerDevice.getGatewayId() > 0) {
            // When the gateway isn't held yet, the mapping is made when it arrives, by the branch
            // below.
            XDevice gateway = getDeviceFromDeviceId(innerDevice.getGatewayId());
            if (gateway != null) {
                GatewayCoreDeviceHelper.putSubDeviceTagMapGateway(deviceTag, gateway.getDeviceTag());
            }
        } else if (innerDevice.isGatewayDevice() && innerDevice.getDeviceId() > 0) {
            // A newly added gateway maps every held device whose gateway id equals its own id.
            for (XLinkInnerDevice subDevice : getInnerDevices()) {
                if (subDevice.getGatewayId() == innerDevice.getDeviceId()) {
                    GatewayCoreDeviceHelper.putSubDeviceTagMapGateway(subDevice.getDeviceTag(), deviceTag);
                }
            }
        }
        boolean uploadPending;
        // Read under the lock, sent outside it; an upload queued before the device arrived is
        // started now.
        synchronized (pairingUploadTags) {
            uploadPending = pairingUploadTags.contains(deviceTag);
        }
        if (uploadPending) {
            sendUploadPairingMessage();
        }
    }

    /**
     * Applies a cloud change of a device: online state, or (un)subscription. While the device is
     * being added, the change waits until {@link #resetDeviceSubscribedState(String)}.
     */
    void applyDeviceChange(DeviceChangeEvent event) {
        // Events without a device id are dropped.
        if (event == null || !event.hasDeviceId()) {
            return;
        }
        if (event.deviceTag == null) {
            // The tag is looked up in the core SDK first, then among held devices; it may stay
            // null, and it is stored on the event.
            event.deviceTag = XLinkCoreSDK.getInstance().getDeviceTagByDeviceId(event.deviceId);
            if (event.deviceTag == null) {
                XDevice device = getDeviceFromDeviceId(event.deviceId);
                event.deviceTag = device != null ? device.getDeviceTag() : null;
            }
        }
        String deviceTag = event.deviceTag;
        if (deviceTag != null) {
            synchronized (mSubscribingEvents) {
                // containsKey, not get, because a waiting device maps to null until its first
                // change: the first change is stored, later ones are merged into it, and nothing
                // is applied yet.
                if (mSubscribingEvents.containsKey(deviceTag)) {
                    DeviceChangeEvent pending = mSubscribingEvents.get(deviceTag);
                    if (pending == null) {
                        mSubscribingEvents.put(deviceTag, event);
                    } else {
                        pending.mergeFrom(event);
                    }
                    return;
                }
            }
        }
        // Property changes only update the online flag of a device with a known tag.
        if (event.type == DeviceChangeEvent.TYPE_PROP_CHANGE) {
            if (deviceTag != null) {
                updateDeviceCloudState(deviceTag, event.online);
            }
        } else if (event.type == DeviceChangeEvent.TYPE_SUBSCRIPTION_CHANGE) {
            if (event.isSubscribed()) {
                // A subscription to a device not held, or one whose tag is unknown, schedules a
                // sync of the subscribed list.
                if (deviceTag == null || !containsKey(deviceTag)) {
                    requestSync(MSG_SYNC_SUBSCRIBED_DEVICES);
                }
            } else if (deviceTag != null) {
                // An unsubscription clears the flags and closes both links, but the device stays
                // in the map.
                XLinkInnerDevice innerDevice = getInnerDevice(deviceTag);
                if (innerDevice != null) {
                    innerDevice.setConnectionFlags(0);
                    disconnectInnerDevice(innerDevice);
                }
            }
        }
    }

    private void requestSync(int msgId) {
        if (handler != null) {
            // Any queued sync with this id is cancelled and a new one queued SYNC_DELAY later:
            // requests at 0 s, 0.3 s and 0.5 s give one sync at 1.5 s.
            handler.removeXMessages(msgId);
            handler.sendXMessageDelayed(XLinkHandlerHelper.getInstance().getMessageable(msgId), SYNC_DELAY);
        }
    }

    /**
     * The device is being added: its cloud changes wait until the add ends.
     */
    public void markDeviceSubscribingState(String deviceTag) {
        if (deviceTag != null) {
            synchronized (mSubscribingEvents) {
                // Null marks a device as waiting with no change yet; calling this again for a
                // device with a waiting change replaces that change with null.
                mSubscribingEvents.put(deviceTag, null);
            }
        }
    }

    /**
     * The add of the device ended: a change that waited is applied now, and a subscription change
     * is told to the listeners.
     */
    public void resetDeviceSubscribedState(String deviceTag) {
        DeviceChangeEvent pending;
        synchronized (mSubscribingEvents) {
            // Removed whether or not anything waited; null means nothing to apply.
            pending = mSubscribingEvents.remove(deviceTag);
        }
        if (pending == null) {
            return;
        }
        // A waited property change is applied directly; any other kind goes to the handler as
        // MSG_NOTIFY_DEVICE_CHANGED with the event attached.
        if (pending.type == DeviceChangeEvent.TYPE_PROP_CHANGE) {
            updateDeviceCloudState(deviceTag, pending.online);
        } else if (handler != null) {
            handler.sendXMessage(XLinkHandlerHelper.getInstance().getMessageable(MSG_NOTIFY_DEVICE_CHANGED, pending));
        }
    }

    /**
     * Fetches the subscribed device list and connects its devices.
     */
    void syncSubscribedDevices() {
        startSyncTask(false);
    }

    /**
     * Like {@link #syncSubscribedDevices()}, then refreshes every held device.
     */
    void syncAllDevices() {
        startSyncTask(true);
    }

    private void startSyncTask(final boolean refreshAll) {
        int uid = XLinkUserManager.getInstance().getUid();
        XLinkConfig config = XLinkSDK.getConfig();
        // Nothing runs without a logged-in user and a config.
        if (uid <= 0 || config == null) {
            return;
        }
        // Local auto-connection of the synced devices follows the config, and the full refresh
        // runs only after a successful sync.
        XLinkSDK.startTask(XLinkSyncDeviceListTask.newBuilder()
                .setUserId(uid)
                .setConnectLocal(config.isEnableLocalNetworkAutoConnection())
                .setListener(new TaskListenerAdapter<List<XDevice>>() {
                    @Override
                    public void onComplete(Task<List<XDevice>> task, List<XDevice> result) {
                        if (refreshAll) {
                            refreshAllDeviceOnlineState(null);
                        }
                    }

                    @Override
                    public void onError(Task<List<XDevice>> task, Throwable error) {
                        // Failures are only logged.
                        XLog.d(TAG, "sync device list fail: " + error);
                    }
                })
                .build());
    }

    /**
     * Takes the server fields of held devices from a fresh device list.
     */
    void updateSubscribedDevices(List<CoreDeviceContact.XLinkDeviceReader> deviceReaders) {
        for (CoreDeviceContact.XLinkDeviceReader reader : deviceReaders) {
            // Null readers and devices not held are skipped.
            XLinkInnerDevice innerDevice = reader != null ? getInnerDevice(reader.getDeviceTag()) : null;
            if (innerDevice != null) {
                // Server fields are merged without the online flag, which goes through
                // updateDeviceCloudState so listeners hear when it flips.
                DeviceHelper.mergeSubscribedDeviceWithoutOnlineState(innerDevice, reader);
                updateDeviceCloudState(innerDevice.getDeviceTag(), reader.isOnline());
            }
        }
    }

    /**
     * Fills the device from what the local connection learned about it.
     */
    public boolean updateLocalCoreDeviceInfo(XDevice device) {
        return XLinkCoreDeviceManager.getInstance().updateLocalCoreDeviceInfo(device);
    }

    // ================================ pairing info upload ================================

    /**
     * Queues the upload of the device's local pairing info to the cloud.
     */
    public void uploadDevicesPairingInfo(String deviceTag) {
        if (deviceTag == null) {
            return;
        }
        synchronized (pairingUploadTags) {
            // A LinkedHashSet keeps arrival order and collapses repeated tags.
            pairingUploadTags.add(deviceTag);
        }
        sendUploadPairingMessage();
    }

    void removePairingInfoToUpload(String deviceTag) {
        synchronized (pairingUploadTags) {
            pairingUploadTags.remove(deviceTag);
        }
    }

    private void sendUploadPairingMessage() {
        // At most one upload message waits at a time.
        if (handler != null && !handler.hasXMessage(MSG_UPLOAD_PAIRING_INFO)) {
            handler.sendXMessage(XLinkHandlerHelper.getInstance().getMessageable(MSG_UPLOAD_PAIRING_INFO));
        }
    }

    // ================================ removal ================================

    public void removeDevice(XDevice device) {
        if (device != null) {
            removeDeviceByDevTag(device.getDeviceTag());
        }
    }

    /**
     * Closes the links of the device and drops it.
     */
    public void removeDeviceByDevTag(String deviceTag) {
        XLinkInnerDevice innerDevice = getInnerDevice(deviceTag);
        if (innerDevice == null) {
            return;
        }
        // Order: flags cleared, links closed, pending upload and waiting change dropped, step time
        // removed, and the map entry removed last.
        innerDevice.setConnectionFlags(0);
        disconnectInnerDevice(innerDevice);
        removePairingInfoToUpload(deviceTag);
        synchronized (mSubscribingEvents) {
            mSubscribingEvents.remove(deviceTag);
        }
        mLocalStepStartTimes.remove(deviceTag);
        deviceMap.removeByKey(deviceTag);
    }

    public void removeAllDevices() {
        // Links are closed for every device before the map is cleared.
        for (XLinkInnerDevice innerDevice : getInnerDevices()) {
            innerDevice.setConnectionFlags(0);
            disconnectInnerDevice(innerDevice);
        }
        synchronized (pairingUploadTags) {
            pairingUploadTags.clear();
        }
        // Upload queue and step times are dropped along with the devices.
        mLocalStepStartTimes.clear();
        deviceMap.clear();
    }
}
