/*
 * BaseStatusResponse carrying the installer's houses as a BaseListResponse of House items, without
 * page data.
 */
package cn.aldevia.estate.api.models.houseapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.houseapi.House;

public class ResponseHouseGetInstallerHouses extends BaseStatusResponse<BaseListResponse<House>> {
}
