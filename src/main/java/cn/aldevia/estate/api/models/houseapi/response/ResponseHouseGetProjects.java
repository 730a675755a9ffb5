/*
 * BaseStatusResponse whose payload is a BasePageListResponse of HouseProject entries for the
 * project query.
 */
package cn.aldevia.estate.api.models.houseapi.response;

import cn.aldevia.api.model.BasePageListResponse;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.houseapi.HouseProject;

public class ResponseHouseGetProjects extends BaseStatusResponse<BasePageListResponse<HouseProject>> {
}
