/*
 * BaseStatusResponse for the coordinate-based house query, whose payload is a BaseListResponse of
 * House items.
 */
package cn.aldevia.estate.api.models.houseapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.houseapi.House;

public class ResponseHouseGetUserHousesByCoordinate extends BaseStatusResponse<BaseListResponse<House>> {
}
