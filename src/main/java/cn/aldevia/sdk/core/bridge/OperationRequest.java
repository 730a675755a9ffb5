/*
 * Carries one operation request: a device, a task listener, one payload object, keyed parameters
 * and a few flags. Instances come only from obtain(), because the constructor is private. obtain()
 * takes an instance from a static pool or builds a new one. recycle() clears the instance and
 * pushes it back onto that pool. The pool is a singly linked stack threaded through the next field
 * and holds at most 50 entries. Both methods change it only while holding sPoolLock. Setters
 * return this so calls can be chained, and toString renders the request as JSON text for logging.
 */
package cn.aldevia.sdk.core.bridge;

import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.json.JSONArray;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.task.TaskListener;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperationRequest {
    /**
     * sPool is the top of the stack and sPoolSize counts its entries. Both are shared across all
     * threads that call obtain() or recycle().
     */
    private static final Object sPoolLock = new Object();
    private static final int MAX_POOL_SIZE = 50;
    private static int sPoolSize;
    private static OperationRequest sPool;

    public static final String KEY_TICKET = "KEY_TICKET";
    public static final String KEY_PINCODE = "KEY_PINCODE";
    private TaskListener taskListener;
    private XLinkCoreDevice xLinkCoreDevice;
    private Map<String, Object> params;
    private Object singleObject;
    private boolean requestRecycle;
    public boolean isRequestNotExecute;
    public boolean cancelDebugLog;
    public int arg;
    // 用于对象池
    private OperationRequest next;

    public static OperationRequest obtain() {
        synchronized (sPoolLock) {
            OperationRequest request = sPool;
            if (request != null) {
                sPool = request.next;
                request.next = null;
                // A reused instance comes back with requestRecycle already set. recycle()
                // therefore returns early for it until setRequestRecycle(false) clears the flag.
                request.requestRecycle = true;
                sPoolSize--;
                return request;
            }
        }
        // Empty pool: a new instance starts with requestRecycle false, so its first recycle()
        // clears it and puts it in the pool.
        return new OperationRequest();
    }

    private OperationRequest() {
    }

    public void recycle() {
        // recycle() sets this flag below, so a second call on the same object returns here and
        // cannot push it onto the pool twice.
        if (requestRecycle) {
            return;
        }
        isRequestNotExecute = false;
        xLinkCoreDevice = null;
        taskListener = null;
        singleObject = null;
        requestRecycle = true;
        cancelDebugLog = false;
        // The map is emptied but kept, so a reused request needs no new HashMap. arg is left
        // unchanged here.
        if (params != null) {
            params.clear();
        }

        synchronized (sPoolLock) {
            // When the pool already holds 50 requests, this one is simply not kept.
            if (sPoolSize < MAX_POOL_SIZE) {
                next = sPool;
                sPool = this;
                sPoolSize++;
            }
        }
    }

    public OperationRequest setXLinkCoreDevice(XLinkCoreDevice device) {
        this.xLinkCoreDevice = device;
        return this;
    }

    public OperationRequest setTaskListener(TaskListener taskListener) {
        this.taskListener = taskListener;
        return this;
    }

    public OperationRequest setSingleObject(Object object) {
        this.singleObject = object;
        return this;
    }

    public OperationRequest putParam(String key, Object object) {
        // The map is created on the first putParam. Putting an existing key replaces its earlier
        // value.
        if (params == null) {
            params = new HashMap<>();
        }

        params.put(key, object);
        return this;
    }

    public OperationRequest setRequestNotExecute(boolean requestNotExecute) {
        isRequestNotExecute = requestNotExecute;
        return this;
    }

    public OperationRequest setRequestRecycle(boolean requestRecycle) {
        this.requestRecycle = requestRecycle;
        return this;
    }

    public OperationRequest setCancelDebugLog(boolean cancelDebugLog) {
        this.cancelDebugLog = cancelDebugLog;
        return this;
    }

    public OperationRequest setArg(int arg) {
        this.arg = arg;
        return this;
    }

    public XLinkCoreDevice getXLinkCoreDevice() {
        return xLinkCoreDevice;
    }

    public TaskListener getTaskListener() {
        return taskListener;
    }

    /**
     * The Class argument only fixes R at the call site. Nothing checks the listener's real type at
     * run time.
     */
    @SuppressWarnings("unchecked")
    public <R> TaskListener<R> getSingleTypeTaskListener(Class<R> cls) {
        return taskListener;
    }

    @SuppressWarnings("unchecked")
    public <LR> TaskListener<List<LR>> getListTypeTaskListener(Class<LR> cls) {
        return taskListener;
    }

    /**
     * The caller chooses T. A wrong choice shows up as a ClassCastException where the result is
     * used, not inside this method.
     */
    @SuppressWarnings("unchecked")
    public <T> T getSingleObject() {
        return (T) singleObject;
    }

    /**
     * Returns null both when no parameter was ever put and when the key is absent.
     */
    @SuppressWarnings("unchecked")
    public <V> V getParam(String key) {
        return params == null ? null : (V) params.get(key);
    }

    @Override
    public String toString() {
        JsonBuilder builder = new JsonBuilder();
        if (xLinkCoreDevice != null) {
            builder.put("device", xLinkCoreDevice.getDeviceTag());
        }

        if (taskListener != null) {
            builder.put("listener", taskListener.getClass().getSimpleName());
        }

        builder.put("isRequestNotExecute", isRequestNotExecute)
                .put("isRequestRecycle", requestRecycle)
                .put("params", params);

        if (singleObject != null) {
            if (singleObject instanceof Collection) {
                JSONArray array = new JSONArray();
                for (Object o : ((Collection) singleObject)) {
                    array.put(String.valueOf(o));
                }

                builder.put("object", array);
            } else if (singleObject.getClass().isArray()) {
                JSONArray array = new JSONArray();
                int len = Array.getLength(singleObject);
                for (int i = 0; i < len; i++) {
                    Object o = Array.get(singleObject, i);
                    array.put(String.valueOf(o));
                }

                builder.put("object", array);
            } else {
                builder.put("object", String.valueOf(singleObject));
            }
        }
        return builder.toString();
    }
}
