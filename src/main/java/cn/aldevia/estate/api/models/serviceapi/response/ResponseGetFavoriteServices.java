/*
 * Status-wrapped response whose payload is a BaseListResponse of ServiceGetFavorite items; the
 * subclass only fixes the generic types.
 */
package cn.aldevia.estate.api.models.serviceapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.serviceapi.ServiceGetFavorite;

public class ResponseGetFavoriteServices extends BaseStatusResponse<BaseListResponse<ServiceGetFavorite>> {
}
