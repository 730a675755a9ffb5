/*
 * Status-wrapped list of the ElevatorAuthorization records returned by the authorized elevator
 * query.
 */
package cn.aldevia.estate.api.models.elevatorapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.elevatorapi.ElevatorAuthorization;

public class ResponseElevatorQueryAuthorizedElevators extends BaseStatusResponse<BaseListResponse<ElevatorAuthorization>> {

}
