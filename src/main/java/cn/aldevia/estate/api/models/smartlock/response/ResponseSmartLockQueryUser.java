/*
 * Wraps a BaseListResponse of SmartLockUser inside BaseStatusResponse, adding no members of its
 * own.
 */
package cn.aldevia.estate.api.models.smartlock.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.smartlock.SmartLockUser;

public class ResponseSmartLockQueryUser extends BaseStatusResponse<BaseListResponse<SmartLockUser>> {
}
