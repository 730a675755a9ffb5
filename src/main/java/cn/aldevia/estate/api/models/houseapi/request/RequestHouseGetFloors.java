/*
 * Query for floors, adding no fields beyond the RequestQuery base.
 */
package cn.aldevia.estate.api.models.houseapi.request;

import cn.aldevia.api.model.common.RequestQuery;

public class RequestHouseGetFloors extends RequestQuery {
    public RequestHouseGetFloors() {
    }
}
