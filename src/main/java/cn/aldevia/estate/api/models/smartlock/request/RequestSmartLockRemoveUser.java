/*
 * Remove-user request that fills the inherited ext id and device id, leaving name unset as null.
 */
package cn.aldevia.estate.api.models.smartlock.request;

import cn.aldevia.estate.api.models.smartlock.SmartLockUserDeviceHolder;

public class RequestSmartLockRemoveUser extends SmartLockUserDeviceHolder {

    public RequestSmartLockRemoveUser(String extUserId, int deviceId) {
        this.extUserId = extUserId;
        this.deviceId = deviceId;
    }
}
