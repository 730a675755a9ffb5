/*
 * Drives one Bluetooth LE connection to a Breeze device, from opening GATT through the
 * authentication handshake to a ready channel, and retries the whole attempt when a step fails.
 * run() arms a single timeout and calls connectDevice(). On service discovery, DeviceStateListener
 * builds a BreezeChannel and enables indication, then notification. onMessage then advances a
 * handshake driven by device PDUs (random, device name, hi client, security responses) and fetches
 * keys from the back end chosen by Breeze.NETWORK_ENV. Every step failure goes through retry();
 * the connection ends in onReady() or onConnectFailed(), and both call cleanup(), which sets
 * closed so that late callbacks stop early.
 */
package com.aliyun.iot.breeze.connection;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.business.alink.ALinkBusinessEx;
import com.aliyun.alink.linksdk.channel.gateway.api.GatewayChannel;
import com.aliyun.alink.linksdk.channel.gateway.api.IGatewayChannel;
import com.aliyun.alink.linksdk.channel.gateway.api.IGatewayRequestListener;
import com.aliyun.alink.sdk.net.anet.api.AError;
import com.aliyun.alink.sdk.net.anet.api.transitorynet.TransitoryRequest;
import com.aliyun.alink.sdk.net.anet.api.transitorynet.TransitoryResponse;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.ble.BleDevice;
import com.aliyun.iot.ble.IBleDeviceManager;
import com.aliyun.iot.ble.IChannel;
import com.aliyun.iot.ble.NoopBluetoothGattCallback;
import com.aliyun.iot.ble.util.BluetoothGattCompat;
import com.aliyun.iot.ble.util.Log;
import com.aliyun.iot.breeze.AnalyticsAgent;
import com.aliyun.iot.breeze.Breeze;
import com.aliyun.iot.breeze.BreezeChannel;
import com.aliyun.iot.breeze.BreezeDevice;
import com.aliyun.iot.breeze.BreezeDeviceDescriptor;
import com.aliyun.iot.breeze.BreezeScanRecord;
import com.aliyun.iot.breeze.GattUuids;
import com.aliyun.iot.breeze.TLV;
import com.aliyun.iot.breeze.api.Config;
import com.aliyun.iot.breeze.api.ConnectConfig;
import com.aliyun.iot.breeze.api.IAuthCallback;
import com.aliyun.iot.breeze.api.IBreeze;
import com.aliyun.iot.breeze.entity.EnhancedCipherResult;
import com.aliyun.iot.breeze.entity.ProductKeyResult;
import com.aliyun.iot.breeze.entity.RegisterResult;
import com.aliyun.iot.breeze.fragment.BreezeMessage;
import com.aliyun.iot.breeze.fragment.Pdu;
import com.aliyun.iot.breeze.util.AesCipher;
import com.aliyun.iot.breeze.util.Util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Implements Runnable so a caller can schedule the whole connect sequence. Implements
 * OnMessageCallback so the BreezeChannel, once built, delivers every incoming Breeze message to
 * onMessage.
 */
public class DeviceConnector implements Breeze.OnMessageCallback, Runnable {
    private static final String logTag = "c";
    private static final boolean debug = Config.DEBUG;
    private static final boolean verbose = false;
    /**
     * Collects event tags such as "RETRY1", "ENB_I" and "GET_KEY_T" across all attempts, plus
     * events copied from the BleDevice's own record. Its toString is sent to analytics as
     * "connect-vector".
     */
    private BleDevice.ConnectionRecord connectRecord;
    /**
     * Total attempts including the first. A CONNECT_RETRY of 0 gives one attempt and 2 gives
     * three. A positive connectRetryCount in ConnectConfig overrides this in the constructor.
     */
    private int maxConnectCount = Config.CONNECT_RETRY == 0 ? 1 : Config.CONNECT_RETRY + 1;
    /**
     * Deadline in milliseconds for the whole connection, 20000 when Config.CONNECT_TIMEOUT is
     * zero. It spans every retry, because timeoutTask is posted once in run() and removed only in
     * onReady or onConnectFailed.
     */
    public long connectTimeout = Config.CONNECT_TIMEOUT == 0 ? 20 * 1000 : Config.CONNECT_TIMEOUT;
    /**
     * Static, so every connector in the process shares it. It maps connect time in whole seconds,
     * rounded up, to the number of successes. Like the two counters below, it is updated only when
     * debug is on.
     */
    static Map<Integer, Integer> connectTimeHistogram = new TreeMap<Integer, Integer>();
    private static int connectSuccessCount = 0;
    private static int connectAttemptCount = 0;
    private IBleDeviceManager deviceManager;
    private BreezeDevice device;
    private IBreeze.ConnectionCallback connectionCallback;
    private Runnable timeoutTask;
    private boolean closed;
    private GattStateCallback gattCallback;
    private BreezeDeviceDescriptor descriptor;
    private BreezeChannel channel;
    private long startTime;
    private long connectStartTime;
    /**
     * Incremented on every connectDevice call, including the call that finds the attempts used up.
     * retryTimes, by contrast, counts only opens actually started: it begins at -1, so the first
     * open reports 0.
     */
    private int attemptCount;
    private String address;
    /**
     * Holds one of the STATE_ constants. It stays Integer.MIN_VALUE until the first connectDevice
     * sets STATE_INIT, and dispatchConnectionState reads it.
     */
    private int authState = Integer.MIN_VALUE;

    private int retryTimes = -1;
    private ConnectConfig config;
    /**
     * The last failure code set through setErrorCode: 2 on disconnect, 4 for missing
     * characteristics, 5 for a failed key fetch, 6 for a bad hi-client payload. It is reported
     * only in the failure analytics.
     */
    private int errorCode = 0;
    private boolean released;

    private BluetoothGattCharacteristic indicateCharacteristic;
    private BluetoothGattCharacteristic notifyCharacteristic;
    /**
     * Payload of the device's PDU_RANDOM. It is hex-encoded into every key request and hashed in
     * onReady to build the stored auth-key id.
     */
    private byte[] random;
    /**
     * Cleared on each attempt and on PDU_AUTH_ID_ERROR. sendAuthId works from its own parameter
     * instead.
     */
    private Breeze.AuthKey authKey;
    /**
     * Raw payload of PDU_DEV_NAME, or the tail of a CHECK_SECURITY response. With the enhanced
     * cipher, decryptDeviceName replaces it with the decrypted name.
     */
    private byte[] deviceName;
    /**
     * Key bytes from whichever back end answered, or from a stored AuthKey. onReady saves them for
     * protocol versions above 5.
     */
    private byte[] sessionKey;
    /**
     * Set once the security check has been sent. A later PDU_ERROR is then taken as the device's
     * answer to that check, and the connection goes ready instead of retrying.
     */
    private boolean checkingSecurity;
    /**
     * Filled from the queryProductKey response in fetchProductKey. fetchSessionKeyFromApi2 and the
     * register request reuse it, so it stays null on paths that never reach that response.
     */
    private String productKey;

    /**
     * Reads the device address once, for later close, storage and MQTT calls. ConnectConfig values
     * override the Config defaults only when positive, so zero or negative values keep the
     * defaults. The timeout task is built here but posted only in run().
     */
    DeviceConnector(
            BreezeDeviceDescriptor d,
            IBleDeviceManager manager,
            IBreeze.ConnectionCallback callback,
            ConnectConfig config) {
        this.deviceManager = manager;
        this.descriptor = d;
        this.connectionCallback = callback;
        address = d.getBluetoothDevice().getAddress();
        if (config != null) {
            this.config = config;
            if (config.connectRetryCount > 0) {
                maxConnectCount = config.connectRetryCount + 1;
            }
            if (config.connectTimeout > 0) {
                connectTimeout = config.connectTimeout;
            }
        }

        if (debug) {
            Log.d(logTag, "totalConnectCount:" + maxConnectCount + " connectTimeout:" + connectTimeout);
        }
        connectRecord = new BleDevice.ConnectionRecord();

        // Runs on Breeze.WORK_HANDLER after connectTimeout, whatever step is in progress, and ends
        // the connection through onConnectFailed. onReady and onConnectFailed both remove it, so
        // it fires at most once per connector.
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                Log.e(logTag, "connector timeout.");
                postDebug("debug:AUTH:timeout:" + connectTimeout);
                if (null != connectRecord) {
                    connectRecord.addEvent("TIMEOUT");
                }
                onConnectFailed();
            }
        };
    }

    /**
     * Entry point. It reports CONNECTING before it checks closed, so a connector that was already
     * cleaned up still sends that one state. It then arms the timeout, sends connectStart
     * analytics and records startTime, from which both analytics paths compute "elapse-time".
     */
    @Override
    public void run() {
        dispatchConnectionState(true, BluetoothProfile.STATE_CONNECTING);
        if (closed) {
            Log.d(logTag, "connection has closed");
            return;
        }
        if (debug) {
            Log.d(logTag, "start connect to device:" + address + " total count:" + connectAttemptCount);
            Log.d(logTag, "connect timeout:" + connectTimeout);
        }
        // Posted before the first attempt so that the deadline also covers every backoff sleep and
        // reconnect started by retry().
        Breeze.WORK_HANDLER.postDelayed(timeoutTask, connectTimeout);
        Map<String, String> param = new HashMap<String, String>();
        AnalyticsAgent.addDeviceParam(descriptor, param);
        AnalyticsAgent.sendSafely("BLE_connectStart", param);
        startTime = System.currentTimeMillis();
        connectDevice();
    }

    /**
     * Makes one connection attempt. It checks the attempt budget, sleeps for backoff on retries,
     * checks closed again, resets the per-attempt handshake state and opens the device. The result
     * arrives later in DeviceStateListener.
     */
    private void connectDevice() {
        attemptCount++;
        // With maxConnectCount 3, calls one to three open the device and the fourth call ends the
        // connection through onConnectFailed.
        if (attemptCount > maxConnectCount) {
            onConnectFailed();
            return;
        } else {
            if (attemptCount > 1) {
                connectRecord.addEvent("RETRY" + (attemptCount - 1));
            }
        }

        if (debug) {
            connectAttemptCount++;
            connectStartTime = System.currentTimeMillis();
            Log.d(logTag, "connectCount:" + attemptCount);
        }

        if (attemptCount > 1) {
            try {
                // Backoff is 1000 * 2^(attempt-1) milliseconds, capped at 8000. Attempt 2 waits
                // 2000, attempt 3 waits 4000, and attempt 4 and later wait 8000. Thread.sleep
                // blocks whichever thread called retry() for that long.
                long delay = (long) (1000 * Math.pow(2, attemptCount - 1));
                if (delay > 2 * 4 * 1000) {
                    delay = 2 * 4 * 1000;
                }
                Log.w(logTag, "before retry, sleep " + delay);
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The timeout or cleanup may have set closed during the sleep. Checking again keeps a
            // finished connector from reopening the device.
            if (closed) {
                Log.w(logTag, "connection has closed.");
                onConnectFailed();
                return;
            }
        }
        BluetoothDevice device = descriptor.getBluetoothDevice();
        // Resets the handshake state so that a new attempt does not inherit auth progress, a
        // stored key or the security-check flag from the failed one.
        setAuthState(STATE_INIT);
        authKey = null;
        checkingSecurity = false;

        ++retryTimes;
        // A fresh listener per attempt means its once-only flags for discovery and disconnect
        // start false for every open.
        deviceManager.open(device, new DeviceStateListener());
    }

    private void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Tears down the current channel and the manager's link for this address, then starts the next
     * attempt. connectDevice itself decides whether the attempts are used up. Every per-step
     * failure handler calls this.
     */
    private void retry() {
        Log.d(logTag, "retry");
        if (channel != null) {
            channel.close();
        }
        if (null != deviceManager) {
            deviceManager.close(address, null);
        }

        // After cleanup() has run, closed is true, so the connector ends in failure instead of
        // reconnecting.
        if (closed) {
            Log.w(logTag, "connection has closed.");
            onConnectFailed();
            return;
        }
        connectDevice();
    }

    /**
     * Receives state changes from the device manager for a single open. It starts the channel
     * setup on service discovery and turns a disconnect into a retry.
     */
    class DeviceStateListener implements IBleDeviceManager.DeviceStateCallback {
        private boolean serviceDiscovered = false;
        private boolean disconnected = false;

        @Override
        public void onDeviceStateChanged(int type, int state, BleDevice device) {

            // Copies the BleDevice record before merging it, on discovery and on disconnect. This
            // way the analytics vector also shows the lower-level connection events.
            if (state == DEVICE_STATE_SERVICE_DISCOVERED || state == BluetoothProfile.STATE_DISCONNECTED) {
                BleDevice.ConnectionRecord record = device.getConnectRecord().copy();
                BleDevice.ConnectionRecord local = connectRecord;
                local.events.addAll(record.events);
            }

            if (state == DEVICE_STATE_SERVICE_DISCOVERED) {
                // Guards against a second channel and a restarted handshake if discovery is
                // reported twice on the same link.
                if (serviceDiscovered) {
                    Log.w(logTag, "rcvd STATE_SERVICE_DISCOVERED more than once.");
                    return;
                }
                serviceDiscovered = true;

                // Both characteristics of SERVICE_ALI are required. If either is missing, the
                // connector sets code 4, refreshes the GATT cache through BluetoothGattCompat and
                // retries, so the next discovery starts from a refreshed cache.
                indicateCharacteristic = Util.find(device.getGatt(), GattUuids.SERVICE_ALI, GattUuids.CHAR_INDICATE);
                notifyCharacteristic = Util.find(device.getGatt(), GattUuids.SERVICE_ALI, GattUuids.CHAR_NOTIFY);
                if (indicateCharacteristic == null || notifyCharacteristic == null) {
                    setErrorCode(4);
                    Log.e(logTag, "characters not found. \nmCharIndication:"
                            + indicateCharacteristic
                            + "\nmCharNotify:"
                            + notifyCharacteristic);
                    postDebug("debug:AUTH:character is empty");
                    BluetoothGattCompat.refresh(device.getGatt());
                    retry();
                } else {
                    Log.i(logTag, "connection is ready");

                    // Registering this connector on the channel routes all handshake PDUs to
                    // onMessage. The BreezeDevice wraps the descriptor and channel, and later
                    // builds outgoing messages and supplies the cipher.
                    channel = new BreezeChannel(device, new BreezeMessage.Factory("breeze"));
                    channel.addOnMessageCallback(DeviceConnector.this);

                    DeviceConnector.this.device = new BreezeDevice(descriptor);
                    DeviceConnector.this.device.setChannel(channel);
                    if (Config.DEBUG_BREEZE_PROTOCOL) {
                        // Here `device` is the BleDevice parameter, which shadows the field
                        // assigned just above.
                        device.getRootCallback().addCallback(new BleBreeze.PduLogCallback());
                    }
                    dispatchConnectionState(true, BluetoothProfile.STATE_CONNECTING);
                    enableIndication();
                }
            }
            // Only the first disconnect on this listener triggers a retry with code 2. Repeats are
            // logged, so one link loss leads to exactly one reconnect.
            if (state == BluetoothProfile.STATE_DISCONNECTED) {
                if (!disconnected) {
                    disconnected = true;

                    final int errorCode = 2;
                    setErrorCode(errorCode);
                    Log.w(logTag, "connection has disconnected");
                    retry();
                } else {
                    Log.w(logTag, "rcvd STATE_DISCONNECTED more than once.");
                }
            }
        }
    }

    /**
     * First GATT setup step. Success moves on to enableNotification, and failure retries the whole
     * attempt. Returns early once closed is set.
     */
    private void enableIndication() {
        if (closed) {
            Log.w(logTag, "connection has closed.");
            return;
        }
        setAuthState(STATE_ENABLE_INDIC);
        connectRecord.addEvent("ENB_I");
        channel.enableIndication(true, indicateCharacteristic, new IChannel.OperationCallback() {
            @Override
            public void onOpSuccess() {
                Log.d(logTag, "enableIndication success");
                connectRecord.addEvent("ENB_I_T");
                enableNotification();
            }

            @Override
            public void onOpError(int code, String msg) {
                connectRecord.addEvent("ENB_I_F");
                retry();
            }
        });
    }

    /**
     * A device state value compared alongside the BluetoothProfile states in DeviceStateListener.
     */
    private static final int DEVICE_STATE_SERVICE_DISCOVERED = 1001;

    /**
     * Values stored in authState. BleBreeze.stateName turns them into names for logs and debug
     * messages, and STATE_COMMUNICATION is the only one that is tested.
     */
    private static final int STATE_WAIT_SESSSION_KEY = -4;
    private static final int STATE_WAIT_HI_CLIENT = -3;
    private static final int STATE_INIT = -2;
    private static final int STATE_ENABLE_INDIC = -1;
    private static final int STATE_ENABLE_NOTIFY = 0;
    private static final int STATE_HI_CLIENT2_SERVER = 2;
    private static final int STATE_RCVD_HI_CLIENT = 4;
    private static final int STATE_COMMUNICATION = 5;
    private static final int STATE_DISCONNECTED = 6;
    private static final int STATE_AUTH_ID = 7;

    /**
     * Command codes compared with Pdu.getCommand() in onMessage and passed to device.newMessage
     * for outgoing messages.
     */
    private static final int PDU_SECURITY_REQUEST = 13;
    private static final int PDU_SECURITY_RESPONSE = 14;
    private static final int PDU_ERROR = 15;
    private static final int PDU_RANDOM = 17;
    private static final int PDU_HI_SERVER = 18;
    private static final int PDU_HI_CLIENT = 19;
    private static final int PDU_OK = 20;
    private static final int PDU_DEV_NAME = 21;
    private static final int PDU_AUTH_ID = 22;
    private static final int PDU_AUTH_ID_ERROR = 23;

    /**
     * The type of the first TLV element in a PDU_SECURITY_RESPONSE, and the element type used in
     * outgoing security requests.
     */
    private static final int TLV_CHECK_SECURITY = 9;
    private static final int TLV_UPDATE_SECURITY = 10;

    /**
     * Compared with Breeze.NETWORK_ENV in fetchSessionKey. An explicit value picks its back end
     * directly, and AUTO picks the first SDK found present.
     */
    private static final int NETWORK_ENV_AUTO = 1;
    private static final int NETWORK_ENV_APICLOUD = 2;
    private static final int NETWORK_ENV_API = 3;
    private static final int NETWORK_ENV_MQTT = 4;

    /**
     * Second GATT setup step. If the scan record advertises no encryption, the connection is ready
     * at once. Otherwise it waits in STATE_WAIT_HI_CLIENT for device-initiated PDUs, which
     * onMessage handles.
     */
    private void enableNotification() {
        if (closed) {
            Log.w(logTag, "connection has closed.");
            return;
        }
        setAuthState(STATE_ENABLE_NOTIFY);
        connectRecord.addEvent("ENB_N");
        channel.enableNotification(true, notifyCharacteristic, new IChannel.OperationCallback() {
            @Override
            public void onOpSuccess() {
                Log.d(logTag, "enableNotification success");
                if (!descriptor.getBreezeScanRecord().supportEncrypt()) {
                    onReady();
                } else {
                    setAuthState(STATE_WAIT_HI_CLIENT);
                    connectRecord.addEvent("ENB_N_T");
                }
            }

            @Override
            public void onOpError(int code, String msg) {
                connectRecord.addEvent("ENB_N_F");
                retry();
            }
        });
    }

    /**
     * Picks the key back end. Under AUTO it tries the link SDK, then the API gateway, then the
     * gateway SDK, in that order. Cipher type is 7 when the enhanced cipher is advertised and 6
     * otherwise, but the API path for protocol above 4 sends 4 or 3 instead. Every branch ends in
     * onSessionKeyResult.
     */
    void fetchSessionKey() {
        connectRecord.addEvent("GET_KEY");
        if (debug) {
            Log.d(logTag, "getSessionKey");
        }
        if (closed) {
            Log.w(logTag, "connection has closed.");
            return;
        }
        setAuthState(STATE_WAIT_SESSSION_KEY);
        int cipherType;
        if (descriptor.getBreezeScanRecord().supportEnhancedCipher()) {
            cipherType = 7;
        } else {
            cipherType = 6;
        }
        Log.d(logTag, "NETWORK_ENV:" + Breeze.NETWORK_ENV);
        if (Breeze.NETWORK_ENV == NETWORK_ENV_APICLOUD ||
                (Breeze.NETWORK_ENV == NETWORK_ENV_AUTO && Util.linkSdkExist())) {
            fetchSessionKeyFromCloud(0, cipherType);
        } else if (Breeze.NETWORK_ENV == NETWORK_ENV_API ||
                (Breeze.NETWORK_ENV == NETWORK_ENV_AUTO && Util.apiGatewayExist())) {
            if (descriptor.getBreezeScanRecord().getProtocolVersion() <= 4) {
                fetchSessionKeyFromApi(0, cipherType);
            } else {
                fetchSessionKeyFromApi2(0, descriptor.getBreezeScanRecord().supportEnhancedCipher() ? 4 : 3);
            }
        } else if (Breeze.NETWORK_ENV == NETWORK_ENV_MQTT ||
                (Breeze.NETWORK_ENV == NETWORK_ENV_AUTO && Util.gatewaySdkExist())) {
            fetchSessionKeyViaMqtt(0, cipherType);
        } else {
            // The exception goes back to whichever callback called this method. It does not pass
            // through retry or onConnectFailed, so only the timeout will end the connection.
            throw new RuntimeException("invalid config:" +
                    "\nNETWORK_ENV    :" + Breeze.NETWORK_ENV +
                    "\napiGatewayExist:" + Util.apiGatewayExist() +
                    "\ngatewaySdkExist:" + Util.gatewaySdkExist() +
                    "\nlinkSdkExist   :" + Util.linkSdkExist());
        }
    }

    /**
     * Asks for the key through an ALinkBusinessEx transitory request. The retry argument is only
     * logged.
     */
    void fetchSessionKeyFromCloud(int retry, int cipherType) {

        Log.d(logTag, "doGetSessionKey_N retry:" + retry);

        TransitoryRequest request = new TransitoryRequest();
        request.setMethod("mtop.openalink.app.core.device.getcipher");

        String shortModel = descriptor.getBreezeScanRecord().getModelIdHexStr();
        String mac = descriptor.getBreezeScanRecord().getMac();
        // Every key path sends this hex form of the random with its first two characters dropped.
        // This path keeps the case that Util.toHexString produced, while the other paths lowercase
        // it.
        String random = Util.toHexString(this.random, 100).substring(2);
        // An eight-character model id is cut to its last four characters, for example "0000ABCD"
        // becomes "ABCD". Other lengths are sent unchanged.
        if (shortModel.length() == 8) {
            shortModel = shortModel.substring(4);
        }
        String deviceId;
        // deviceName may still be null here, because it has not arrived yet or because a
        // CHECK_SECURITY response without a name cleared it. In that case an empty id is sent.
        if (deviceName != null) {
            deviceId = new String(deviceName);
        } else {
            deviceId = "";
        }

        if (verbose) {
            Log.d(logTag, "input parameters:");
            Log.d(logTag, "cipherType      :" + cipherType);
            Log.d(logTag, "shortModel      :" + shortModel);
            Log.d(logTag, "mac             :" + mac);
            Log.d(logTag, "random          :" + random);
            Log.d(logTag, "deviceId        :" + deviceId);
        }

        request.putParam("cipherType", cipherType + "");
        request.putParam("shortModel", shortModel);
        request.putParam("mac", mac);
        request.putParam("random", random);
        request.putParam("deviceId", deviceId);

        ALinkBusinessEx business = new ALinkBusinessEx();
        business.request(request, new ALinkBusinessEx.IListener() {
            public void onSuccess(final TransitoryRequest aRequest, final TransitoryResponse aResponse) {
                Log.v(logTag, "get key from cloud onSuccess");
                boolean result = true;
                try {
                    // Only a String of exactly 32 characters counts as a key. Any other data, or
                    // an exception while checking it, fails the attempt through
                    // onSessionKeyResult(false).
                    if (null == aResponse.data || !(aResponse.data instanceof String) || ((String) aResponse.data).length() != 32) {
                        result = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    result = false;
                }
                if (result) {
                    onSessionKeyResult(true, (String) aResponse.data);
                } else {
                    onSessionKeyResult(false, null);
                }
            }

            public void onFailed(TransitoryRequest aRequest, AError aError) {
                Log.e(logTag, "get key from cloud  onFailed. error:" + aError);
                onSessionKeyResult(false, null);
            }
        });
    }


    /**
     * Used on the API path for protocol versions up to 4. An IAuthCallback registered with Breeze
     * supplies the key if present; otherwise /awss/cipher/get is called. deviceName must already
     * have arrived, since new String on a null array throws.
     */
    private void fetchSessionKeyFromApi(int retry, final int cipherType) {
        Log.d(logTag, "doGetSessionKey_W_api retry:" + retry + " cipherTYpe:" + cipherType);


        String deviceName = new String(this.deviceName);
        String random = Util.toHexString(this.random, 100).substring(2).toLowerCase();
        String productId = descriptor.getBreezeScanRecord().getModelIdHexStr();
        String mac = descriptor.getBreezeScanRecord().getMac();

        Breeze breeze = Breeze.getInstance(null);
        IAuthCallback authCallback = breeze.getAuthCallback();
        if (null != authCallback) {
            if (verbose) {
                Log.d(logTag, "requestDeviceSessionKey from external source.");
            }
            Map<String, String> requestContext = new HashMap<String, String>();
            requestContext.put("productId", productId);
            requestContext.put("cipherType", cipherType + "");
            requestContext.put("random", random);
            requestContext.put("deviceName", deviceName);
            requestContext.put("mac", mac);
            authCallback.requestDeviceSessionKey(requestContext, new IAuthCallback.IAuthResultHandler() {
                @Override
                public void onResultComplete(boolean result, String data) {
                    if (result && !TextUtils.isEmpty(data)) {
                        onSessionKeyResult(true, data);
                    } else {
                        Log.w(logTag, "requestDeviceSessionKey fail.");
                        onSessionKeyResult(false, "");
                    }
                }
            });
        } else {
            // The request body nests as {deviceInfoForCipher:{productId, cipherType, random,
            // deviceName, params:{mac}}}.
            Map<String, Object> deviceMacMap = new HashMap<String, Object>();
            deviceMacMap.put("mac", mac);

            Map<String, Object> deviceInfoForCipherMap = new HashMap<String, Object>();
            deviceInfoForCipherMap.put("productId", productId);
            deviceInfoForCipherMap.put("cipherType", cipherType);
            deviceInfoForCipherMap.put("random", random);
            deviceInfoForCipherMap.put("deviceName", deviceName);
            deviceInfoForCipherMap.put("params", deviceMacMap);

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("deviceInfoForCipher", deviceInfoForCipherMap);
            if (verbose) {
                Log.d(logTag, "params:" + (new JSONObject(params).toString()));
            }
            final IoTRequest requestAccount = new IoTRequestBuilder()
                    .setApiVersion("1.0.6")
                    .setPath("/awss/cipher/get")
                    .setParams(params)
                    .build();

            IoTAPIClientFactory clientFactory = new IoTAPIClientFactory();
            clientFactory.getClient().send(requestAccount, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest request, Exception e) {
                    Log.w(logTag, "onFailure", e);
                    onSessionKeyResult(false, null);
                }

                @Override
                public void onResponse(IoTRequest request, IoTResponse response) {
                    try {
                        int code = response.getCode();
                        if (debug) {
                            String msg = "/awss/cipher/get+" + cipherType + " onResponse. code:" + code + " message:" + response.getMessage();
                            if (code == 200) {
                                Log.d(logTag, msg);
                            } else {
                                Log.w(logTag, msg);
                            }
                        }

                        onSessionKeyResult(true, response.getData().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        onSessionKeyResult(false, "");
                    }
                }
            });
        }
    }

    /**
     * Common end point of every key path, and the failure end point of the product-key and
     * register paths too. On success it parses "0x" plus the hex key, installs it and sends the
     * hi-server message. On failure it records code 5 and retries.
     */
    void onSessionKeyResult(boolean success, String key) {
        if (success) {
            this.sessionKey = Util.toByteArray("0x" + key);
            // The key must be in the device and channel cipher before the handshake message that
            // follows is sent.
            applySessionKey(sessionKey);
            connectRecord.addEvent("GET_KEY_T");
            sendHandshakeHi();
        } else {
            connectRecord.addEvent("GET_KEY_F");
            setErrorCode(5);
            retry();
        }
    }

    /**
     * Used on the API path for protocol versions above 4. It sends the productKey found by
     * fetchProductKey in place of productId and mac, with an empty params map. The external
     * callback receives the decimal model id and no mac.
     */
    private void fetchSessionKeyFromApi2(final int retry, final int cipherType) {
        Log.d(logTag, "doGetSessionKey_W_api_2_0 retry:" + retry + " cipherTYpe:" + cipherType);

        String deviceName = new String(this.deviceName);
        String random = Util.toHexString(this.random, 100).substring(2).toLowerCase();

        Breeze breeze = Breeze.getInstance(null);
        IAuthCallback authCallback = breeze.getAuthCallback();
        String productId = descriptor.getBreezeScanRecord().getModelId() + "";
        if (null != authCallback) {
            if (verbose) {
                Log.d(logTag, "requestDeviceSessionKey from external source.");
            }
            Map<String, String> requestContext = new HashMap<String, String>();
            requestContext.put("productId", productId);
            requestContext.put("cipherType", cipherType + "");
            requestContext.put("random", random);
            requestContext.put("deviceName", deviceName);
            authCallback.requestDeviceSessionKey(requestContext, new IAuthCallback.IAuthResultHandler() {
                @Override
                public void onResultComplete(boolean result, String data) {
                    if (result && !TextUtils.isEmpty(data)) {
                        onSessionKeyResult(true, data);
                    } else {
                        Log.w(logTag, "requestDeviceSessionKey fail.");
                        onSessionKeyResult(false, "");
                    }
                }
            });
        } else {
            Map<String, Object> deviceMacMap = new HashMap<String, Object>();

            Map<String, Object> deviceInfoForCipherMap = new HashMap<String, Object>();
            deviceInfoForCipherMap.put("productKey", productKey);
            deviceInfoForCipherMap.put("cipherType", cipherType);
            deviceInfoForCipherMap.put("random", random);
            deviceInfoForCipherMap.put("deviceName", deviceName);
            deviceInfoForCipherMap.put("params", deviceMacMap);

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("deviceInfoForCipher", deviceInfoForCipherMap);
            if (verbose) {
                Log.d(logTag, "params:" + (new JSONObject(params).toString()));
            }
            final IoTRequest requestAccount = new IoTRequestBuilder()
                    .setApiVersion("1.0.6")
                    .setPath("/awss/cipher/get")
                    .setParams(params)
                    .build();

            IoTAPIClientFactory clientFactory = new IoTAPIClientFactory();
            clientFactory.getClient().send(requestAccount, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest request, Exception e) {
                    Log.w(logTag, "onFailure", e);
                    onSessionKeyResult(false, null);
                }

                @Override
                public void onResponse(IoTRequest request, IoTResponse response) {
                    try {
                        int code = response.getCode();
                        if (debug) {
                            String msg = "/awss/cipher/get+" + cipherType + " onResponse. code:" + code + " message:" + response.getMessage();
                            if (code == 200) {
                                Log.d(logTag, msg);
                            } else {
                                Log.w(logTag, msg);
                            }
                        }

                        onSessionKeyResult(true, response.getData().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        onSessionKeyResult(false, "");
                    }
                }
            });
        }
    }


    /**
     * Asks through the gateway MQTT channel on "thing/cipher/get". The mac is the address without
     * colons, for example "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
     */
    void fetchSessionKeyViaMqtt(int retry, final int cipherType) {
        Log.d(logTag, "doGetSessionKey_W_mqtt retry:" + retry + " cipherTYpe:" + cipherType);

        IGatewayChannel liveChannel = GatewayChannel.getInstance();
        String deviceName = new String(this.deviceName);
        String mac = address.replaceAll(":", "");

        String random = Util.toHexString(this.random, 100).substring(2).toLowerCase();
        Map<String, Object> extraMap = new HashMap<String, Object>();
        extraMap.put("deviceName", deviceName);
        extraMap.put("productId", descriptor.getBreezeScanRecord().getModelIdHexStr());
        extraMap.put("cipherType", cipherType);
        extraMap.put("mac", mac);
        extraMap.put("random", random);

        JSONObject json = new JSONObject(extraMap);

        Object opt = null;
        if (verbose) {
            Log.d(logTag, "topic          :" + "thing/cipher/get");
            Log.d(logTag, "method         :" + "thing.cipher.get");
            Log.d(logTag, "opts           :" + opt);
            Log.d(logTag, "json.toString():" + json.toString());
        }

        liveChannel.asyncSendRequest("thing/cipher/get", "thing.cipher.get", null, json, new IGatewayRequestListener() {
            @Override
            public void onSuccess(String data) {
                Log.d(logTag, "asyncSendRequest onSuccess.");
                boolean ok = false;
                EnhancedCipherResult result = null;
                try {
                    result = JSON.parseObject(data, EnhancedCipherResult.class);
                    // A code other than 200 is only logged. The result is accepted whenever
                    // data.secret is 32 characters long, and a parse error or missing field leaves
                    // ok false.
                    if (200 != result.code) {
                        Log.w(logTag, "asyncSendRequest fail data:" + data);
                    }
                    ok = result.data.secret.length() == 32;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (ok) {
                    onSessionKeyResult(true, result.data.secret);
                } else {
                    onSessionKeyResult(false, null);
                }
            }

            @Override
            public void onFailure(com.aliyun.alink.linksdk.tools.AError aError) {
                Log.w(logTag, "asyncSendRequest onFailure aError:" + aError.getCode() + "+" + aError.getMsg());
                onSessionKeyResult(false, null);
            }
        });
    }

    /**
     * The BreezeDevice derives its cipher from the secret, and the channel then uses that cipher
     * for its messages. Called after every successful key fetch and when a stored AuthKey is
     * reused.
     */
    void applySessionKey(byte[] sessionKey) {
        if (verbose) {
            Log.d(logTag, "key:" + Util.toHexString(sessionKey));
        }
        device.setSecret(sessionKey);
        channel.setCipher(device.getCipher());
    }

    /**
     * Sends HI_SERVER. The ack is only logged; the handshake advances when the device answers with
     * PDU_HI_CLIENT, which onMessage handles. A send error retries the attempt.
     */
    void sendHandshakeHi() {
        if (closed) {
            Log.w(logTag, "connection has closed.");
            return;
        }
        setAuthState(STATE_HI_CLIENT2_SERVER);
        BreezeMessage message = device.newMessage(PDU_HI_SERVER, Pdu.HI_SERVER);

        channel.sendMessage(message, new IChannel.OperationCallback() {
            @Override
            public void onOpSuccess() {
                Log.d(logTag, "hi server has acked, wait hi client.");
            }

            @Override
            public void onOpError(int code, String msg) {
                Log.w(logTag, "send hi server error");
                retry();
            }
        });
    }

    /**
     * Used for protocol versions above 5 when a key for this address is stored. It sends the
     * stored 8-byte id. If the device rejects it with PDU_AUTH_ID_ERROR, onMessage drops the key
     * and falls back to full authentication.
     */
    void sendAuthId(final Breeze.AuthKey authKey) {
        if (closed) {
            Log.w(logTag, "connection has closed.");
            return;
        }
        setAuthState(STATE_AUTH_ID);
        connectRecord.addEvent("AUTH_ID");
        BreezeMessage message = device.newMessage(PDU_AUTH_ID, authKey.id);
        channel.sendMessage(message, new IChannel.OperationCallback() {
            @Override
            public void onOpSuccess() {
                Log.d(logTag, "authid has acked.");
            }

            @Override
            public void onOpError(int code, String msg) {
                Log.w(logTag, "send authid error");
                retry();
            }
        });
    }

    /**
     * Dispatches on the first PDU's command. For encrypted devices the usual order is RANDOM, then
     * DEV_NAME on most protocol versions, then HI_CLIENT after the key exchange, and for some
     * devices security responses last.
     */
    @Override
    public void onMessage(BreezeMessage message) {
        List<Pdu> pdus = message.getPdus();
        final Pdu pdu = pdus.get(0);
        BreezeScanRecord record = descriptor.getBreezeScanRecord();
        if (debug) {
            Log.d(logTag, "onMessage:" + Util.toHexString(pdu.toBytes()));
        }
        // While a security check is pending, an error PDU means the device declined the check, so
        // the connection goes ready. Otherwise the attempt is retried. The branches below never
        // match PDU_ERROR.
        if (pdu.getCommand() == PDU_ERROR) {
            if (checkingSecurity) {
                connectRecord.addEvent("CHECK_SECURITY_T");
                onReady();
                return;
            } else {
                Log.w(logTag, "rcvd error message");
                retry();
            }
        }
        if (pdu.getCommand() == PDU_HI_CLIENT) {
            String value = new String(message.getPayload());
            // The payload is compared with "Hi,Client", ignoring case. Any mismatch fails the
            // whole connection at once with code 6, without a retry.
            if (!TextUtils.isEmpty(value) && value.equalsIgnoreCase("Hi,Client")) {
                Log.d(logTag, "rcvd hi client");
                setAuthState(STATE_RCVD_HI_CLIENT);

                connectRecord.addEvent("RCVD_HI_CLIENT");

                BreezeMessage msg = device.newMessage(PDU_OK, Pdu.OK);
                channel.sendMessage(msg, new IChannel.OperationCallback() {
                    @Override
                    public void onOpSuccess() {
                        Log.d(logTag, "ok has acked.");
                        connectRecord.addEvent("SEND_OK_T");
                        BreezeScanRecord record = descriptor.getBreezeScanRecord();
                        // After the OK ack, a device without encryption or with the enhanced
                        // cipher is ready. A device with plain encryption first gets a security
                        // check, which can lead to registration and a secret update.
                        if (!record.supportEncrypt()) {
                            onReady();
                        } else {
                            if (record.supportEnhancedCipher()) {
                                onReady();
                            } else {
                                sendSecurityCheck();
                            }
                        }
                    }

                    @Override
                    public void onOpError(int code, String msg) {
                        Log.w(logTag, "send OK error");
                        retry();
                        connectRecord.addEvent("SEND_OK_F");
                    }
                });
            } else {
                Log.e(logTag, "invalid HI_CLIENT payload, expected"
                        + Util.toHexString(Pdu.HI_CLIENT)
                        + " actural"
                        + Util.toHexString(message.getPayload()));
                setErrorCode(6);
                onConnectFailed();
            }
        } else if (pdu.getCommand() == PDU_RANDOM) {
            // device random.
            random = message.getPayload();
            if (verbose) {
                Log.d(logTag, "random:" + Util.toHexString(random));
            }

            connectRecord.addEvent("RCVD_RANDOM");
            // Protocol 3 fetches the session key as soon as the random arrives. Protocol 5 without
            // the enhanced cipher fetches the product key, whose result becomes the session key
            // directly. Other versions wait for DEV_NAME.
            if (descriptor.getBreezeScanRecord().getProtocolVersion() == 3) {
                fetchSessionKey();
            }

            if (record.getProtocolVersion() == 5 && !record.supportEnhancedCipher()) {
                fetchProductKey();
            }
        } else if (pdu.getCommand() == PDU_DEV_NAME) {
            // Protocol-5 devices without the enhanced cipher already started auth when the random
            // arrived, so a device name is ignored here to avoid a second key request.
            if (record.getProtocolVersion() == 5 && !record.supportEnhancedCipher()) {
                Log.e(logTag, "rcvd CMD_DEV_NAME");
                return;
            }
            // device name.
            deviceName = message.getPayload();
            if (verbose) {
                Log.d(logTag, "deviceName:" + Util.toHexString(deviceName));
            }

            connectRecord.addEvent("RCVD_DEV_NAME");

            final Breeze.AuthKey authKey = Breeze.getInstance(null).getAuthKeyStoreagePolicy().get(address);
            // For protocol versions above 5, a stored key for this address skips the network and
            // goes straight to sendAuthId. Otherwise the full auth starts.
            if (record.getProtocolVersion() > 5 && authKey != null) {
                sessionKey = authKey.key;
                applySessionKey(authKey.key);
                sendAuthId(authKey);
            } else {
                startAuth();
            }
        } else if (pdu.getCommand() == PDU_SECURITY_RESPONSE) {
            // Only the first TLV element is examined. An empty payload retries the attempt.
            List<TLV.Element> tlvResult = TLV.parse(message.getPayload());
            if (tlvResult.size() > 0) {
                byte type = tlvResult.get(0).type;
                byte[] value = tlvResult.get(0).value;
                if (type == TLV_CHECK_SECURITY) {
                    boolean status = false;
                    // A first byte of 1 means the device must be registered, so requestTripleValue
                    // runs; any other value goes ready. Trailing bytes become deviceName, so
                    // {1,'a','b'} sets "ab" and starts registration.
                    status = value[0] == 1;
                    String output = "status:" + value[0];
                    deviceName = null;
                    if (value.length > 1) {
                        deviceName = Arrays.copyOfRange(value, 1, value.length);
                        output += " deviceName:" + Util.toHexString(deviceName);
                    }
                    if (!status) {
                        Log.w(logTag, output);
                    } else {
                        if (verbose) {
                            Log.d(logTag, output);
                        }
                    }
                    if (status) {
                        requestTripleValue();
                    } else {
                        connectRecord.addEvent("CHECK_SECURITY_T");
                        onReady();
                    }
                } else if (type == TLV_UPDATE_SECURITY) {
                    boolean status = false;
                    // A first byte of 0 means the device accepted the secret, so the connection
                    // goes ready. Any other value retries. Trailing bytes are only logged.
                    status = value[0] == 0;
                    String deviceSecret = null;
                    if (value.length > 1) {
                        deviceSecret = new String(Arrays.copyOfRange(value, 1, value.length));
                    }
                    String output = "status:" + value[0] + " data:" + deviceSecret;
                    if (!status) {
                        Log.w(logTag, output);
                    } else {
                        if (verbose) {
                            Log.d(logTag, output);
                        }
                    }
                    if (status) {
                        connectRecord.addEvent("UPDATE_SECURITY_T");
                        onReady();
                    } else {
                        retry();
                    }

                }
            } else {
                retry();
            }
        } else if (pdu.getCommand() == PDU_AUTH_ID_ERROR) {
            Log.w(logTag, "rcvd CMD_AUTH_ID_ERROR");
            connectRecord.addEvent("AUTH_ID_F");
            authKey = null;
            Breeze breeze = Breeze.getInstance(null);
            breeze.getAuthKeyStoreagePolicy().remove(address);
            startAuth();
        }
    }

    /**
     * Protocol versions 5 and up fetch the product key first: it either decrypts the device name
     * or serves as the session key. Older versions go straight to fetchSessionKey. A device
     * advertising neither cipher flag does nothing here.
     */
    private void startAuth() {
        BreezeScanRecord record = descriptor.getBreezeScanRecord();
        if (record.supportEncrypt() || record.supportEnhancedCipher()) {
            if (record.getProtocolVersion() >= 5) {
                fetchProductKey();
            } else {
                fetchSessionKey();
            }
        }
    }

    /**
     * Registration for devices whose security check reported status 1. Only the MQTT gateway path
     * exists.
     */
    private void requestTripleValue() {
        fetchTripleValueViaMqtt();
    }

    /**
     * Sends [{deviceName, productKey}] on "thing/sub/register". A non-empty deviceSecret in the
     * first data item is forwarded to the device; anything else retries. The productKey field is
     * set only in fetchProductKey, so it can be null here.
     */
    private void fetchTripleValueViaMqtt() {
        Log.d(logTag, "doGetTripleValueMqtt");
        IGatewayChannel liveChannel = GatewayChannel.getInstance();
        String deviceName = new String(this.deviceName);
        String productKey = new String(this.deviceName);
        String mac = address.replaceAll(":", "");

        Map<String, Object> deviceInfo = new HashMap<String, Object>();
        deviceInfo.put("deviceName", deviceName);
        deviceInfo.put("productKey", this.productKey);

        List<Object> param = new ArrayList<Object>();
        param.add(deviceInfo);
        JSONArray json = new JSONArray(param);

        Object opt = null;
        if (verbose) {
            Log.d(logTag, "topic          :" + "thing/sub/register");
            Log.d(logTag, "method         :" + "thing.sub.register");
            Log.d(logTag, "opts           :" + opt);
            Log.d(logTag, "json.toString():" + json.toString());
        }

        liveChannel.asyncSendRequest("thing/sub/register", "thing.sub.register", null, json, new IGatewayRequestListener() {
            @Override
            public void onSuccess(String data) {
                Log.d(logTag, "asyncSendRequest onSuccess.");
                boolean ok = false;
                RegisterResult result = null;
                try {
                    result = JSON.parseObject(data, RegisterResult.class);
                    if (200 != result.code) {
                        Log.w(logTag, "asyncSendRequest fail data:" + data);
                    }
                    ok = !TextUtils.isEmpty(result.data.get(0).deviceSecret);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (ok) {
                    sendDeviceSecret(result.data.get(0).deviceSecret);
                } else {
                    retry();
                }
            }

            @Override
            public void onFailure(com.aliyun.alink.linksdk.tools.AError aError) {
                Log.w(logTag, "asyncSendRequest onFailure aError:" + aError.getCode() + "+" + aError.getMsg());
                onSessionKeyResult(false, null);
            }
        });
    }

    /**
     * Wraps the secret's bytes, in the platform default charset, in a single UPDATE_SECURITY TLV
     * inside a SECURITY_REQUEST. The device's PDU_SECURITY_RESPONSE, handled in onMessage, decides
     * between ready and retry.
     */
    private void sendDeviceSecret(final String secret) {
        connectRecord.addEvent("UPDATE_SECURITY");
        byte[] payload = secret.getBytes();
        if (verbose) {
            Log.d(logTag, "updateDeviceSecret secret:" + secret + " " + Util.toHexString(payload));
        }
        List<TLV.Element> result = new ArrayList<TLV.Element>();
        result.add(new TLV.Element((byte) TLV_UPDATE_SECURITY, payload));
        BreezeMessage msg = device.newMessage(PDU_SECURITY_REQUEST,
                TLV.toPayload(result));
        channel.sendMessage(msg, new IChannel.OperationCallback() {
            @Override
            public void onOpSuccess() {
                if (verbose) {
                    Log.d(logTag, "UPDATE_SECURITY has acked.");
                }
            }

            @Override
            public void onOpError(int code, String msg) {
                Log.w(logTag, "send UPDATE_SECURITY error");
                retry();
                connectRecord.addEvent("UPDATE_SECURITY_F");
            }
        });
    }

    /**
     * Sets checkingSecurity before sending, so that either reply, an error PDU or a CHECK_SECURITY
     * response, can be told apart from a failure. The request is one CHECK_SECURITY TLV with no
     * value.
     */
    private void sendSecurityCheck() {
        checkingSecurity = true;
        connectRecord.addEvent("CHECK_SECURITY");
        List<TLV.Element> result = new ArrayList<TLV.Element>();
        result.add(new TLV.Element((byte) TLV_CHECK_SECURITY, (byte[]) null));
        BreezeMessage msg = device.newMessage(PDU_SECURITY_REQUEST,
                TLV.toPayload(result));
        channel.sendMessage(msg, new IChannel.OperationCallback() {
            @Override
            public void onOpSuccess() {
                if (verbose) {
                    Log.d(logTag, "CHECK_UPDATE_SECURITY has acked.");
                }
            }

            @Override
            public void onOpError(int code, String msg) {
            }
        });
    }

    /**
     * Gets the product secret in one of two ways. An external IAuthCallback answers
     * requestProductSessionKey with cipher type "3". Otherwise the cloud path calls
     * queryProductKey, then /awss/cipher/get with cipher type 3, the productKey and the random.
     * Key bytes go to onProductKeyResult, and every failure goes to onSessionKeyResult(false).
     */
    private void fetchProductKey() {
        if (closed) {
            Log.w(logTag, "connection has closed.");
            return;
        }
        connectRecord.addEvent("GET_PROD_KEY");
        final String random = Util.toHexString(this.random, 100).substring(2).toLowerCase();
        IAuthCallback authCallback = Breeze.getInstance(null).getAuthCallback();
        String productId = descriptor.getBreezeScanRecord().getModelId() + "";
        if (null != authCallback) {
            if (verbose) {
                Log.d(logTag, "requestProductSessionKey from external source.");
            }
            Map<String, String> requestContext = new HashMap<String, String>();
            requestContext.put("productId", productId);
            requestContext.put("cipherType", "3");
            requestContext.put("random", random);
            authCallback.requestProductSessionKey(requestContext, new IAuthCallback.IAuthResultHandler() {
                @Override
                public void onResultComplete(boolean result, String data) {
                    if (result && !TextUtils.isEmpty(data)) {
                        byte[] key = Util.toByteArray("0x" + data);
                        if (key != null && key.length > 0) {
                            onProductKeyResult(key);
                        } else {
                            onSessionKeyResult(false, "");
                        }
                    } else {
                        Log.w(logTag, "getProductSessionKey from external source fail");
                        onSessionKeyResult(false, "");
                    }
                }
            });
        } else {
            if (closed) {
                Log.w(logTag, "connection has closed.");
                return;
            }
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("productId", productId);
            if (debug) {
                Log.d(logTag, "params:" + JSON.toJSONString(params, true));
            }
            final IoTRequest requestProductKey = new IoTRequestBuilder()
                    .setApiVersion("1.1.4")
                    .setPath("/thing/productInfo/queryProductKey")
                    .setParams(params)
                    .build();

            IoTAPIClientFactory clientFactory = new IoTAPIClientFactory();
            clientFactory.getClient().send(requestProductKey, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest request, Exception e) {
                    Log.w(logTag, "onFailure on get productKey", e);
                    onSessionKeyResult(false, null);
                }

                @Override
                public void onResponse(IoTRequest request, IoTResponse response) {
                    try {
                        int code = response.getCode();
                        Object data = response.getData();
                        if (debug || code != 200) {
                            String msg = "/thing/productInfo/queryProductKey onResponse. code:" + code + " data:" + data + " message:" + response.getMessage();
                            if (code == 200) {
                                Log.d(logTag, msg);
                            } else {
                                Log.w(logTag, msg);
                            }
                        }
                        // Proceeds only with code 200 and non-empty data that parses to a
                        // ProductKeyResult with a non-empty productKey. That productKey is stored
                        // in the field for later requests.
                        if (code == 200 && data != null && !TextUtils.isEmpty(data.toString())) {
                            ProductKeyResult result = JSON.parseObject(data.toString(), ProductKeyResult.class);
                            if (!TextUtils.isEmpty(result.productKey)) {
                                productKey = result.productKey;
                                Map<String, Object> deviceInfoForCipherMap = new HashMap<String, Object>();
                                deviceInfoForCipherMap.put("productKey", productKey);
                                deviceInfoForCipherMap.put("cipherType", 3);
                                deviceInfoForCipherMap.put("random", random);

                                Map<String, Object> cipherParams = new HashMap<String, Object>();
                                cipherParams.put("deviceInfoForCipher", deviceInfoForCipherMap);
                                if (verbose) {
                                    Log.d(logTag, "params:" + (new JSONObject(cipherParams).toString()));
                                }
                                final IoTRequest requestCipher = new IoTRequestBuilder()
                                        .setApiVersion("1.0.6")
                                        .setPath("/awss/cipher/get")
                                        .setParams(cipherParams)
                                        .build();
                                new IoTAPIClientFactory().getClient().send(requestCipher, new IoTCallback() {
                                    @Override
                                    public void onFailure(IoTRequest request, Exception e) {
                                        Log.w(logTag, "onFailure on get", e);
                                        onSessionKeyResult(false, null);
                                    }

                                    @Override
                                    public void onResponse(IoTRequest request, IoTResponse response) {
                                        try {
                                            int code = response.getCode();
                                            if (debug || code != 200) {
                                                String msg = "/awss/cipher/get+3 onResponse. code:" + code + " message:" + response.getMessage();
                                                if (code == 200) {
                                                    Log.d(logTag, msg);
                                                } else {
                                                    Log.w(logTag, msg);
                                                }
                                            }
                                            // The hex is parsed before the code is checked, so
                                            // null data throws and ends in the catch as a failure.
                                            byte[] key = Util.toByteArray("0x" + response.getData().toString());
                                            if (code == 200 && key != null && key.length > 0) {
                                                onProductKeyResult(key);
                                            } else {
                                                onSessionKeyResult(false, "");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            onSessionKeyResult(false, "");
                                        }
                                    }
                                });
                            } else {
                                onSessionKeyResult(false, null);
                            }
                        } else {
                            onSessionKeyResult(false, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onSessionKeyResult(false, null);
                    }
                }
            });
        }
    }

    /**
     * With the enhanced cipher, the secret decrypts the device name and fetchSessionKey follows.
     * Without it, the secret itself becomes the session key, re-encoded as hex for
     * onSessionKeyResult. For protocol versions below 5 only the event is recorded.
     */
    void onProductKeyResult(byte[] productSecret) {
        connectRecord.addEvent("GET_PROD_KEY_T");
        BreezeScanRecord record = descriptor.getBreezeScanRecord();
        if (record.getProtocolVersion() >= 5 && record.supportEnhancedCipher()) {
            decryptDeviceName(productSecret);
        } else if (record.getProtocolVersion() >= 5 && !record.supportEnhancedCipher()) {
            onSessionKeyResult(true, Util.toHexString(productSecret, 100).substring(2));
        }
    }

    /**
     * Decrypts deviceName with AES/CBC/NoPadding, one block at a time, using the scan record's
     * payload length as the block size. A trailing partial block is left as zeros. For example, a
     * 32-byte name with payload length 16 is decrypted as two blocks, then cut at the first zero
     * byte.
     */
    private void decryptDeviceName(byte[] productSecret) {
        if (verbose) {
            Log.d(logTag, "aespk:" + Util.toHexString(productSecret));
        }
        AesCipher cipher = new AesCipher();
        cipher.init(productSecret, "AES/CBC/NoPadding");
        int length = this.deviceName.length;
        byte[] plain = new byte[length];
        int blockSize = descriptor.getBreezeScanRecord().getPayloadLength();
        int blockCount = this.deviceName.length / blockSize;
        for (int index = 0; index < blockCount; index++) {
            int offset = index * blockSize;
            System.arraycopy(cipher.decrypt(Arrays.copyOfRange(this.deviceName, offset, offset + blockSize), blockSize), 0,
                    plain, offset, blockSize);
        }
        // the deciphered name ends at the first zero byte
        for (int index = 0; index < length; index++) {
            if (plain[index] == 0) {
                length = index;
                break;
            }
        }
        this.deviceName = new byte[length];
        System.arraycopy(plain, 0, this.deviceName, 0, length);
        if (verbose) {
            Log.d(logTag, "before decipher mDevName:" + Util.toHexString(this.deviceName));
            Log.d(logTag, "after  decipher mDevName:" + new String(this.deviceName));
        }
        // The session key request that follows sends the decrypted name.
        fetchSessionKey();
    }

    /**
     * Success end point. For protocol versions above 5, it stores an AuthKey keyed by address
     * whose id is the first 8 bytes of the SHA-256 of the device random, so the next connection
     * can use sendAuthId. It then cancels the timeout, attaches GattStateCallback for later state
     * changes, dispatches CONNECTED, sends analytics and cleans up.
     */
    private void onReady() {
        connectRecord.addEvent("READY");
        connectRecord.success = true;
        if (descriptor.getBreezeScanRecord().getProtocolVersion() > 5) {
            Breeze.AuthKey key = new Breeze.AuthKey();
            key.timestamp = System.currentTimeMillis();
            key.mac = address;
            key.key = sessionKey;
            key.id = sha256Prefix(random);
            Breeze.getInstance(null).getAuthKeyStoreagePolicy().save(key.mac, key);
        }

        setAuthState(STATE_COMMUNICATION);
        Breeze.WORK_HANDLER.removeCallbacks(timeoutTask);
        // GattStateCallback keeps its own references to the device and callback, so it still
        // forwards state changes after cleanup() nulls the fields.
        gattCallback = new GattStateCallback(device, connectionCallback);

        channel.getRootCallback().addCallback(gattCallback);

        dispatchConnectionState(true, BluetoothProfile.STATE_CONNECTED);
        if (debug) {
            connectSuccessCount++;
            // connectStartTime is reset on every attempt, so this elapsed time covers only the
            // successful attempt. The analytics "elapse-time" uses startTime and covers all
            // attempts.
            long elapseTime = System.currentTimeMillis() - connectStartTime;
            Log.d(logTag, "connect elapse time:" + elapseTime);

            // round 1 - 1000ms to 1s, 1001ms - 2000ms to 2s
            int key = (int) ((elapseTime + 999) / 1000);
            if (!connectTimeHistogram.containsKey(key)) {
                connectTimeHistogram.put(key, 1);
            } else {
                connectTimeHistogram.put(key, connectTimeHistogram.get(key) + 1);
            }
            logConnectStatistics();
        }

        Map<String, String> param = new HashMap<String, String>();
        param.put("success", "true");
        param.put("elapse-time", "" + (System.currentTimeMillis() - startTime));
        param.put("retry-times", "" + retryTimes);
        BleDevice.ConnectionRecord record = connectRecord;
        if (record != null) {
            param.put("connect-vector", record.toString());
        }
        AnalyticsAgent.addDeviceParam(descriptor, param);

        AnalyticsAgent.sendSafely("BLE_connectSuccess", param);
        // Runs last, because dispatchConnectionState has already captured the device and callback
        // that cleanup nulls.
        cleanup();
    }

    /**
     * Returns the first 8 bytes of the SHA-256 digest, or null when the algorithm is unavailable.
     */
    private static byte[] sha256Prefix(byte[] src) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] digestResult = digest.digest(src);
            return Arrays.copyOfRange(digestResult, 0, 8);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Logs at error level after a failure. Each histogram line shows its share of all successes: 3
     * of 4 successes in the 2s bucket print 0.75.
     */
    private void logConnectStatistics() {

        if (connectRecord.success) {
            Log.d(logTag, "connect vector:" + connectAttemptCount + ":" + connectRecord);
        } else {
            Log.e(logTag, "connect vector:" + connectAttemptCount + ":" + connectRecord);
        }

        String message = "connect statistics:" + connectSuccessCount + "/" + connectAttemptCount;
        for (int key : connectTimeHistogram.keySet()) {
            int value = connectTimeHistogram.get(key);
            message += "\nconnected time " + key + "s:"
                    + connectTimeHistogram.get(key)
                    + " times "
                    + String.format("%1$.2f", (float) value / connectSuccessCount);
        }
        if (connectRecord.success) {
            Log.d(logTag, message);
        } else {
            Log.e(logTag, message);
        }
    }


    /**
     * Failure end point. CONNECTING and CONNECTED are not dispatched, so the state is forced to
     * STATE_DISCONNECTED. It cancels the timeout and dispatches DISCONNECTED while the callback is
     * still set, then closes the manager link with an empty callback, cleans up, and sends
     * analytics including errorCode.
     */
    private void onConnectFailed() {
        setAuthState(STATE_DISCONNECTED);
        Breeze.WORK_HANDLER.removeCallbacks(timeoutTask);
        dispatchConnectionState(true, BluetoothProfile.STATE_DISCONNECTED);
        if (connectRecord != null) {
            connectRecord.addEvent("NOT_READY");
            connectRecord.success = false;
            if (debug) {
                logConnectStatistics();
            }
        }
        deviceManager.close(address, new IBleDeviceManager.DeviceStateCallback() {
            @Override
            public void onDeviceStateChanged(int errorCode, int event, BleDevice device) {
            }
        });
        cleanup();
        Map<String, String> param = new HashMap<String, String>();
        param.put("success", "false");
        param.put("elapse-time", "" + (System.currentTimeMillis() - startTime));
        param.put("retry-times", "" + retryTimes);
        param.put("code", "" + errorCode);
        BleDevice.ConnectionRecord record = connectRecord;
        if (record != null) {
            param.put("connect-vector", record.toString());
        }
        AnalyticsAgent.addDeviceParam(descriptor, param);
        AnalyticsAgent.sendSafely("BLE_connectFailed", param);
    }

    /**
     * Besides storing the state, it sends the state's name to the Breeze debugger when one is set.
     */
    private void setAuthState(int authState) {
        if (Config.DEBUG) {
            Log.d(logTag, "change to auth state:" + BleBreeze.stateName(authState));
        }
        this.authState = authState;
        postDebug("debug:AUTH:" + BleBreeze.stateName(this.authState));
    }

    void postDebug(String msg) {
        if (Breeze.getInstance(null).mDebugger != null) {
            Breeze.getInstance(null).mDebugger.onDebugMessage(msg);
        }
    }


    /**
     * The condition groups as multi || (communication && callback non-null), and every call here
     * passes true. Any state other than CONNECTED or CONNECTING forces STATE_DISCONNECTED. The UI
     * runnable uses captured values, and always reports status 0.
     */
    private void dispatchConnectionState(boolean multi,
                                         final int state) {
        if (debug) {
            Log.d(logTag, "dispatchConnectionStateChange."
                    + "\tforce:" + multi
                    + "\tstate:" + Util.toBtProfileStateString(state));
        }
        if (true == multi || STATE_COMMUNICATION == authState && null != connectionCallback) {

            if (BluetoothProfile.STATE_CONNECTED != state && BluetoothProfile.STATE_CONNECTING != state) {
                setAuthState(STATE_DISCONNECTED);
            }

            // 必须付给为临时变量，用户主动cleanup.
            final BreezeDevice currentDevice = device;
            final IBreeze.ConnectionCallback connCallback = connectionCallback;
            Breeze.runOnUiHandler(new Runnable() {
                @Override
                public void run() {
                    if (null != connCallback) {
                        connCallback.onConnectionStateChange(currentDevice, state, 0);
                    } else {
                        Log.w(logTag, "mConnectCallback is null, can not dispatch state.");
                    }
                }
            });
        }
    }

    /**
     * Attached to the channel's root callback once the connection is ready. It forwards each raw
     * GATT newState and status to the caller on the UI handler.
     */
    class GattStateCallback extends NoopBluetoothGattCallback {
        private final BreezeDevice device;
        private final IBreeze.ConnectionCallback callback;

        public GattStateCallback(BreezeDevice device, IBreeze.ConnectionCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            Breeze.runOnUiHandler(new Runnable() {
                @Override
                public void run() {
                    if (null != callback) {
                        callback.onConnectionStateChange(device, newState, status);
                    }
                }
            });
        }
    }

    /**
     * Marks the connector closed so that pending step methods return early, and detaches it from
     * channel messages. It does not close the channel; close() does that. Both end points call it.
     */
    public void cleanup() {
        Log.d(logTag, "cleanup");
        closed = true;
        notifyCharacteristic = null;
        indicateCharacteristic = null;
        if (null != channel) {
            channel.removeOnMessageCallback(this);
        }
        device = null;
        connectionCallback = null;
    }

    /**
     * Releases the channel. The GATT callback is removed only when a ConnectConfig was given with
     * dispatchConnectionStateWhenClose false; otherwise state changes from the close still reach
     * the caller.
     */
    public void close() {
        if (null != gattCallback) {
            if (config != null && !config.dispatchConnectionStateWhenClose) {
                channel.getRootCallback().removeCallback(gattCallback);
            }
        }
        if (null != channel) {
            channel.close();
        }
        released = true;
    }
}
