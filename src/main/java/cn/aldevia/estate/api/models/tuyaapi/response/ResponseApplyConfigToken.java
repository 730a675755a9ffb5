/*
 * Status response whose payload is the tuyaapi ApplyConfigToken. The type is named in full because
 * this package has its own class with that name.
 */
package cn.aldevia.estate.api.models.tuyaapi.response;

import cn.aldevia.api.model.BaseStatusResponse;

public class ResponseApplyConfigToken extends BaseStatusResponse<cn.aldevia.estate.api.models.tuyaapi.ApplyConfigToken> {

}
