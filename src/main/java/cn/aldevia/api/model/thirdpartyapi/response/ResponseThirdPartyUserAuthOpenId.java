/*
 * Fixes the BaseStatusResponse type argument to ThirdPartyUserAuthorizedInfo, so the envelope's
 * payload deserializes as that class.
 */
package cn.aldevia.api.model.thirdpartyapi.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.api.model.thirdpartyapi.ThirdPartyUserAuthorizedInfo;

public class ResponseThirdPartyUserAuthOpenId extends BaseStatusResponse<ThirdPartyUserAuthorizedInfo> {
}
