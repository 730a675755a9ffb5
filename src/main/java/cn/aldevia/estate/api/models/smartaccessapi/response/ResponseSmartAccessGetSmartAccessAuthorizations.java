/*
 * Wraps a BaseListResponse of SmartAccessAuthorization inside BaseStatusResponse, so the payload
 * is a list-style container of authorizations.
 */
package cn.aldevia.estate.api.models.smartaccessapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.smartaccessapi.SmartAccessAuthorization;

public class ResponseSmartAccessGetSmartAccessAuthorizations extends BaseStatusResponse<BaseListResponse<SmartAccessAuthorization>> {
}
