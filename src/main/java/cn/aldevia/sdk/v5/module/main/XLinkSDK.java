/*
 * Acts as the single static entry point that wires the SDK's logging, task queues, REST client,
 * device, data-point, cloud and TML managers to an application-supplied XLinkConfig. Callers must
 * run init once, then start; stop tears down what start built, and deinit calls stop and then
 * undoes init. Application listeners are funnelled through static delegate objects that outlive
 * any init/deinit cycle; each delegate is attached to its manager for the life of a session. The
 * user listener is attached from init to deinit, and the others from start to stop. One lazily
 * created instance holds the config and the initialized and started flags that almost every public
 * method checks.
 */
package cn.aldevia.sdk.v5.module.main;

import cn.aldevia.restful.Logger;
import cn.aldevia.restful.XLinkApiConfig;
import cn.aldevia.restful.XLinkAuthProvider;
import cn.aldevia.restful.XLinkPluginAuthProvider;
import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.crash.CrashHandler;
import cn.aldevia.sdk.common.crash.CrashInfoProviderable;
import cn.aldevia.sdk.common.handler.XLinkHandlerHelper;
import cn.aldevia.sdk.common.http.HttpConfig;
import cn.aldevia.sdk.core.XLinkCoreSDK;
import cn.aldevia.sdk.core.error.ErrorCodeInterceptor;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.core.protocol.ProtocolInterceptor;
import cn.aldevia.sdk.core.protocol.ProtocolManager;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskConfig;
import cn.aldevia.sdk.task.TaskLogger;
import cn.aldevia.sdk.task.TaskQueue;
import cn.aldevia.sdk.task.TaskQueueManager;
import cn.aldevia.sdk.task.exector.SerialTaskExecutor;
import cn.aldevia.sdk.v5.listener.Delegate4XLinkCloudListener;
import cn.aldevia.sdk.v5.listener.Delegate4XLinkDataListener;
import cn.aldevia.sdk.v5.listener.Delegate4XLinkDeviceEventListener;
import cn.aldevia.sdk.v5.listener.Delegate4XLinkDeviceStateListener;
import cn.aldevia.sdk.v5.listener.Delegate4XLinkDeviceTMLListener;
import cn.aldevia.sdk.v5.listener.Delegate4XLinkUserListener;
import cn.aldevia.sdk.v5.listener.XLinkCloudListener;
import cn.aldevia.sdk.v5.listener.XLinkDataListener;
import cn.aldevia.sdk.v5.listener.XLinkDeviceStateListener;
import cn.aldevia.sdk.v5.listener.XLinkDeviceTMLListener;
import cn.aldevia.sdk.v5.listener.XLinkUserListener;
import cn.aldevia.sdk.v5.manager.XLinkCloudConnectionManager;
import cn.aldevia.sdk.v5.manager.XLinkDataPointManager;
import cn.aldevia.sdk.v5.manager.XLinkDeviceManager;
import cn.aldevia.sdk.v5.manager.XLinkDeviceTMLManager;
import cn.aldevia.sdk.v5.manager.XLinkUser;
import cn.aldevia.sdk.v5.manager.XLinkUserManager;
import cn.aldevia.sdk.v5.model.XDevice;

import org.eclipse.paho.mqttsn.gateway.utils.GatewayLogger;

public class XLinkSDK {

    /**
     * Log tag used for every message written by this class.
     */
    private static final String TAG = "XLinkSDK";

    /**
     * Null means the flag was never set; a non-null value is buffered by debugGateway while no
     * config exists and applied by checkUpdateConfig at the next init.
     */
    private static Boolean sDebugGateway;
    /**
     * Same buffering as sDebugGateway, for the MQTT flag set through debugMQTT.
     */
    private static Boolean sDebugMqtt;

    /**
     * The delegates are static and final, so the same objects, and any application listeners
     * registered in them, persist across init/deinit and start/stop cycles.
     */
    private static final Delegate4XLinkCloudListener sDelegate4XLinkCloudListener = new Delegate4XLinkCloudListener();
    private static final Delegate4XLinkDataListener sDelegate4XLinkDataListener = new Delegate4XLinkDataListener();
    private static final Delegate4XLinkDeviceEventListener sDelegate4XLinkDeviceEventListener = new Delegate4XLinkDeviceEventListener();
    private static final Delegate4XLinkDeviceStateListener sDelegate4XLinkDeviceStateListener = new Delegate4XLinkDeviceStateListener();
    private static final Delegate4XLinkUserListener sDelegate4XLinkUserListener = new Delegate4XLinkUserListener();
    private static final Delegate4XLinkDeviceTMLListener sDelegate4XLinkDeviceTMLLisetner = new Delegate4XLinkDeviceTMLListener();

    /**
     * Null before init and after deinit, which is what getConfig and the deferred debug setters
     * test for.
     */
    private XLinkConfig mXLinkConfig;
    /**
     * Guards init against running twice and start against running before init; cleared only by
     * deinit.
     */
    private boolean mInitialized = false;
    /**
     * Checked by nearly every public operation; start and stop toggle it and are the only writers.
     */
    private boolean mStarted = false;
    /**
     * Holds the process-wide default handler that start replaced, so that stop can put it back.
     */
    private Thread.UncaughtExceptionHandler mPreviousUncaughtExceptionHandler;

    private XLinkSDK() {
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialization makes that creation thread-safe without locking.
     */
    private static class LazyHolder {
        private static final XLinkSDK instance = new XLinkSDK();
    }

    private static XLinkSDK getInstance() {
        return LazyHolder.instance;
    }

    /**
     * Returns null before init or after deinit; connectCloud(), stop and the debug setters all
     * handle that case.
     */
    public static XLinkConfig getConfig() {
        return getInstance().mXLinkConfig;
    }

    /**
     * 必须且只能在配好Config之后执行一次，需在{@code XLinkSDK.start()}之前执行该方法
     *
     * @param xLinkConfig 配置信息
     */
    public synchronized static void init(XLinkConfig xLinkConfig) {
        // The initialized check comes before the null check, so a repeated call logs and returns
        // even when passed null.
        if (getInstance().mInitialized) {
            XLog.e(TAG, "XLinkSDK should be initialized just once");
            return;
        }
        if (xLinkConfig == null) {
            throw new IllegalArgumentException("XLinkConfig has not been set");
        }
        // The config is stored before checkUpdateConfig so debug flags buffered before init are
        // copied into its builder first.
        getInstance().mXLinkConfig = xLinkConfig;
        getInstance().checkUpdateConfig(xLinkConfig);

        //Init Log
        XLog.init(xLinkConfig.getLogConfig());
        //注册全局Config
        getInstance().initAllConfigs(xLinkConfig);
        //注册全局ErrorCode 拦截方法
        for (ErrorCodeInterceptor errorCodeInterceptor : xLinkConfig.getInterpcetorProvider().createErrorCodeInterceptor()) {
            XLinkErrorCodeHelper.registerErrorCodeInterceptor(errorCodeInterceptor);
        }
        //注册协议处理方法
        ProtocolInterceptor protocolInterceptor = xLinkConfig.getInterpcetorProvider().createProtocolInterceptor();
        ProtocolManager.getInstance().init(protocolInterceptor);

        HttpConfig.setDefaultConfig(xLinkConfig.getHttpConfig());
        // gateway 日志级别：调试时为 1，否则为 3
        GatewayLogger.setLogLevel(xLinkConfig.isEnableGatewayDebug() ? 1 : 3);

        // Set only after all steps succeed, so an exception midway leaves the SDK uninitialized
        // and init may be retried.
        getInstance().mInitialized = true;
    }

    /**
     * 在程序结束或者退出时执行
     */
    public synchronized static void deinit() {
        // Stop runs first and returns early if the SDK was never started, so deinit also works on
        // an initialized but stopped SDK.
        stop();
        HttpConfig.setDefaultConfig(null);

        XLinkConfig xLinkConfig = getConfig();
        if (xLinkConfig != null) {
            // Undoes the user-listener registration made in initAllConfigs during init, which stop
            // does not touch.
            unregisterXLinkUserListener(xLinkConfig.getUserListener());
        }
        XLinkUserManager.getInstance().removeUserListener(sDelegate4XLinkUserListener);
        getInstance().deinitRestful();
        //remove CoreSDK config
        XLinkCoreSDK.getInstance().deinit();
        ProtocolManager.getInstance().deinit();
        TaskLogger.setLoggerImpl(null);
        // Clearing the buffered flags keeps a later init from inheriting debug settings from this
        // session.
        sDebugMqtt = null;
        sDebugGateway = null;
        getInstance().mXLinkConfig = null;
        getInstance().mInitialized = false;
        XLog.d(TAG, "XLinkSDK deinit! " + getVersion());
        XLog.stopLog();
        XLog.deinit();
    }

    /**
     * 开启SDK核心数据收发
     */
    public synchronized static void start() {
        // Throws IllegalStateException when init has not run or deinit has since cleared the flag.
        getInstance().checkInitialized();

        if (getInstance().mStarted) {
            XLog.d(TAG, "XLinkSDK has been started,ignore this");
            return;
        }

        XLinkConfig config = getConfig();
        if (config == null) {
            XLog.d(TAG, "XLinkSDK has no config so SDK can't start");
            return;
        }
        //打开Log
        XLog.startLog();
        XLog.d(TAG, "XLinkSDK starting... with version: " + getVersion());
        XLog.d(TAG, config.toString());

        // Managers are initialized before the inner queues and listeners, and the core SDK is
        // started inside initManager.
        getInstance().initManager(config);

        XLinkUserManager xLinkUserManager = XLinkUserManager.getInstance();
        // Creates the queue that startTask submits to; that queue exists only while the SDK is
        // started.
        getInstance().initInnerQueue();

        //设置手机端侦听器
        getInstance().initListeners(config);

        if (config.isAutoDumpCrash()) {
            CrashInfoProviderable infoProviderable = config.getCrashInfoProviderable();
            // Replaces the process-wide default handler; stop() sets it back to the handler that
            // was present before.
            getInstance().mPreviousUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(infoProviderable));
        }

        // The started flag must be set before the auto-connect below, because disconnectCloud and
        // the private connectCloud both do nothing while it is false.
        getInstance().mStarted = true;
        //当系统里有可用的授权数据时，由SDK主动连接服务器，APP不需要发起该操作
        if (!StringUtil.isEmpty(xLinkUserManager.getAuthString())) {
            XLog.d(TAG, "load previous accessToken:" + xLinkUserManager.getUser().getAccessToken());
            // An existing session is dropped first, and then the private connectCloud runs with
            // checkVirtualWillChanged set to true; the public overloads pass false.
            if (config.isConnectCloudAfterAuthorizationFinished()) {
                disconnectCloud();
                getInstance().connectCloud(true, config.getAuthResource());
            }
        }
        XLog.d(TAG, "XLinkSDK start! " + getVersion());
    }

    /**
     * 停止SDK数据收发
     */
    public synchronized static void stop() {
        // Makes stop idempotent: deinit and logoutAndStop may call it when nothing is running.
        if (!getInstance().mStarted) {
            XLog.d(TAG, "sdk has not started and needn't stop sdk");
            return;
        }

        XLog.d(TAG, "try stop SDK: " + getVersion());


        XLinkConfig config = getInstance().getConfig();

        // Done before the managers are torn down, and only when crash dumping was configured,
        // matching the branch in start that saved the handler.
        if (config != null && config.isAutoDumpCrash()) {
            Thread.setDefaultUncaughtExceptionHandler(getInstance().mPreviousUncaughtExceptionHandler);
            getInstance().mPreviousUncaughtExceptionHandler = null;
        }

        // Cloud disconnect happens while mStarted is still true; if the flag were cleared first,
        // disconnectCloud would return without disconnecting.
        disconnectCloud();
        getInstance().deinitListeners(config);
        // Managers are deinitialized after their delegates are detached, and then deinitManager
        // stops the core SDK.
        getInstance().deinitManager();

        getInstance().deinitInnerQueue();

        // Cleared last, so every step above still sees the SDK as started.
        getInstance().mStarted = false;
        XLog.d(TAG, "XLinkSDK stopped! " + getVersion());
    }

    /**
     * 停止SDK数据收发并且退出用户信息
     */
    public static void logoutAndStop() {
        // Logout runs before stop, while the user manager and cloud connection are still active.
        // This method takes no lock itself, but stop is synchronized.
        XLinkUserManager.getInstance().logout();
        stop();
    }

    /**
     * @return 是否已处于start状态
     * @see {@link XLinkSDK#start() } / {@link XLinkSDK#stop() }
     */
    public static boolean isStarted() {
        return getInstance().mStarted;
    }

    /**
     * @return 是否已经初始化
     * @see {@link XLinkSDK#init(XLinkConfig)} / {@link XLinkSDK#deinit() }
     */
    public static boolean isInitialized() {
        return getInstance().mInitialized;
    }

    /**
     * 连接本地
     *
     * @see {@link #disconnectLocal(XDevice)}
     */
    public static void connectLocal(XDevice xDevice) {
        // Does nothing before start or for a null device.
        if (getInstance().mStarted && xDevice != null) {
            int deviceConnectFlag = XLinkDeviceManager.getInstance().getDeviceConnectionFlag(xDevice.getDeviceTag());
            // The current connection flag is OR-ed with 1, keeping its other bits; for example, a
            // flag of 2 becomes 3 and a flag of 1 stays 1.
            int newDeviceConnectionFlag = deviceConnectFlag | 1;
            XLinkDeviceManager.getInstance().connectDevice(xDevice, newDeviceConnectionFlag);
        }
    }

    /**
     * 断开本地连接
     *
     * @see #connectLocal(XDevice)
     */
    public static void disconnectLocal(XDevice xDevice) {
        if (getInstance().mStarted && xDevice != null) {
            XLinkDeviceManager.getInstance().disconnectDeviceLocal(xDevice.getDeviceTag());
        }
    }

    /**
     * 启动队列内的任务，该任务将会在后台异步执行
     * 可通过{@link #stopTask(Task)}来停止该任务
     *
     * @param task 异步任务
     */
    public static void startTask(Task task) {
        // Tasks submitted before start or after stop are dropped silently; only a null task is
        // logged.
        if (getInstance().mStarted) {
            if (task != null) {
                TaskQueueManager.getInstance().submitTask("QUEUE_INNER_TASK_QUEUE", task);
            } else {
                XLog.e(TAG, "illegalArgument startTask with a null task");
            }
        }
    }

    /**
     * 关闭异步任务的执行
     *
     * @param task 之前已经执行startTask的任务
     * @see #startTask(Task)
     */
    public static void stopTask(Task task) {
        // Cancellation is delegated to the task itself and happens only while started; a null task
        // is ignored.
        if (getInstance().mStarted && task != null) {
            task.cancel();
        }
    }

    /**
     * 连接服务端
     *
     * @see #connectCloud(String)
     */
    public static void connectCloud() {
        // Uses the auth resource stored in the config, or null when there is no config; the
        // private connectCloud then decides whether that resource is valid.
        XLinkConfig config = getConfig();
        String authResource = config != null ? config.getAuthResource() : null;
        connectCloud(authResource);
    }

    /**
     * 连接服务端
     *
     * @param authResource 认证resource
     */
    public static void connectCloud(String authResource) {
        // Passes false for checkVirtualWillChanged; only the auto-connect in start passes true.
        if (getInstance().mStarted) {
            getInstance().connectCloud(false, authResource);
        }
    }

    /**
     * 断开与服务端连接
     */
    public static void disconnectCloud() {
        if (getInstance().mStarted) {
            XLinkCloudConnectionManager.getInstance().disconnect();
        }
    }

    //region listener相关接口
    public static void registerXLinkUserListener(XLinkUserListener userListener) {
        // Registration works before init and before start, because it only adds to the static
        // delegate; events arrive once start attaches the delegates to their managers.
        sDelegate4XLinkUserListener.registerListener(userListener);
    }

    public static void unregisterXLinkUserListener(XLinkUserListener userListener) {
        sDelegate4XLinkUserListener.removeListener(userListener);
    }

    public static void registerXLinkDeviceStateListener(XLinkDeviceStateListener deviceStateListener) {
        sDelegate4XLinkDeviceStateListener.registerListener(deviceStateListener);
    }

    public static void unregisterXLinkDeviceStateListener(XLinkDeviceStateListener deviceStateListener) {
        sDelegate4XLinkDeviceStateListener.removeListener(deviceStateListener);
    }

    public static void registerXLinkDataListener(XLinkDataListener dataListener) {
        sDelegate4XLinkDataListener.registerListener(dataListener);
    }

    public static void unregisterXLinkDataListener(XLinkDataListener deviceStateListener) {
        sDelegate4XLinkDataListener.removeListener(deviceStateListener);
    }

    public static void registerXLinkCloudListener(XLinkCloudListener deviceCloudServerListener) {
        sDelegate4XLinkCloudListener.registerListener(deviceCloudServerListener);
    }

    public static void unregisterXLinkCloudListener(XLinkCloudListener deviceCloudServerListener) {
        sDelegate4XLinkCloudListener.removeListener(deviceCloudServerListener);
    }

    public static void registerXLinkDeviceTMLListener(XLinkDeviceTMLListener deviceTMLListener) {
        sDelegate4XLinkDeviceTMLLisetner.registerListener(deviceTMLListener);
    }

    public static void unRegisterXLinkDeviceTMLListener(XLinkDeviceTMLListener deviceTMLListener) {
        sDelegate4XLinkDeviceTMLLisetner.removeListener(deviceTMLListener);
    }
    //endregion

    //region 返回各模块manager
    public static XLinkUser getUser() {
        // Reads from the user manager directly, with no check that the SDK is initialized.
        return XLinkUserManager.getInstance().getUser();
    }

    public static XLinkDeviceManager getDeviceManager() {
        return XLinkDeviceManager.getInstance();
    }

    public static XLinkUserManager getUserManager() {
        return XLinkUserManager.getInstance();
    }

    public static XLinkDataPointManager getDataPointManager() {
        return XLinkDataPointManager.getInstance();
    }
    //endregion

    /**
     * 打开gateway的log日志
     *
     * @param flag boolean
     */
    @Deprecated
    public static void debugGateway(boolean flag) {
        // With a config present, the change goes into its builder and the gateway log level is
        // applied at once; otherwise it waits in sDebugGateway until the next init.
        if (getConfig() != null) {
            getConfig().getBuilder().setDebugGateway(flag);
            GatewayLogger.setLogLevel(flag ? 1 : 3);
        } else {
            sDebugGateway = flag;
        }
    }

    /**
     * 打开MQTT的log日志
     *
     * @param flag boolean
     */
    @Deprecated
    public static void debugMQTT(boolean flag) {
        // Unlike debugGateway, nothing is applied immediately here; only the builder or the
        // buffered sDebugMqtt changes.
        if (getConfig() != null) {
            getConfig().getBuilder().setDebugMqtt(flag);
        } else {
            sDebugMqtt = flag;
        }
    }

    private void initAllConfigs(XLinkConfig xLinkConfig) {
        // Timeout and server values are written onto the objects returned by the defaultConfig()
        // factories.
        TaskConfig taskConfig = TaskConfig.defaultConfig();
        XLinkApiConfig restfulApiConfig = XLinkApiConfig.defaultConfig();
        //注册全局任务超时时间
        taskConfig.setTaskTimeout(xLinkConfig.getDefaultTaskTimeout());
        //注册全局任务回调日志监控
        TaskLogger.setLoggerImpl(new TaskLoggerImpl());
        restfulApiConfig.setServerUrl(xLinkConfig.getApiServerUrl());
        restfulApiConfig.setServerPort(xLinkConfig.getApiServerPort());
        restfulApiConfig.setPluginIds(xLinkConfig.getPluginIdMap());

        XLinkUserManager xLinkUserManager = XLinkUserManager.getInstance();

        //注册用户相关回调方法
        registerXLinkUserListener(xLinkConfig.getUserListener());
        xLinkUserManager.addUserListener(sDelegate4XLinkUserListener);

        //注册用户相关方法
        xLinkUserManager.setUser(xLinkConfig.getXLinkUser());
        // The user manager serves as both the auth provider and the plugin auth provider for the
        // REST client.
        getInstance().initRestful(xLinkConfig, xLinkUserManager, xLinkUserManager);


    }

    private void checkUpdateConfig(XLinkConfig xLinkConfig) {
        // Copies the values buffered by the deprecated debug setters into the new config, if those
        // setters were called.
        if (sDebugGateway != null) {
            xLinkConfig.getBuilder().setDebugGateway(sDebugGateway);
        }
        if (sDebugMqtt != null) {
            xLinkConfig.getBuilder().setDebugMqtt(sDebugMqtt);
        }
    }

    /**
     * Attaches the config's listeners to the delegates, and then the delegates to the managers.
     * deinitListeners reverses both steps.
     */
    private XLinkSDK initListeners(XLinkConfig xLinkConfig) {
        registerXLinkDeviceStateListener(xLinkConfig.getDeviceStateListener());
        registerXLinkDataListener(xLinkConfig.getDataListener());
        registerXLinkCloudListener(xLinkConfig.getXLinkCloudListener());
        registerXLinkDeviceTMLListener(xLinkConfig.getDeviceTMLListener());

        XLinkDeviceManager.getInstance().addDeviceStateListener(sDelegate4XLinkDeviceStateListener);
        XLinkDataPointManager.getInstance().addDataListener(sDelegate4XLinkDataListener);
        XLinkCloudConnectionManager.getInstance().addCloudListener(sDelegate4XLinkCloudListener);
        XLinkDeviceTMLManager.getInstance().addListener(sDelegate4XLinkDeviceTMLLisetner);
        return this;
    }

    private XLinkSDK initManager(XLinkConfig xLinkConfig) {

        // The core SDK is initialized with the config and started before the managers, three of
        // which are bound to the main looperable.
        XLinkCoreSDK.getInstance().init(xLinkConfig);
        XLinkCoreSDK.getInstance().start();
        XLinkDeviceManager.getInstance().init(XLinkHandlerHelper.getInstance().getMainLooperable());
        XLinkDataPointManager.getInstance().init(XLinkHandlerHelper.getInstance().getMainLooperable());
        XLinkCloudConnectionManager.getInstance().init();
        XLinkDeviceTMLManager.getInstance().init(XLinkHandlerHelper.getInstance().getMainLooperable());

        return this;
    }


    private XLinkSDK initRestful(XLinkConfig xLinkConfig, XLinkAuthProvider xLinkAuthProvider, XLinkPluginAuthProvider xLinkPluginAuthProvider) {
        // Skipped if the REST client is already initialized; in that case its existing logger and
        // settings are kept.
        if (!XLinkRestful.isInitialized()) {
            //设置Restful日志实现
            Logger.setLoggerImpl(new RestfulLoggerImpl());
            //初始化XLinkRestful
            XLinkRestful.init(xLinkConfig.getXLinkApiConfig().getServerHost(), xLinkAuthProvider, xLinkPluginAuthProvider
                    , xLinkConfig.getNetworkClientProcessor(), xLinkConfig.isDebug());
        }
        return this;
    }


    private XLinkSDK initInnerQueue() {
        // Two named queues are started: a default-config queue for startTask and a queue driven by
        // a SerialTaskExecutor.
        TaskQueue taskQueue = TaskQueueManager.getInstance().createTaskQueueWithDefaultConfig();
        TaskQueueManager.getInstance().start("QUEUE_INNER_TASK_QUEUE", taskQueue);
        TaskQueue serialTaskQueue = new TaskQueue(new SerialTaskExecutor(), false);
        TaskQueueManager.getInstance().start("QUEUE_INNER_SERIAL_TASK_QUEUE", serialTaskQueue);
        return this;
    }

    private XLinkSDK deinitListeners(XLinkConfig xLinkConfig) {
        // A null config skips the application listeners, but the delegates are still detached from
        // every manager.
        if (xLinkConfig != null) {
            unregisterXLinkDeviceStateListener(xLinkConfig.getDeviceStateListener());
            unregisterXLinkDataListener(xLinkConfig.getDataListener());
            unregisterXLinkCloudListener(xLinkConfig.getXLinkCloudListener());
            unRegisterXLinkDeviceTMLListener(xLinkConfig.getDeviceTMLListener());
        }

        XLinkDeviceManager.getInstance().removeDeviceStateListener(sDelegate4XLinkDeviceStateListener);
        XLinkDataPointManager.getInstance().removeDataListener(sDelegate4XLinkDataListener);
        XLinkCloudConnectionManager.getInstance().removeCloudListener(sDelegate4XLinkCloudListener);
        XLinkDeviceTMLManager.getInstance().removeListener(sDelegate4XLinkDeviceTMLLisetner);

        return this;
    }

    private XLinkSDK deinitManager() {
        // The managers are deinitialized first and the core SDK is stopped last, the reverse of
        // initManager's order.
        XLinkCloudConnectionManager.getInstance().deinit();
        XLinkDataPointManager.getInstance().deinit();
        XLinkDeviceManager.getInstance().deinit();
        XLinkDeviceTMLManager.getInstance().deinit();

        XLinkCoreSDK.getInstance().stop();

        return this;
    }

    private XLinkSDK deinitRestful() {
        // Both the logger and the REST client are reset only if the client is initialized, so
        // repeated deinit calls are harmless.
        if (XLinkRestful.isInitialized()) {
            //注销XLinkRestful
            XLinkRestful.deinit();
            Logger.setLoggerImpl(null);
        }
        return this;
    }

    private XLinkSDK deinitInnerQueue() {
        // The false argument is passed unchanged to stopAll; initInnerQueue has to run again
        // before startTask can be used.
        TaskQueueManager.getInstance().stopAll(false);
        return this;
    }


    private void connectCloud(boolean checkVirtualWillChanged, String authResource) {
        if (getInstance().mStarted) {
            // An empty auth string means no authorized user, so only an error is logged and no
            // connection is attempted.
            String authString = XLinkUserManager.getInstance().getAuthString();
            if (!StringUtil.isEmpty(authString)) {
                // A valid resource is written into both the SDK config and the core config so they
                // agree. An invalid one is logged, and the connection still goes ahead with
                // whatever resource was stored before.
                if (ProtocolConstant.isValidResource(authResource)) {
                    getConfig().updateAuthResource(authResource);
                    XLinkCoreSDK.getInstance().getXLinkCoreConfig().updateAuthResource(authResource);
                } else {
                    XLog.e(TAG, "auth resource for connecting cloud server is invalid=>" + authResource);
                }
                XLinkCloudConnectionManager.getInstance().connectCloud(checkVirtualWillChanged);
            } else {
                XLog.e(TAG, "startCloudConnection: authorize is null");
            }
        }
    }

    /**
     * Shared precondition for start; other public methods check mStarted instead and fail
     * silently.
     */
    private void checkInitialized() {
        if (!getInstance().mInitialized) {
            throw new IllegalStateException("XLinkSDK has not been initialized");
        }
    }

    /**
     * 获得版本号
     *
     * @return versionCode
     */
    public static String getVersion() {
        // Fixed string, included in the start, stop and deinit log messages.
        return "JFULL.6.2.10.3";
    }
}
