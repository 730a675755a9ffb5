/*
 * Status response whose payload is a list of InfraredControlOperator entries for the IPTV operator
 * lookup.
 */
package cn.aldevia.estate.api.models.infraredcontrol.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.infraredcontrol.InfraredControlOperator;

import java.util.List;

public class ResponseInfraredControlGetIPTVOperatorsByArea extends BaseStatusResponse<List<InfraredControlOperator>> {
}
