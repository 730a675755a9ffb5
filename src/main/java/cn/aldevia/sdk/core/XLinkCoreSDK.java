/*
 * Runs the core SDK as a lazily created singleton with two phases: init stores the config, message
 * ids, listener list and a dedicated daemon looper, and start then brings up the UDP server and
 * advertiser, the two task queues, the MQTT gateway, the local broker and the local client, the
 * device manager and the data dispatcher's interceptors. stop tears these modules down in the same
 * order, and deinit releases the daemon handler and the config. Daemon messages fan out to
 * registered actions, local MQTT publishes go to the data dispatcher, and device connect and lost
 * notices reach DeviceConnectionChangedListeners. A separate map links cloud-session device ids to
 * device tags.
 */
package cn.aldevia.sdk.core;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.handler.XHandlerable;
import cn.aldevia.sdk.common.handler.XLinkHandlerHelper;
import cn.aldevia.sdk.common.handler.XLooperable;
import cn.aldevia.sdk.common.handler.XMessageable;
import cn.aldevia.sdk.common.handler.XMsgHandleAction;
import cn.aldevia.sdk.core.advertiser.XLinkAdvertiser;
import cn.aldevia.sdk.core.java.inner.ClientNotifyListener;
import cn.aldevia.sdk.core.java.inner.DeviceClientInterceptor;
import cn.aldevia.sdk.core.java.inner.SessionActionInterceptor;
import cn.aldevia.sdk.core.java.inner.XLinkCoreDeviceManager;
import cn.aldevia.sdk.core.java.mqtt.CloudDataInterceptor;
import cn.aldevia.sdk.core.java.mqtt.LocalDataInterceptor;
import cn.aldevia.sdk.core.java.mqtt.LocalMQTTClientManager;
import cn.aldevia.sdk.core.java.mqtt.PublishListener;
import cn.aldevia.sdk.core.java.mqtt.XLinkCoreDataDispatcher;
import cn.aldevia.sdk.core.java.mqtt.XLinkLocalMqttBroker;
import cn.aldevia.sdk.core.java.mqtt.XLinkMqttManager;
import cn.aldevia.sdk.core.java.xlinkpro.XLinkUdpServerManager;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.model.XLinkCoreLocalConnectionState;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskQueue;
import cn.aldevia.sdk.task.TaskQueueManager;
import cn.aldevia.sdk.task.exector.SerialTaskExecutor;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * - 处理内部 daemon / broadcast / mqtt broker 等模块
 * - 提供调用方使用的内部API
 */
public class XLinkCoreSDK {

    private static final String TAG = "XLinkCoreSDK";

    /** 并发任务队列 */
    public static final String QUEUE_CONCURRENT = "QUEUE_INNER_TASK_QUEUE";
    /** 串行任务队列 */
    public static final String QUEUE_SERIAL = "QUEUE_INNER_SERIAL_TASK_QUEUE";

    /**
     * The holder class loads on the first getInstance call, so the instance is created then, and
     * JVM class initialisation makes that creation thread-safe.
     */
    private static final class LazyHolder {
        private static final XLinkCoreSDK INSTANCE = new XLinkCoreSDK();
    }

    public static XLinkCoreSDK getInstance() {
        return LazyHolder.INSTANCE;
    }

    private TaskQueue mConcurrenceTaskQueue;
    private TaskQueue mSerialTaskQueue;
    private ScheduledExecutorService mCoreExecutor;
    private XHandlerable mDaemonHandler;
    private final UserAuthorize mCoreUserAuthorize = new UserAuthorize();
    private final DaemonHandleActionImpl mDaemonHandleAction = new DaemonHandleActionImpl();
    private XLinkCoreConfig mCoreConfig;
    /**
     * Null before init and after deinit, so adding or removing listeners requires init to have
     * run. The copy-on-write list lets notification iterate while listeners change.
     */
    private List<DeviceConnectionChangedListener> mListeners = null;
    /** 是否已初始化 */
    private boolean mInitialized = false;
    /** 是否已经开启 */
    private boolean mStarted = false;
    private ClientNotifyListener mCoreCallback = null;
    /**
     * Null outside init and deinit. init seeds it with 100000, and each start resets it to 1.
     */
    private AtomicInteger mMsgId = null;
    /**
     * add and remove synchronize on the map itself, while getDeviceTagByDeviceId reads it without
     * that lock.
     */
    private final Map<Integer, String> mDevIdMapDevTag = new HashMap<>();
    /**
     *是否 debug 版本
     */
    @Deprecated
    public static void debugEncryption(boolean debug){}

    private XLinkCoreSDK() {
    }

    /**
     * A second call logs and returns, keeping the first config. coreConfig must be non-null. The
     * daemon handler is bound to its own independent looper, and all its messages go to
     * mDaemonHandleAction. A positive local port is fixed on the UDP server before start launches
     * it.
     */
    public synchronized void init(XLinkCoreConfig coreConfig) {
        if (mInitialized) {
            XLog.e(TAG, "xlinkCoreSDK has been initialized");
            return;
        }
        mCoreConfig = coreConfig;
        mMsgId = new AtomicInteger(100000);
        mListeners = new CopyOnWriteArrayList<>();
        XLooperable daemonLooperable = XLinkHandlerHelper.getInstance().newIndependentLooperable();
        mDaemonHandler = XLinkHandlerHelper.getInstance().getHandlerable(daemonLooperable);
        XLinkHandlerHelper.getInstance().prepareLooperable(mDaemonHandler, daemonLooperable);
        mDaemonHandler.setXHandleMsgAction(mDaemonHandleAction);

        if (mCoreConfig.getLocalServerListenerPort() > 0) {
            XLinkUdpServerManager.setFixServerPort(mCoreConfig.getLocalServerListenerPort());
        }

        mInitialized = true;
    }

    /**
     * Quits the daemon looper before detaching the action and releasing the handler. mStarted is
     * not changed here, so stopping the modules is a separate call to stop.
     */
    public synchronized void deinit() {
        mCoreConfig = null;
        mCoreUserAuthorize.clear();

        mDaemonHandleAction.clear();
        if (mDaemonHandler != null) {
            if (mDaemonHandler.getXLooper() != null) {
                mDaemonHandler.getXLooper().quitXLooper();
            }
            mDaemonHandler.setXHandleMsgAction(null);
            mDaemonHandler.releaseXHandler();
        }
        mCoreCallback = null;
        mListeners = null;
        mMsgId = null;
        mDaemonHandler = null;
        mInitialized = false;
    }

    /**
     * Requires init, because mMsgId is dereferenced and the config must be set. The client
     * listener is created once and reused across later restarts.
     */
    public synchronized void start() {
        if (mStarted) {
            XLog.e(TAG, "xlinkCoreSDK has been started");
            return;
        }
        if (mCoreConfig == null) {
            XLog.e(TAG, "core config wasn't set and can't start core sdk");
            return;
        }
        if (mCoreCallback == null)
            mCoreCallback = new ClientDeviceListenerImpl();
        mMsgId.set(1);

        // The provider must be non-null: the module helpers treat null as a teardown, and building
        // the adapter dereferences it.
        CoreInterceptorProvider interceptorProvider = mCoreConfig.getInterceptorProvider();

        handleBroadcast(true);
        handleTaskManager(true);
        handleMqttManager(true);
        handleDeviceManager(true, interceptorProvider);
        handleDataDispatcher(true, interceptorProvider);

        // Built after every module is up, and getOperationHandler returns it only while mStarted
        // is true.
        mOperationAdapter = new XLinkOperationHandlerAdapter(interceptorProvider.getOperationHandler());

        mStarted = true;
        XLog.d(TAG, "XLinkCoreSDK started");
    }

    /**
     * Listeners are cleared first, so the notify loop finds none during teardown. Modules then
     * stop in the order start opened them, and mCoreCallback is kept for the next start.
     */
    public synchronized void stop() {
        if (!mStarted) {
            return;
        }
        mListeners.clear();
        handleBroadcast(false);
        handleTaskManager(false);
        handleMqttManager(false);
        handleDeviceManager(false, null);
        handleDataDispatcher(false, null);

        mOperationAdapter = null;
        mStarted = false;
        XLog.d(TAG, "XLinkCoreSDK stopped");
    }

    /**
     * The message is dropped without error before init or after deinit, when no handler exists.
     */
    public void postDaemonMessage(XMessageable msg, long delayMillis) {
        if (mDaemonHandler != null) {
            mDaemonHandler.sendXMessageDelayed(msg, delayMillis);
        }
    }

    public boolean containsDaemonMessage(int what) {
        if (mDaemonHandler != null) {
            return mDaemonHandler.hasXMessage(what);
        }
        return false;
    }

    public void removeDaemonMessage(int what) {
        if (mDaemonHandler != null) {
            mDaemonHandler.removeXMessages(what);
        }
    }

    /**
     * Returns false only for a null action. mDaemonHandleAction is final and set at construction,
     * so its null check always passes.
     */
    public boolean addDaemonHandleAction(XMsgHandleAction handleAction) {
        boolean result = false;
        if (handleAction != null && mDaemonHandleAction != null) {
            result = true;
            mDaemonHandleAction.addHandleAction(handleAction);
        }
        return result;
    }

    public void removeDaemonHandleAction(XMsgHandleAction handleAction) {
        if (handleAction != null && mDaemonHandleAction != null) {
            mDaemonHandleAction.removeHandleAction(handleAction);
        }
    }

    public boolean isStarted() {
        return mStarted;
    }

    public boolean isCoreDeviceConnected(String tag) {
        return XLinkCoreDeviceManager.getInstance().isCoreDeviceConnected(tag);
    }

    /**
     * Returns false when the SDK is not started, since the queues exist only between start and
     * stop. Passing false for isSerialTaskQueue selects the concurrent queue.
     */
    public boolean submitTask(Task task, boolean isSerialTaskQueue) {
        boolean result = false;
        if (isStarted()) {
            if(isSerialTaskQueue) {
                mSerialTaskQueue.submit(task);
            }else{
                mConcurrenceTaskQueue.submit(task);
            }
            result = true;
        }
        return result;
    }

    public void addCoreSDKListener(DeviceConnectionChangedListener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public void removeCoreSDKListener(DeviceConnectionChangedListener listener) {
        if (listener != null) {
            mListeners.remove(listener);
        }
    }

    /**
     * Returns null for ids that were never added or have already been removed.
     */
    public String getDeviceTagByDeviceId(int devid){
        return mDevIdMapDevTag.get(devid);
    }

    public UserAuthorize getXLinkCoreUserAuthorize() {
        return mCoreUserAuthorize;
    }

    public XLinkCoreConfig getXLinkCoreConfig() {
        return mCoreConfig;
    }

    /**
     * Set in start and cleared in stop. The getter also hides it whenever the SDK is not started.
     */
    XLinkOperationHandlerAdapter mOperationAdapter;
    public XLinkOperationHandlerAdapter getOperationHandler() {
        return mStarted ? mOperationAdapter : null;
    }

    /**
     * Start registers the default-config concurrent queue and a serial-executor queue under their
     * names and creates a scheduled pool with zero core threads. Stop stops both named queues,
     * shuts the pool down without waiting, and nulls all three fields.
     */
    private void handleTaskManager(boolean isStart) {
        if (isStart) {
            mConcurrenceTaskQueue = TaskQueueManager.getInstance().createTaskQueueWithDefaultConfig();
            TaskQueueManager.getInstance().start(QUEUE_CONCURRENT, mConcurrenceTaskQueue);
            mSerialTaskQueue = new TaskQueue(new SerialTaskExecutor(), false);
            TaskQueueManager.getInstance().start(QUEUE_SERIAL, mSerialTaskQueue);

            mCoreExecutor = Executors.newScheduledThreadPool(0);
        } else {
            TaskQueueManager.getInstance().stop(QUEUE_CONCURRENT);
            TaskQueueManager.getInstance().stop(QUEUE_SERIAL);
            if (mCoreExecutor != null) {
                mCoreExecutor.shutdown();
            }
            mConcurrenceTaskQueue = null;
            mSerialTaskQueue = null;
            mCoreExecutor = null;
        }
    }

    /**
     * The UDP server starts before the advertiser and also stops before it.
     */
    private void handleBroadcast(boolean isStart) {
        if (isStart) {
            XLinkUdpServerManager.getInstance().start();
            XLinkAdvertiser.getInstance().startBroadcast();
        } else {
            XLinkUdpServerManager.getInstance().stop();
            XLinkAdvertiser.getInstance().stopBroadcast();
        }
    }

    /**
     * Registers every local and cloud interceptor the provider creates. Any other case, including
     * a null provider at start, unregisters all interceptors.
     */
    private void handleDataDispatcher(boolean isStart, CoreInterceptorProvider interceptorProvider) {
        if (isStart && interceptorProvider != null) {
            Collection<LocalDataInterceptor> localDataInterceptors = interceptorProvider.createLocalDataInterceptor();
            Collection<CloudDataInterceptor> cloudDataInterceptors = interceptorProvider.createCloudDataInterceptor();
            for (LocalDataInterceptor localInterceptor : localDataInterceptors) {
                XLinkCoreDataDispatcher.getInstance().registerLocalDataInterceptor(localInterceptor);
            }
            for (CloudDataInterceptor cloudInterceptor : cloudDataInterceptors) {
                XLinkCoreDataDispatcher.getInstance().registerCloudDataInterceptor(cloudInterceptor);
            }
        } else {
            XLinkCoreDataDispatcher.getInstance().unregisterAllInterceptors();
        }
    }

    /**
     * Adds mCoreCallback before initialising the manager with the provider's client and session
     * interceptors. Otherwise it deinitialises the manager.
     */
    private void handleDeviceManager(boolean isStart, CoreInterceptorProvider interceptorProvider) {
        if (isStart && interceptorProvider != null) {
            XLinkCoreDeviceManager.getInstance().addClientDeviceListener(mCoreCallback);
            DeviceClientInterceptor clientInterceptor = interceptorProvider.createDeviceClientInterceptor();
            SessionActionInterceptor sessionInterceptor = interceptorProvider.createLocalSessionInterpcetor();
            XLinkCoreDeviceManager.getInstance().init(clientInterceptor, sessionInterceptor);
        } else {
            XLinkCoreDeviceManager.getInstance().deinit();
        }
    }

    /**
     * The local broker is handed the gateway read from the MQTT manager after that manager starts.
     * The local client is then initialised, started and given mLocalMqttMsgListener.
     */
    private void handleMqttManager(boolean isStart){
        if(isStart) {
            XLinkMqttManager.getInstance().initGatewayLogger();
            XLinkMqttManager.getInstance().start();
            XLinkLocalMqttBroker.getInstance().start(XLinkMqttManager.getInstance().getLocalGateway());

            LocalMQTTClientManager.getInstance().init();
            LocalMQTTClientManager.getInstance().start();
            LocalMQTTClientManager.getInstance().addMqttMsgListener(mLocalMqttMsgListener);
        }else{
            XLinkMqttManager.getInstance().stop();
            XLinkLocalMqttBroker.getInstance().stop();
            LocalMQTTClientManager.getInstance().deinit();
        }
    }

    /**
     * Forwards each local MQTT publish's topic and payload to the data dispatcher and drops the
     * message id.
     */
    private static class LocalMsgListenerImpl implements PublishListener {
        @Override
        public void onRecvPublishMsg(int mqttMsgId, String topic, byte[] payload) {
            XLinkCoreDataDispatcher.getInstance().handleDataFromLocalDevice(topic, payload);
        }
    }

    /**
     * A static nested type, so it holds no reference to the SDK. This single instance is added on
     * each start.
     */
    private final PublishListener mLocalMqttMsgListener  = new LocalMsgListenerImpl();

    /**
     * Turns the obtained and lost notices into CONNECTED and DISCONNECTED. The tag argument is not
     * passed on; the device carries its own tag.
     */
    private class ClientDeviceListenerImpl implements ClientNotifyListener {

        @Override
        public void onClientNotifyObtained(String tag, XLinkCoreDevice device) {
            notifyDeviceLocalConnectedStateChanged(XLinkCoreLocalConnectionState.CONNECTED, device);
        }

        @Override
        public void onClientNotifyLost(String tag, XLinkCoreDevice device) {
            notifyDeviceLocalConnectedStateChanged(XLinkCoreLocalConnectionState.DISCONNECTED, device);
        }
    }

    /**
     * Ignores null devices. For both states, it first reports the connection as finished to the
     * device manager by MAC and product id, then notifies each listener. The null check on
     * mListeners covers calls after deinit.
     */
    private void notifyDeviceLocalConnectedStateChanged(XLinkCoreLocalConnectionState state, XLinkCoreDevice device) {
        if (device == null) {
            return;
        }
        XLinkCoreDeviceManager.getInstance().finishedNewDeviceConnected(device.getMacAddress(),device.getProductId());
        if (mListeners != null) {
            for (DeviceConnectionChangedListener listener : mListeners) {
                XLog.d(TAG, null, "notifyDeviceLocalConnectedStateChanged: ",device.getDeviceTag()," -> " ,state.name());
                listener.onDeviceConnectionStateChanged(state, device);
            }
        }
    }

    /**
     * Passes each daemon message to the registered actions in set order until one returns true.
     * The copy-on-write set ignores duplicates and allows changes during dispatch.
     */
    private static final class DaemonHandleActionImpl implements XMsgHandleAction {

        private Set<XMsgHandleAction> handleActions;

        public DaemonHandleActionImpl() {
            handleActions = new CopyOnWriteArraySet<>();
        }

        public void addHandleAction(XMsgHandleAction action) {
            if (!handleActions.contains(action)) {
                handleActions.add(action);
            }
        }

        public void removeHandleAction(XMsgHandleAction action) {
            if (handleActions.contains(action)) {
                handleActions.remove(action);
            }
        }

        public void clear() {
            handleActions.clear();
        }

        @Override
        public boolean handleMessage(XHandlerable handlerable, XMessageable msg) {
            if (handleActions.size() > 0) {
                Iterator<XMsgHandleAction> iterator = handleActions.iterator();
                while (iterator.hasNext()) {
                    // 某个处理者处理了消息后停止分发
                    if (iterator.next().handleMessage(handlerable, msg)) {
                        break;
                    }
                }
            }
            // Reports the message as handled even when no action exists or none accepted it.
            return true;
        }
    }

    /**
     * A repeated device id replaces the tag stored earlier.
     */
    public void addCloudOpenSessionDevice(XLinkCoreDevice device){
        final int deviceId = device.getDeviceId();
        final String devTag = device.getDeviceTag();
        synchronized (mDevIdMapDevTag){
            mDevIdMapDevTag.put(deviceId, devTag);
        }
    }

    /**
     * Only the device id is used, so the stored tag is removed whatever tag this device now
     * carries.
     */
    public void removeCloudOpenSessionDevice(XLinkCoreDevice device){
        final int deviceId = device.getDeviceId();
        synchronized (mDevIdMapDevTag){
            mDevIdMapDevTag.remove(deviceId);
        }
    }

}
