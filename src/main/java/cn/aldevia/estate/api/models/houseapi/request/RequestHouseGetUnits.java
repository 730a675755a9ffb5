/*
 * Query for units, adding nothing to the RequestQuery base.
 */
package cn.aldevia.estate.api.models.houseapi.request;

import cn.aldevia.api.model.common.RequestQuery;

public class RequestHouseGetUnits extends RequestQuery {
    public RequestHouseGetUnits() {
    }
}
