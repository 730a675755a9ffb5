/*
 * Status response whose payload is a list of InfraredControlCity entries, each linked to a
 * province.
 */
package cn.aldevia.estate.api.models.infraredcontrol.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.infraredcontrol.InfraredControlCity;

import java.util.List;

public class ResponseInfraredControlGetCities extends BaseStatusResponse<List<InfraredControlCity>> {
}
