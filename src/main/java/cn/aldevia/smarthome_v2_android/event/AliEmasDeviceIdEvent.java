/*
 * Carries a single device id string, fixed at construction since there is no setter.
 */
package cn.aldevia.smarthome_v2_android.event;

public class AliEmasDeviceIdEvent {
    private String mDeviceId;

    public AliEmasDeviceIdEvent(String deviceId) {
        mDeviceId = deviceId;
    }

    public String getDeviceId() {
        return mDeviceId;
    }
}
