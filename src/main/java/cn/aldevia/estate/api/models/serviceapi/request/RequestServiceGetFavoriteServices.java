/*
 * Query request type that inherits every field from RequestQuery and adds none.
 */
package cn.aldevia.estate.api.models.serviceapi.request;

import cn.aldevia.api.model.common.RequestQuery;

public class RequestServiceGetFavoriteServices extends RequestQuery {

    public RequestServiceGetFavoriteServices() {
    }
}
