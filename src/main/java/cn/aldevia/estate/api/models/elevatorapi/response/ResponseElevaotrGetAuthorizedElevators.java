/*
 * Status-wrapped list response whose items are the deprecated Elevator model.
 */
package cn.aldevia.estate.api.models.elevatorapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.elevatorapi.Elevator;

public class ResponseElevaotrGetAuthorizedElevators extends BaseStatusResponse<BaseListResponse<Elevator>> {
}
