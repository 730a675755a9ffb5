/*
 * Status response for an indoor elevator call; its payload is a single ElevatorDevice.
 */
package cn.aldevia.estate.api.models.elevatorapi.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.elevatorapi.ElevatorDevice;

public class ResponseIndoorElevatorCall extends BaseStatusResponse<ElevatorDevice> {

}
