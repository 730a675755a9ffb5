/*
 * BaseStatusResponse whose payload is a single House detail.
 */
package cn.aldevia.estate.api.models.houseapi.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.houseapi.House;

public class ResponseGetHouseDetail extends BaseStatusResponse<House> {
}
