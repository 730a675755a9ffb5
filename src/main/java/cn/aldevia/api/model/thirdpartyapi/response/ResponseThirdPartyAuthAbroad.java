/*
 * Abroad third-party login result with exactly the ResponseUserAuth fields, adding none.
 */
package cn.aldevia.api.model.thirdpartyapi.response;

import cn.aldevia.api.model.userapi.auth.response.ResponseUserAuth;

public class ResponseThirdPartyAuthAbroad extends ResponseUserAuth {

}
