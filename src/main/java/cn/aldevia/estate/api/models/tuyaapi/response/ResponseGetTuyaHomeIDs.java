/*
 * Status response whose payload is a TuyaHomeList of home ID pairs.
 */
package cn.aldevia.estate.api.models.tuyaapi.response;

import cn.aldevia.api.model.BaseStatusResponse;

public class ResponseGetTuyaHomeIDs extends BaseStatusResponse<TuyaHomeList> {
}
