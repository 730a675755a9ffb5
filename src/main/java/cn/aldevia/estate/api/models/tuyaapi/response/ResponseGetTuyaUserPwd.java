/*
 * Status response whose payload is a GetTuyaUserPwd wrapping uid, pwd and username.
 */
package cn.aldevia.estate.api.models.tuyaapi.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.tuyaapi.GetTuyaUserPwd;

public class ResponseGetTuyaUserPwd extends BaseStatusResponse<GetTuyaUserPwd> {

}
