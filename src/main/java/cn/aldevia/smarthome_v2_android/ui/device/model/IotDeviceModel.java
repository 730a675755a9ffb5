/*
 * Public-field holder for a device's iotId, productKey, name and homelink flag, plus a nested hid
 * and hidType pair.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

public class IotDeviceModel {

    public String iotId;
    public String productKey;
    public String deviceName;
    public boolean belongsToHomelink;

    public static class TargetList {

        public String hid;
        public String hidType;
    }
}
