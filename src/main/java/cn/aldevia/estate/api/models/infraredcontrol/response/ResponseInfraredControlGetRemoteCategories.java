/*
 * Status response whose payload is a list of InfraredControlRemoteCategory entries, each an id and
 * name pair.
 */
package cn.aldevia.estate.api.models.infraredcontrol.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.infraredcontrol.InfraredControlRemoteCategory;

import java.util.List;

public class ResponseInfraredControlGetRemoteCategories extends BaseStatusResponse<List<InfraredControlRemoteCategory>> {
}
