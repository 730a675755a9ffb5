/*
 * Nests two generics: BaseStatusResponse wraps a BaseListResponse of
 * SmartAccessFaceRecognitionMaterial, so the payload is a list-style container rather than one
 * item.
 */
package cn.aldevia.estate.api.models.smartaccessapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.smartaccessapi.SmartAccessFaceRecognitionMaterial;

public class ResponseSmartAccessGetFaceRecognitionMaterials extends BaseStatusResponse<BaseListResponse<SmartAccessFaceRecognitionMaterial>> {
}
