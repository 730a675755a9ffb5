/*
 * Query request for authorized elevator records; it adds nothing to RequestQuery beyond its own
 * type argument.
 */
package cn.aldevia.estate.api.models.elevatorapi.request;

import cn.aldevia.api.model.common.RequestQuery;

public class RequestElevatorQueryAuthorizedElevators extends RequestQuery<RequestElevatorQueryAuthorizedElevators> {
}
