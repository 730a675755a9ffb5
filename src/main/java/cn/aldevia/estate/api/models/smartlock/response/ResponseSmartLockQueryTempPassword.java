/*
 * Wraps a BaseListResponse of SmartLockTempPassword records inside BaseStatusResponse and declares
 * no members.
 */
package cn.aldevia.estate.api.models.smartlock.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.smartlock.SmartLockTempPassword;

public class ResponseSmartLockQueryTempPassword extends BaseStatusResponse<BaseListResponse<SmartLockTempPassword>> {
}
