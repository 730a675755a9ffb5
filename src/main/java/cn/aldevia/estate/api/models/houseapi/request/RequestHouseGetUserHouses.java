/*
 * Query for a user's houses, adding no fields to RequestQuery.
 */
package cn.aldevia.estate.api.models.houseapi.request;

import cn.aldevia.api.model.common.RequestQuery;

public class RequestHouseGetUserHouses extends RequestQuery {

    public RequestHouseGetUserHouses() {
    }
}
