/*
 * BaseStatusResponse whose payload is a plain List of HouseInstallerCount entries, with no page or
 * list wrapper around it.
 */
package cn.aldevia.estate.api.models.houseapi.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.houseapi.HouseInstallerCount;

import java.util.List;

public class ResponseHouseGetInstallerHouseCount extends BaseStatusResponse<List<HouseInstallerCount>> {
}
