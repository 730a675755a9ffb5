/*
 * Plain holder of five public string fields identifying one device.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

public  class Device {
     public String pk;
     public String dn;
     public String iotId;
     public String netType;
     public String token;
}
