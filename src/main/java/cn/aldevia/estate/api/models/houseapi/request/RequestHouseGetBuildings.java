/*
 * Query for buildings, taking every parameter from the inherited RequestQuery.
 */
package cn.aldevia.estate.api.models.houseapi.request;

import cn.aldevia.api.model.common.RequestQuery;

public class RequestHouseGetBuildings extends RequestQuery {
    public RequestHouseGetBuildings() {
    }
}
