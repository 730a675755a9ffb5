/*
 * Fixes the BaseStatusResponse payload to ResponseThirdUserAuthCodeInfo for the auth-code exchange
 * reply.
 */
package cn.aldevia.api.model.thirdpartyapi.response;

import cn.aldevia.api.model.BaseStatusResponse;

public class ResponseThirdUserAuthCode extends BaseStatusResponse<ResponseThirdUserAuthCodeInfo> {

}
