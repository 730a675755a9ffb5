/*
 * Declares no members; it fixes BaseStatusResponse's payload to a single
 * SmartAccessApplyVisitorAppointment under a concrete class name.
 */
package cn.aldevia.estate.api.models.smartaccessapi.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.smartaccessapi.SmartAccessApplyVisitorAppointment;

public class ResponseSmartAccessApplyVisitorAppointment extends BaseStatusResponse<SmartAccessApplyVisitorAppointment> {
}
