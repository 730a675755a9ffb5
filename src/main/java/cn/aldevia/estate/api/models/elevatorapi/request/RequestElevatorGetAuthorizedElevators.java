/*
 * Paged request for authorized elevators; it passes its own type as the type argument of
 * RequestPageQuery.
 */
package cn.aldevia.estate.api.models.elevatorapi.request;

import cn.aldevia.api.model.common.RequestPageQuery;

public class RequestElevatorGetAuthorizedElevators extends RequestPageQuery<RequestElevatorGetAuthorizedElevators> {
}
