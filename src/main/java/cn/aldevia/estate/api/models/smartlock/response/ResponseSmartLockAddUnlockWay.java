/*
 * Payload is SmartLockEntryUnlockWayResults, holding one result per entry with a success flag and
 * message.
 */
package cn.aldevia.estate.api.models.smartlock.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.smartlock.SmartLockEntryUnlockWayResults;

public class ResponseSmartLockAddUnlockWay extends BaseStatusResponse<SmartLockEntryUnlockWayResults> {
}
