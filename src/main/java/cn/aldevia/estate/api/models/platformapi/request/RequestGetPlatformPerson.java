/*
 * Query request for platform persons, passing its own type to RequestQuery and adding no members.
 */
package cn.aldevia.estate.api.models.platformapi.request;

import cn.aldevia.api.model.common.RequestQuery;

public class RequestGetPlatformPerson extends RequestQuery<RequestGetPlatformPerson> {
}
