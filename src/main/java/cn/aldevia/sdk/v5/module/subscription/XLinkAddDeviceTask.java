/*
 * Adds one device to the current user as a retrying task that must finish within a total time
 * limit, and its result is the added XDevice. execute may first ask the REST API whether a device
 * already subscribed from a scan is online; otherwise startAddFlow picks one of two ways. With a
 * local client connection and no sub-code support, it pairs, opens a local session and subscribes
 * in turn. Otherwise it discovers the device over UDP, gets a sub code from the cloud, sends it to
 * the device and waits for an MQTT push with pairing data. The callbacks share flowState,
 * currentTask, stopped and subCodeBytes, and onStart and onStop add and remove the listeners and
 * the timer.
 */
package cn.aldevia.sdk.v5.module.subscription;

import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.restful.XLinkRestfulEnum;
import cn.aldevia.restful.api.app.DeviceApi;
import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.DeviceConnectionChangedListener;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.XLinkCoreSDK;
import cn.aldevia.sdk.core.advertiser.DeviceDiscoveryHandler;
import cn.aldevia.sdk.core.advertiser.XLinkAdvertiser;
import cn.aldevia.sdk.core.bridge.OperationRequest;
import cn.aldevia.sdk.core.bridge.OperationResponse;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.cloud.XLinkCloudRequestSubCodeTask;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.inner.XLinkCoreDeviceManager;
import cn.aldevia.sdk.core.java.local.XLinkLocalOpenSessionTask;
import cn.aldevia.sdk.core.java.local.XLinkLocalSendSubCodeTask;
import cn.aldevia.sdk.core.java.model.cloud.SubCodeStatePacket;
import cn.aldevia.sdk.core.java.model.local.TlvDeviceNotify;
import cn.aldevia.sdk.core.java.model.local.TlvSubCodeState;
import cn.aldevia.sdk.core.java.mqtt.CloudMQTTClientManager;
import cn.aldevia.sdk.core.java.mqtt.CloudPushListener;
import cn.aldevia.sdk.core.java.xlinkpro.XLinkUdpServerManager;
import cn.aldevia.sdk.core.java.xlinkpro.UdpDataHandler;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.model.XLinkCoreLocalConnectionState;
import cn.aldevia.sdk.core.model.XLinkCoreOpenLocalSessionResult;
import cn.aldevia.sdk.core.model.XLinkCorePairingResult;
import cn.aldevia.sdk.core.model.XLinkCoreSubCode;
import cn.aldevia.sdk.core.model.XLinkCoreSubscribeResult;
import cn.aldevia.sdk.core.task.XLinkRetryUntilTimeoutTask;
import cn.aldevia.sdk.task.RetryUntilTimeoutTask;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.listener.XLinkCloudListener;
import cn.aldevia.sdk.v5.manager.CloudConnectionState;
import cn.aldevia.sdk.v5.manager.XLinkCloudConnectionManager;
import cn.aldevia.sdk.v5.manager.XLinkDataPointManager;
import cn.aldevia.sdk.v5.manager.XLinkDeviceManager;
import cn.aldevia.sdk.v5.manager.XLinkUserManager;
import cn.aldevia.sdk.v5.model.EventNotify;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.module.http.XLinkGetDeviceListTask;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.sdk.v5.util.DeviceHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.BadPaddingException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加设备任务
 * 设备本地已连接 -> 按设备支持的订阅方式：配对 -> 打开会话 -> 订阅 -> 连接设备
 * 设备本地未连接 -> 局域网发现设备 -> 请求K码 -> 发送K码（成功后等待云推） -> 置入配对信息并连接设备
 */
public class XLinkAddDeviceTask extends XLinkRetryUntilTimeoutTask<XDevice> {

    /**
     * Used both as the log tag and as the task name set in the constructor.
     */
    private static final String TAG = "XLinkAddDeviceTask";

    /**
     * Values kept in flowState. Code tests only STATE_NONE (onDeviceNotify) and STATE_WAIT_CLOUD
     * (CloudStateListener); the other values only record progress, which cancelCurrentTask logs.
     */
    private static final byte STATE_NONE            = 0x00;
    //WAY_SUBSCRIBE
    private static final byte STATE_WAIT_CLOUD      = 0x01;
    private static final byte STATE_REQUEST_SUBCODE = 0x02;
    private static final byte STATE_SEND_SUBCODE    = 0x03;
    private static final byte STATE_WAIT_RESULT     = 0x04;
    private static final byte STATE_CHECK_SUBSCRIBED     = 0x05;

    //WAY_CONNECT
    private static final byte STATE_PAIRING               = 0x10;
    /**
     * States of the connect way, set by doPair, doOpenLocalSession and doSubscribe.
     */
    private static final byte STATE_OPEN_SESSION          = 0x20;
    private static final byte STATE_SUBSCRIBING           = 0x30;


    /**
     * Optional PIN bytes, null when the builder never set them; used by the sub-code request, the
     * sub-code send and the pairing request.
     */
    private byte[] pinCode;
    /**
     * When true, startAddFlow deletes the stored pairing session for the MAC before choosing a
     * way.
     */
    private boolean clearCache;
    /**
     * Optional ticket, passed only to the pairing request under KEY_TICKET.
     */
    private byte[] ticket;
    /**
     * Adds bit 1 to the connection flags in connectDevice2.
     */
    private final boolean connectLocal;
    /**
     * Defaults to true in the builder; when false, sub codes, online checks and the subscribe step
     * are skipped, so the device is only paired and connected.
     */
    private boolean needSubscription;
    /**
     * The device being added; the builder swaps in the device manager's instance if one exists,
     * and execute fails the task when it is null.
     */
    private XDevice device;

    /**
     * Way chosen by startAddFlow; logged as a number and compared in DeviceStateListenerImpl
     * through getSubscriptionWay.
     */
    private static final int WAY_CONNECT = 601;
    private static final int WAY_SUBSCRIBE = 602;

    private byte flowState = STATE_NONE;
    /**
     * The pairing, open-session or subscribe task now running, kept so doSubscribe and
     * cancelCurrentTask can cancel it.
     */
    private Task currentTask;
    /**
     * Stops doAddDevice from starting a second pair or open chain; only a local DISCONNECTED event
     * clears it.
     */
    private boolean addingInProgress;
    private byte[] subCodeBytes = null;//已发送给设备的subCode，用于匹配云端推送的结果
    /**
     * Number of resends of the current sub code; reset to 0 each time a new sub code arrives.
     */
    private int sendRetryCount;
    /**
     * Target IP kept while waiting for the cloud, so CloudStateListener can request the sub code
     * later.
     */
    private String pendingTargetIp = null;
    /**
     * Kept apart from currentTask so onStop can cancel a subscription check that is still running.
     */
    private Task deviceListTask;

    /**
     * Private; instances come only from Builder.build, which copies every option here.
     */
    private XLinkAddDeviceTask(Builder builder) {
        super(builder);
        this.pinCode = builder.pinCode;
        this.ticket = builder.ticket;
        this.clearCache = builder.clearCache;
        this.connectLocal = builder.connectLocal;
        this.device = builder.device;
        this.needSubscription = builder.needSubscription;
        setTaskName(TAG);
    }

    /**
     * 供建造者使用的builder
     * @return XLinkAddDeviceTask.Builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Set in onStart; requestSubCode uses it to work out how much of the total timeout is left.
     */
    private long startTime = 0;
    /**
     * Set by onStop and by a local disconnect; checked by startAddFlow, doPair, doOpenLocalSession
     * and the REST callback so late callbacks do nothing.
     */
    private boolean stopped;
    private int subscriptionWay = WAY_CONNECT;
    /**
     * Runs CheckSubscriptionResultTask once; onStop cancels it.
     */
    private Timer timer = new Timer();
    /**
     * The listeners are made lazily and kept in fields so onStop removes the same instances that
     * were added.
     */
    private DeviceConnectionChangedListener connectionListener = null;
    private UdpDataHandler discoverListener = null;
    private CloudPushListener cloudPushListener = null;
    private XLinkCloudListener cloudStateListener = null;

    @Override
    public void onStart(Task<XDevice> task) {
        super.onStart(task);
        if (connectionListener == null) {
            connectionListener = new DeviceStateListenerImpl();
        }
        // Adds the connection listener so a later local connect or disconnect of this device
        // restarts or pauses the connect way.
        XLinkCoreSDK.getInstance().addCoreSDKListener(connectionListener);
        startTime = System.currentTimeMillis();

        // Schedules a last check 5 s before the deadline. With the default 45000 ms, delay =
        // 40000, so at 40 s the user's device list is checked even if no push came. A total of
        // 5000 ms or less schedules nothing.
        int delay = getTotalTimeout() - 5000;
        if (delay > 0) {
            XLog.d(TAG, "check subscription result delay = " + delay);
            timer.schedule(new CheckSubscriptionResultTask(), delay);
        }

        //mark the device as being subscribed
        XLinkDeviceManager.getInstance().markDeviceSubscribingState(device.getDeviceTag());
    }

    /**
     * 执行添加设备操作
     * 设备不存在时直接以错误结束任务，否则更新本地设备信息并开始添加流程
     */
    @Override
    public void execute() throws Exception {
        // A null device ends the task at once with error 400405, before any listener or network
        // call.
        if (device == null) {
            setError(new XLinkCoreException("xDevice is null", 400405));
            return;
        }
        // Updates the local core device record from the given device before either way starts.
        XLinkDeviceManager.getInstance().updateLocalCoreDeviceInfo(device);
        // A true return means an online-state query is running, and its callback calls
        // startAddFlow or connects; false means the normal flow starts now.
        if (!checkSubscribedOnline(device)) {
            startAddFlow();
        }
    }

    /**
     * Adds the UDP handler and the MQTT push listener before discovery starts, so replies that
     * come right away are not missed; the handlers are made once and reused.
     */
    private void startDiscovery() {
        if (discoverListener == null) {
            discoverListener = new DeviceDiscoverListener(device.getMacAddress(), device.getProductId());
        }
        if (cloudPushListener == null) {
            cloudPushListener = new SubscriptionResultListener();
        }

        XLinkUdpServerManager.getInstance().addListener(discoverListener);
        CloudMQTTClientManager.getInstance().addCMCloudCommontListener(cloudPushListener);
        XLinkAdvertiser.getInstance().discoverDevice(device.getMacAddress(), device.getProductId(), 2);
    }

    /**
     * Handles UDP traffic for the sub-code way, built with this device's MAC and product ID.
     */
    public class DeviceDiscoverListener extends DeviceDiscoveryHandler {

        DeviceDiscoverListener(String mac, String productId) {
            super(mac, productId);
        }

        @Override
        public boolean handleUdpData(short commandId, String targetIp, int targetPort, Object content) {
            // Command 7 carries a TlvSubCodeState. Success starts the check of the user's device
            // list; failure ends the task with an error built from 6, the command ID and the state
            // code. Returning true marks the data as handled.
            if (commandId == 7) {
                TlvSubCodeState state = (TlvSubCodeState) content;
                if (state.isSuccess()) {
                    //设置subCode成功，检查设备订阅状态
                    checkDeviceSubscription();
                } else {
                    int errCode = XLinkErrorCodeHelper.generateErrorCode(6, commandId, (short)state.code);
                    setError(new XLinkCoreException(errCode));
                }
                return true;
            }
            // Any other command goes to the base handler, which may in turn call onDeviceNotify.
            return super.handleUdpData(commandId, targetIp, targetPort, content);
        }


        /**
         * Reserved bit 0 of the notify picks the sub-code way. For example, reserved 0x03 & 0x01 =
         * 1 takes the first branch and 0x02 & 0x01 = 0 does not. The STATE_NONE check makes later
         * notifies not start another sub-code request. Otherwise, if no local client exists, a
         * connection is requested, which may later raise a CONNECTED event handled by
         * DeviceStateListenerImpl.
         */
        @Override
        protected boolean onDeviceNotify(String discoverMac, String productId, String targetIp, int targetPort, TlvDeviceNotify notify) {
            //通过广播报文的保留位判断设备是否走订阅码流程
            if ((notify.reserved & 0x01) > 0 && needSubscription) {
                //已发现设备，开始走订阅流程
                if (flowState == STATE_NONE) {
                    requestSubCode(targetIp);
                }
            } else if (isDeviceDisconnected(discoverMac, productId)) {
                XLinkAdvertiser.getInstance().requestConnectDevice(targetIp, discoverMac, productId);
            }
            return true;
        }

        /**
         * Builds the device tag from MAC and product ID and asks the core device manager whether a
         * local client is connected.
         */
        private boolean isDeviceDisconnected(String mac, String productId) {
            String deviceTag = CoreDeviceHelper.generateDeviceTag(mac, productId);
            return !XLinkCoreDeviceManager.getInstance().isDeviceClientConnected(deviceTag);
        }
    }

    /**
     * Finishes the sub-code way from cloud pushes with protocol code 41. A push is used only when
     * its sub code equals subCodeBytes. On success it stores the device ID, creates a pairing
     * session from the pushed pairing ID and key, then connects, which sets the result. On failure
     * it ends the task with an error built from 2, 41 and the pushed code.
     */
    private class SubscriptionResultListener implements CloudPushListener {

        @Override
        public void onCloudPushed(String shortMac, int sessionId, short protocolCode, Object packet) {
            if (protocolCode == 41) {
                SubCodeStatePacket subCodeState = (SubCodeStatePacket) packet;
                if (Arrays.equals(subCodeState.subCode, subCodeBytes)) {
                    if (subCodeState.isSuccess()) {
                        short pairingId = subCodeState.pairingId;
                        byte[] pairingKey = subCodeState.pairingKey;
                        XLog.d(TAG, null, "subscribed device successfully, pairing id=",
                                ByteUtil.unshortToInt(pairingId), ",pairing key=", ByteUtil.bytesToHex(pairingKey));
                        device.setDeviceId(subCodeState.deviceId);
                        XLinkCoreDeviceManager.getInstance().generatePairingSessionForCloud(device.getMacAddress(), pairingId, pairingKey);
                        connectDevice2(device);
                    } else {
                        int errCode = XLinkErrorCodeHelper.generateErrorCode(2, (short) 41, (short)subCodeState.code);
                        setError(new XLinkCoreException(errCode));
                    }
                }
            }
        }
    }

    /**
     * Needs a cloud connection; without one it parks the request in STATE_WAIT_CLOUD and keeps the
     * target IP. The sub code's expiry is the time left in whole seconds: with a 45000 ms total
     * and 12000 ms gone, (45000 - 12000) / 1000 = 33. Error 300101 sends the same request again;
     * any other error ends the task.
     */
    private void requestSubCode(final String targetIp) {
        if (XLinkCloudConnectionManager.getInstance().isCloudConnected()) {
            flowState = STATE_REQUEST_SUBCODE;
            XLog.d(TAG, "do request sub code for device:" + device.getDeviceTag());
            int timeout = (int) ((getTotalTimeout() - (System.currentTimeMillis() - startTime)) / 1000);
            // Clears the previous sub code, so pushes for it stop matching while the new request
            // is running.
            subCodeBytes = null;
            XLinkSDK.startTask(XLinkCloudRequestSubCodeTask.newBuilder()
                    .setMacAddress(device.getMacAddress())
                    .setProductId(device.getProductId())
                    .setPinCode(pinCode)
                    .setUserId(XLinkUserManager.getInstance().getUid())
                    .setExpiredTime(timeout)
                    .setTimeout(10 * 1000)
                    .setListener(new TaskListenerAdapter<XLinkCoreSubCode>() {
                        @Override
                        public void onComplete(Task<XLinkCoreSubCode> task, XLinkCoreSubCode result) {
                            //请求K码成功
                            XLog.d(TAG, null,
                                    "request subCode successfully and try send subCode to device,subcode = ",
                                    ByteUtil.bytesToHex(result.getSubCode()));
                            // Each new sub code gets its own set of resends in sendSubCode.
                            sendRetryCount = 0;
                            sendSubCode(targetIp, result.getSubCode(), result.getExpiredTime());
                        }

                        @Override
                        public void onError(Task<XLinkCoreSubCode> task, Throwable error) {
                            XLinkCoreException exception = XLinkErrorCodeHelper.wrapXLinkCoreException(error);
                            XLog.d(TAG, null, "do request subcode fail ", exception.toString());
                            if (exception.getErrorCode() == 300101) {
                                requestSubCode(targetIp);
                            } else {
                                setError(exception);
                            }
                        }
                    })
                    .build());
        } else {
            XLog.d(TAG, "request subCode but CM disconnected and waiting for CM connected");
            if (cloudStateListener == null) {
                cloudStateListener = new CloudStateListener();
            }
            // The listener stays registered until onStop, so the flowState check in
            // CloudStateListener keeps later reconnects from starting more requests.
            XLinkCloudConnectionManager.getInstance().addCloudListener(cloudStateListener);
            flowState = STATE_WAIT_CLOUD;
            pendingTargetIp = targetIp;
        }
    }

    /**
     * Starts the parked sub-code request again when the cloud reaches CONNECTED, but only while
     * flowState is still STATE_WAIT_CLOUD.
     */
    private class CloudStateListener implements XLinkCloudListener {
        @Override
        public void onCloudStateChanged(CloudConnectionState state) {
            if (state == CloudConnectionState.CONNECTED && flowState == STATE_WAIT_CLOUD) {
                requestSubCode(pendingTargetIp);
            }
        }

        @Override
        public void onEventNotify(EventNotify event) {
        }
    }

    /**
     * Records the sub code in subCodeBytes before sending, so SubscriptionResultListener can match
     * the push. Errors 300101 and 600603 resend while sendRetryCount < 3: a failure at count 0, 1
     * and 2 resends each time, so the fourth failed send ends the task. Other errors end it at
     * once.
     */
    private void sendSubCode(final String targetIp, final byte[] subCode, final int expiredTime) {
        flowState = STATE_SEND_SUBCODE;
        subCodeBytes = subCode;
        XLog.d(TAG, null, "do send sub code ",
                ByteUtil.bytesToHex(subCode), " to device " + device.getMacAddress(), " with pinCode "
                + ByteUtil.bytesToHex(pinCode));
        XLinkSDK.startTask(XLinkLocalSendSubCodeTask.newBuilder()
                .setPinCode(pinCode)
                .setTargetIp(targetIp)
                .setSubCode(subCode)
                .setExpiredTime(ByteUtil.intSubLastShort(expiredTime))
                .setListener(new TaskListenerAdapter<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task, Boolean result) {
                        //发送K码成功
                        XLog.d(TAG, "send subCode successfully and waiting for CM pushes result");
                        // A successful send does not finish the task; the result comes from the
                        // cloud push, the command 7 reply or the timed check.
                        flowState = STATE_WAIT_RESULT;
                    }

                    @Override
                    public void onError(Task<Boolean> task, Throwable error) {
                        XLinkCoreException exception = XLinkErrorCodeHelper.wrapXLinkCoreException(error);
                        int errorCode = exception.getErrorCode();
                        if (errorCode == 300101 || errorCode == 600603) {
                            if (sendRetryCount < 3) {
                                XLog.d(TAG, null, "send subCode timeout and try send again with error:", exception.toString());
                                sendRetryCount++;
                                sendSubCode(targetIp, subCode, expiredTime);
                                return;
                            }
                            XLog.d(TAG, "send subCode retry count reach limit and no more try");
                        }
                        setError(exception);
                    }
                }).build());
    }

    /**
     * Removes the stored pairing session by MAC, so the next connect-way attempt pairs again.
     */
    private void deletePairingCache() {
        XLinkCoreDeviceManager.getInstance().deletePairingSession(device.getMacAddress());
    }

    /**
     * Called from execute or from the online-check callback, and does nothing after a stop.
     * Needing a subscription while the cloud is DISCONNECTED triggers an immediate reconnect,
     * because the sub-code way depends on the cloud. With no local client the sub-code way is
     * always used.
     */
    private void startAddFlow() {
        if (stopped) {
            return;
        }
        if (clearCache) {
            XLog.d(TAG, null, device.getDeviceTag(), "clear pairing cache before add device");
            deletePairingCache();
        }
        //需要订阅的情况下，触发新增设备，试着拉起一把CM连接
        if (needSubscription && XLinkCloudConnectionManager.getInstance().getConnectionState() == CloudConnectionState.DISCONNECTED) {
            XLinkCloudConnectionManager.getInstance().retryCloudConnectionImmediately();
        }
        //设备本地已连接则按其支持的订阅方式处理，否则通过局域网发现设备走订阅码流程
        if (XLinkCoreDeviceManager.getInstance().isDeviceClientConnected(device.getDeviceTag())) {
            XLog.d(TAG, device.getDeviceTag() + " find the device client connected and try add device ");
            // The cast needs this XDevice to be an XLinkCoreDevice at runtime; otherwise it throws
            // ClassCastException.
            subscriptionWay = getSubscriptionWay((XLinkCoreDevice) device);
        } else {
            subscriptionWay = WAY_SUBSCRIBE;
        }
        XLog.d(TAG, null, "process subscription way in ", subscriptionWay,
                " with subscription=", needSubscription, " connectLocal=", connectLocal);
        if (subscriptionWay == WAY_CONNECT) {
            doAddDevice();
        } else if (subscriptionWay == WAY_SUBSCRIBE) {
            startDiscovery();
        }
    }

    /**
     * Applies only when a subscription is needed, the device already has a non-zero ID and its
     * source is OUTER_NET_SCAN. It then posts an online-state query for that one ID and returns
     * true at once. The callback connects directly if the response contains that ID; any other
     * response or a failure falls back to startAddFlow.
     */
    private boolean checkSubscribedOnline(XDevice device) {
        if (needSubscription
                && device.getDeviceId() != 0
                && device.getSubscriptionSource() == XLinkRestfulEnum.SubscribeSource.OUTER_NET_SCAN.getValue()) {
            // The ID is copied into a final local so the anonymous callback can compare against
            // it.
            final int deviceId = device.getDeviceId();
            DeviceApi.DeviceOnlineStateRequest request = new DeviceApi.DeviceOnlineStateRequest();
            request.devices = Collections.singletonList(device.getDeviceId());
            XLinkRestful.getApplicationApi()
                    .postQueryDevicesOnlineState(XLinkUserManager.getInstance().getUid(), request)
                    .enqueue(new Callback<DeviceApi.DeviceOnlineStateResponse>() {
                        @Override
                        public void onResponse(Call<DeviceApi.DeviceOnlineStateResponse> call, Response<DeviceApi.DeviceOnlineStateResponse> response) {
                            // A response that arrives after onStop is ignored, so no flow restarts
                            // on a stopped task.
                            if (stopped) {
                                return;
                            }
                            if (response.isSuccessful()
                                    && response.body() != null
                                    && response.body().devices != null
                                    && response.body().devices.size() > 0) {
                                for (DeviceApi.DeviceOnlineState deviceOnlineState : response.body().devices) {
                                    if (deviceOnlineState != null && deviceOnlineState.id == deviceId) {
                                        XLog.d(TAG, null, XLinkAddDeviceTask.this.device.getDeviceTag(),
                                                "has been subscribed and do connect device directly with id="
                                                + deviceOnlineState.id);
                                        connectDevice2(XLinkAddDeviceTask.this.device);
                                        return;
                                    }
                                }
                            }
                            startAddFlow();
                        }

                        @Override
                        public void onFailure(Call<DeviceApi.DeviceOnlineStateResponse> call, Throwable t) {
                            startAddFlow();
                        }
                    });
            XLog.d(TAG, null, device.getDeviceTag(),
                    " may be subscribed already and check the device's online state");
            return true;
        }
        XLog.d(TAG, "do normal subscribing way to subscribe this device without checking online state first");
        return false;
    }

    /**
     * Gives WAY_SUBSCRIBE only when the supported flag's subscription value is 1 and a
     * subscription is needed; with needSubscription false it is always WAY_CONNECT.
     */
    private int getSubscriptionWay(XLinkCoreDevice device) {
        if (CoreDeviceHelper.getSupportedFlag4Subscription(device.getSupportedFlag()) == 1
                && needSubscription) {
            return WAY_SUBSCRIBE;
        }
        return WAY_CONNECT;
    }

    /**
     * Entry point of the connect way. A valid pairing session skips pairing and goes straight to
     * opening a session; otherwise pairing comes first.
     */
    private void doAddDevice() {
        if (addingInProgress) {
            XLog.d(TAG, null, device.getDeviceTag(), "device already adding operation and didn't disconnect, don't try add again");
            return;
        }
        addingInProgress = true;
        XLog.d(TAG, "doAddDevice:" + device.getDeviceTag());
        if (CoreDeviceHelper.isPairingSessionValid(device.getMacAddress())) {
            XLog.d(TAG, "paired,now do open session");
            doOpenLocalSession(device);
        } else {
            XLog.d(TAG, "unpaired, now do pair");
            doPair(device);
        }
    }

    /**
     * Sends operation 2 through the core operation handler with the ticket and PIN. A result
     * carrying an exception ends the task at once; otherwise the returned task becomes
     * currentTask. On completion it opens a session. Errors 100401 to 100404 and 300101 are
     * treated as fatal; any other error pairs again right away.
     */
    private void doPair(final XDevice device) {
        if (stopped) {
            XLog.i(TAG, "stop trying : doPair");
            return;
        }
        flowState = STATE_PAIRING;
        OperationRequest request = OperationRequest.obtain()
                .setXLinkCoreDevice(device)
                .putParam("KEY_TICKET", ticket)
                .putParam("KEY_PINCODE", pinCode)
                .setTaskListener(new TaskListenerAdapter<XLinkCorePairingResult>() {
                    @Override
                    public void onComplete(Task<XLinkCorePairingResult> task, XLinkCorePairingResult result) {
                        XLog.d(TAG, "doPair success: " + result);
                        currentTask = null;
                        doOpenLocalSession(device);
                    }

                    @Override
                    public void onError(Task<XLinkCorePairingResult> task, Throwable error) {
                        XLinkCoreException exception = XLinkErrorCodeHelper.wrapXLinkCoreException(error);
                        XLog.e(TAG, "doPair fail: " + exception);
                        currentTask = null;
                        if (XLinkErrorCodeHelper.isFatalErrorCode(exception.getErrorCode(), 100401,
                                100404, 100403,
                                100402, 300101)) {
                            setError(error);
                        } else {
                            //其他需重试错误
                            doPair(device);
                        }
                    }
                });
        OperationResponse response = XLinkCoreSDK.getInstance().getOperationHandler().handleOperationRequest(2, request);
        if (response.hasException()) {
            setError(response.exception);
        } else {
            currentTask = response.task;
        }
        // Recycled only after its exception and task have been read, because those fields are used
        // just above.
        response.recycle();
    }

    /**
     * Handles the open-session result. Success subscribes, or connects directly when no
     * subscription is needed. The listed codes (400311, 100901 to 100904, 400304, 400305) lead to
     * pairing again, 300101 ends the task, and any other error tries to open the session again.
     */
    private class OpenSessionTaskListenerImpl extends TaskListenerAdapter<XLinkCoreOpenLocalSessionResult> {
        @Override
        public void onComplete(Task<XLinkCoreOpenLocalSessionResult> task ,XLinkCoreOpenLocalSessionResult result) {
            XLog.d(TAG, "connect device success: " + result);
            if (needSubscription) {
                doSubscribe(device);
            } else {
                connectDevice2(device);
            }
        }

        @Override
        public void onError(Task<XLinkCoreOpenLocalSessionResult> task, Throwable error) {
            XLinkCoreException exception = XLinkErrorCodeHelper.wrapXLinkCoreException(error);
            XLog.d(TAG, "connect device fail: " + exception);
            int errorCode = exception.getErrorCode();
            if (errorCode == 400311 ||
                    errorCode == 100901 ||
                    errorCode == 100902 ||
                    errorCode == 100903 ||
                    errorCode == 100904 ||
                    errorCode == 400304 ||
                    errorCode == 400305) {
                doPair(device);
            } else {
                if (XLinkErrorCodeHelper.isFatalErrorCode(exception.getErrorCode(), 300101)) {
                    setError(exception);
                }else {
                    doOpenLocalSession(device);
                }
            }
        }
    }

    /**
     * Does nothing once stopped. If the device already has a valid session, it moves straight to
     * subscribing or connecting without starting a task; otherwise the started task is kept in
     * currentTask.
     */
    private void doOpenLocalSession(XDevice device) {
        if (stopped) {
            //已停止则忽略当前操作
            XLog.d(TAG, "stop trying : doOpenLocalSession");
            return;
        }
        flowState = STATE_OPEN_SESSION;
        if (CoreDeviceHelper.isSessionValid(device.getDeviceTag())) {
            if (needSubscription) {
                doSubscribe(device);
            } else {
                connectDevice2(device);
            }
        } else {
            XLinkSDK.startTask(currentTask = XLinkLocalOpenSessionTask.newBuilder().setCoreDevice(device)
                    .setListener(new OpenSessionTaskListenerImpl())
                    .build());
        }
    }

    /**
     * Cancels any running step first, then sends operation 16. On success it fetches a missing
     * data-point template without waiting for or checking the result, stores the new device ID and
     * connects. A decryption failure (BadPaddingException cause, 400303 or 400302) deletes the
     * session and pairs again; 300101 and 201603 end the task; other errors reopen the session.
     */
    private void doSubscribe(final XDevice device) {
        XLog.d(TAG, "subscribe device begin: device = [" + device.getMacAddress() + "]");
        if (currentTask != null && !currentTask.isCanceled()) {
            currentTask.cancel();
        }
        flowState = STATE_SUBSCRIBING;
        OperationRequest request = OperationRequest.obtain()
                .setXLinkCoreDevice(device)
                .setTaskListener(new TaskListenerAdapter<XLinkCoreSubscribeResult>() {
                    @Override
                    public void onComplete(Task<XLinkCoreSubscribeResult> task ,XLinkCoreSubscribeResult result) {
                        XLog.d(TAG, "subscribe device success with deviceMac=" + device.getMacAddress() + ",deviceId=" + result);
                        if (!XLinkDataPointManager.getInstance().hasTemplate(device.getProductId())) {
                            XLog.d(TAG, "devices has no dp template and try get dp template(ignore the result even fail)");
                            XLinkDataPointManager.getInstance().getDataPointMetaInfo(device.getProductId(), null);
                        }
                        currentTask = null;
                        device.setDeviceId(result.getDeviceId());
                        connectAndUploadPairing(device);
                    }

                    @Override
                    public void onError(Task<XLinkCoreSubscribeResult> task ,Throwable error) {
                        XLinkCoreException exception = XLinkErrorCodeHelper.wrapXLinkCoreException(error);
                        XLog.d(TAG, "subscribe device fail: " + error.toString());
                        currentTask = null;
                        Throwable causedByThr = exception.getSrcThrowable();
                        int errorCode = exception.getErrorCode();
                        boolean causeByDecrypt = causedByThr instanceof BadPaddingException
                                || errorCode == 400303
                                || errorCode == 400302;
                        if (causeByDecrypt) {
                            XLog.d(TAG, "subscribe device fail because of decrypt so delete pairing info and try repair");
                            XLinkCoreDeviceManager.getInstance().deleteSession(device.getDeviceTag());
                            doPair(device);
                        } else if (XLinkErrorCodeHelper.isFatalErrorCode(errorCode, 300101, 201603)) {
                            setError(exception);
                        } else {
                            XLog.d(TAG, "subscribe fail and exception:" + exception.toString());
                            doOpenLocalSession(device);
                        }
                    }
                });
        OperationResponse response = XLinkCoreSDK.getInstance().getOperationHandler().handleOperationRequest(16, request);
        if (response.hasException()) {
            setError(response.exception);
        } else {
            currentTask = response.task;
        }
        response.recycle();
    }

    /**
     * Connects first, which sets the task result, then uploads the device's pairing info through
     * the device manager.
     */
    private void connectAndUploadPairing(XDevice device) {
        connectDevice2(device);
        XLinkDeviceManager.getInstance().uploadDevicesPairingInfo(device.getDeviceTag());
    }

    /**
     * 根据connectLocal、needSubscription及会话是否有效组合连接标志，连接设备并设置任务结果
     */
    private void connectDevice2(XDevice device) {
        // Starts from the flags the manager already holds and adds bits. For example, stored flags
        // 0 with connectLocal true, a subscription needed and a valid session give 0 | 1 | 2 | 4 =
        // 7.
        int flags = XLinkDeviceManager.getInstance().getDeviceConnectionFlag(this.device.getDeviceTag());
        if (connectLocal) {
            flags |= 1;
        }
        if (needSubscription) {
            flags |= 2;
        }
        if (DeviceHelper.isSessionValid(this.device.getDeviceTag())) {
            flags |= 4;
        }
        XLinkDeviceManager.getInstance().connectDevice(device, flags);
        // Setting the result finishes the task, and onRetry then refuses further attempts.
        setResult(device);
    }

    /**
     * Cancels and forgets the running step, logging which task and flow state it was in.
     */
    private void cancelCurrentTask() {
        if (currentTask != null) {
            XLog.d(TAG, null, currentTask.getTaskName(), " keeps running and does not cancelled, now try cancel it"
                    + " with flow state:", flowState);
            currentTask.cancel();
            currentTask = null;
        }
    }

    /**
     * 检查设备是否已出现在当前用户的订阅设备列表中
     */
    private void checkDeviceSubscription() {
        // Called after a successful command 7 reply and by the timer. It lists the user's devices
        // through the gateway key filter and connects if one matches both MAC and product ID.
        flowState = STATE_CHECK_SUBSCRIBED;
        XLinkSDK.startTask(deviceListTask = XLinkGetDeviceListTask.newBuilder()
                .setUserId(XLinkUserManager.getInstance().getUid())
                .setFilter(DeviceHelper.gatewayKeys)
                .setListener(new TaskListenerAdapter<DeviceApi.SubscribeDevicesResponse>() {
                    @Override
                    public void onComplete(Task<DeviceApi.SubscribeDevicesResponse> task, DeviceApi.SubscribeDevicesResponse result) {
                        deviceListTask = null;
                        // Skipped when a result is already set, for example by the push listener,
                        // so the device is not connected twice.
                        if (!resultHasSet() && result.list != null && result.list.size() > 0) {
                            for (DeviceApi.SubscribeDevicesResponse.Device subscribedDevice : result.list) {
                                if (XLinkAddDeviceTask.this.device.getMacAddress().equals(subscribedDevice.mac)
                                        && XLinkAddDeviceTask.this.device.getProductId().equals(subscribedDevice.productId)) {
                                    connectDevice2(XLinkAddDeviceTask.this.device);
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Task<DeviceApi.SubscribeDevicesResponse> task, Throwable error) {
                        // A failed check is only logged; the task goes on until another path
                        // finishes it or the timeout ends it.
                        XLog.w(TAG, "check device subscription state fail and ignore :" + error.getMessage());
                        deviceListTask = null;
                    }
                })
                .build());
    }

    /**
     * Runs when the task ends. It resets the subscribing mark, sets stopped so pending callbacks
     * return early, cancels running tasks, removes every listener, cancels discovery and stops the
     * timer.
     */
    @Override
    public void onStop(Task<XDevice> task, Task.Result<XDevice> result) {
        super.onStop(task, result);
        //重置设备的订阅状态
        XLinkDeviceManager.getInstance().resetDeviceSubscribedState(device.getDeviceTag());
        stopped = true;
        cancelCurrentTask();
        if (deviceListTask != null) {
            XLog.d(TAG, "checking subscribed state task running and cancel it");
            deviceListTask.cancel();
            deviceListTask = null;
        }
        XLinkCoreSDK.getInstance().removeCoreSDKListener(connectionListener);
        XLinkUdpServerManager.getInstance().removeListener(discoverListener);
        CloudMQTTClientManager.getInstance().removeCMCloudCommonListener(cloudPushListener);
        XLinkCloudConnectionManager.getInstance().removeCloudListener(cloudStateListener);
        XLinkAdvertiser.getInstance().cancelDiscoverDevice(device.getMacAddress(), device.getProductId(), 2);
        timer.cancel();
        timer = null;
    }

    /**
     * A set result ends retrying. After an error, a valid pairing session is deleted so the next
     * attempt pairs again; the base class then decides whether to retry.
     */
    @Override
    public boolean onRetry(Task.Result<XDevice> result) {
        if (result.result != null) {
            return false;
        }
        if (result.error != null) {
            if (device != null && CoreDeviceHelper.isPairingSessionValid(device.getMacAddress())) {
                XLog.d(TAG, null, "add device fail with device already paired and remove pairing info for ", device.getDeviceTag());
                deletePairingCache();
            }
            XLog.d(TAG, null, "add device fail cause " + XLinkErrorCodeHelper.wrapXLinkCoreException(result.error).toString());
        }
        return super.onRetry(result);
    }

    /**
     * Reacts only to this device, and not at all when the device supports the sub-code way, since
     * local connections play no part there. DISCONNECTED clears addingInProgress, stops and
     * cancels the current step, and starts discovery again if no client is connected. CONNECTED
     * clears stopped, merges the new device info and restarts doAddDevice.
     */
    private class DeviceStateListenerImpl implements DeviceConnectionChangedListener {
        @Override
        public void onDeviceConnectionStateChanged(XLinkCoreLocalConnectionState connectionState, XLinkCoreDevice device) {
            if (device.getDeviceTag().equals(XLinkAddDeviceTask.this.device.getDeviceTag())) {
                if (getSubscriptionWay(device) == WAY_SUBSCRIBE) {
                    XLog.d(TAG, "device support 602 subscription version ignore device connection state changed");
                    return;
                }
                if (connectionState == XLinkCoreLocalConnectionState.DISCONNECTED) {
                    addingInProgress = false;
                    stopped = true;
                    cancelCurrentTask();
                    //断连后重新发现设备
                    if (!XLinkCoreDeviceManager.getInstance().isDeviceClientConnected(XLinkAddDeviceTask.this.device.getDeviceTag())) {
                        XLinkAdvertiser.getInstance().discoverDevice(XLinkAddDeviceTask.this.device.getMacAddress(),
                                XLinkAddDeviceTask.this.device.getProductId(), 2);
                    }
                    return;
                } else if (connectionState == XLinkCoreLocalConnectionState.CONNECTED) {
                    stopped = false;
                    XLog.i(TAG, null, "device connected and update base info to " + device.toJson());
                    XLinkAddDeviceTask.this.device.mergeWithCoreDevice(device);
                    XLinkCoreDeviceManager.getInstance().cancelNewDeviceConnected(XLinkAddDeviceTask.this.device.getMacAddress(),
                            XLinkAddDeviceTask.this.device.getProductId());
                    doAddDevice();
                    return;
                }
            }
            XLog.i(TAG, "ignore this device or client state");
        }
    }

    /**
     * Runs on the Timer's thread, so the check may overlap with callbacks on other threads.
     */
    private class CheckSubscriptionResultTask extends TimerTask {
        @Override
        public void run() {
            checkDeviceSubscription();
        }
    }


    /**
     * 供建造者使用的builder
     */
    public static class Builder extends RetryUntilTimeoutTask.Builder<XLinkAddDeviceTask, Builder, XDevice> {

        private byte[] pinCode;
        private byte[] ticket;
        private boolean clearCache;
        private boolean connectLocal;
        private XDevice device;
        /**
         * Subscription is on by default; setNeedSubscription(false) only pairs and connects.
         */
        private boolean needSubscription = true;

        private Builder() {
            // connectLocal defaults to the SDK's local auto-connection setting, or false when no
            // config exists; the total timeout defaults to 45000 ms.
            connectLocal = (XLinkSDK.getConfig() != null)? XLinkSDK.getConfig().isEnableLocalNetworkAutoConnection() :false;
            setTotalTimeout(45000);
        }

        /**
         * 设置待添加的设备
         * @param device XDevice 不能为空
         * @return Builder
         */
        public Builder setXDevice(XDevice device) {
            // Replaces the given device with the instance held by the device manager when one
            // exists, so both share state.
            this.device = DeviceHelper.getDeviceIfExistInDeviceMgr(device);
            return this;
        }

        /**
         * 设置PIN码(可选)
         * @param pinCode byte[]
         * @return Builder
         */
        public Builder setPinCode(byte[] pinCode) {
            this.pinCode = pinCode;
            return this;
        }

        /**
         * @deprecated 使用 {@link #setPinCode(byte[])}
         */
        @Deprecated
        public Builder setPinCode(short pinCode){
            // Turns the short PIN into bytes with ByteUtil.shortToByte.
            this.pinCode = ByteUtil.shortToByte(pinCode);
            return this;
        }

        /**
         * 设置客户端获得的Ticket(可选)
         * @param ticket byte[]
         * @return Builder
         */
        public Builder setTicket(byte[] ticket) {
            this.ticket = ticket;
            return this;
        }

        /**
         * 设置是否成功后是否建立局域网连接(可选)
         * @param connectLocal boolean
         * @return Builder
         */
        public Builder setConnectLocal(boolean connectLocal) {
            this.connectLocal = connectLocal;
            return this;
        }

        /**
         * 设置是否需要订阅流程: 需要 or 只配对
         * @param needSubscription boolean
         * @return Builder
         */
        public Builder setNeedSubscription(boolean needSubscription) {
            this.needSubscription = needSubscription;
            return this;
        }

        /**
         * 连接前是否需要清除缓存认证信息(可选)
         * @param clear boolean
         * @return Builder
         */
        public Builder setClearCache(boolean clear) {
            this.clearCache = clear;
            return this;
        }

        /**
         * Redirected so a caller's timeout sets the overall deadline that onStart and
         * requestSubCode use.
         */
        @Override
        public Builder setTimeout(int timeout) {
            setTotalTimeout(timeout);
            return this;
        }

        @Override
        public XLinkAddDeviceTask build() {
            // Calls super.setTimeout directly to set 0 as the base timeout, because this builder's
            // own setTimeout sets the total timeout instead.
            super.setTimeout(0);
            return new XLinkAddDeviceTask(this);
        }
    }
}
