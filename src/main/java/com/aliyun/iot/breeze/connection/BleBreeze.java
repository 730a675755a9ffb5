/*
 * Connects to Breeze BLE devices either by descriptor or by MAC address. Opening by MAC starts a
 * ScanTask that scans until that address appears and then opens by descriptor, with a 10-second
 * timeout posted to the UI handler. Opening by descriptor wraps the callback in a tracker, reports
 * usage and runs a DeviceConnector on the work handler. Scan tasks, connectors and close times are
 * all keyed by upper-case MAC. close records the time, cancels a pending scan with notification,
 * closes the connector, then closes the GATT through the device manager.
 */
package com.aliyun.iot.breeze.connection;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.aliyun.iot.ble.BleDevice;
import com.aliyun.iot.ble.BleDeviceManager;
import com.aliyun.iot.ble.Config;
import com.aliyun.iot.ble.IBleDeviceManager;
import com.aliyun.iot.ble.NoopBluetoothGattCallback;
import com.aliyun.iot.ble.util.Log;
import com.aliyun.iot.breeze.Breeze;
import com.aliyun.iot.breeze.BreezeDeviceDescriptor;
import com.aliyun.iot.breeze.api.ConnectConfig;
import com.aliyun.iot.breeze.api.IAuthCallback;
import com.aliyun.iot.breeze.api.IBreeze;
import com.aliyun.iot.breeze.fragment.Pdu;
import com.aliyun.iot.breeze.track.ConnectionCallbackTracker;
import com.aliyun.iot.breeze.track.UsageReporter;
import com.aliyun.iot.breeze.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class BleBreeze extends BaseBreeze {
    private static final String TAG = "b";
    /**
     * Created on the first open by MAC.
     */
    private Map<String, ScanTask> scanTasks;
    private IBleDeviceManager deviceManager;
    private Map<String, DeviceConnector> connectors;
    /**
     * Guards closeTimes only; the other maps are used without it.
     */
    private final Object lock = new Object();

    /**
     * Upper-case MAC mapped to the wall-clock time of its last close, used to warn about
     * reconnecting within 20 seconds.
     */
    private Map<String, Long> closeTimes = new HashMap<>();

    public BleBreeze(Context context) {
        super(context);
        // Sets a static value in the BLE Config, so every connection made through that package
        // gets a 10-second connect timeout.
        Config.CONNECT_TIMEOUT_MILLIS = 10 * 1000;
        deviceManager = new BleDeviceManager(context, Breeze.WORK_HANDLER);
    }

    @Override
    public void open(boolean recreateGatt, String mac, ConnectionCallback callback, ConnectConfig config) {
        ScanTask scanTask = new ScanTask(recreateGatt, mac, callback, config);
        scanTask.start();
        Log.d(TAG, "start scan for " + mac + " timeout:10000");
        // The task itself is the timeout: its run method fires after 10 seconds unless cancelScan
        // removes it first.
        Breeze.postDelayed2UiHandler(scanTask, 10000L);
        if (scanTasks == null) {
            scanTasks = new HashMap<>();
        }
        // Keyed in upper case so cancelScan finds it whatever case the caller passes.
        scanTasks.put(mac.toUpperCase(), scanTask);
    }

    @Override
    public void open(boolean recreateGatt, BreezeDeviceDescriptor device, ConnectionCallback callback, ConnectConfig config) {
        // Scan-based opens end up here too, so their callbacks are wrapped as well.
        callback = new ConnectionCallbackTracker(callback);
        UsageReporter.reportUsage();
        connectDevice(recreateGatt, device, callback, config);
    }

    private void connectDevice(boolean recreateGatt, BreezeDeviceDescriptor device, ConnectionCallback callback, ConnectConfig config) {

        // The result is not used; a failed check only logs, and the connection is attempted
        // anyway.
        isBleReady();
        final String mac = device.getBluetoothDevice().getAddress().toUpperCase();


        // 检查频繁 关闭 打开 连接的问题。
        synchronized (lock) {
            final long hold = 20 * 1000;
            List<String> expire = new ArrayList<>();
            for (String address : closeTimes.keySet()) {
                Long closeAt = closeTimes.get(address);
                long now = System.currentTimeMillis();
                if (closeAt == null) {
                    closeTimes.remove(address);
                    continue;
                }
                // With the 20-second hold, a close at 1000 ms is expired at 25000 ms (21000 <
                // 25000) but still within the hold at 15000 ms, which only logs a warning if it is
                // the same MAC.
                if (closeAt + hold < now) {
                    expire.add(address);
                } else {
                    if (mac.equalsIgnoreCase(address)) {
                        Log.w(TAG, "关闭设备连接 at:" + closeAt + " 打开设备连接 at:" + now + " 打开同一个设备连接应该至少在关闭该设备连接后 20000 毫秒(Android 底层默认SupervisionTimeout)，否则有较大概率连接不上");
                    }
                }

            }
            // Expired entries are removed after the loop instead of inside it, so the key set is
            // not changed while it is being iterated.
            for (String s : expire) {
                closeTimes.remove(s);
            }
        }


        Log.i(TAG, "init connector");
        DeviceConnector connector = new DeviceConnector(device, deviceManager, callback, config);
        Log.i(TAG, "init connector success");

        // The connector starts on the work thread before it is stored in the map.
        Breeze.runOnWorkHandler(connector);
        if (connectors == null) {
            connectors = new HashMap<>();
        }

        // A connector already stored for this MAC only triggers a warning; the put below replaces
        // that map entry.
        if (connectors.containsKey(mac)) {
            Log.w(TAG, "a connection to mac:" + mac + " is goning. do you forget to close it???");
        }


        connectors.put(mac, connector);
    }

    @Override
    public void close(BreezeDeviceDescriptor device, final ConnectionCallback callback) {
        close(device.getBluetoothDevice().getAddress(), callback);
    }

    @Override
    public void close(String mac, ConnectionCallback callback) {

        synchronized (lock) {
            // Stored in upper case to match the MAC compared in connectDevice.
            closeTimes.put(mac.toUpperCase(), System.currentTimeMillis());
        }

        // Passing true makes a pending open by MAC report STATE_DISCONNECTED to its callback.
        cancelScan(mac, true);

        // 关闭 connector
        if (connectors != null) {
            final String modifiedMac = mac.toUpperCase();
            DeviceConnector connector = connectors.get(modifiedMac);
            if (connector != null) {
                connector.close();
                connectors.remove(modifiedMac);
            }
        }

        // close btgatt
        deviceManager.close(mac, new DeviceStateListener(callback));

    }

    /**
     * Cancels the task, drops it from the map and removes its posted timeout so run cannot fire
     * later; with notify false the caller's callback is not told.
     */
    private void cancelScan(String mac, boolean notify) {
        // 取消scan
        if (scanTasks != null) {
            ScanTask scanTask = scanTasks.get(mac.toUpperCase());
            if (scanTask != null) {
                scanTask.cancel(notify);
                scanTasks.remove(mac.toUpperCase());
                Breeze.UI_HANDLER.removeCallbacks(scanTask);
            }
        }
    }

    @Override
    public void setAuthCallback(IAuthCallback callback) {
    }

    /**
     * Adapts device-manager state changes into ConnectionCallback calls, always passing null as
     * the GATT argument.
     */
    static class DeviceStateListener implements IBleDeviceManager.DeviceStateCallback {

        private final ConnectionCallback callback;

        public DeviceStateListener(ConnectionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onDeviceStateChanged(int errorCode, int newState, BleDevice device) {
            if (callback == null) {
                Log.w(TAG, "callback is null.");
            } else {
                // Only states 3 and 0 are forwarded: 3 passes through as 3, and 0 is sent as
                // STATE_DISCONNECTED; any other state is ignored.
                if (newState == 3 || newState == 0) {
                    callback.onConnectionStateChange(null,
                            newState == 3 ? 3 : BluetoothProfile.STATE_DISCONNECTED, errorCode);
                }
            }
        }
    }


    /**
     * Parses each written characteristic value as a Pdu and logs it together with a detailed dump.
     */
    static class PduLogCallback extends NoopBluetoothGattCallback {

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            Pdu pdu = Pdu.parse(characteristic.getValue());
            StringBuilder builder = new StringBuilder();
            Util.dump(builder, 9, pdu);
            Log.i(TAG, "sent pdu:" + pdu + "\n" + builder.toString());

        }
    }

    /**
     * Maps connection step codes to names for logging; any other value yields "unknown state[n]".
     */
    public static String stateName(int state) {
        String name;
        switch (state) {
            case 0:
                name = "ENABLE_NOTIFICATION";
                break;
            case -1:
                name = "ENABLE_INDICATION";
                break;
            case 1:
                name = "DISCOVER_SERVICE";
                break;
            case 2:
                name = "SAY_HI_SERVER";
                break;
            case 3:
                name = "WAIT_HI_CLIENT";
                break;
            case -2:
                name = "WAIT_CONNECTED";
                break;
            case -3:
                name = "WAIT_RANDOM_BYTES";
                break;
            case -4:
                name = "GET_KEY";
                break;
            case 4:
                name = "SAY_OK";
                break;
            case 5:
                name = "SUCCESS";
                break;
            case 6:
                name = "FAIL";
                break;
            case 15:
                name = "WAIT_DISCONNECTED";
                break;
            case Integer.MIN_VALUE:
                name = "NONE";
                break;
            default:
                name = "unknown state[" + state + "]";
        }
        return name;
    }

    /**
     * Serves as both the scan callback and the timeout runnable posted for the same MAC.
     */
    class ScanTask implements LeScanCallBack, Runnable {
        private final boolean recreateGatt;
        private final String mac;
        private final ConnectConfig config;
        private IBreeze.ConnectionCallback callback;
        /**
         * Ensures that only the first matching scan result triggers an open.
         */
        private AtomicBoolean matched;
        private AtomicBoolean cancelled;

        public ScanTask(boolean recreateGatt, String mac, ConnectionCallback callback, ConnectConfig config) {
            this.recreateGatt = recreateGatt;
            this.mac = mac;
            this.callback = callback;
            this.config = config;
            this.matched = new AtomicBoolean(false);
            cancelled = new AtomicBoolean(false);
        }

        public void start() {
            initScanner();
            scanner.startScan(this);
        }

        @Override
        public void onLeScan(BreezeDeviceDescriptor device, int rssi, byte[] scanRecord) {
            if(!cancelled.get() && !matched.get() && mac.equalsIgnoreCase(device.getBluetoothDevice().getAddress())) {
                matched.set(true);
                stop();
                Log.d(TAG, "find match device:" + mac);
                if(scanner != null) {
                    scanner.stopScan(this);
                }
                // After handing the callback to open, it is cleared under the same monitor run
                // uses, so a later timeout finds null and reports nothing.
                open(recreateGatt, device, callback, config);
                synchronized (this) {
                    callback = null;
                }
            }
            // stop() on a match sets cancelled too, so this also removes the task and its timeout
            // after a successful match.
            if(cancelled.get()) {

                cancelScan(mac,false);
            }
        }

        @Override
        public void run() {
            // Shares its lock with the callback clearing in onLeScan, so a timeout and a match
            // cannot both report to the same callback.
            synchronized (this) {
                if (callback != null) {
                    Log.w(TAG, "scan for " + mac + " timeout:10000");
                    stop();
                    // A timeout is reported as a plain disconnect with status 0.
                    callback.onConnectionStateChange(null, BluetoothProfile.STATE_DISCONNECTED, 0);
                    cancelScan(mac,false);
                }
            }
        }


        void stop() {
            cancel(false);
        }

        void cancel(boolean notyfy) {
            // Set before stopping the scan so that any result still arriving is ignored by
            // onLeScan.
            cancelled.set(true);
            if(scanner != null) {
                scanner.stopScan(this);
            }
            if(notyfy) {
                callback.onConnectionStateChange(null, BluetoothProfile.STATE_DISCONNECTED, 0);
            }
        }
    }
}
