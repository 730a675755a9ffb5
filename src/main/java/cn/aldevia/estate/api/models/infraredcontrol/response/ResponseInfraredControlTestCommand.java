/*
 * Status response with a boxed Boolean payload, like the send-command response.
 */
package cn.aldevia.estate.api.models.infraredcontrol.response;

import cn.aldevia.api.model.BaseStatusResponse;

public class ResponseInfraredControlTestCommand extends BaseStatusResponse<Boolean> {
}
