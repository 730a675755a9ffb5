/*
 * One online flag per int device id; online reads as false when its key is absent.
 */
package cn.aldevia.api.model.deviceapi;

public class DeviceOnlineStatus {
    public int id;
    public boolean online;
}
