/*
 * Query for projects, taking all of its parameters from the inherited RequestQuery.
 */
package cn.aldevia.estate.api.models.houseapi.request;

import cn.aldevia.api.model.common.RequestQuery;

public class RequestHouseGetProjects extends RequestQuery {
    public RequestHouseGetProjects() {
    }
}
