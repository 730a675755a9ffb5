/*
 * Extends BaseStatusResponse as a raw type, binding no type argument and adding no members.
 */
package cn.aldevia.estate.api.models.monitorapi.response;

import cn.aldevia.api.model.BaseStatusResponse;

public class ResponseMonitorPostKeepVideoAlive extends BaseStatusResponse {
}
