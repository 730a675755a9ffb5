/*
 * Fixes BaseStatusResponse's payload to one SmartAccessOpenDoorQrCode, the same payload type the
 * visitor QR-code response uses.
 */
package cn.aldevia.estate.api.models.smartaccessapi.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.smartaccessapi.SmartAccessOpenDoorQrCode;

public class ResponseSmartAccessGetResidentOpenDoorQrCode extends BaseStatusResponse<SmartAccessOpenDoorQrCode> {
}
