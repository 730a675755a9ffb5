/*
 * Adds no fields to RequestQuery; it only gives the authorization query its own type.
 */
package cn.aldevia.estate.api.models.smartaccessapi.request;

import cn.aldevia.api.model.common.RequestQuery;

public class RequestSmartAccessGetSmartAccessAuthorizations extends RequestQuery {
    public RequestSmartAccessGetSmartAccessAuthorizations() {
    }
}
