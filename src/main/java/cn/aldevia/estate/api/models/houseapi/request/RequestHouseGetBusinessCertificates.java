/*
 * Query for business certificates, relying wholly on the fields inherited from RequestQuery.
 */
package cn.aldevia.estate.api.models.houseapi.request;

import cn.aldevia.api.model.common.RequestQuery;

public class RequestHouseGetBusinessCertificates extends RequestQuery {
    public RequestHouseGetBusinessCertificates() {
    }
}
