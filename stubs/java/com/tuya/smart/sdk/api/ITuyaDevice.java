// Stand-in for the Tuya device SDK (not served): commands to one device.
package com.tuya.smart.sdk.api;

public interface ITuyaDevice {
    void resetFactory(IResultCallback callback);

    void onDestroy();
}
