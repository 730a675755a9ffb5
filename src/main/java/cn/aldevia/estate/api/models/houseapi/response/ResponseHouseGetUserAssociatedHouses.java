/*
 * BaseStatusResponse listing a user's associated houses as HouseResident items in a
 * BaseListResponse, rather than as House items.
 */
package cn.aldevia.estate.api.models.houseapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.houseapi.HouseResident;

public class ResponseHouseGetUserAssociatedHouses extends BaseStatusResponse<BaseListResponse<HouseResident>> {
}
