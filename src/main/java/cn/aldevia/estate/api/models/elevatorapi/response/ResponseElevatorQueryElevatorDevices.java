/*
 * Status-wrapped list of the ElevatorDevice entries returned by the elevator device query.
 */
package cn.aldevia.estate.api.models.elevatorapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.elevatorapi.ElevatorDevice;

public class ResponseElevatorQueryElevatorDevices extends BaseStatusResponse<BaseListResponse<ElevatorDevice>> {

}
