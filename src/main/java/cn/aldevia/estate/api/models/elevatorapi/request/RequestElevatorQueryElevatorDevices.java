/*
 * Query request for elevator devices; it adds no fields to RequestQuery.
 */
package cn.aldevia.estate.api.models.elevatorapi.request;

import cn.aldevia.api.model.common.RequestQuery;

public class RequestElevatorQueryElevatorDevices extends RequestQuery<RequestElevatorQueryElevatorDevices> {
}
