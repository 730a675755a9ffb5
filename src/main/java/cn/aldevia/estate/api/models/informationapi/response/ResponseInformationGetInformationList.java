/*
 * Status response whose payload, through BaseStatusResponse, is an InformationData page of
 * announcements.
 */
package cn.aldevia.estate.api.models.informationapi.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.informationapi.InformationData;

public class ResponseInformationGetInformationList extends BaseStatusResponse<InformationData> {
}
