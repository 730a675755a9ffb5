/*
 * Builds the request map for saving a face. Scope id, scope type, the Base64 image and the face
 * tag are always put; the user id goes in only when it is neither null nor empty.
 */
package cn.aldevia.smarthome_v2_android.ui.face;

import android.text.TextUtils;

import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.smarthome_v2_android.api.response.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class FaceModel {

    public void saveFace(String homeId, String scopeType, String userId, String base64Str, String faceId, OnResponseCallback<BaseResponse> callback) {
        Map<String, Object> request = new HashMap<>();
        request.put("scopeId", homeId);
        request.put("scopeType", scopeType);
        request.put("imageBase64", base64Str);
        request.put("faceTag", faceId);
        if (!TextUtils.isEmpty(userId)) {
            request.put("userId", userId);
        }
    }
}
