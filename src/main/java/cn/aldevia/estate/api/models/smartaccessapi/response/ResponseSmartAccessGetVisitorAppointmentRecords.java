/*
 * Unlike its sibling responses, extends BaseListResponse directly with
 * SmartAccessVisitorAppointmentRecord, with no BaseStatusResponse wrapper around it.
 */
package cn.aldevia.estate.api.models.smartaccessapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.estate.api.models.smartaccessapi.SmartAccessVisitorAppointmentRecord;

public class ResponseSmartAccessGetVisitorAppointmentRecords extends BaseListResponse<SmartAccessVisitorAppointmentRecord> {
}
