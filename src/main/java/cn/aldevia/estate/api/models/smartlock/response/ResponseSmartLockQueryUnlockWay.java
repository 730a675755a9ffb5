/*
 * Shares the nested payload of the enter-result response: BaseStatusResponse around a
 * BaseListResponse of SmartLockUnlockWayRecord.
 */
package cn.aldevia.estate.api.models.smartlock.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.smartlock.SmartLockUnlockWayRecord;

public class ResponseSmartLockQueryUnlockWay extends BaseStatusResponse<BaseListResponse<SmartLockUnlockWayRecord>> {
}
