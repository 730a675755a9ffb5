/*
 * Wraps one operation-handler interceptor and runs each request through it. It names the request
 * type for logging, then prepares a response that already holds a 400105 error when the core SDK
 * is not started or the type is unknown. The interceptor then fills or acts on that response.
 * Afterwards the error goes to the request's task listener, or the response's task goes to the
 * concurrent queue. The request is recycled before the response is returned.
 */
package cn.aldevia.sdk.core;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.bridge.OperationHandlerInterceptor;
import cn.aldevia.sdk.core.bridge.OperationRequest;
import cn.aldevia.sdk.core.bridge.OperationResponse;

public class XLinkOperationHandlerAdapter {

    private static final String TAG = "XLinkOperationHandlerAdapter";

    private OperationHandlerInterceptor interceptor;

    public XLinkOperationHandlerAdapter(OperationHandlerInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * For example, type 4 while started gives an empty response. If the interceptor sets a task
     * and isRequestNotExecute is false, that task is queued. An error with isContinue true is not
     * sent to the listener and stays in the returned response.
     */
    public OperationResponse handleOperationRequest(int requestType, OperationRequest request) {
        String requestTypeName = getRequestTypeName(requestType);
        if (request.cancelDebugLog == false) {
            XLog.d(TAG, null, requestTypeName, " for ", request.toString());
        }
        // A null name means the type is outside 1 to 17, which forces the error response.
        OperationResponse response = buildCheckResponse(requestTypeName == null);

        boolean isContinue = interceptor.handleOperationRequest(requestType, request, response);
        if (response.hasException() == true) {
            if (isContinue == false) {
                if (request.getTaskListener() != null) {
                    request.getTaskListener().onError(null, response.exception);
                }
            }
        } else {
            if (response.task != null && request.isRequestNotExecute == false) {
                XLinkCoreSDK.getInstance().submitTask(response.task, false);
            }
        }
        // Recycled on every path, so callers must not use the request after this method returns.
        request.recycle();
        return response;
    }

    /**
     * Passes 400105 as the source code. The exception resolves it to 400101 if the error-code
     * helper does not list it.
     */
    private OperationResponse buildCheckResponse(boolean shouldCheck) {
        if (XLinkCoreSDK.getInstance().isStarted() == false || shouldCheck == true) {
            return OperationResponse.obtain(null, new XLinkCoreException("check operation not supported response",
                    400105));
        } else {
            return OperationResponse.obtain();
        }
    }

    /**
     * Returns the constant name for types 1 to 17 and null for any other value. The result serves
     * both as the log label and as the validity check.
     */
    private String getRequestTypeName(int requestType) {
        String name = null;
        switch (requestType) {
            case 1:
                name = "REQUEST_TYPE_GET_CLIENT_INFO";
                break;
            case 2:
                name = "REQUEST_TYPE_PAIR_DEVICE";
                break;
            case 3:
                name = "REQUEST_TYPE_UNPAIR_DEVICE";
                break;
            case 4:
                name = "REQUEST_TYPE_LOCAL_SET_DPS";
                break;
            case 5:
                name = "REQUEST_TYPE_LOCAL_GET_DPS";
                break;
            case 6:
                name = "REQUEST_TYPE_LOCAL_PROBE_DPS";
                break;
            case 7:
                name = "REQUEST_TYPE_LOCAL_OPEN_SESSION";
                break;
            case 8:
                name = "REQUEST_TYPE_LOCAL_CLOSE_SESSION";
                break;
            case 9:
                name = "REQUEST_TYPE_LOCAL_GET_TICKET";
                break;
            case 10:
                name = "REQUEST_TYPE_CLOUD_SET_DPS";
                break;
            case 11:
                name = "REQUEST_TYPE_CLOUD_GET_DPS";
                break;
            case 12:
                name = "REQUEST_TYPE_CLOUD_PROBE_DPS";
                break;
            case 13:
                name = "REQUEST_TYPE_CLOUD_OPEN_SESSION";
                break;
            case 14:
                name = "REQUEST_TYPE_CLOUD_CLOSE_SESSION";
                break;
            case 15:
                name = "REQUEST_TYPE_CLOUD_GET_TICKET";
                break;
            case 16:
                name = "REQUEST_TYPE_CLOUD_SUBSCRIBE_DEVICE";
                break;
            case 17:
                name = "REQUEST_TYPE_CLOUD_TML_SET_PROPERTY";
                break;
            default:
                break;
        }
        return name;
    }
}
