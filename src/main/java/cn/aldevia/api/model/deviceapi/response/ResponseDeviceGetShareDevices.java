/*
 * Share records arrive as a bare JSON array, so the type extends ArrayList.
 */
package cn.aldevia.api.model.deviceapi.response;

import cn.aldevia.api.model.deviceapi.DeviceShareRecord;

import java.util.ArrayList;

public class ResponseDeviceGetShareDevices extends ArrayList<DeviceShareRecord> {
}
