/*
 * Query for the announcement list; it adds nothing to the inherited RequestQuery.
 */
package cn.aldevia.estate.api.models.informationapi.request;

import cn.aldevia.api.model.common.RequestQuery;

public class RequestInformationGetInformationList extends RequestQuery {
}
