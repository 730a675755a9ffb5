/*
 * BaseStatusResponse whose payload is a BasePageListResponse of House entries for the house query.
 */
package cn.aldevia.estate.api.models.houseapi.response;

import cn.aldevia.api.model.BasePageListResponse;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.houseapi.House;

public class ResponseHouseGetHouses extends BaseStatusResponse<BasePageListResponse<House>> {
}
