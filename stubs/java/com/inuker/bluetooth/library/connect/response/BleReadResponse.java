// Stand-in for the BluetoothKit library (not served): answer of a read.
package com.inuker.bluetooth.library.connect.response;

public interface BleReadResponse {
    void onResponse(int code, byte[] data);
}
