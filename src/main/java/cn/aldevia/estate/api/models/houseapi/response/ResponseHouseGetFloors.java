/*
 * BaseStatusResponse whose payload is a BasePageListResponse of HouseFloor entries for the floor
 * query.
 */
package cn.aldevia.estate.api.models.houseapi.response;

import cn.aldevia.api.model.BasePageListResponse;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.houseapi.HouseFloor;

public class ResponseHouseGetFloors extends BaseStatusResponse<BasePageListResponse<HouseFloor>> {
}
