/*
 * Public-field record of a device's ids, names, status, token and add source, with three string
 * constants; no field is validated or tied to those constants.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

public class LocalDevice {

    public static final String NEED_BIND = "need_bind";
    public static final String NEED_CONNECT = "need_connect";
    public static final String BOUND = "bound";

    public String iotId;
    public String productKey;
    public String deviceName;
    public String productName;
    public String deviceStatus;
    public String token;
    public String addDeviceFrom;
}
