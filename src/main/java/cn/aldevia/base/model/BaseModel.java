/*
 * Coalesces duplicate requests. Callbacks wait in lists keyed by an int maskCode, and only the
 * first waiter for a key is told to start the request. One success or failure is then delivered to
 * every waiter and the list is cleared. Error text comes from passing code and message through two
 * ApiErrorHandler steps. All list access in the methods here happens while holding the callbackMap
 * lock.
 */
package cn.aldevia.base.model;

import android.util.SparseArray;

import cn.aldevia.api.base.ApiErrorHandler;
import cn.aldevia.api.model.common.Error;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public abstract class BaseModel {
    public static final int REQUEST_USER_INFO = 50;
    public static final String UNKNOWN_ERROR = XLinkErrorCodeHelper.getErrorCodeDescStr(400101);

    private final SparseArray<List<OnResponseCallback>> callbackMap;

    public BaseModel() {
        callbackMap = new SparseArray<>(64);
    }

    public <T> void onCommonError(int code, String msg, OnResponseCallback<T> callback) {
        showErrorDesc(code, msg, callback);
    }

    public void onCommonError(int maskCode, int code, String msg) {
        showErrorDesc(maskCode, code, msg);
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        synchronized (callbackMap) {
            callbackMap.clear();
        }
    }

    /**
     * Example: for maskCode 50, a first call with callback A returns true and the caller sends the
     * request; a second call with B before the reply returns false, and the reply reaches both. A
     * null callback is not queued but still gets true when none are waiting.
     */
    protected boolean putCallbackCache(int maskCode, OnResponseCallback callback) {
        synchronized (callbackMap) {
            List<OnResponseCallback> callbacks = getCallbacks(maskCode);

            boolean needRequestNetData = callbacks.size() <= 0; //true:请求网络数据；已有未返回的回调时不重复请求

            if (null != callback) callbacks.add(callback);

            return needRequestNetData;
        }
    }

    /**
     * Creates and stores an empty list on first use of a key; it takes no lock itself, so callers
     * here hold the callbackMap lock first.
     */
    protected List<OnResponseCallback> getCallbacks(int maskCode) {
        List<OnResponseCallback> callbacks = callbackMap.get(maskCode);
        if (callbacks == null) {
            callbacks = new ArrayList<>();
            callbackMap.put(maskCode, callbacks);
        }
        return callbacks;
    }

    protected void returnCallbackSuccess(int maskCode, Object obj) {
        synchronized (callbackMap) {
            List<OnResponseCallback> callbacks = getCallbacks(maskCode);

            for (int i = 0; i < callbacks.size(); i++) {
                callbacks.get(i).onSuccess(obj);
            }
            // Clearing after delivery makes the next putCallbackCache for this key return true and
            // start a new request.
            callbacks.clear();
        }
    }

    protected void returnCallbackFail(int maskCode, int code, String msg) {
        synchronized (callbackMap) {
            List<OnResponseCallback> callbacks = getCallbacks(maskCode);

            for (int i = 0; i < callbacks.size(); i++) {
                callbacks.get(i).onFailed(code, msg);
            }
            callbacks.clear();
        }
    }


    private <T> void showErrorDesc(int code, String msg, OnResponseCallback<T> callback) {
        String errorMsg = parseErrorMsg(code, msg);
        callback.onFailed(code, errorMsg);
    }

    private void showErrorDesc(int maskCode, int code, String msg) {
        String errorMsg = parseErrorMsg(code, msg);
        returnCallbackFail(maskCode, code, errorMsg);
    }

    public static String parseErrorMsg(int code, String msg) {
        Error error = new Error(msg, code);
        error = ApiErrorHandler.parseError(error);
        error = ApiErrorHandler.parseErrorWithModuleProcessor(null, error);
        return error.msg;
    }
}
