/*
 * Status response carrying one IndoorElevatorAuthorization as its payload, not a list.
 */
package cn.aldevia.estate.api.models.elevatorapi.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.elevatorapi.IndoorElevatorAuthorization;

public class ResponseIndoorElevatorQueryAuthorizedFloors extends BaseStatusResponse<IndoorElevatorAuthorization> {
}
