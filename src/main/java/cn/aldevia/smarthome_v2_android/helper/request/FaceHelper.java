/*
 * Exposes a single instance, created lazily by a holder class, whose saveFace method accepts
 * request parameters and an OnResponseCallback for a BaseResponse.
 */
package cn.aldevia.smarthome_v2_android.helper.request;

import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.smarthome_v2_android.api.response.BaseResponse;

import java.util.Map;

public class FaceHelper {

    public static FaceHelper getInstance() {
        return FaceHelper.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final FaceHelper INSTANCE = new FaceHelper();
    }

    private FaceHelper() {
    }

    public void saveFace(Map<String, Object> params, OnResponseCallback<BaseResponse> callback) {
    }
}
