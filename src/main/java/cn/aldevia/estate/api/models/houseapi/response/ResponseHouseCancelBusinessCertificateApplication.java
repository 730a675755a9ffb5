/*
 * BaseStatusResponse for cancelling a business certificate application, with a String payload.
 */
package cn.aldevia.estate.api.models.houseapi.response;

import cn.aldevia.api.model.BaseStatusResponse;

public class ResponseHouseCancelBusinessCertificateApplication extends BaseStatusResponse<String> {
}
