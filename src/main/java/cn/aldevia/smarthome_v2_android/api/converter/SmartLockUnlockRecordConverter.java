/*
 * Maps an API smart-lock open record onto the app's unlock record, copying the fields one to one
 * and renaming a few of them.
 */
package cn.aldevia.smarthome_v2_android.api.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.estate.api.models.smartlock.SmartLockOpenRecord;
import cn.aldevia.smarthome_v2_android.ui.device.model.data.SmartLockUnlockRecord;

public class SmartLockUnlockRecordConverter extends EntityConverter<SmartLockOpenRecord, SmartLockUnlockRecord> {
    @Override
    public SmartLockUnlockRecord convert(SmartLockOpenRecord dataSource) {
        SmartLockUnlockRecord unlockRecord = new SmartLockUnlockRecord();
        unlockRecord.corpId = dataSource.corpId;
        unlockRecord.createBy = dataSource.createBy;
        unlockRecord.createTime = dataSource.createTime;
        // The device id is turned into its string form, e.g. 1024 becomes "1024", to fill the app
        // record's string id.
        unlockRecord.deviceId = String.valueOf(dataSource.deviceId);
        // Some source names differ: extUserId feeds extId, and the door-lock status code and value
        // feed lockStatusCode and lockStatusValue.
        unlockRecord.extId = dataSource.extUserId;
        unlockRecord.id = dataSource.id;
        unlockRecord.lockType = dataSource.lockType;
        unlockRecord.lockStatusCode = dataSource.doorLockStatusCode;
        unlockRecord.lockStatusValue = dataSource.doorLockStatusValue;
        unlockRecord.openTime = dataSource.openTime;
        unlockRecord.updateBy = dataSource.updateBy;
        unlockRecord.updateTime = dataSource.updateTime;
        unlockRecord.userName = dataSource.userName;
        return unlockRecord;
    }
}
