/*
 * Save-user request whose constructor sets all three inherited fields: ext id, device id and name.
 */
package cn.aldevia.estate.api.models.smartlock.request;

import cn.aldevia.estate.api.models.smartlock.SmartLockUserDeviceHolder;

public class RequestSmartLockSaveUser extends SmartLockUserDeviceHolder {

    public RequestSmartLockSaveUser(String extUserId, int deviceId, String name) {
        this.extUserId = extUserId;
        this.deviceId = deviceId;
        this.name = name;
    }
}
