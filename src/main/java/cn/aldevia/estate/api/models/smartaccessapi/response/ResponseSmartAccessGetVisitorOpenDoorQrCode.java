/*
 * Shares the payload type of the resident QR-code response, SmartAccessOpenDoorQrCode, under a
 * separate class name.
 */
package cn.aldevia.estate.api.models.smartaccessapi.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.smartaccessapi.SmartAccessOpenDoorQrCode;

public class ResponseSmartAccessGetVisitorOpenDoorQrCode extends BaseStatusResponse<SmartAccessOpenDoorQrCode> {
}
