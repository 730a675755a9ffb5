/*
 * Runs Wi-Fi provisioning of BLE devices over GATT. It filters scan advertisements into BleDevice
 * results, connects to a chosen device and, after service discovery, either exchanges keys first
 * or goes straight to writing the Wi-Fi TLVs. Outgoing payloads are split into frames and written
 * one at a time, each next frame waiting for the previous write callback. Incoming indications are
 * reassembled and dispatched by operate type. Timeouts, scan results, status reports and debug
 * logs all pass through one Handler on the main looper. setBleGatt must be called before
 * configuring, since every request goes through that IBleGatt. In batch mode a queue is drained
 * one device at a time, and configNextBleDevice is re-run whenever the current device finishes,
 * fails or times out.
 */
package com.jd.smartcloudmobilesdk.confignet.ble.base;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.jd.smartcloudmobilesdk.adapter.JDSmartConfig;
import com.jd.smartcloudmobilesdk.confignet.ble.core.AdRecord;
import com.jd.smartcloudmobilesdk.confignet.ble.core.BleGattCallback;
import com.jd.smartcloudmobilesdk.confignet.ble.core.BleGattCharacteristic;
import com.jd.smartcloudmobilesdk.confignet.ble.core.BleGattService;
import com.jd.smartcloudmobilesdk.confignet.ble.core.BluetoothLeDevice;
import com.jd.smartcloudmobilesdk.confignet.ble.core.IBleGatt;
import com.jd.smartcloudmobilesdk.utils.JLog;

import java.lang.ref.WeakReference;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Receives scan, connection and characteristic events as a BleGattCallback and issues requests
 * through the IBleGatt set by setBleGatt; only one device is configured at a time, since all
 * per-device state lives in single fields.
 */
public class JDBleGattConfig extends BleGattCallback {
    /**
     * Handler message codes, all handled in handleMessage; BLUTOOTH_CONNECT_TIMEOUT below is one
     * more code of the same kind and must stay distinct from these.
     */
    private static final int MSG_SEND_COMMEND = 0x01;
    private static final int MSG_SEND_SUCCESS = 0x02;
    private static final int MSG_SEND_TIMEOUT = 0x03;
    private static final int MSG_CONFIG_TIMEOUT = 0x04;
    private static final int MSG_SCAN_RESULT = 0x05;
    private static final int MSG_WIFI_STATUS = 0x06;
    private static final int MSG_DEBUG_LOG = 0x07;
    private static final int MSG_WIFI_INFO_SEND = 0x09;

    /**
     * Set by bleConfig; in this mode configNextBleDevice never takes devices from the queue.
     */
    private static final int NET_TYPE_ONE = 0x01;
    //批量配网
    private static final int NET_TYPE_BATCH = 0x02;

    //批量配网超时时间 20s
    private static final int TIMEOUT_CONFIG = 20 * 1000;
    //BLE发送单帧数据超时时间 5s
    private static final int TIMEOUT_SEND = 5 * 1000;
    //BLE连接超时
    private static final int TIMEOUT_CONNECT = 5 * 1000;
    /**
     * A message code rather than a duration; its delay is TIMEOUT_CONNECT.
     */
    private static final int BLUTOOTH_CONNECT_TIMEOUT = 0x0A;

    private IBleGatt mBleGatt;
    private BleDevice mBleDevice;
    private BleScanCallback mScanCallback;
    private BleConfigCallback mConfigCallback;
    private BlockingQueue<BleDevice> mBleDeviceQueue; // 批量配网时用到
    private Handler mHandler;
    /**
     * Overwritten by every scan result and every GATT callback; writes, service lookups and
     * disconnects use whatever address it last held.
     */
    private String mDeviceAddress;
    private int mNetType = NET_TYPE_BATCH;
    private String mWifiSSID;
    private String mWifiPassword;
    /**
     * token and url are filled only while empty and are never cleared in this class, so the first
     * non-empty values stay in use for later devices.
     */
    private String token = "";
    private String url = "";
    private boolean isScanning;
    private boolean mIsBleConfiguring; // 标识当前是否正在进行配网
    private boolean mIsBleSending; // 标识当前是否正在发送数据
    /**
     * Index into mBleValueList of the frame being written; each write callback advances it.
     */
    private int mSendValuePosition; // 当前帧的position
    private List<byte[]> mBleValueList;
    /**
     * Reassembly state for incoming indications; all four fields return to -1 or null when a frame
     * arrives out of order.
     */
    private int mTotalFrames = -1; // 数据总帧数
    private int mLastFrame = -1; // 上一帧帧序号
    private int mOperateType = -1; // 净荷操作类型
    private int mContentLength = -1; // 数据内容总长度
    private byte[] mBleValue = null; // JOY_LINK协议净荷数据全文
    private BleGattCharacteristic mWriteCharacter;
    /**
     * Copied from BleDevice.hasActiveAbility(); it decides whether token and url TLVs are sent,
     * whether a write timeout reports status 3, and whether the app itself closes the link after
     * the Wi-Fi write is acknowledged.
     */
    private boolean isNewBleConfig = false;
    private JDBleEncode mJDBleEncode = new JDBleEncode();

    public JDBleGattConfig() {
        // The handler uses the main looper, so handleMessage and all listener callbacks run on the
        // main thread whatever thread the GATT callbacks arrive on.
        mHandler = new BleGattHandler(this, Looper.getMainLooper());
        mBleDeviceQueue = new LinkedBlockingQueue<>();
    }

    public IBleGatt getBleGatt() {
        return mBleGatt;
    }

    public void setBleGatt(IBleGatt bleGatt) {
        mBleGatt = bleGatt;
    }

    /* 扫描设备*/
    public void startScan() {
        // The flag is set even when no mBleGatt is present, so further startScan calls do nothing
        // until stopScan resets it.
        if (!isScanning) {
            if (mBleGatt != null) {
                mBleGatt.startScan();
            }
            isScanning = true;
        }
    }

    public void stopScan() {
        if (mBleGatt != null && isScanning) {
            mBleGatt.stopScan();
        }
        isScanning = false;
    }

    /* 断开GATT连接 */
    private void disconnect(String address) {
        // Drops any pending frame-send timeout, so a link that is torn down cannot later fire a
        // write-timeout status.
        removeMessages(MSG_SEND_TIMEOUT);
        if (mBleGatt != null) {
            mBleGatt.disconnect(address);
        }
    }

    /* 设置回调 */
    public void setBleScanCallback(BleScanCallback callback) {
        mScanCallback = callback;
    }

    /**
     * 配网
     */
    public void bleConfig(String ssid, String password, BleDevice bleDevice, BleConfigCallback configCallback) {
        // Single-device mode: the device is connected directly rather than through the queue, and
        // its own token and url are used only if none were stored earlier.
        mWifiSSID = ssid;
        mWifiPassword = password;
        mConfigCallback = configCallback;
        if (TextUtils.isEmpty(token)) {
            token = bleDevice.getToken();
        }
        if (TextUtils.isEmpty(url)) {
            url = bleDevice.getUrl();
        }

        mNetType = NET_TYPE_ONE;

        configBleDevice(bleDevice);
    }

    public void bleConfigBatch(String ssid, String password, BleDevice bleDevice, BleConfigCallback configCallback) {
        bleConfigBatch(ssid, password, bleDevice, configCallback, null, null);
    }

    /**
     * 批量配网
     */
    public void bleConfigBatch(String ssid, String password, BleDevice bleDevice, BleConfigCallback configCallback, String token, String url) {
        // The four-argument overload passes null token and url; TextUtils.isEmpty treats null as
        // empty, so the fields may end up null and are then skipped when the TLVs are built.
        mWifiSSID = ssid;
        mWifiPassword = password;
        mConfigCallback = configCallback;
        if (TextUtils.isEmpty(this.token)) {
            this.token = token;
        }
        if (TextUtils.isEmpty(this.url)) {
            this.url = url;
        }

        // The device is enqueued first; if another device is still configuring,
        // configNextBleDevice does nothing and this one waits until that run ends.
        mNetType = NET_TYPE_BATCH;
        addBleDeviceQueue(bleDevice);
        configNextBleDevice();
    }

    /**
     * Enqueues every device in the list but leaves token and url as they are.
     */
    public void bleMultiConfig(String ssid, String password, List<BleDevice> bleDeviceList, BleConfigCallback configCallback) {
        mWifiSSID = ssid;
        mWifiPassword = password;
        mConfigCallback = configCallback;
        mNetType = NET_TYPE_BATCH;

        addBleDeviceQueue(bleDeviceList);
        configNextBleDevice();
    }

    /**
     * Synchronized so that enqueuing and counting do not interleave; null devices are skipped.
     */
    private synchronized void addBleDeviceQueue(BleDevice bleDevice) {
        if (bleDevice == null) return;
        if (mBleDeviceQueue == null) {
            mBleDeviceQueue = new LinkedBlockingQueue<>();
        }

        mBleDeviceQueue.offer(bleDevice);
    }

    private synchronized void addBleDeviceQueue(List<BleDevice> devices) {
        if (devices == null || devices.isEmpty()) return;
        for (BleDevice bleDevice : devices) {
            addBleDeviceQueue(bleDevice);
        }
    }

    private synchronized int getBleQueueCount() {
        return mBleDeviceQueue == null ? 0 : mBleDeviceQueue.size();
    }

    private void configNextBleDevice() {
        // Starts a device only when none is in progress and batch mode is on. Example: with three
        // devices queued, the first is polled here, and when it ends (disconnect reply, failure or
        // the 20 s timeout) mIsBleConfiguring goes false and the next call polls the second.
        if (!mIsBleConfiguring && mNetType == NET_TYPE_BATCH && getBleQueueCount() > 0){
            configBleDevice(mBleDeviceQueue.poll());
        }
    }

    private void configBleDevice(BleDevice bleDevice) {
        if (bleDevice == null) return;
        // Scanning stops and the previously used address is disconnected before connecting, so
        // only one link is active at a time.
        stopScan();
        disconnect(mDeviceAddress);
        requestConnectBleDevice(bleDevice);
    }

    /**
     * Arms two timers: the 20 s overall timeout, which frees the slot for the next queued device,
     * and the 5 s connect timeout, which connection and disconnection callbacks cancel. Returns
     * true without doing anything when mBleGatt or the device is null.
     */
    private boolean requestConnectBleDevice(BleDevice bleDevice) {
        if (mBleGatt != null && bleDevice != null) {
            mBleDevice = bleDevice;
            isNewBleConfig = bleDevice.hasActiveAbility();
            mIsBleConfiguring = true;
            removeMessages(MSG_CONFIG_TIMEOUT);
            // 如果20s内没有配网成功认为失败
            sendMessageDelayed(obtainMessage(MSG_CONFIG_TIMEOUT, null), TIMEOUT_CONFIG);
            //如果5s内没有连接上蓝牙
            sendMessageDelayed(obtainMessage(BLUTOOTH_CONNECT_TIMEOUT, null), TIMEOUT_CONNECT);
            // The security level is set only on a successful request; it decides at service
            // discovery whether the key exchange runs before the Wi-Fi data is sent.
            if (mBleGatt.requestConnect(bleDevice.getAddress())) {
                JLog.e(TAG, "正在请求连接: " + bleDevice.getAddress());
                sendDebugLogMessage("正在请求连接：" + bleDevice.getAddress());
                mJDBleEncode.setSecurityLevel(bleDevice.getSecurity());
            } else {
                //移除蓝牙连接超时
                removeMessages(BLUTOOTH_CONNECT_TIMEOUT);
                // On a failed request, status 3 is reported at once, scanning resumes, the slot is
                // freed and the next queued device is tried.
                if (mConfigCallback != null)
                    mConfigCallback.onWiFiStatus(mBleDevice, 3);
                JLog.e(TAG, "请求连接失败：" + bleDevice.getAddress());
                sendDebugLogMessage("请求连接失败：" + bleDevice.getAddress());
                JLog.e("HOU", "JDBleGattAdapter 请求连接失败 startScan");
                startScan();
                disconnect(bleDevice.getAddress());
                mIsBleConfiguring = false;
                removeMessages(MSG_CONFIG_TIMEOUT);
                configNextBleDevice();
                return false;
            }
        }

        return true;
    }

    @Override
    public void onScanResult(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        super.onScanResult(bluetoothDevice, rssi, scanRecord);
        handleBleDeviceFound(bluetoothDevice, rssi, scanRecord);
    }

    /**
     * Parses the advertisement records. AD type 0x03 is the complete list of 16-bit service UUIDs
     * and 0xFF is manufacturer-specific data. A device is reported only when JDBleFilter accepts
     * the UUID list and at least 14 bytes of manufacturer data exist; if a record type repeats,
     * the later record wins.
     */
    private void handleBleDeviceFound(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        mDeviceAddress = bluetoothDevice.getAddress();
        // Holds wall-clock milliseconds from currentTimeMillis.
        long timeStampNanos = System.currentTimeMillis();
        BluetoothLeDevice device = new BluetoothLeDevice(bluetoothDevice, rssi, scanRecord, timeStampNanos);
        Collection<AdRecord> adRecordCollection = device.getAdRecordStore().getRecordsAsCollection();
        if (adRecordCollection.size() <= 0) return;

        byte[] serviceData = null;
        Iterator<AdRecord> iterator = adRecordCollection.iterator();
        boolean isJdBleDevice = false;
        while (iterator.hasNext()) {
            AdRecord adRecord = iterator.next();
            int type = adRecord.getType();
            switch (type) {
                case 0x03:
                    isJdBleDevice = JDBleFilter.isJDLinkBle(adRecord.getData());
                    break;
                case 0xFF:
                    serviceData = adRecord.getData();
                    break;
            }
        }
        if (isJdBleDevice && serviceData != null && serviceData.length >= 14) {
            BleDevice adaperDevice = new BleDevice(bluetoothDevice, serviceData);
            // Goes through the handler, so BleScanCallback.onScanResult runs on the main thread.
            sendScanResultMessage(adaperDevice);
        }
    }

    @Override
    public void onConnected(BluetoothDevice gatt) {
        super.onConnected(gatt);
        //移除蓝牙连接超时
        removeMessages(BLUTOOTH_CONNECT_TIMEOUT);
        handleBleGattConnected(gatt);
    }

    /**
     * Only logs and records the address; no data is written until services are discovered.
     */
    private void handleBleGattConnected(BluetoothDevice gatt) {
        JLog.e(TAG, "onConnected address = " + gatt.getAddress());
        sendDebugLogMessage("onConnected address = " + gatt.getAddress());
        mDeviceAddress = gatt.getAddress();
    }

    @Override
    public void onDisConnected(BluetoothDevice gatt) {
        super.onDisConnected(gatt);
        //移除蓝牙连接超时
        removeMessages(BLUTOOTH_CONNECT_TIMEOUT);
        handleBleGattDisconnected(gatt);
    }

    private void handleBleGattDisconnected(BluetoothDevice gatt) {
        JLog.e(TAG, "onDisConnected address = " + gatt.getAddress());
        sendDebugLogMessage("onDisConnected address = " + gatt.getAddress());
        mDeviceAddress = gatt.getAddress();
    }

    @Override
    public void onServicesDiscovered(BluetoothDevice gatt) {
        super.onServicesDiscovered(gatt);
        JLog.e(TAG, "onServicesDiscovered address = " + gatt.getAddress());
        sendDebugLogMessage("onServicesDiscovered address = " + gatt.getAddress());
        mDeviceAddress = gatt.getAddress();
        handleBleServiceDiscovered(gatt);
    }

    /**
     * Looks up the service, enables indications and caches the write characteristic, then starts
     * the first exchange. If either the service or the write characteristic is missing, nothing is
     * sent and only the 20 s timeout moves things on.
     */
    private void handleBleServiceDiscovered(BluetoothDevice gatt) {
        UUID serviceUUID = JDBleFilter.UUID_JD_LINK_SERVICE;
        BleGattService gattService = mBleGatt.getService(gatt.getAddress(), serviceUUID); // 获取GATT服务
        if (gattService == null) {
            JLog.e(new ClassCastException("ble gatt service is empty"));
            return;
        }

        UUID indicateUUID = JDBleFilter.UUID_JD_LINK_INDICATE;
        BleGattCharacteristic indicateCharacter = gattService.getCharacteristic(indicateUUID);
        if (indicateCharacter != null) {
            // Indications are requested before any write, so the device's replies arrive through
            // onCharacteristicChanged.
            mBleGatt.requestIndication(gatt.getAddress(), indicateCharacter);
        }

        UUID writeUUID = JDBleFilter.UUID_JD_LINK_WRITE;
        mWriteCharacter = gattService.getCharacteristic(writeUUID);
        if (mWriteCharacter == null) {
            JLog.e(new ClassCastException("ble write character is empty"));
            return;
        }

        // In the ECDH path the key from JDSmartConfig is sent under tag 65273 with key type 0 and
        // operate type 3; the Wi-Fi TLVs follow only after an operate-type 17 reply with tag
        // 65272.
        if (mJDBleEncode.isECDHSecurityLevel()) {
            byte[] devPubKeyValue = JDSmartConfig.getInstance().getPublicKey();
            if (devPubKeyValue == null) {
                JLog.e(TAG, "appPubKey is empty");
                return;
            }

            JLog.e(TAG, "发送 appPubKey = " + ByteUtils.bytesToHexStr(devPubKeyValue));
            sendBleCommand(0, 3,
                    new BleTLV(65273, devPubKeyValue));
        } else {
            JLog.e(TAG, "发送WiFi的SSID和密码");
            sendBleValueForWiFi(mJDBleEncode.getKeyType(), 3);
        }
    }

    /** 发送单个指令 */
    private void sendBleCommand(int keyType, int operateType, BleTLV tlv) {
        // Serializes the TLV with its operate type, splits it into frames for the key type and
        // starts sending; any list still being sent is replaced.
        if (tlv != null) {
            byte[] sendValue = BleUtils.bleTLVToByteArray(operateType, tlv);
            List<byte[]> sendValueList = BleUtils.byteArrayToByteList(keyType, sendValue);
            sendBleValueList(sendValueList);
        }
    }

    /** 发送多个指令 */
    private void sendBleCommand(int keyType, int operateType, List<BleTLV> tlvList) {
        if (tlvList != null) {
            byte[] sendValue = BleUtils.bleTLVListToByteArray(operateType, tlvList);
            List<byte[]> sendValueList = BleUtils.byteArrayToByteList(keyType, sendValue);
            sendBleValueList(sendValueList);
        }
    }

    /**
     * Builds the TLVs SSID 65271, password 65270 and time 65274, plus 65275 token and 65277 url
     * only for isNewBleConfig devices and only when those values are non-empty. Every value passes
     * through ByteUtils.invertArray; String.getBytes() uses the platform default charset, which is
     * UTF-8 on Android.
     */
    private void sendBleValueForWiFi(int keyType, int operateType) {
        List<BleTLV> tlvList = new ArrayList<>();

        // A null SSID or password is sent as an empty value rather than being left out.
        String wifiSSID = mWifiSSID == null ? "" : mWifiSSID;

        byte[] wifiSSIDBytes = ByteUtils.invertArray(wifiSSID.getBytes());

        BleTLV ssidTLV = new BleTLV(65271, wifiSSIDBytes);
        tlvList.add(ssidTLV);

        String wifiPassword = mWifiPassword == null ? "" : mWifiPassword;

        byte[] wifiPasswordBytes = ByteUtils.invertArray(wifiPassword.getBytes());
        BleTLV passwordTLV = new BleTLV(65270, wifiPasswordBytes);
        tlvList.add(passwordTLV);
        // time
        long locale_time = System.currentTimeMillis();
        // The current time in milliseconds is converted with little-endian order before the same
        // invertArray step.
        byte[] localTimeBytes = ByteUtils.invertArray(ByteUtils.longToBytes(locale_time, ByteOrder.LITTLE_ENDIAN));
        BleTLV timeTLV = new BleTLV(65274, localTimeBytes);
        tlvList.add(timeTLV);
        if (isNewBleConfig) {
            if (!TextUtils.isEmpty(token)) {
                byte[] tokenBytes = ByteUtils.invertArray(token.getBytes());
                BleTLV tokenTLV = new BleTLV(65275, tokenBytes);
                tlvList.add(tokenTLV);
            }
            if (!TextUtils.isEmpty(url)) {
                byte[] urlBytes = ByteUtils.invertArray(url.getBytes());
                BleTLV urlTLV = new BleTLV(65277, urlBytes);
                tlvList.add(urlTLV);
            }

        }
        byte[] sendValue = BleUtils.bleTLVListToByteArray(operateType, tlvList);
        List<byte[]> sendValueList = BleUtils.byteArrayToByteList(keyType, sendValue);
        sendBleValueList(sendValueList);
    }

    /** 发送数据列表 */
    private void sendBleValueList(List<byte[]> valueList) {
        if (valueList == null || valueList.isEmpty()) return;
        mBleValueList = valueList;
        mIsBleSending = true;
        mSendValuePosition = 0;
        // Clears the timer of an earlier send so it cannot fire into this one.
        removeMessages(MSG_SEND_TIMEOUT);
        sendMessage(obtainMessage(MSG_SEND_COMMEND, null));
    }

    /** 发送单帧数据 */
    private void sendBleValue(byte[] value) {
        // Looks up the write characteristic lazily, using mDeviceAddress, when service discovery
        // did not cache it.
        if (mWriteCharacter == null && mBleGatt != null) {
            UUID serviceUUID = JDBleFilter.UUID_JD_LINK_SERVICE;
            UUID writeUUID = JDBleFilter.UUID_JD_LINK_WRITE;
            BleGattService gattService = mBleGatt.getService(mDeviceAddress, serviceUUID); // 获取GATT服务
            if (gattService != null) {
                mWriteCharacter = gattService.getCharacteristic(writeUUID);
            }
        }

        if (mWriteCharacter != null && mBleGatt != null) {
            byte[] encodeValue = JDBleEncode.encode(value);
            // Returning without a write means no write callback arrives, so the MSG_SEND_TIMEOUT
            // armed in handleMessage fires 5 s later.
            if (encodeValue == null || encodeValue.length == 0) {
                JLog.e(TAG, "encode value is empty");
                return;
            }

            JLog.e(TAG, "发送蓝牙数据：" + ByteUtils.bytesToHexStr(encodeValue));
            sendDebugLogMessage("发送蓝牙数据：" + ByteUtils.bytesToHexStr(encodeValue));

            mWriteCharacter.setValue(encodeValue);
            String msgId = "";
            mBleGatt.requestWriteCharacteristic(mDeviceAddress, mWriteCharacter, msgId);
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothDevice gatt, byte[] value) {
        super.onCharacteristicWrite(gatt, value);
        handleBleCharacteristicWrite(gatt, value);
    }

    private void handleBleCharacteristicWrite(BluetoothDevice gatt, byte[] value) {
        JLog.e(TAG, "onCharacteristicWrite address = " + gatt.getAddress());
        mDeviceAddress = gatt.getAddress();

        // Each acknowledged write advances the position and sends the next frame. Example: with 3
        // frames, positions 0, 1 and 2 are written; after the third callback the position is 3,
        // which equals the size, so MSG_SEND_SUCCESS follows.
        if (mIsBleSending) {
            mSendValuePosition += 1;
            removeMessages(MSG_SEND_TIMEOUT);
            sendMessage(obtainMessage(MSG_SEND_COMMEND, null));
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothDevice gatt, byte[] value) {
        super.onCharacteristicChanged(gatt, value);
        handleBleCharacteristicChanged(gatt, value);
    }

    /**
     * The raw indication must be at least 5 bytes before decoding. In the decoded frame, byte 0 is
     * the total frame count and byte 1 the frame number. Frame 0 also carries the operate type at
     * byte 5, the content length at bytes 6–7 (little-endian) and payload from byte 8; later
     * frames carry payload from byte 4.
     */
    private void handleBleCharacteristicChanged(BluetoothDevice gatt, byte[] value) {
        JLog.e(TAG, "onCharacteristicChanged address = " + gatt.getAddress());
        mDeviceAddress = gatt.getAddress();

        if (value == null || value.length < 5) return;

        byte[] decodeValue = JDBleEncode.decode(value);
        if (decodeValue == null || decodeValue.length == 0) {
            JLog.e(TAG, "decode value is empty");
            return;
        }

        JLog.e(TAG, "接收蓝牙数据：" + ByteUtils.bytesToHexStr(decodeValue));
        sendDebugLogMessage("接收蓝牙数据：" + ByteUtils.bytesToHexStr(decodeValue));

        if (decodeValue.length < 4) {
            JLog.e(TAG, "decode value is too short");
            return;
        }

        int packNum = ByteUtils.byteToInt(decodeValue[1]); // 第几帧
        // Frame 0 needs 8 bytes to hold its header up to the length field.
        if (packNum == 0 && decodeValue.length < 8) {
            JLog.e(TAG, "decode value is too short");
            return;
        }
        if (packNum == 0) {
            mLastFrame = packNum;
            mTotalFrames = ByteUtils.byteToInt(decodeValue[0]); // JoyLink协议净荷总帧数
            mOperateType = ByteUtils.byteToInt(decodeValue[5]); // JoyLink协议净荷指令码
            mContentLength = ByteUtils.bytesToInt(Arrays.copyOfRange(decodeValue, 6, 8), ByteOrder.LITTLE_ENDIAN); // JoyLink协议净荷长度
            mBleValue = Arrays.copyOfRange(decodeValue, 8, decodeValue.length);
        } else if (packNum == (mLastFrame + 1)) {
            mLastFrame = packNum;
            byte[] tempBleValueNext = Arrays.copyOfRange(decodeValue, 4, decodeValue.length);
            mBleValue = ByteUtils.byteMerger(mBleValue, tempBleValueNext);
        } else {
            // Any gap or repeat drops the whole message; later frames of it then also land here,
            // because only a new frame 0 can restart reassembly.
            mTotalFrames = -1;
            mLastFrame = -1;
            mOperateType = -1;
            mContentLength = -1;
            mBleValue = null;
        }

        // A one-frame message (total 1) completes on frame 0. After a reset the total is -1, so no
        // frame number can match and nothing is dispatched.
        if (packNum == (mTotalFrames - 1)) {
            handleBleValueJoyLink(mBleValue, mOperateType, mContentLength);
        }
    }

    /**
     * Dispatches on operate type: 17 carries the device key, 19 acknowledges writes, and 22 and 23
     * report Wi-Fi status, with 23 also requiring an operate-type 7 reply. Nothing is handled when
     * no config callback is set.
     */
    private void handleBleValueJoyLink(byte[] bleValue, int operateType, int contentLength) {
        if (bleValue == null || bleValue.length == 0 || mConfigCallback == null) return;

        JLog.e(TAG, "operateType = " + operateType + " value = " + ByteUtils.bytesToHexStr(bleValue));
        List<BleTLV> tlvList = BleUtils.byteArrayToBleTLVList(contentLength, bleValue);
        if (operateType == 17) {
            for (BleTLV tlv : tlvList) {
                if (tlv.getTag() == 65272) {
                    byte[] devPubKeyValue = tlv.getValue();
                    if (devPubKeyValue == null) {
                        JLog.e(TAG, "devPubKey is empty");
                        return;
                    }

                    JLog.e(TAG, "devPubKey = " + ByteUtils.bytesToHexStr(devPubKeyValue));
                    // The shared secret is derived before the Wi-Fi TLVs are built, so they are
                    // encoded with the resulting key type.
                    JDSmartConfig.getInstance().sharedSecret(devPubKeyValue);

                    //拿到设备公钥后发送WiFi信息
                    JLog.e(TAG, "发送WiFi的SSID和密码");
                    sendBleValueForWiFi(mJDBleEncode.getKeyType(), 3);
                    break;
                }
            }
        } else if (operateType == 19) {
            for (BleTLV tlv : tlvList) {
                if (tlv.getTag() == 65273) {
                    JLog.e(TAG, "APP公钥写入成功！读取设备公钥");
                    // Asks for tag 65272 with an empty value, operate type 1 and key type 0; the
                    // reply comes back as operate type 17.
                    sendBleCommand(0, 1,
                            new BleTLV(65272, 0, new byte[]{}));
                    break;
                } else if (tlv.getTag() == 65271
                        || tlv.getTag() == 65270
                        || tlv.getTag() == 65275) {
                    int value = ByteUtils.bytesToInt(tlv.getValue(), ByteOrder.LITTLE_ENDIAN);
                    JLog.e(TAG, "收到写入WiFi信息响应:tag = " + tlv.getTag() + " value = " + value);
                    // Only a zero value proceeds; any other value skips to the next TLV in the
                    // same reply.
                    if (value != 0) {
                        continue;
                    }
                    // For devices without the active ability the app closes the link itself here;
                    // in batch mode it first sends a tag 65266 request to the device.
                    if (!isNewBleConfig) {
                        if (mNetType == NET_TYPE_BATCH) {
                            JLog.e(TAG, "批量配网 -- APP发送指令，设备断开蓝牙");
                            sendBleCommand(mJDBleEncode.getKeyType(), 3, new BleTLV(65266, new byte[]{0x01}));
                        }
                        disconnect(mDeviceAddress);
                    }
                    // onWiFiInfoSendSuccess is reported for both kinds of device.
                    sendMessage(obtainMessage(MSG_WIFI_INFO_SEND, null));
                    break;
                }else if (tlv.getTag() == 65266){
                    int value = ByteUtils.bytesToInt(tlv.getValue(), ByteOrder.LITTLE_ENDIAN);
                    JLog.e(TAG, "收到BLE断开连接响应:tag = " + tlv.getTag() + " value = " + value);
                    // A tag 65266 reply always disconnects, but only value 0 frees the slot and
                    // starts the next queued device; any other value leaves the slot taken until
                    // the 20 s timeout.
                    disconnect(mDeviceAddress);
                    if (value == 0){
                        //0：app断开
                        JLog.e(TAG, "收到BLE断开连接响应:APP断开连接BLE");
                        mIsBleConfiguring = false;
                        removeMessages(MSG_CONFIG_TIMEOUT);
                        configNextBleDevice();
                        break;
                    }
                }
            }
        } else if (operateType == 22 || operateType == 23) {
            for (BleTLV tlv : tlvList) {
                if (tlv.getTag() == 65265) {
                    int wifiStatus = ByteUtils.bytesToInt(tlv.getValue(), ByteOrder.LITTLE_ENDIAN);
                    JLog.e(TAG, "tag = " + tlv.getTag() + " wifiStatus = " + wifiStatus);
                    // The feed ID passed here is empty, so this call never marks the device bound;
                    // tag 65264 in the same message sets the binding directly on mBleDevice.
                    sendWiFiStatusMessage(mBleDevice, wifiStatus, "");
                    if (operateType == 23) {
                        byte[] okValue = new byte[]{0x00};
                        BleTLV okTlv = new BleTLV(65265, okValue);
                        sendBleCommand(mJDBleEncode.getKeyType(), 7, okTlv);
                    }
                    if (!isNewBleConfig) {
                        // Status 2 triggers the disconnect request in single mode as well, since
                        // mNetType is not checked here.
                        if (wifiStatus == 2) {
                            JLog.e(TAG, "单个配网 -- APP发送指令，设备断开蓝牙");
                            sendBleCommand(mJDBleEncode.getKeyType(), 3, new BleTLV(65266, new byte[]{0x01}));
                        }
                    }

                } else if (tlv.getTag() == 65264) {
                    // The value goes through bytesToHexStr and then hex2Str, and the device is
                    // marked bound only when the result is non-empty.
                    String feedId = ByteUtils.bytesToHexStr(tlv.getValue());
                    feedId = ByteUtils.hex2Str(feedId);
                    if (mBleDevice != null && !TextUtils.isEmpty(feedId)) {
                        mBleDevice.setBindStatus(1);
                        mBleDevice.setFeedId(feedId);
                    }
                } else if (tlv.getTag() == 65532){
                    // The text is only logged; the listener receives status 9 with no details.
                    String tips = ByteUtils.bytesToHexStr(tlv.getValue());
                    tips = ByteUtils.hex2Str(tips);
                    JLog.e(TAG, "tips = " + tips);
                    sendWiFiStatusMessage(mBleDevice, 9, "");
                }
            }
        }
    }

    @Override
    public void onNotSupportedBle() {
        super.onNotSupportedBle();
        JLog.e(new ClassCastException("not supported ble"));
    }

    @Override
    public void onNoBluetoothAdapter() {
        super.onNoBluetoothAdapter();
        JLog.e(new ClassCastException("no bluetooth adapter"));
    }

    private void sendScanResultMessage(BleDevice bleDevice) {
        sendMessage(obtainMessage(MSG_SCAN_RESULT, new Object[]{bleDevice}));
    }

    /**
     * The device and status are packed into a two-element array, which is what the MSG_WIFI_STATUS
     * branch checks for.
     */
    private void sendWiFiStatusMessage(BleDevice bleDevice, int wifiStatus, String feedID) {
        if (bleDevice != null && !TextUtils.isEmpty(feedID)) {
            bleDevice.setBindStatus(1);
            bleDevice.setFeedId(feedID);
        }
        sendMessage(obtainMessage(MSG_WIFI_STATUS, new Object[]{bleDevice, wifiStatus}));
    }

    private void sendDebugLogMessage(String debugLog) {
        sendMessage(obtainMessage(MSG_DEBUG_LOG, new Object[]{debugLog}));
    }

    private Message obtainMessage(int what, Object obj) {
        return Message.obtain(mHandler, what, obj);
    }

    private void removeMessages(int what) {
        if (mHandler != null) {
            mHandler.removeMessages(what);
        }
    }

    private void sendMessage(Message msg) {
        sendMessageDelayed(msg, 0);
    }

    /**
     * Without a handler the message is handled at once on the calling thread and the delay is
     * ignored; with one, nothing is queued while the calling thread is interrupted.
     */
    private void sendMessageDelayed(Message msg, long delayMills) {
        if (mHandler == null) {
            handleMessage(msg);
        } else if (!Thread.currentThread().isInterrupted()) {
            mHandler.sendMessageDelayed(msg, delayMills);
        }
    }

    /* 蓝牙消息处理 */
    private void handleMessage(Message msg) {

        int what = msg.what;
        Object[] params;

        switch (what) {
            case MSG_SEND_COMMEND: // 发送指令
                // When the position equals the size the send is complete; a position beyond the
                // size, such as after an extra write callback, does nothing.
                if (mSendValuePosition < mBleValueList.size()) {
                    sendBleValue(mBleValueList.get(mSendValuePosition));
                    // Each frame arms its own 5 s timer, which the next write callback cancels.
                    sendMessageDelayed(obtainMessage(MSG_SEND_TIMEOUT, null), TIMEOUT_SEND);
                } else if (mSendValuePosition == mBleValueList.size()) {
                    sendMessage(obtainMessage(MSG_SEND_SUCCESS, null));
                }
                break;

            case MSG_SEND_SUCCESS: // 发送数据成功
                mIsBleSending = false;
                break;

            case MSG_SEND_TIMEOUT: // 发送数据超时
                // The send stops without a retry; only isNewBleConfig devices report status 3 to
                // the listener.
                mIsBleSending = false;
                if (isNewBleConfig && mConfigCallback != null) {
                    JLog.e(TAG, "ble写入超时，需要通知业务层，需要走一键配置 JDBleGattConfig:" + this);
                    mConfigCallback.onWiFiStatus(mBleDevice, 3);
                }
                break;

            case MSG_CONFIG_TIMEOUT: // 配网超时
                // Frees the slot and moves on to the next queued device without disconnecting or
                // reporting a status.
                mIsBleConfiguring = false;
                configNextBleDevice();
                break;

            case MSG_SCAN_RESULT: // 蓝牙扫描结果回调
                params = (Object[]) msg.obj;
                if (params != null && params.length == 1) {
                    if (mScanCallback != null) {
                        mScanCallback.onScanResult((BleDevice) params[0]);
                    }
                } else {
                    JLog.e(TAG, "MSG_SCAN_RESULT didn't got enough params");
                }
                break;

            case MSG_WIFI_STATUS: // 蓝牙wifi配网状态回调
                params = (Object[]) msg.obj;
                if (params != null && params.length == 2) {
                    if (mConfigCallback != null) {
                        mConfigCallback.onWiFiStatus((BleDevice) params[0], (Integer) params[1]);
                    }
                } else {
                    JLog.e(TAG, "MSG_WIFI_STATUS didn't got enough params");
                }
                break;

            case MSG_DEBUG_LOG: // debug 日志
                params = (Object[]) msg.obj;
                if (params != null && params.length == 1) {
                    if (mConfigCallback != null) {
                        mConfigCallback.onDebugLog((String) params[0]);
                    }
                } else {
                    JLog.e(TAG, "MSG_DEBUG_LOG didn't got enough params");
                }
                break;

            case MSG_WIFI_INFO_SEND:
                if(mConfigCallback != null){
                    JLog.e(TAG, "onWiFiInfoSendSuccess");
                    mConfigCallback.onWiFiInfoSendSuccess(mBleDevice);
                }
                break;

            case BLUTOOTH_CONNECT_TIMEOUT:
                // Reports status 3 but leaves mIsBleConfiguring set, so the 20 s timer is still
                // what moves the queue on.
                JLog.e(TAG, "蓝牙连接超时，需要通知业务层，需要走一键配置");
                if(mConfigCallback != null){
                    mConfigCallback.onWiFiStatus(mBleDevice, 3);
                }
                break;

            default:
                break;
        }

    }

    /** 释放资源 */
    public void clearQueueAndRelease() {
        // Pending messages, timers included, are removed before disconnecting so none fire
        // afterward; the listeners are cleared last, so later GATT events reach no one.
        stopScan();
        mHandler.removeCallbacksAndMessages(null);
        mIsBleConfiguring = false;
        if (mBleGatt != null) {
            mBleGatt.resetRetryNum();
            disconnect(mDeviceAddress);
        }
        if (mBleDeviceQueue != null && getBleQueueCount() > 0) {
            mBleDeviceQueue.clear();
        }

        mConfigCallback = null;
        mScanCallback = null;
    }

    /**
     * Holds the config through a WeakReference so delayed messages of up to 20 s do not keep it
     * alive; once it is collected, messages are ignored.
     */
    private static class BleGattHandler extends Handler {
        private WeakReference<JDBleGattConfig> configReference;

        BleGattHandler(JDBleGattConfig config, Looper looper) {
            super(looper);
            this.configReference = new WeakReference<>(config);
        }

        @Override
        public void handleMessage(Message msg) {
            JDBleGattConfig config = configReference.get();
            if (config != null) {
                config.handleMessage(msg);
            }
        }
    }

}
