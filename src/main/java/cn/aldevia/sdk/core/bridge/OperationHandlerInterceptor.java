/*
 * Declares a hook that gets an operation request with its numeric type code, the request and its
 * raw response. Its boolean result says whether it took the request over. The type codes run from
 * 1 to 17 with no gaps.
 */
package cn.aldevia.sdk.core.bridge;

import cn.aldevia.sdk.core.CoreCallbackMarker;

public interface OperationHandlerInterceptor extends CoreCallbackMarker {
    int REQUEST_TYPE_GET_CLIENT_INFO = 1;
    int REQUEST_TYPE_PAIR_DEVICE = 2;
    int REQUEST_TYPE_UNPAIR_DEVICE = 3;

    /**
     * Codes 4 to 9 are the local variants of the operations that codes 10 to 15 cover for the
     * cloud.
     */
    int REQUEST_TYPE_LOCAL_SET_DPS = 4;
    int REQUEST_TYPE_LOCAL_GET_DPS = 5;
    int REQUEST_TYPE_LOCAL_PROBE_DPS = 6;
    int REQUEST_TYPE_LOCAL_OPEN_SESSION = 7;
    int REQUEST_TYPE_LOCAL_CLOSE_SESSION = 8;
    int REQUEST_TYPE_LOCAL_GET_TICKET = 9;

    /**
     * The cloud group also has two codes with no local counterpart, 16 and 17.
     */
    int REQUEST_TYPE_CLOUD_SET_DPS = 10;
    int REQUEST_TYPE_CLOUD_GET_DPS = 11;
    int REQUEST_TYPE_CLOUD_PROBE_DPS = 12;
    int REQUEST_TYPE_CLOUD_OPEN_SESSION = 13;
    int REQUEST_TYPE_CLOUD_CLOSE_SESSION = 14;
    int REQUEST_TYPE_CLOUD_GET_TICKET = 15;
    int REQUEST_TYPE_CLOUD_SUBSCRIBE_DEVICE = 16;
    int REQUEST_TYPE_CLOUD_TML_SET_PROPERTY = 17;

    /**
     * 处理操作请求
     *
     * @param type        请求类型
     * @param request     操作请求
     * @param rawResponse 原始的操作响应
     * @return 返回true表示已拦截该请求
     */
    boolean handleOperationRequest(int type, OperationRequest request, OperationResponse rawResponse);
}
