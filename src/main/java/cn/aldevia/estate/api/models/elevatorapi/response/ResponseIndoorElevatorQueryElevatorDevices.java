/*
 * Status-wrapped list response for the indoor device query; its items are ElevatorAuthorization
 * records, not IndoorElevatorDevice.
 */
package cn.aldevia.estate.api.models.elevatorapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.elevatorapi.ElevatorAuthorization;

public class ResponseIndoorElevatorQueryElevatorDevices extends BaseStatusResponse<BaseListResponse<ElevatorAuthorization>> {
}
