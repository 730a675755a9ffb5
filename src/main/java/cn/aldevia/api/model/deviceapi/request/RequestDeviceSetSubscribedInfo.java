/*
 * Write-side reuse of DeviceSubscribedInfo with the same single pairing field.
 */
package cn.aldevia.api.model.deviceapi.request;

import cn.aldevia.api.model.deviceapi.DeviceSubscribedInfo;

public class RequestDeviceSetSubscribedInfo extends DeviceSubscribedInfo {
}
