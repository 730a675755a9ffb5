/*
 * Query for a user's associated houses, relying only on the fields inherited from RequestQuery.
 */
package cn.aldevia.estate.api.models.houseapi.request;

import cn.aldevia.api.model.common.RequestQuery;

public class RequestHouseGetUserAssociatedHouses extends RequestQuery {

    public RequestHouseGetUserAssociatedHouses() {
    }
}
