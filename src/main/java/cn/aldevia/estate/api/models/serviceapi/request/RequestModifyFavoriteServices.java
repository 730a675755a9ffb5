/*
 * Reuses the ServiceModifyFavorite shape unchanged as a request type.
 */
package cn.aldevia.estate.api.models.serviceapi.request;

import cn.aldevia.estate.api.models.serviceapi.ServiceModifyFavorite;

public class RequestModifyFavoriteServices extends ServiceModifyFavorite {
}
