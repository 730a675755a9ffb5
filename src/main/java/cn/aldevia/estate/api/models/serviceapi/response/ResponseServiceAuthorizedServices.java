/*
 * Status-wrapped response whose payload is a BaseListResponse of ServiceCategory entries; the
 * subclass only fixes the generic types.
 */
package cn.aldevia.estate.api.models.serviceapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.serviceapi.ServiceCategory;

public class ResponseServiceAuthorizedServices extends BaseStatusResponse<BaseListResponse<ServiceCategory>> {
}
