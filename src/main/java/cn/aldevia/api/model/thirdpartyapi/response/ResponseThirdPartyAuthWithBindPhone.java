/*
 * Third-party login-with-phone-binding result that inherits every field from ResponseUserAuth and
 * declares none.
 */
package cn.aldevia.api.model.thirdpartyapi.response;

import cn.aldevia.api.model.userapi.auth.response.ResponseUserAuth;

public class ResponseThirdPartyAuthWithBindPhone extends ResponseUserAuth {

}
