/*
 * Binding fetches the Bluetooth adapter and returns a LocalBinder. Through it, clients get the
 * service, set their BleGattCallback and take the IBleGatt that does the work. Scan results go
 * straight to the callback. requestConnect opens a GATT connection and stores it by address. The
 * platform's connection callback then starts service discovery on connect, or closes and forgets
 * the connection on disconnect. A disconnect with an error status reconnects while mRetryNum is
 * below MAX_RETRY, and unbinding closes every connection.
 */
package com.jd.smartcloudmobilesdk.confignet.ble.core;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Bound service that scans for BLE devices and keeps GATT connections by address, reporting to one
 * BleGattCallback. A lost connection is tried again up to MAX_RETRY times.
 */
@SuppressLint("MissingPermission")
public class BleService extends Service {

    /**
     * The standard Client Characteristic Configuration descriptor; requestIndication writes to it
     * to switch indications on at the device.
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * mRetryNum is one counter for all addresses, so three failed reconnects in total, not per
     * device, use up the budget until resetRetryNum is called.
     */
    private static final int MAX_RETRY = 3;

    private final IBinder mBinder = new LocalBinder();
    /**
     * Holds at most one connection per address. requestConnect closes any earlier one first, and a
     * reported disconnect removes the entry.
     */
    private final Map<String, BluetoothGatt> mGatts = new HashMap<>();
    private BluetoothAdapter mAdapter;
    /**
     * Starts as an empty listener, so events that arrive before setBleGattCallback is called are
     * dropped instead of reaching null.
     */
    private BleGattCallback mCallback = new BleGattCallback() {
    };
    private int mRetryNum;

    public class LocalBinder extends Binder {
        public BleService getService() {
            return BleService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // Stays null when the system has no Bluetooth manager, and checkAdapter then reports
        // onNoBluetoothAdapter.
        mAdapter = manager == null ? null : manager.getAdapter();
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // After unbind the map is empty, so getService returns null and requestIndication and
        // writes return false until a new connection is made.
        for (BluetoothGatt gatt : mGatts.values()) {
            gatt.close();
        }
        mGatts.clear();
        return super.onUnbind(intent);
    }

    public void setBleGattCallback(BleGattCallback callback) {
        mCallback = callback;
    }

    public IBleGatt getBleGatt() {
        return mBleGatt;
    }

    private boolean checkAdapter() {
        // Checked on every scan and connect, so the reason reaches the listener through the
        // callback rather than as an exception.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            mCallback.onNotSupportedBle();
            return false;
        }
        if (mAdapter == null) {
            mCallback.onNoBluetoothAdapter();
            return false;
        }
        return true;
    }

    /**
     * One fixed instance, because stopLeScan must be given the same callback object that
     * startLeScan received.
     */
    private final BluetoothAdapter.LeScanCallback mScanCallback =
            (device, rssi, scanRecord) -> mCallback.onScanResult(device, rssi, scanRecord);

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            String address = gatt.getDevice().getAddress();
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                mCallback.onConnected(gatt.getDevice());
                // Discovery starts right after the connect. onServicesDiscovered reaches the
                // listener only on GATT_SUCCESS, so a failed discovery gives no event.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Closed and removed before any retry, so the map never keeps a connection that is
                // already down.
                gatt.close();
                mGatts.remove(address);
                // Example: with MAX_RETRY 3 and mRetryNum 0, three error disconnects each
                // reconnect and raise the count to 3, and the fourth is reported as
                // onDisConnected. A disconnect with GATT_SUCCESS is always reported and never
                // retried. If the retry's requestConnect returns false, no disconnect is reported.
                if (status != BluetoothGatt.GATT_SUCCESS && mRetryNum < MAX_RETRY) {
                    mRetryNum++;
                    mBleGatt.requestConnect(address);
                } else {
                    mCallback.onDisConnected(gatt.getDevice());
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mCallback.onServicesDiscovered(gatt.getDevice());
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Reports the characteristic's current value whatever the status, so a failed write
            // still reaches onCharacteristicWrite.
            mCallback.onCharacteristicWrite(gatt.getDevice(), characteristic.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Indications arrive here after requestIndication has enabled them.
            mCallback.onCharacteristicChanged(gatt.getDevice(), characteristic.getValue());
        }
    };

    private final IBleGatt mBleGatt = new IBleGatt() {
        @Override
        public void startScan() {
            // If checkAdapter fails, no scan is started and the listener is told the reason.
            if (checkAdapter()) {
                mAdapter.startLeScan(mScanCallback);
            }
        }

        @Override
        public void stopScan() {
            // Needs no feature check: with no adapter there is no scan to stop.
            if (mAdapter != null) {
                mAdapter.stopLeScan(mScanCallback);
            }
        }

        @Override
        public boolean requestConnect(String address) {
            // checkBluetoothAddress accepts only upper-case colon-separated hex, so for example
            // 00:11:22:aa:bb:cc is rejected and false is returned.
            if (!checkAdapter() || !BluetoothAdapter.checkBluetoothAddress(address)) {
                return false;
            }
            // Any earlier connection for the address is closed first, so one address never holds
            // two open GATT objects.
            BluetoothGatt old = mGatts.remove(address);
            if (old != null) {
                old.close();
            }
            // autoConnect false asks for a direct connection. The outcome arrives later in
            // mGattCallback, so true here means only that the attempt started.
            BluetoothGatt gatt = mAdapter.getRemoteDevice(address).connectGatt(BleService.this, false, mGattCallback);
            if (gatt == null) {
                return false;
            }
            mGatts.put(address, gatt);
            return true;
        }

        @Override
        public void disconnect(String address) {
            BluetoothGatt gatt = mGatts.get(address);
            if (gatt != null) {
                // Only asks to disconnect. The entry is closed and removed when
                // onConnectionStateChange reports the disconnect, and an address with no
                // connection is ignored.
                gatt.disconnect();
            }
        }

        @Override
        public BleGattService getService(String address, UUID uuid) {
            BluetoothGatt gatt = mGatts.get(address);
            // Null when the address has no connection or the connection has no service with this
            // UUID, as before services are discovered.
            BluetoothGattService service = gatt == null ? null : gatt.getService(uuid);
            return service == null ? null : new BleGattService(service);
        }

        @Override
        public boolean requestIndication(String address, BleGattCharacteristic characteristic) {
            BluetoothGatt gatt = mGatts.get(address);
            if (gatt == null || characteristic == null) {
                return false;
            }
            BluetoothGattCharacteristic c = characteristic.getCharacteristic();
            // Turning notification on locally is not enough; the descriptor write below is what
            // tells the device to send indications. The boolean result of this call is not
            // checked.
            gatt.setCharacteristicNotification(c, true);
            BluetoothGattDescriptor descriptor = c.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            if (descriptor == null) {
                return false;
            }
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            // true means only that the write was started. Its completion reaches no listener,
            // because mGattCallback does not override onDescriptorWrite.
            return gatt.writeDescriptor(descriptor);
        }

        @Override
        public boolean requestWriteCharacteristic(String address, BleGattCharacteristic characteristic, String remark) {
            BluetoothGatt gatt = mGatts.get(address);
            // Sends the value already set through BleGattCharacteristic.setValue, and the outcome
            // arrives later in onCharacteristicWrite.
            return gatt != null && characteristic != null && gatt.writeCharacteristic(characteristic.getCharacteristic());
        }

        @Override
        public void resetRetryNum() {
            // Makes all MAX_RETRY reconnects available again; nothing else resets the counter.
            mRetryNum = 0;
        }
    };
}
