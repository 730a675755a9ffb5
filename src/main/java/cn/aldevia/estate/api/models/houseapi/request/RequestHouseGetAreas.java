/*
 * Query for house areas, adding nothing to the inherited RequestQuery.
 */
package cn.aldevia.estate.api.models.houseapi.request;

import cn.aldevia.api.model.common.RequestQuery;

public class RequestHouseGetAreas extends RequestQuery {
    public RequestHouseGetAreas() {
    }
}
