/*
 * BaseStatusResponse carrying business certificates as HouseCertificate items inside a
 * BasePageResponse rather than a BasePageListResponse.
 */
package cn.aldevia.estate.api.models.houseapi.response;

import cn.aldevia.api.model.BasePageResponse;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.houseapi.HouseCertificate;

public class ResponseHouseGetBusinessCertificates extends BaseStatusResponse<BasePageResponse<HouseCertificate>> {
}
