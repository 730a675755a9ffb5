/*
 * Response for the intercom device lookup, binding the base status response's type argument to a
 * list of IntercomDevice.
 */
package cn.aldevia.estate.api.models.intercomapi.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.intercomapi.IntercomDevice;

import java.util.List;

public class ResponseIntercomGetIntercomDevices extends BaseStatusResponse<List<IntercomDevice>> {
}
