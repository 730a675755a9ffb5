/*
 * Declares no members; it only fixes BaseStatusResponse's payload type to
 * SmartAccessAddFaceRecognitionMaterial, so callers name one concrete class.
 */
package cn.aldevia.estate.api.models.smartaccessapi.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.smartaccessapi.SmartAccessAddFaceRecognitionMaterial;

public class ResponseSmartAccessAddFaceRecognitionMaterial extends BaseStatusResponse<SmartAccessAddFaceRecognitionMaterial> {
}
