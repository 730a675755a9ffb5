/*
 * Uses the same nested payload, a list of SmartLockUnlockWayRecord, as
 * ResponseSmartLockQueryUnlockWay does.
 */
package cn.aldevia.estate.api.models.smartlock.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.smartlock.SmartLockUnlockWayRecord;

public class ResponseSmartLockGetUnlockWayEnterResult extends BaseStatusResponse<BaseListResponse<SmartLockUnlockWayRecord>> {
}
