/*
 * Notice query request passing its own type to RequestQuery, with no members of its own.
 */
package cn.aldevia.estate.api.models.property.request;

import cn.aldevia.api.model.common.RequestQuery;

public class PropertyNoticeRequest extends RequestQuery<PropertyNoticeRequest> {
}
