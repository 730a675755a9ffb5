// Stand-in for the BluetoothKit library (not served): answer of an unsubscribe.
package com.inuker.bluetooth.library.connect.response;

public interface BleUnnotifyResponse {
    void onResponse(int code);
}
