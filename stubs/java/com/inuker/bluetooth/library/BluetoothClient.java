// Stand-in for the BluetoothKit library (not served): a BLE device client; no device is reachable, so searches find nothing and requests fail.
package com.inuker.bluetooth.library;

import android.content.Context;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BluetoothClient {
    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;

    private final Map<String, List<BleConnectStatusListener>> connectStatusListeners = new HashMap<>();
    private final List<BluetoothStateListener> stateListeners = new ArrayList<>();

    public BluetoothClient(Context context) {
    }

    public void registerBluetoothStateListener(BluetoothStateListener listener) {
        stateListeners.add(listener);
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = connectStatusListeners.get(mac);
        if (list == null) {
            list = new ArrayList<>();
            connectStatusListeners.put(mac, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = connectStatusListeners.get(mac);
        if (list != null) {
            list.remove(listener);
        }
    }

    /**
     * Calls onSearchStarted and then onSearchStopped at once and never onDeviceFounded, so no
     * device is ever found, unlike BluetoothKit, which scans for the request's tasks.
     */
    public void search(SearchRequest request, SearchResponse response) {
        response.onSearchStarted();
        response.onSearchStopped();
    }

    public void stopSearch() {
    }

    /**
     * Always answers REQUEST_FAILED with a null profile without trying the device, unlike
     * BluetoothKit, which attempts a connection.
     */
    public void connect(String mac, BleConnectResponse response) {
        response.onResponse(REQUEST_FAILED, null);
    }

    public void disconnect(String mac) {
    }

    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        response.onResponse(REQUEST_FAILED);
    }

    public void read(String mac, UUID service, UUID character, BleReadResponse response) {
        response.onResponse(REQUEST_FAILED, null);
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        response.onResponse(REQUEST_FAILED);
    }

    public void unnotify(String mac, UUID service, UUID character, BleUnnotifyResponse response) {
        response.onResponse(REQUEST_FAILED);
    }
}
