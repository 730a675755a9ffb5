/*
 * Wraps a list-style container of SmartLockOpenRecord in BaseStatusResponse for the open-record
 * query.
 */
package cn.aldevia.estate.api.models.smartlock.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.smartlock.SmartLockOpenRecord;

public class ResponseSmartLockGetOpenRecord extends BaseStatusResponse<BaseListResponse<SmartLockOpenRecord>> {
}
