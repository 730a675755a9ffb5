/*
 * Status response whose payload is a list of InfraredControlProvince entries, the top level of the
 * region entries.
 */
package cn.aldevia.estate.api.models.infraredcontrol.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.infraredcontrol.InfraredControlProvince;

import java.util.List;

public class ResponseInfraredControlGetProvinces extends BaseStatusResponse<List<InfraredControlProvince>> {
}
