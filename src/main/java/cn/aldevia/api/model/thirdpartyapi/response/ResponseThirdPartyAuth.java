/*
 * Third-party login result that reuses the ResponseUserAuth fields unchanged under its own type.
 */
package cn.aldevia.api.model.thirdpartyapi.response;

import cn.aldevia.api.model.userapi.auth.response.ResponseUserAuth;

public class ResponseThirdPartyAuth extends ResponseUserAuth {

}
