/*
 * Fixes BaseListResponse's type argument to GeographyDetail, so the element type stays recoverable
 * at runtime from the generic superclass.
 */
package cn.aldevia.estate.api.models.geographyapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.estate.api.models.geographyapi.GeographyDetail;

public class ResponseGeographyGetAllCities extends BaseListResponse<GeographyDetail> {
}
