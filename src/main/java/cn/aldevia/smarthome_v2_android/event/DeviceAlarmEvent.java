/*
 * Public title and message fields, both starting as empty strings rather than null.
 */
package cn.aldevia.smarthome_v2_android.event;

public class DeviceAlarmEvent {
    public String title = "";
    public String msg = "";
}
