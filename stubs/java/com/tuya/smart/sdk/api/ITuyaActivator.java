// Stand-in for the Tuya device SDK (not served): a running provisioning.
package com.tuya.smart.sdk.api;

public interface ITuyaActivator {
    void start();

    void stop();

    void onDestroy();
}
