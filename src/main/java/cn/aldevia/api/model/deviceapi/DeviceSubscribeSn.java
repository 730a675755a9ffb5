/*
 * Flat record with an int id and three strings, matched to JSON keys by field name because none is
 * annotated.
 */
package cn.aldevia.api.model.deviceapi;

public class DeviceSubscribeSn {
    public int id;
    public String sn;
    public String mac;
    public String pid;
}
