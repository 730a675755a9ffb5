/*
 * Status response typed with ResponseVersionLogLastInfo as its payload.
 */
package cn.aldevia.api.model.pluginapi.response;

import cn.aldevia.api.model.BaseStatusResponse;

public class ResponseVersionLogLast extends BaseStatusResponse<ResponseVersionLogLastInfo> {
}
