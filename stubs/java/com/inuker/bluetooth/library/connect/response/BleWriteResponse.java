// Stand-in for the BluetoothKit library (not served): answer of a write.
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
