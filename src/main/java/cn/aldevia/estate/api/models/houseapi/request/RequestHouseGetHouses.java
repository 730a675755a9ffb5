/*
 * Query for houses, with no fields beyond those of RequestQuery.
 */
package cn.aldevia.estate.api.models.houseapi.request;

import cn.aldevia.api.model.common.RequestQuery;

public class RequestHouseGetHouses extends RequestQuery {

    public RequestHouseGetHouses() {
    }
}
