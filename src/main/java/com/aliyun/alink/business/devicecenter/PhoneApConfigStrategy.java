/*
 * Provisions a device over the phone's own Wi-Fi hotspot. The phone opens a hotspot, or finds one
 * already open, and multicasts a CoAP device-info query over it. It then sends the matching device
 * the router's SSID and password so the device leaves the hotspot and joins the router. One shared
 * instance keeps every piece of state in fields, and an ApStateHandler on the main looper turns
 * broadcasts, timers and CoAP replies into listener calls. startConfig drives discoverAndSwitchAp,
 * startDiscovery, switchAp, an optional Wi-Fi list fetch, switchSsid, an optional cipher fetch and
 * sendSwitchApCommand in that order. After the switch is acknowledged, the hotspot closes, the
 * phone rejoins Wi-Fi and looks for the device locally; stopConfig resets all of it.
 */
package com.aliyun.alink.business.devicecenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.add.ProvisionStatus;
import com.aliyun.alink.business.devicecenter.api.discovery.DiscoveryType;
import com.aliyun.alink.business.devicecenter.api.discovery.IDeviceDiscoveryListener;
import com.aliyun.alink.business.devicecenter.api.hotspot.HotspotHelper;
import com.aliyun.alink.business.devicecenter.api.hotspot.LocalDevice;
import com.aliyun.alink.business.devicecenter.api.hotspot.WiFiModel;
import com.aliyun.alink.business.devicecenter.api.log.PerformanceLog;
import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.aliyun.alink.business.devicecenter.channel.coap.request.CoapRequestPayload;
import com.aliyun.alink.business.devicecenter.channel.coap.response.CoapResponsePayload;
import com.aliyun.alink.business.devicecenter.config.ProvisionState;
import com.aliyun.alink.business.devicecenter.config.phoneap.WiFiModelWrapper;
import com.aliyun.alink.business.devicecenter.utils.WifiManagerUtil;
import com.aliyun.alink.linksdk.alcs.coap.AlcsCoAPConstant;
import com.aliyun.alink.linksdk.alcs.coap.AlcsCoAPContext;
import com.aliyun.alink.linksdk.alcs.coap.AlcsCoAPRequest;
import com.aliyun.alink.linksdk.alcs.coap.AlcsCoAPResponse;
import com.aliyun.alink.linksdk.alcs.coap.IAlcsCoAPReqHandler;
import com.aliyun.alink.linksdk.alcs.coap.IAlcsCoAPResHandler;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 手机热点配网: 手机开启热点, 发现连入的设备后下发路由器信息
 */
public class PhoneApConfigStrategy extends BaseStrategy implements ProvisionStrategy {
    private static final String TAG = "AlinkPhoneApConfigStrat";
    /**
     * These message codes share ApStateHandler's switch with its own codes 1 to 3, so all five
     * values must stay distinct.
     */
    private static final int MSG_SWITCHAP_SUCCESS = 5;
    private static final int MSG_SWITCHAP_FAILED = 6;
    private static final int MSG_RETRY_GET_AP_STATE = 7;

    /**
     * Set only by setupWifiAP2. Receivers are registered and unregistered through it, so the
     * unregister helpers skip their work while it is null.
     */
    private Context context;
    /**
     * Created lazily by whichever entry point runs first. Its acquire calls are paired with
     * release through prepareWifiUtil and releaseWifiUtil, or through the handler's setup-result
     * cases.
     */
    private WifiManagerUtil wifiManagerUtil;
    /**
     * Gets exactly one onEnable or onFail per setupWifiAP2 call, because setupDone lets only the
     * first result through.
     */
    private HotspotHelper.ISetupWifiAPListener setupListener;
    /**
     * Called on the main thread, through MSG_DISCOVERY, once for each device that addDevice
     * accepts as new.
     */
    private HotspotHelper.IPAPDiscoveryListener discoveryListener;
    /**
     * Set on each switchAp call and cleared by the first success or failure message handled. Any
     * later post of either message then finds null and changes nothing.
     */
    private SwitchApCallback switchCallback;
    private boolean started = false;
    /**
     * Allows one extra reconnectSpecificWifi when the connectivity receiver sees a Wi-Fi network
     * other than startSsid. startConfig sets it; it is cleared after that one try, or once
     * startSsid is reached.
     */
    private boolean reconnectTry = false;
    /**
     * True after switchAp is called with ver 0. In that mode switchSsid adds no provision
     * listener, switch failures are not dispatched to provisionCallback, and startConfig only
     * recovers Wi-Fi. stopConfig resets it to false.
     */
    private boolean oldHotspotFlow = false;

    /**
     * Local-network discovery started once the phone is back on its earlier Wi-Fi; it is stopped
     * and replaced by each startListenConfigSuccess and by stopConfig.
     */
    private DiscoveryChain discoveryTask = null;
    /**
     * Replaced on every startDiscovery and removed by stopDiscovery2, so CoapManager holds at most
     * one such handler from this class.
     */
    private IAlcsCoAPResHandler deviceInfoHandler = null;
    //最新的设备列表
    private List<LocalDevice> foundDevices = null;

    /**
     * Holds the most recent multicast query. It is cancelled together with deviceInfoMessageId
     * before each new send and on stop.
     */
    private AlcsCoAPRequest deviceInfoRequest = null;
    private AlcsCoAPRequest wifiListRequest = null;

    /**
     * Set by whichever setup result the handler reports first. The AP broadcast receiver also
     * checks it, so late state broadcasts post nothing.
     */
    private AtomicBoolean setupDone = new AtomicBoolean(false);
    private BroadcastReceiver apStateReceiver;//监听AP热点开启结果广播
    private BroadcastReceiver connectivityReceiver;//监听WiFi切换结果广播
    /**
     * Becomes true once result listening starts after Wi-Fi recovery. From then on, further
     * connectivity broadcasts do not start listening again.
     */
    private boolean listenConfigSuccess = false;
    /**
     * Read from WifiInfoCache during hotspot setup. When it is empty, switchAp skips the Wi-Fi
     * list step and switches at once.
     */
    private String configWifiBssid = null;
    /**
     * A new 32-character random string for each startConfig. It is sent to the device in the
     * switchap params and copied into provisionParams.
     */
    private String token = null;
    private Future wifiListFuture = null;
    /**
     * Ids returned by CoapManager that cancelRequest uses to drop pending requests; they stay -1
     * until the first send.
     */
    private long wifiListMessageId = -1L;
    private long deviceInfoMessageId = -1L;
    private ProvisionState provisionState = ProvisionState.IDLE;
    /**
     * In the new flow, set when a matching device is found. The periodic query then stops sending
     * even if its timer is still running.
     */
    private AtomicBoolean deviceFound = new AtomicBoolean(false);
    /**
     * Permits exactly one delayed re-check of the hotspot state in discoverAndSwitchAp.
     * startConfig and stopConfig both set it back to true.
     */
    private AtomicBoolean retryAllowed = new AtomicBoolean(true);
    /**
     * Ensures addProvisionOverListener installs its callback and starts the result check only once
     * per provisioning run.
     */
    private AtomicBoolean listenerAdded = new AtomicBoolean(false);
    /**
     * Removes duplicates between a real switchap acknowledgement and the 10-second fallback
     * success, so the recovery steps in onSucc run once.
     */
    private AtomicBoolean switchApAckHandled = new AtomicBoolean(false);
    private ProvisionContext provisionCallback = null;
    private Future<?> discoveryFuture = null;
    /**
     * True while discoveryFuture is scheduled; stopDiscovery2 cancels that future and drops
     * foundDevices only in that case.
     */
    private boolean discovering = false;
    private boolean deviceAdded = false;
    /**
     * The network to rejoin after the hotspot closes. setupWifiAP2 first captures the current
     * SSID, and switchAp then overwrites it with the router SSID sent to the device.
     */
    private String startSsid = null;
    /**
     * The Wi-Fi list entry whose BSSID matched configWifiBssid. sendSwitchApCommand uses it to
     * choose between sending ssid or xssid.
     */
    private WiFiModel matchedWifi = null;
    /**
     * Built per device in switchAp. stopConfig uses it to cancel any list request still pending,
     * then clears it.
     */
    private String wifiListUri = null;
    /**
     * Set by switchSsid so that Wi-Fi list replies arriving late are ignored rather than
     * triggering another switch.
     */
    private boolean wifiListFinished = false;

    /**
     * Created once in the constructor and bound to the main looper, so every listener callback it
     * makes runs on the main thread.
     */
    private ApStateHandler handler = null;

    /**
     * Lazy holder: the single instance is built the first time getInstance runs, and class
     * initialisation makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static final PhoneApConfigStrategy INSTANCE = new PhoneApConfigStrategy();
    }

    private PhoneApConfigStrategy() {
        handler = new ApStateHandler();
    }

    public static PhoneApConfigStrategy getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean isOldHotspotFlow() {
        return oldHotspotFlow;
    }

    /**
     * Every outcome reaches setupListener through the handler. An AP that is already on reports
     * enable at once, without reading the SSID or BSSID. A missing Wi-Fi connection, an API level
     * above 24, or a rejected enable call each report failure with its own subcode. Otherwise the
     * result comes from the AP state broadcast. The SSID and BSSID are read before disableWifi
     * runs, while the phone is still joined to that network.
     */
    public void setupWifiAP2(Context context, HotspotHelper.ISetupWifiAPListener listener) {
        DCLog.d(TAG, "setupWifiAP() call");
        this.context = context;
        this.setupListener = listener;

        if (wifiManagerUtil == null) {
            wifiManagerUtil = new WifiManagerUtil(context);
        }

        // Cleared so this call can report its own result even after an earlier setup already
        // reported one.
        setupDone.set(false);
        listenerAdded.set(false);

        // Balanced by the releaseWifiUtil call in both the MSG_SETUP_ENABLE and MSG_SETUP_FAIL
        // handling.
        wifiManagerUtil.acquire();

        PerformanceLog.trace(TAG, "startAp");

        // Early return: with the AP already on, startSsid and configWifiBssid keep whatever values
        // an earlier run left.
        if (wifiManagerUtil.isWifiApEnabled()) {
            if (null != handler) {
                handler.sendDelayedMessage(ApStateHandler.MSG_SETUP_ENABLE, null);
                return;
            }
        }

        // 1: AP is not enabled
        // 2: check network connectivity
        if (NetworkCheckUtil.isWifiConnected(TaskDispatcher.getInstance().getContext()) == false) {
            DCLog.e(TAG, "setupWifiAP(), Wifi not enabled.");
            if (null != handler) {
                handler.sendDelayedMessage(ApStateHandler.MSG_SETUP_FAIL, DCErrorCode.NETWORK_ERROR().setSubcode(60102).setMsg("wifiNotConnected"));
            }

            return;
        }
        // 保存连接的wifiSSID
        startSsid = WifiSsidUtil.getCurrentSsid(context);
        configWifiBssid = WifiInfoCache.getInstance().getBssid();

        DCLog.d(TAG, "configWifiBssid=" + configWifiBssid);
        // On API levels above 24 the hotspot is never enabled here. The caller receives failure
        // subcode 60105, and the message carries the API level.
        if (Build.VERSION.SDK_INT > 24) {
            DCLog.w(TAG, "setupWifiAP fail, request user to create hotspot. api=" + Build.VERSION.SDK_INT);
            if (null != handler) {
                handler.sendDelayedMessage(ApStateHandler.MSG_SETUP_FAIL, DCErrorCode.NETWORK_ERROR().setSubcode(60105)
                        .setMsg("SetupAPNotSupport-" + Build.VERSION.SDK_INT));
            }

            return;
        }

        if (wifiManagerUtil != null) {
            // Wi-Fi is switched off before the hotspot is enabled; the recovery methods switch it
            // back on later.
            wifiManagerUtil.disableWifi();
        }

        // Registered before the enable call so the resulting state broadcast is not missed.
        registerApStateReceiver();
        WifiConfiguration wifiConfig = wifiManagerUtil.createWifiConfig("aha", "12345678", WifiManagerUtil.CIPHER_WPA, true);
        // A false return fails at once with subcode 60106; a true return leaves the outcome to the
        // AP state broadcast.
        boolean rt = wifiManagerUtil.setWifiApEnabled(wifiConfig, true);
        if (!rt) {
            DCLog.w(TAG, "setupWifiAP failed.");
            if (null != handler) {
                handler.sendDelayedMessage(ApStateHandler.MSG_SETUP_FAIL, DCErrorCode.NETWORK_ERROR().setSubcode(60106).setMsg("setWiFiApEnable interface return fail."));
            }
        }

    }

    // wifiAP 是否开启
    public boolean isWifiApEnabled() {
        if (wifiManagerUtil == null) {
            return false;
        }
        return wifiManagerUtil.isWifiApEnabled();
    }

    /**
     * Public recovery entry. It unregisters the AP receiver and, if no hotspot is on, returns
     * without touching Wi-Fi. Otherwise it closes the hotspot, re-enables Wi-Fi and rejoins
     * startSsid. Exceptions are only logged.
     */
    public void recoverWiFiConnect2(Context context) {
        DCLog.i(TAG, "recoverWiFiConnect() call");
        try {
            if (wifiManagerUtil == null) {
                wifiManagerUtil = new WifiManagerUtil(context);
            }

            unregisterApReceiver();

            if (!isWifiApEnabled()) {
                DCLog.d(TAG, "recoverWiFiConnect ap not enabled, return.");
                return;
            }

            prepareWifiUtil();
            closeWiFiAP();
            wifiManagerUtil.enableWifi();
            releaseWifiUtil();

            reconnectSpecificWifi(startSsid);
        } catch (Exception e) {
            DCLog.w(TAG, "recoverWiFiConnect e=" + e.toString());
        }
    }

    /**
     * Same steps as recoverWiFiConnect2, but it always re-enables Wi-Fi and reconnects, even when
     * the hotspot is already off. It is used after a switchap success and in the old-flow branch
     * of startConfig.
     */
    public void recoverWiFiConnectInner2(Context context) {
        DCLog.i(TAG, "recoverWiFiConnectInner() call");
        try {
            if (wifiManagerUtil == null) {
                wifiManagerUtil = new WifiManagerUtil(context);
            }
            prepareWifiUtil();
            closeWiFiAP();
            wifiManagerUtil.enableWifi();
            releaseWifiUtil();

            reconnectSpecificWifi(startSsid);
        } catch (Exception e) {
            DCLog.w(TAG, "recoverWiFiConnect e=" + e.toString());
        }
    }

    /**
     * Returns 0 when no hotspot is on, the closeWifiAp result otherwise, and -1 on an exception.
     * Callers treat any negative value as the user having to close the hotspot by hand.
     */
    private int closeWiFiAP() {
        try {
            if (wifiManagerUtil == null) {
                wifiManagerUtil = new WifiManagerUtil(context);
            }
            if (!isWifiApEnabled()) {
                DCLog.d(TAG, "closeWiFiAP wifi ap not enabled.");
                return 0;
            } else {
                int rst = wifiManagerUtil.closeWifiAp();
                DCLog.d(TAG, "closeWiFiAP result = " + rst);
                return rst;
            }
        } catch (Exception e) {
            DCLog.w(TAG, "closeWiFiAP e=" + e.toString());
            return -1;
        }
    }

    /**
     * 注册wifi开关状态变化广播
     */
    private void registerApStateReceiver() {
        // Created only once. A second call while the receiver is still registered changes nothing,
        // until unregisterApReceiver clears the field.
        if (apStateReceiver == null) {
            apStateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    DCLog.d(TAG, "apBroadCastRecv, onReceive()");
                    // The state is read from WifiManagerUtil rather than from the intent extras.
                    int status = wifiManagerUtil.getWifiApState();
                    DCLog.d(TAG, "apBroadCastRecv, onReceive(). state=" + status);
                    // State 13 posts enable and state 14 posts failure subcode 60107; any other
                    // state is ignored. Both branches require that no result was reported yet.
                    if (status == 13 && setupDone.get() == false) {
                        handler.sendDelayedMessage(ApStateHandler.MSG_SETUP_ENABLE, null);
                    } else if (status == 14 && setupDone.get() == false) {
                        handler.sendDelayedMessage(ApStateHandler.MSG_SETUP_FAIL, DCErrorCode.NETWORK_ERROR()
                                .setSubcode(60107).setMsg("setWiFiApEnable broadcast fail."));
                    }
                }
            };

            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
            context.registerReceiver(apStateReceiver, filter);
        }
    }

    /**
     * 监听wifi切换广播
     */
    private void registerConnectivityReceiver(final ProvisionParams configParams, final ProvisionContext callback) {
        // The receiver keeps the configParams and callback of the call that created it; calls made
        // while it is registered keep those old values.
        if (connectivityReceiver == null) {
            connectivityReceiver = new BroadcastReceiver() {
                NetworkInfo networkInfo;
                ConnectivityManager connectivityManager;
                WifiManager wifiManager;

                @Override
                public void onReceive(Context context, Intent intent) {
                    DCLog.d(TAG, "connectBroadCastRecv, onReceive()");
                    if (context == null || intent == null || intent.getAction() == null) {
                        return;
                    }
                    //网络广播
                    if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                        connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        if (connectivityManager == null) {
                            return;
                        }
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                        // Acts only when the active network is Wi-Fi and available; any other
                        // connectivity change is just logged.
                        if (networkInfo != null //网络存在
                                && networkInfo.getType() == ConnectivityManager.TYPE_WIFI//WIFI网络
                            && networkInfo.isAvailable()) {//网络可用
                            wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
                            if (wifiManager != null && wifiManager.getConnectionInfo() != null) {//连上wifi了
                                if (configParams != null) {
                                    DCLog.d(TAG, "WIFI " + wifiManager.getConnectionInfo().getSSID() + ",startSsid=" + startSsid + " connected. reconnectTry=" + reconnectTry);
                                    // The connection SSID arrives in quotes, so startSsid is
                                    // wrapped before comparing. For example, Home is compared with
                                    // "Home" in quotes.
                                    if (!TextUtils.isEmpty(wifiManager.getConnectionInfo().getSSID()) && wifiManager.getConnectionInfo().getSSID().equals("\"" + startSsid + "\"")) {//配网之前的WIFI已回连
                                        reconnectTry = false;
                                        // Starts result listening only once.
                                        // startListenConfigSuccess sets listenConfigSuccess and
                                        // unregisters this receiver.
                                        if (!listenConfigSuccess) {
                                            DCLog.d(TAG, "wifiRecovered.");
                                            // Records in the provision state's extra data that
                                            // Wi-Fi came back but no device was seen yet; failure
                                            // reports attach this state.
                                            if (provisionState != null) {
                                                Map devInfo = new HashMap<>();
                                                devInfo.put("subcode", "61712");
                                                devInfo.put("message", "wifi recovered, no connectap notify.");
                                                provisionState.setExtraData(devInfo);
                                            }
                                            TraceRecorder.record("endTime-recoverWiFi", String.valueOf(System.currentTimeMillis()));
                                            startListenConfigSuccess(configParams, callback);
                                        }
                                    } else if (reconnectTry) {
                                        reconnectSpecificWifi(startSsid);//连不上wifi重连一次
                                        reconnectTry = false;
                                    } else {
                                        DCLog.i(TAG, "recoverWifiRetryFailed");
                                    }
                                }
                            }
                        } else {
                            DCLog.d(TAG, "WIFI disConnected or not wifi.");
                        }
                    }
                }
            };

            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(connectivityReceiver, filter);
        }
    }

    /**
     * The field is nulled even if unregistering throws, so registerApStateReceiver can always
     * create a fresh receiver afterwards.
     */
    private void unregisterApReceiver() {
        try {
            if (null != apStateReceiver && null != context) {
                context.unregisterReceiver(apStateReceiver);
            }
        } catch (Exception e) {
            DCLog.w(TAG, "unregisterAPBroadcast exception=" + e);
        }

        apStateReceiver = null;
    }

    private void releaseWifiUtil() {
        try {
            if (wifiManagerUtil != null) {
                wifiManagerUtil.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void prepareWifiUtil() {
        try {
            if (wifiManagerUtil != null) {
                wifiManagerUtil.acquire();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when ssid is null or already equals the current SSID from WifiSsidUtil;
     * otherwise it asks WifiManagerUtil to connect. Exceptions are swallowed.
     */
    private void reconnectSpecificWifi(String ssid) {
        if (ssid == null) {
            DCLog.w(TAG, "reconnectSpecificWifi ssid=null.");
            return;
        }

        try {
            if (wifiManagerUtil == null) {
                wifiManagerUtil = new WifiManagerUtil(context);
            }

            String currentSsid = WifiSsidUtil.getCurrentSsid(context);
            if (ssid.equals(currentSsid)) {
                DCLog.d(TAG, "reconnectSpecificWifi currentSsid=" + currentSsid);
                return;
            }

            wifiManagerUtil.connectWifi(ssid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike unregisterApReceiver, the field is cleared only after a successful unregister.
     */
    private void unregisterConnectivityReceiver() {
        try {
            if (null != connectivityReceiver && null != context) {
                context.unregisterReceiver(connectivityReceiver);
                connectivityReceiver = null;
            }
        } catch (Exception e) {
            DCLog.w(TAG, "unregisterConnectiveBroadcast exception=" + e);
        }
    }

    /**
     * 扫描AP热点广播设备配网信息
     */
    public void startDiscovery(HotspotHelper.IPAPDiscoveryListener listener) {
        // Resets any previous run first, which also cancels its query timer and unregisters the AP
        // receiver.
        stopDiscovery2();

        if (foundDevices == null) {
            foundDevices = Collections.synchronizedList(new ArrayList<LocalDevice>());
        }
        PerformanceLog.trace(TAG, "discoverDev");
        foundDevices.clear();

        // Registers the notify path so the device pushes are routed to handlers;
        // DeviceInfoNotifyHandler receives them with the same listener as the polled replies.
        CoapManager.getInstance().registerResource("awssDeviceInfo", "/sys/awss/device/info/notify");

        discovering = true;
        deviceAdded = false;
        discoveryListener = listener;

        if (deviceInfoHandler != null) {
            CoapManager.getInstance().removeResHandler(deviceInfoHandler);
            deviceInfoHandler = null;
        }
        deviceInfoHandler = new DeviceInfoNotifyHandler(listener);
        CoapManager.getInstance().addResHandler(deviceInfoHandler);

        scheduleDeviceInfoRequest(listener);
    }

    /**
     * 获取扫描的局域网设备列表信息
     */
    public ArrayList<LocalDevice> getDiscoveredDevices() {
        // Returns null, not an empty list, when nothing was found. Otherwise it returns a copy, so
        // later additions do not change the caller's list.
        if (this.foundDevices == null || this.foundDevices.size() == 0) {
            return null;
        }
        ArrayList<LocalDevice> list = new ArrayList<LocalDevice>();
        list.addAll(this.foundDevices);

        return list;
    }

    /**
     * Safe to call repeatedly. The timer, handler and pending query are each released only if
     * present, and any exception is logged rather than thrown.
     */
    public void stopDiscovery2() {
        DCLog.d(TAG, "stopDiscovery call.");
        try {
            if (discovering == true) {
                discoveryFuture.cancel(true);
                discoveryFuture = null;

                discovering = false;

                if (foundDevices != null) {
                    foundDevices.clear();
                }

                // With foundDevices null, addDevice returns false for any late reply, so such
                // replies would still be posted as new.
                foundDevices = null;
            }

            if (deviceInfoHandler != null) {
                CoapManager.getInstance().removeResHandler(deviceInfoHandler);
                deviceInfoHandler = null;
            }

            deviceAdded = false;

            cancelRequest(deviceInfoRequest, deviceInfoMessageId);
            unregisterApReceiver();
        } catch (Exception e) {
            DCLog.w(TAG, "stopDiscovery() exception=" + e.toString());
        }
    }

    /**
     * Sends the query every 3 seconds, starting immediately, until discoveryFuture is cancelled by
     * stopDiscovery2.
     */
    private void scheduleDeviceInfoRequest(final HotspotHelper.IPAPDiscoveryListener listener) {
        discoveryFuture = ThreadPoolHelper.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // In the new flow a match stops further sends, but the timer keeps firing until
                // stopDiscovery2 cancels it.
                if (oldHotspotFlow == false && deviceFound.get() == true) {
                    DCLog.d(TAG, "new flow, has found device.");
                    return;
                }

                CoapRequestPayload payload = new CoapRequestPayload().new Builder()
                        .version("1.0")
                        .params(new HashMap<String, String>())
                        .method("awss.device.info.get")
                        .build();

                // 1: request for laster discovery device info
                // 2: cancel old request
                cancelRequest(deviceInfoRequest, deviceInfoMessageId);

                // A non-confirmable multicast GET, so lost replies are covered by the next
                // 3-second round rather than by retransmission.
                deviceInfoRequest = new AlcsCoAPRequest(AlcsCoAPConstant.Code.GET, AlcsCoAPConstant.Type.NON);
                deviceInfoRequest.setPayload(payload.toString());
                deviceInfoRequest.setMulticast(1);
                deviceInfoRequest.setDestinationPort(5683);
                try {
                    // A lookup failure is ignored; the URI set below carries the same destination.
                    deviceInfoRequest.setDestination(InetAddress.getByName("192.168.43.255"));
                } catch (UnknownHostException excp) {
                }
                deviceInfoRequest.setURI("192.168.43.255:5683/sys/awss/device/info/get");

                DCLog.d(TAG, "coap uri=" + "192.168.43.255:5683/sys/awss/device/info/get");

                deviceInfoMessageId = CoapManager.getInstance().sendRequest(deviceInfoRequest, new IAlcsCoAPReqHandler() {
                    @Override
                    public void onReqComplete(AlcsCoAPContext context, int code, AlcsCoAPResponse response) {
                        DCLog.d(TAG, "onReqComplete PAP_GET_DEVICE_INFO success.");

                        // The request is finished before parsing, so it is released even when the
                        // payload is empty or malformed.
                        CoapManager.getInstance().finishRequest(context, response);

                        if (response == null || TextUtils.isEmpty(response.getPayloadString())) {
                            return;
                        }

                        try {
                            CoapResponsePayload<LocalDevice> payload = JSONObject.parseObject(response.getPayloadString(), new TypeReference<CoapResponsePayload<LocalDevice>>() {
                            }.getType());

                            // Replies without a productKey are dropped, because
                            // discoverAndSwitchAp matches devices on that key.
                            if (payload == null || payload.data == null || TextUtils.isEmpty(payload.data.productKey)) {
                                //ignore device info not complete
                                DCLog.d(TAG, "PAP_GET_DEVICE_INFO invalid device, info empty.");

                                return;
                            }

                            LocalDevice device = payload.data;
                            // False means the device is new, or the list is gone; in either case
                            // it is posted to the main thread for discoveryListener.
                            if (addDevice(device) == false) {
                                DCLog.d(TAG, "PAP_GET_DEVICE_INFO new device.");

                                handler.sendDelayedMessage(ApStateHandler.MSG_DISCOVERY, device);
                            } else {
                                DCLog.d(TAG, "PAP_GET_DEVICE_INFO same device.");
                            }
                        } catch (Exception e) {
                            DCLog.w(TAG, "getCoapResponse FastJson parse generic object failed." + e);
                        }
                    }
                });
            }
        }, 0, 3, TimeUnit.SECONDS);
    }

    // return: 是否重复
    public synchronized boolean addDevice(LocalDevice device) {
        if (foundDevices == null) {
            return false;
        }

        if (foundDevices.contains(device)) {
            return true;
        }

        // deviceAdded only flips to true here; startDiscovery and stopDiscovery2 reset it.
        if (deviceAdded == false) {
            deviceAdded = true;
        }

        foundDevices.add(device);

        return false;
    }

    /**
     * 设备切换AP热点，跳转到路由器
     *
     * @param device 局域网设备
     * @param ssid
     * @param passwd
     * @param callback
     */
    public void switchAp(final LocalDevice device, final String ssid, final String passwd, int ver, final SwitchApCallback callback) {
        // The session token from startConfig is copied into the shared params, so it matches the
        // one sent in the switchap command.
        if (provisionParams != null) {
            provisionParams.token = token;
        }

        this.switchCallback = callback;
        setProvisionState(ProvisionState.PREPARING);

        // One failure message serves two purposes. An invalid device sends it at once; otherwise
        // it is posted 60 seconds later as a timeout, which sendSwitchApCommand or a cipher
        // failure removes.
        final Message message = Message.obtain();
        message.what = MSG_SWITCHAP_FAILED;

        if (device == null || TextUtils.isEmpty(device.ip)) {
            message.obj = DCErrorCode.PARAMS_ERROR().setMsg("deviceInfoInvalid-IP=null");
            handler.sendMessage(message);
            return;
        }

        // ver 0 switches to the old flow; discoverAndSwitchAp always passes 1.
        if (ver == 0) {
            oldHotspotFlow = true;//从通知的WIFI热点切换
        }

        PerformanceLog.trace(TAG, "switchap");
        // 1: check mobile network
        if (NetworkCheckUtil.isMobileEnabled(TaskDispatcher.getInstance().getContext()) == false) {
            DCLog.w(TAG, "switchAP(), mobile has no SIM card.");
            DCErrorCode.NETWORK_ERROR().setSubcode(60103).setMsg("MobileNotEnabled");
        }

        // 2: get wifi list
        wifiListFinished = false;
        handler.sendMessageDelayed(message, 60000);

        // startSsid becomes the router SSID given to the device, so later recovery rejoins that
        // network.
        startSsid = ssid;
        matchedWifi = null;
        wifiListUri = device.ip + ":5683/sys/" + device.productKey + "/" + device.deviceName + "/awss/event/wifilist/get";
        // With no BSSID captured at setup, no entry could ever match, so the list step is skipped.
        if (!TextUtils.isEmpty(configWifiBssid)) {
            DCLog.d(TAG, "start get wifi list task.");
        } else {
            DCLog.d(TAG, "start switch ap.");
            switchSsid(device, ssid, passwd, device.cipherType, callback);
            return;
        }

        DCLog.d(TAG, "getWiFiList coapUri=" + wifiListUri);
        // The attempt counter runs 1 and 2 at about 0 and 3 seconds, each sending a list request.
        // Run 3, at about 6 seconds, exceeds 2 and switches without a matched entry.
        final AtomicInteger tryCount = new AtomicInteger(0);
        TraceRecorder.record("startTime-getWiFiList", String.valueOf(System.currentTimeMillis()));
        wifiListFuture = ThreadPoolHelper.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                tryCount.incrementAndGet();
                //最多尝试2次
                if (tryCount.get() > 2) {
                    DCLog.d(TAG, "switchAP-getWiFiList try end. switchSsid.");
                    switchSsid(device, ssid, passwd, device.cipherType, callback);
                    return;
                }
                DCLog.d(TAG, "switchAP-getWiFiList try " + tryCount.get() + " time.");

                requestWifiList(new HotspotHelper.IGetWiFiListListener() {
                    @Override
                    public void onResult(List<WiFiModel> list) {
                        DCLog.d(TAG, "onResult list=" + list);
                        handleWifiList(list);
                    }

                    @Override
                    public void onTimeOut() {
                        DCLog.w(TAG, "switchAP-getWiFiList-onTimeOut");
                    }

                    // An entry is kept only if its BSSID equals configWifiBssid, ignoring case,
                    // and it has an ssid or an xssid. For example, AA:BB matches aa:bb but an
                    // entry with neither name is skipped.
                    private void handleWifiList(List<WiFiModel> list) {
                        if (list == null || list.size() < 0) {
                            return;
                        }

                        for (int i = 0; i < list.size(); ++i) {
                            WiFiModel wifiModel = list.get(i);

                            // 过滤: bssid非法 / ssid非法
                            if (wifiModel == null || TextUtils.isEmpty(wifiModel.bssid) || wifiModel.bssid.equalsIgnoreCase(configWifiBssid) == false ||
                                    (TextUtils.isEmpty(wifiModel.ssid) && TextUtils.isEmpty(wifiModel.xssid))) {
                                continue;
                            }

                            DCLog.d(TAG, "find wifiModel=" + wifiModel);
                            // switchSsid cancels the list task and sets wifiListFinished, so later
                            // timer runs and replies stop.
                            matchedWifi = wifiModel;
                            switchSsid(device, ssid, passwd, device.cipherType, callback);
                        }
                    }
                });

            }
        }, 0, 3, TimeUnit.SECONDS);

    }

    /**
     * Each call cancels the previous list request before sending, so each timer tick has at most
     * one request outstanding.
     */
    private void requestWifiList(final HotspotHelper.IGetWiFiListListener listener) {
        cancelRequest(wifiListRequest, wifiListMessageId);

        CoapRequestPayload payload = new CoapRequestPayload().new Builder()
                .version("1.0")
                .params(new HashMap<String, String>())
                .method("awss.event.wifilist.get")
                .build();

        wifiListMessageId = CoapManager.getInstance().sendPayloadRequest(payload.toString(), wifiListUri, new IAlcsCoAPReqHandler() {
            @Override
            public void onReqComplete(AlcsCoAPContext contextId, int resultCode, AlcsCoAPResponse response) {
                DCLog.log((byte) 3, TAG, "getWifiList onReqComplete contextId=" + contextId + ",response=" + response);
                CoapManager.getInstance().finishRequest(contextId, response);
                if (response == null) {
                    return;
                }

                try {
                    // Once switchSsid has run, late list replies are dropped so they cannot start
                    // a second switch.
                    if (wifiListFinished) {
                        DCLog.w(TAG, "getWiFiList Finished, return.");
                        return;
                    }

                    CoapResponsePayload<WiFiModelWrapper> payload = JSONObject.parseObject(response.getPayloadString(), new TypeReference<CoapResponsePayload<WiFiModelWrapper>>() {
                    }.getType());
                    if (payload != null && payload.data != null && payload.data.wifiList != null) {
                        listener.onResult(payload.data.wifiList);
                    }
                } catch (Exception e) {
                    DCLog.w(TAG, "getWiFiList onReqComplete exception." + e);
                }
            }
        });

        DCLog.d(TAG, "getWifiList wifiListCoapMessageId=" + wifiListMessageId);
    }

    /**
     * Cancels both the outstanding list request and the 3-second retry timer.
     */
    public void cancelWifiListTask() {
        cancelRequest(wifiListRequest, wifiListMessageId);
        cancelFuture(wifiListFuture);
    }

    /**
     * Ends the Wi-Fi list step and marks the state PREPARED. For cipher types 3, 4 or 5 it fetches
     * a server key on a pool thread and encrypts the password. Otherwise it sends the raw
     * password. Every failure is posted as MSG_SWITCHAP_FAILED after the pending timeout is
     * removed.
     */
    private void switchSsid(final LocalDevice device, final String ssid, final String passwd, final String encrypted, final SwitchApCallback callback) {
        DCLog.i(TAG, "switchSSID，ssid = " + ssid + ", encrypted =" + encrypted);
        DCLog.d(TAG, "unSubcribe wifiList.");

        // for most device: cancel wifi list listen task
        cancelWifiListTask();
        wifiListFinished = true;

        // provision state changed
        setProvisionState(ProvisionState.PREPARED);

        // In the new flow the result listener is installed now, before the switch command goes
        // out.
        if (oldHotspotFlow == false) {
            addProvisionOverListener(provisionParams, provisionCallback);
        }
        TraceRecorder.record("endTime-getWiFiList", String.valueOf(System.currentTimeMillis()));
        // 1: get cipher if needed
        ThreadPoolHelper.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // matches needs the whole string to match, so "3" qualifies but "34" or "" do
                    // not.
                    if (!TextUtils.isEmpty(encrypted) && encrypted.matches("3|4|5")) {
                        PerformanceLog.trace(TAG, "getCipher");

                        // Any earlier cipher request is cancelled first, so only one key fetch can
                        // complete.
                        cancelFuture(cipherFuture);
                        cipherFuture = CipherApi.getCipher(device.productKey, device.deviceName, device.random, device.cipherType, new IoTCallback() {

                            @Override
                            public void onFailure(IoTRequest ioTRequest, Exception e) {
                                DCLog.w(TAG, "startConfig getCipher onFailure e=" + e);

                                PerformanceLog.trace(TAG, "getCipherResult",
                                        PerformanceLog.getJsonObject("result", "fail"));

                                // The 60-second timeout is removed first, so only this failure
                                // reason reaches the handler.
                                handler.removeMessages(MSG_SWITCHAP_FAILED);
                                handler.sendDelayedMessage(MSG_SWITCHAP_FAILED, DCErrorCode.UNKNOWN_ERROR()
                                        .setSubcode(60301).setMsg("getCipherError:" + e));
                            }

                            @Override
                            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                                if (ioTResponse != null && ioTResponse.getCode() == 200) {
                                    String sk = String.valueOf(ioTResponse.getData());
                                    if (TextUtils.isEmpty(sk)) {
                                        DCLog.w(TAG, "switchSsid getCipher onResponse securityAesKey fail. request=" +
                                                ApiClient.getInstance().requestToString(ioTRequest) + ",response=" + ApiClient.getInstance().responseToString(ioTResponse));

                                        PerformanceLog.trace(TAG, "getCipherResult",
                                                PerformanceLog.getJsonObject("result", "fail",
                                                        "alinkid", ApiClient.getInstance().getAlinkId(ioTResponse)));

                                        handler.removeMessages(MSG_SWITCHAP_FAILED);
                                        handler.sendDelayedMessage(MSG_SWITCHAP_FAILED, DCErrorCode.UNKNOWN_ERROR()
                                                .setSubcode(60302).setMsg("getCipherAesNull"));

                                        return;
                                    }

                                    DCLog.d(TAG, "switchSsid getCipher onResponse success.");

                                    PerformanceLog.trace(TAG, "getCipherResult",
                                            PerformanceLog.getJsonObject("result", "success",
                                                    "alinkid", ApiClient.getInstance().getAlinkId(ioTResponse)));

                                    // The password is encrypted with the device's random value and
                                    // the server key. An empty result makes sendSwitchApCommand
                                    // fall back to the raw password.
                                    String aesPwd = AlinkAESHelper.encryptPWD(passwd, device.random, sk);
                                    sendSwitchApCommand(device, ssid, aesPwd, passwd, encrypted, callback);
                                } else {
                                    DCLog.w(TAG, "startConfig getCipher onResponse data null. request=" + ApiClient.getInstance().requestToString(ioTRequest) +
                                            ",response=" + ApiClient.getInstance().responseToString(ioTResponse));

                                    PerformanceLog.trace(TAG, "getCipherResult",
                                            PerformanceLog.getJsonObject("result", "fail",
                                                    "alinkid", ApiClient.getInstance().getAlinkId(ioTResponse)));
                                    handler.removeMessages(MSG_SWITCHAP_FAILED);
                                    DCErrorCode errorCode;
                                    if (ioTResponse == null) {
                                        errorCode = DCErrorCode.UNKNOWN_ERROR()
                                                .setSubcode(60301).setMsg("getCipherError");
                                    } else {
                                        // A non-200 reply uses the response code itself as the
                                        // subcode and the response's localized message as the
                                        // text.
                                        errorCode = DCErrorCode.SERVER_FAIL().setSubcode(ioTResponse.getCode()).setMsg(ioTResponse.getLocalizedMsg());
                                    }

                                    // Attaching the provision state lets the caller see how far
                                    // the run got.
                                    errorCode.setExtra(getProvisionState());
                                    handler.sendDelayedMessage(MSG_SWITCHAP_FAILED, errorCode);
                                }
                            }
                        });
                        // Returns so the unencrypted send after the try block does not run as
                        // well.
                        return;
                    }
                } catch (Exception e) {
                    DCLog.w(TAG, "AlinkAESHelper.encryptPWD error, e=" + e);
                    handler.removeMessages(MSG_SWITCHAP_FAILED);
                    handler.sendDelayedMessage(MSG_SWITCHAP_FAILED, DCErrorCode.SDK_ERROR().setMsg("getCipherAesNull"));
                    return;
                }
                // Reached for any cipher type other than 3, 4 or 5, with the raw password passed
                // as both the aes and raw values.
                sendSwitchApCommand(device, ssid, passwd, passwd, encrypted, callback);
            }
        });
    }

    /**
     * Builds the switchap payload and sends it to the device. The result is reported through the
     * handler: success comes immediately on a code "200" reply, or after 10 seconds if no such
     * reply arrives.
     */
    private void sendSwitchApCommand(LocalDevice device, String ssid, String aesPwd, String rawPwd, String encrypted, SwitchApCallback callback) {
        final String coapUri;

        // check fallback
        if (TextUtils.isEmpty(aesPwd) && !TextUtils.isEmpty(rawPwd)) {// AES pwd error
            aesPwd = rawPwd;
            encrypted = "0";
        }

        // ssid / xssid
        int ssidEncoded = 0;
        String plainSsid = ssid;
        String encodedSsid = null;

        // With no matched entry, or a matched entry without xssid, the plain ssid is sent, taken
        // from the matched entry when it has one. An entry with xssid set sends only xssid and no
        // ssid.
        if (matchedWifi == null || TextUtils.isEmpty(matchedWifi.xssid)) {
            if (matchedWifi != null && !TextUtils.isEmpty(matchedWifi.ssid)) {
                plainSsid = matchedWifi.ssid;
            }

            ssidEncoded = 0;
        } else {
            encodedSsid = matchedWifi.xssid;
            plainSsid = null;
            ssidEncoded = 1;
        }

        // configss payload
        Map<String, String> params = new MapBuilder<String, String>(2)
                .putNullable("ssid", ssidEncoded == 0 ? plainSsid : null)
                .putNullable("xssid", ssidEncoded == 1 ? encodedSsid : null)
                .put("passwd", aesPwd)
                .put("token", token)
                .put("cipherType", encrypted)
                .build();

        CoapRequestPayload payload = new CoapRequestPayload().new Builder()
                .version("1.0")
                .method("awss.device.switchap")
                .params(params)
                .build();
        // The device path is built from the device's IP, productKey and deviceName, the same way
        // as the Wi-Fi list URI.
        coapUri = device.ip + ":5683/sys/" + device.productKey + "/" + device.deviceName + "/awss/device/switchap";

        AlcsCoAPRequest request = AlcsCoAPRequest.newGet();
        request.setPayload(payload.toString());
        request.setURI(coapUri);

        DCLog.i(TAG, "coapUri=" + coapUri);

        // STARTED marks the switch command as sent; failure reports attach this state.
        setProvisionState(ProvisionState.STARTED);
        // send: get method
        TraceRecorder.record("startTime-switchap", String.valueOf(System.currentTimeMillis()));
        // Cleared so onSucc handles this command's acknowledgement, or its fallback, exactly once.
        switchApAckHandled.set(false);
        if (null != handler) {
            // Removes the 60-second timeout and any earlier success, then schedules a success in
            // 10 seconds. A device that never acknowledges is still treated as switched.
            handler.removeMessages(MSG_SWITCHAP_FAILED);
            handler.removeMessages(MSG_SWITCHAP_SUCCESS);
            handler.sendEmptyMessageDelayed(MSG_SWITCHAP_SUCCESS, 10000);
        }
        CoapManager.getInstance().sendRequest(request, new IAlcsCoAPReqHandler() {
            @Override
            public void onReqComplete(AlcsCoAPContext contextId, int resultCode, AlcsCoAPResponse response) {
                DCLog.log((byte) 3, TAG, "switchap ack onComplete contextId=" + contextId + ",response=" + response);

                CoapManager.getInstance().finishRequest(contextId, response);

                if (null == response) {
                    return;
                }
                try {
                    if (!TextUtils.isEmpty(response.getPayloadString())) {
                        CoapResponsePayload<String> resPayload = JSONObject.parseObject(response.getPayloadString(),
                                new TypeReference<CoapResponsePayload<String>>() {
                                }.getType());
                        TraceRecorder.record("endTime-switchap", String.valueOf(System.currentTimeMillis()));
                        // Only code "200" replaces the 10-second fallback with an immediate
                        // success; any other code leaves the fallback pending.
                        if (null != resPayload && "200".equals(resPayload.code)) {
                            if (null != handler) {
                                handler.removeMessages(MSG_SWITCHAP_FAILED);
                                handler.removeMessages(MSG_SWITCHAP_SUCCESS);
                            }
                            if (null != handler)
                                handler.sendDelayedMessage(MSG_SWITCHAP_SUCCESS, "Success");
                            PerformanceLog.trace(TAG, "connect");
                        }
                    } else {
                        DCLog.w(TAG, "sendPwd payLoadEmpty, ignore.");
                    }
                } catch (Exception e) {
                    DCLog.w(TAG, "sendPwd parsePayloadException= " + e);
                }
            }
        });
    }

    /**
     * Null-safe; it cancels with interruption and ignores exceptions from cancel.
     */
    private void cancelFuture(Future future) {
        DCLog.d(TAG, "stop future task. task=" + future);

        if (future != null) {
            try {
                future.cancel(true);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void startConfig(final ProvisionContext callback, ProvisionParams params) throws Exception {
        DCLog.d(TAG, "startConfig phoneAP");
        unregisterApReceiver();

        reconnectTry = true;//支持重连热点操作
        listenConfigSuccess = false;
        deviceFound.set(false);//未搜索到设备
        if (!(params instanceof ZeroProvisionParams)) {
            DCLog.w(TAG, "startConfig params error.");
            TaskDispatcher.getInstance().dispatch(new ResultBuilder().setCallback(callback).setSuccess(false).setError(DCErrorCode.PARAMS_ERROR().setMsg("configParams error:")
                    .setSubcode(60204).setExtra(getProvisionState())));
            setProvisionState(ProvisionState.FINISHED);
            return;
        }

        provisionParams = (ZeroProvisionParams) params;
        provisionCallback = callback;
        setProvisionState(ProvisionState.STARTED);
        // A fresh token is made for each run, before the flow branches, so either branch sends the
        // same value.
        token = StringUtil2.randomString(32);

        DCLog.i(TAG, "startConfig fromOldHotspotFlow=" + oldHotspotFlow);
        // The old flow runs its recovery on a pool thread, since closing the hotspot and
        // reconnecting call into Wi-Fi APIs.
        if (oldHotspotFlow) {//暂不支持老版本
            DCLog.w(TAG, "phone ap from old flow not support any more. return");
            ThreadPoolHelper.execute(new Runnable() {
                @Override
                public void run() {
                    // A negative close result tells the app that the user must close the hotspot
                    // and rejoin Wi-Fi by hand.
                    if (closeWiFiAP() < 0) {//关闭ap失败
                        DCLog.d(TAG, "user close ap and recover wifi by himself from old flow.");
                        ProvisionStatus status = ProvisionStatus.PAP_PROVISION_RECOVER_WIFI_FAILED;
                        TaskDispatcher.getInstance().dispatch(new ResultBuilder().setCallback(provisionCallback).setStatus(status));
                    }
                    // Registered before recovery starts so the reconnect broadcast can start
                    // result listening.
                    registerConnectivityReceiver(provisionParams, callback);
                    recoverWiFiConnectInner2(TaskDispatcher.getInstance().getContext());
                    addProvisionOverListener(provisionParams, provisionCallback);
                }
            });
        } else {
            // Re-armed so discoverAndSwitchAp may wait once for the hotspot.
            retryAllowed.set(true);
            discoverAndSwitchAp(callback, provisionParams);
        }

    }

    /**
     * Checks that the hotspot is on, with one 5-second retry, then runs discovery. The first
     * device matching productKey, and deviceName when one is given, stops discovery and receives
     * the switch command.
     */
    private void discoverAndSwitchAp(final ProvisionContext callback, final ZeroProvisionParams configParams) {
        DCLog.i(TAG, "discoverAndSwitchAp called.");
        if (!isWifiApEnabled()) {
            //5s后重新检测
            if (null != handler && retryAllowed.compareAndSet(true, false)) {
                DCLog.d(TAG, "discoverAndSwitchAp wifi ap not enabled, retry 5s later.");
                handler.removeMessages(MSG_RETRY_GET_AP_STATE);
                handler.sendEmptyMessageDelayed(MSG_RETRY_GET_AP_STATE, 5000);
                return;
            }
            DCLog.e(TAG, "discoverAndSwitchAp wifi ap not enabled. provision fail.");
            TaskDispatcher.getInstance().dispatch(new ResultBuilder().setCallback(callback).setSuccess(false).setError(DCErrorCode.NETWORK_ERROR().setMsg("wifi ap not start.")
                    .setSubcode(60104).setExtra(getProvisionState())));
            setProvisionState(ProvisionState.FINISHED);
            stopConfig();
            return;
        }
        // Records in the provision state that no matching device has joined yet; this is replaced
        // as later stages are reached.
        if (provisionState != null) {
            Map devInfo = new HashMap<>();
            devInfo.put("subcode", "61705");
            devInfo.put("message", "no match device connect phone ap");
            provisionState.setExtraData(devInfo);
        }
        TraceRecorder.record("startTime-toFindDev", String.valueOf(System.currentTimeMillis()));
        startDiscovery(new HotspotHelper.IPAPDiscoveryListener() {
            @Override
            public void onFound(LocalDevice localDevice) {
                DCLog.d(TAG, "discoverAndSwitchAp onFound " + localDevice);
                if (configParams == null || localDevice == null) {
                    return;
                }

                // productKey must be non-empty and equal. deviceName must be equal only when the
                // params give one. For example, params with an empty deviceName accept any device
                // with the same productKey.
                if (!TextUtils.isEmpty(localDevice.productKey) &&
                        StringUtil2.isEqual(configParams.productKey, localDevice.productKey) &&//productKey一致
                        (TextUtils.isEmpty(configParams.deviceName) ||//DeviceName为空
                                StringUtil2.isEqual(configParams.deviceName, localDevice.deviceName))) {//DeviceName不为空且一致
                    DCLog.d(TAG, "discoverAndSwitchAp onFound match device.");
                    deviceFound.set(true);//找到需要连接的设备
                    // Stopping discovery before switching keeps later replies from calling onFound
                    // again.
                    stopDiscovery2();

                    // An empty deviceName is filled from the device, so later result matching
                    // compares full identities.
                    if (TextUtils.isEmpty(configParams.deviceName)) {
                        configParams.deviceName = localDevice.deviceName;
                    }
                    ProvisionStatus status = ProvisionStatus.PAP_PROVISION_FOUND_CONN_DEV.setMessage(localDevice.toString());
                    TaskDispatcher.getInstance().dispatch(new ResultBuilder().setCallback(callback).setStatus(status));
                    TraceRecorder.record("dn", configParams.deviceName);
                    TraceRecorder.record("endTime-toFindDev", String.valueOf(System.currentTimeMillis()));

                    if (provisionState != null) {
                        Map devInfo = new HashMap<>();
                        devInfo.put("subcode", "61710");
                        devInfo.put("message", "found match device, no switchap ack.");
                        provisionState.setExtraData(devInfo);
                    }

                    switchAp(localDevice, configParams.ssid, configParams.password, 1, new SwitchApCallback() {
                        @Override
                        public void onSucc() {
                            DCLog.i(TAG, "switchAP onSucc");
                            PerformanceLog.trace(TAG, "switchapAck");
                            // waitForResult is false once a result was delivered or the run was
                            // stopped, so no recovery steps run afterwards.
                            if (waitForResult.get() == false) {
                                DCLog.i(TAG, "provision stopped, waitForResult=false, return");
                                return;
                            }
                            // The real acknowledgement and the 10-second fallback can both arrive;
                            // the flag lets only the first one through.
                            if (switchApAckHandled.get() == true) { // 去重, 可能重复收到ack or 收到ack或者10s未收到ack恢复wifi的重复
                                DCLog.i(TAG, "switchapApAckHandled=true, return");
                                return;
                            }
                            switchApAckHandled.set(true);

                            final ProvisionStatus status = ProvisionStatus.PAP_PROVISION_SWITCH_AP_SUCCESS;
                            if (provisionState != null) {
                                Map devInfo = new HashMap<>();
                                devInfo.put("subcode", "61711");
                                devInfo.put("message", "switchap ack or ignore ack. wifi not recovered.");
                                provisionState.setExtraData(devInfo);
                            }
                            TaskDispatcher.getInstance().dispatch(new ResultBuilder().setCallback(callback).setStatus(status));

                            // After the device has switched, the hotspot is closed. A negative
                            // result tells the app the user must close it by hand.
                            if (closeWiFiAP() < 0) {//close ap fail
                                DCLog.d(TAG, "user close ap and recover wifi by himself.");
                                ProvisionStatus status2 = ProvisionStatus.PAP_PROVISION_RECOVER_WIFI_FAILED;
                                TaskDispatcher.getInstance().dispatch(new ResultBuilder().setCallback(provisionCallback).setStatus(status2));
                            }
                            TraceRecorder.record("startTime-recoverWiFi", String.valueOf(System.currentTimeMillis()));
                            // Wi-Fi recovery is requested first, then the receiver is registered;
                            // reaching startSsid starts result listening.
                            recoverWiFiConnectInner2(TaskDispatcher.getInstance().getContext());
                            registerConnectivityReceiver(configParams, callback);
                        }

                        @Override
                        public void onFail(String msg) {
                            DCLog.w(TAG, "switchAP onFail msg=" + msg);
                        }
                    });
                }
            }
        });

    }

    @Override
    public void stopConfig() {
        DCLog.d(TAG, "stopConfig phoneAP");

        cancelFuture(cipherFuture);
        retryAllowed.set(true);
        setupDone.set(false);
        unregisterApReceiver();
        unregisterConnectivityReceiver();
        stopListening();
        listenerAdded.set(false);
        listenConfigSuccess = false;
        switchApAckHandled.set(false);
        reconnectTry = false;
        oldHotspotFlow = false;
        if (discoveryTask != null) {
            discoveryTask.stop();
        }
        provisionCallback = null;
        stopDiscovery2();
        cancelRequest(wifiListRequest, wifiListMessageId);
        cancelFuture(wifiListFuture);
        setProvisionState(ProvisionState.IDLE);
        // The pending list request is cancelled by rebuilding the same payload and URI, since
        // cancelPayloadRequest takes both.
        if (!TextUtils.isEmpty(wifiListUri)) {
            CoapRequestPayload payload = new CoapRequestPayload().new Builder()
                    .version("1.0")
                    .params(new HashMap<>())
                    .method("awss.event.wifilist.get")
                    .build();
            CoapManager.getInstance().cancelPayloadRequest(payload.toString(), wifiListUri);
        }
        wifiListUri = null;
        //重连当前wifi
        recoverWiFiConnect2(TaskDispatcher.getInstance().getContext());
        releaseWifiUtil();
        // Clearing all messages last drops anything the steps above may have posted.
        if (null != handler)
            handler.removeCallbacksAndMessages(null);
        enableProvisionCheck(false);
    }

    @Override
    public ProvisionState getProvisionState() {
        return provisionState;
    }

    private void setProvisionState(ProvisionState state) {
        provisionState = state;
    }

    /**
     * Installs, once per run, a callback that finishes provisioning when the device with the
     * params' productKey and deviceName is reported. It then starts the base class's result check
     * with the arguments true and 3.
     */
    private void addProvisionOverListener(final ZeroProvisionParams params, final ProvisionContext callback) {
        DCLog.d(TAG, "addProvisionOverListener");

        if (listenerAdded.get() == true) {
            return;
        }
        listenerAdded.set(true);
        this.setDeviceFoundCallback(new DeviceFoundCallback() {
            @Override
            public void onLocalDeviceFound(DeviceInfo deviceInfo) {
                DCLog.log((byte) 3, TAG, "onLocalDeviceFound phoneAp deviceInfo=" + deviceInfo);
                if (null == deviceInfo) {
                    return;
                }
                if (!waitForResult.get()) {
                    DCLog.d(TAG, "provision finished return.");
                    return;
                }
                // Both deviceName and productKey must match; other devices on the network are
                // logged and ignored.
                if (StringUtil2.isEqual(deviceInfo.deviceName, params.deviceName) && StringUtil2.isEqual(deviceInfo.productKey, params.productKey)) {
                    DCLog.i(TAG, "onLocalDeviceFound phoneAp config success.");
                    PerformanceLog.trace(TAG, "connectap");
                    updateDeviceInfo(deviceInfo);
                    // Cleared before dispatching, so a duplicate report from the other discovery
                    // path returns early.
                    waitForResult.set(false);
                    enableProvisionCheck(false);
                    TaskDispatcher.getInstance().dispatch(new ResultBuilder().setCallback(callback).setSuccess(true).setDeviceInfo(deviceInfo));
                    setProvisionState(ProvisionState.FINISHED);
                    stopConfig();
                } else {
                    DCLog.i(TAG, "onLocalDeviceFound phoneAp receive other device.");
                }
            }
        });
        checkProvisionResult(true, 3L);
    }

    /**
     * AP配网方式,当前网络回连成功后再检测配网结果
     */
    private void startListenConfigSuccess(final ProvisionParams configParams, final ProvisionContext callback) {
        // The listener is installed even when waitForResult is already false; its own callback
        // checks waitForResult.
        addProvisionOverListener(((ZeroProvisionParams) configParams), callback);
        DCLog.d(TAG, "startListenConfigSuccess");
        if (!waitForResult.get()) {
            DCLog.d(TAG, "slcs provision finished return.");
            return;
        }
        // Set before discovery starts, so further connectivity broadcasts do not restart this
        // method.
        listenConfigSuccess = true;
        if (discoveryTask != null) {
            discoveryTask.stop();
            discoveryTask = null;
        }
        unregisterConnectivityReceiver();
        discoveryTask = new LocalDiscoveryChain(true);
        discoveryTask.start(new DiscoveryListenerWrapper(new IDeviceDiscoveryListener() {
            @Override
            public void onDeviceFound(DiscoveryType discoveryType, List<DeviceInfo> list) {
                DCLog.log((byte) 3, TAG, "onDeviceFound phoneAp type=" + discoveryType + ",deviceInfoList=" + list);
                if (null == list || list.size() < 1) {
                    return;
                }
                if (!waitForResult.get()) {
                    DCLog.d(TAG, "provision finished return.");
                    return;
                }
                for (int count = 0; count < list.size(); count++) {
                    DeviceInfo deviceInfo = list.get(count);
                    if (null != deviceInfo && deviceInfo.isValid()) {
                        if (!waitForResult.get()) {
                            return;
                        }
                        // The device is compared with the shared provisionParams field, not
                        // configParams; both point at the same params once startConfig has run.
                        if (null != provisionParams && StringUtil2.isEqual(deviceInfo.deviceName, provisionParams.deviceName) && StringUtil2.isEqual(deviceInfo.productKey, provisionParams.productKey)) {
                            DCLog.i(TAG, "onDeviceFound phoneAp config success.");
                            waitForResult.set(false);
                            enableProvisionCheck(false);
                            TaskDispatcher.getInstance().dispatch(new ResultBuilder().setCallback(callback).setSuccess(true).setDeviceInfo(deviceInfo));
                            setProvisionState(ProvisionState.FINISHED);
                            stopConfig();
                            return;
                        }
                    }
                }

            }
        }));
    }

    /**
     * Runs every setup, discovery and switch result on the main looper and dispatches it to the
     * listener or callback that expects it.
     */
    class ApStateHandler extends Handler {
        final static int MSG_SETUP_ENABLE = 0x01;
        final static int MSG_SETUP_FAIL = 0x02;
        final static int MSG_DISCOVERY = 0x03;

        public ApStateHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            if (null == msg) {
                return;
            }
            switch (msg.what) {
                case MSG_SETUP_ENABLE:
                    DCLog.i(TAG, "handleMessage(),MSG_SETUP_ENABLE callback hasRet=" + setupDone.get());

                    // 1: release wifi resource
                    releaseWifiUtil();
                    // 2: unregister ap broadcast
                    unregisterApReceiver();

                    // 3: output setup ap result
                    if (setupListener != null && setupDone.compareAndSet(false, true)) {
                        PerformanceLog.trace(TAG, "startApResult",
                                PerformanceLog.getJsonObject("result", "success"));

                        setupDone.set(true);
                        setupListener.onEnable();
                    }

                    break;

                case MSG_SETUP_FAIL:
                    DCLog.w(TAG, "handleMessage(),MSG_SETUP_FAIL callback hasRet=" + setupDone.get());

                    // 1: release wifi resource
                    releaseWifiUtil();
                    // 2: unregister ap broadcast
                    unregisterApReceiver();

                    // 3: output setup ap result
                    if (setupListener != null && setupDone.compareAndSet(false, true)) {
                        setupDone.set(true);

                        PerformanceLog.trace(TAG, "startApResult",
                                PerformanceLog.getJsonObject("result", "fail"));

                        String errorInfo = null;
                        // errorInfo is taken from a String obj, and replaced by the error's
                        // message for IWiFiAPEnableListener.
                        if (msg.obj instanceof String) {
                            errorInfo = (String) msg.obj;
                        }

                        // Listeners of type IWiFiAPEnableListener receive a DCErrorCode; when obj
                        // is not one, it is wrapped as an unknown error carrying obj as extra.
                        if (setupListener instanceof HotspotHelper.IWiFiAPEnableListener) {
                            DCErrorCode error = null;
                            if (msg.obj instanceof DCErrorCode) {
                                error = (DCErrorCode) msg.obj;
                            } else {
                                error = DCErrorCode.UNKNOWN_ERROR().setExtra(msg.obj).setMsg("enable AP fail");
                            }

                            errorInfo = error.msg;
                            ((HotspotHelper.IWiFiAPEnableListener) setupListener).onFail(error);
                        } else {
                            setupListener.onFail();
                        }
                    }

                    break;

                case MSG_DISCOVERY:
                    DCLog.d(TAG, "handleMessage(),MSG_DISCOVERY callback");

                    if (discoveryListener != null && msg.obj instanceof LocalDevice) {
                        discoveryListener.onFound((LocalDevice) msg.obj);
                    }

                    break;

                case MSG_SWITCHAP_SUCCESS:
                    DCLog.i(TAG, "handleMessage(),MSG_SWITCHAP_SUCCESS callback");
                    // switchCallback is nulled after use, so a second success message, for example
                    // the 10-second fallback after an acknowledgement, does nothing.
                    if (switchCallback != null) {
                        switchCallback.onSucc();

                        switchCallback = null;
                    }

                    break;

                case MSG_SWITCHAP_FAILED:
                    DCLog.w(TAG, "handleMessage(),MSG_SWITCHAP_FAIL callback");

                    // Acts only when obj is a DCErrorCode and a callback is still waiting. The old
                    // flow skips reporting to provisionCallback but still marks the state
                    // FINISHED.
                    if (switchCallback != null && msg.obj instanceof DCErrorCode) {
                        DCErrorCode error = (DCErrorCode) msg.obj;

                        switchCallback.onFail(error.codeName);
                        switchCallback = null;

                        DCLog.w(TAG, "handleMessage(),MSG_SWITCHAP_FAIL errorCode=" + error);

                        if (oldHotspotFlow == false) {
                            TaskDispatcher.getInstance().dispatch(new ResultBuilder().setCallback(provisionCallback).setSuccess(false).setError(error.setExtra(getProvisionState())));
                        }

                        setProvisionState(ProvisionState.FINISHED);
                    }

                    break;
                case MSG_RETRY_GET_AP_STATE:
                    DCLog.d(TAG, "MSG_RETRY_GET_AP_STATE");
                    // Re-runs the check with the stored callback and params; retryAllowed is now
                    // false, so a hotspot still off ends provisioning.
                    discoverAndSwitchAp(provisionCallback, provisionParams);
                    break;
                default:
                    break;
            }

        }

        /**
         * Posts with a 10 ms delay rather than immediately, so the listener always runs from the
         * main looper after the caller returns.
         */
        public void sendDelayedMessage(int what, Object obj) {
            Message m = this.obtainMessage();
            m.what = what;
            m.obj = obj;
            this.sendMessageDelayed(m, 10);
        }
    }

    /**
     * Gets one call per switchAp: onSucc on an acknowledgement or the 10-second fallback, or
     * onFail with the error's code name.
     */
    public interface SwitchApCallback {
        void onSucc();

        void onFail(String msg);
    }
}
