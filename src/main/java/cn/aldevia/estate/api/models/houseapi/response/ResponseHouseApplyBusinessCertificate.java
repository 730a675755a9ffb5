/*
 * BaseStatusResponse to a business certificate application, with a HouseCertificateId as its
 * payload.
 */
package cn.aldevia.estate.api.models.houseapi.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.houseapi.HouseCertificateId;

public class ResponseHouseApplyBusinessCertificate extends BaseStatusResponse<HouseCertificateId> {
}
