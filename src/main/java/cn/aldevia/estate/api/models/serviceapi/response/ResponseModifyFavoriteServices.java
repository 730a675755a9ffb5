/*
 * Reuses ServiceModifyFavorite unchanged as a response type, the same shape as the request.
 */
package cn.aldevia.estate.api.models.serviceapi.response;

import cn.aldevia.estate.api.models.serviceapi.ServiceModifyFavorite;

public class ResponseModifyFavoriteServices extends ServiceModifyFavorite {
}
