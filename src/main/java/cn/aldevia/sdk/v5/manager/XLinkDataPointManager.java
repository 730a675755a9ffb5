/*
 * Keeps per-product data point templates fetched from the cloud, stamps incoming data points with
 * their source and template info, and delivers updates to listeners on a handler thread.
 * getDataPointMetaInfo merges concurrent requests for the same product id into one task. When that
 * task completes, ProductTemplateListener builds or updates the template through
 * handleDataPointMetaData and passes the result to every waiting listener. updateDataPoints
 * applies the template, then posts a message that HandleAction delivers to the deprecated single
 * listener, the listener list and index-filtered observers. init must run before updateDataPoints,
 * because the handler is only created there.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.restful.XLinkRestfulEnum;
import cn.aldevia.restful.api.app.DeviceApi;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.handler.XHandlerable;
import cn.aldevia.sdk.common.handler.XLinkHandlerHelper;
import cn.aldevia.sdk.common.handler.XLooperable;
import cn.aldevia.sdk.common.handler.XMessageable;
import cn.aldevia.sdk.common.handler.XMsgHandleAction;
import cn.aldevia.sdk.core.model.DataPointValueType;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListener;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.listener.XLinkDataListener;
import cn.aldevia.sdk.v5.listener.XLinkDataPointObserver;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.module.http.XLinkGetDataPointTemplateTask;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 主要治理DataPoint
 */

public class XLinkDataPointManager {
    private static final String TAG = "XLinkDataPointManager";
    private static final int MSG_NOTIFY_DATA_POINT_UPDATE = 100;

    /**
     * Product id to (data point index to template point), written by handleDataPointMetaData and
     * read by applyDataPointsTemplate and the getters; the inner maps are plain HashMaps.
     */
    private final Map<String, Map<Integer, XLinkDataPoint>> mDataPointInfoMap = new ConcurrentHashMap<>();
    /**
     * Observer to the set of indices it watches; there is one entry per observer, so adding the
     * same observer again replaces its earlier index set.
     */
    private final Map<XLinkDataPointObserver, ObserverObject> mDataPointObservers = new ConcurrentHashMap<>();

    /**
     * Product id to listeners waiting on an in-flight template request, guarded by synchronizing
     * on this map; an empty list means no request is running for that id.
     */
    private final Map<String, List<TaskListener>> mRequestPids = new HashMap<>();
    /**
     * Guards template application together with posting the update message in updateDataPoints.
     */
    private final Object mLock = new Object();
    private XLinkDataListener mDataListener;
    /**
     * Created in init; stays null until then, and notifyDataListeners needs it.
     */
    private XHandlerable mHandler;

    /**
     * Copy-on-write, so HandleAction can iterate while other threads add or remove listeners.
     */
    private List<XLinkDataListener> mDataListeners = new CopyOnWriteArrayList<>();

    /**
     * Set only by the two-argument init; NOTIFY_ALL otherwise.
     */
    private XLinkDataPointPolicy mDefaultListenerPolicy = XLinkDataPointPolicy.NOTIFY_ALL;


    /**
     * Private; the single instance comes from getInstance.
     */
    private XLinkDataPointManager() {
    }

    /**
     * Binds the handler to the given looper and installs HandleAction, so update callbacks run on
     * that looper's thread.
     */
    public void init(XLooperable looperable) {
        mHandler = XLinkHandlerHelper.getInstance().getHandlerable(looperable);
        mHandler.setXHandleMsgAction(new HandleAction());
        XLinkHandlerHelper.getInstance().prepareLooperable(mHandler, mHandler.getXLooper());
    }

    public void init(XLooperable looperable, XLinkDataPointPolicy policy) {
        init(looperable);
        mDefaultListenerPolicy = policy;
    }

    // ==================================== dps update begin ======================================

    public void addXLinkDataPointObserver(List<Integer> indexList, XLinkDataPointObserver observer) {

        // A null or empty index list registers nothing and leaves any earlier registration of this
        // observer in place; duplicate indices collapse in the set.
        if (indexList != null && indexList.size() != 0) {
            Set<Integer> indexSet = new HashSet<>(indexList);
            ObserverObject object = new ObserverObject(indexSet);
            mDataPointObservers.put(observer, object);
        }
    }

    public void removeXLinkDataPointObserver(XLinkDataPointObserver observer) {
        mDataPointObservers.remove(observer);
    }

    /**
     * Null is ignored; the list allows duplicates, so adding the same listener twice makes it get
     * each update twice.
     */
    public void addDataListener(XLinkDataListener listener) {
        if (listener != null) {
            mDataListeners.add(listener);
        }
    }

    public void removeDataListener(XLinkDataListener listener) {
        if (listener != null) {
            mDataListeners.remove(listener);
        }
    }

    /**
     * This listener is called before the ones in mDataListeners.
     */
    @Deprecated
    public void setDataListener(XLinkDataListener listener) {
        mDataListener = listener;
    }

    /**
     * Mutates each point in place. A null device returns before even the source is stamped.
     */
    public void applyDataPointsTemplate(XDevice device, int from, Collection<? extends XLinkDataPoint> dps) {
        if (device == null) {
            return;
        }

        synchronized (mLock) {
            Map<Integer, XLinkDataPoint> templateMap = mDataPointInfoMap.get(device.getProductId());

            // With no template, or an empty one, points only get their source stamped.
            if (templateMap == null || templateMap.size() == 0) {
                // 如果当前没有模板信息，则不会继续应用模板信息
                for (XLinkDataPoint dataPoint : dps) {
                    dataPoint.setFromWhere(from);
                }

            } else {
                // 应用模板信息
                for (XLinkDataPoint point : dps) {
                    point.setFromWhere(from);
                    // The template is looked up by each point's own index, so points whose index
                    // the template lacks get a null lookup result.
                    point.applyInfo(templateMap.get(point.getIndex()));
                }
            }
        }
    }

    // 应用模板信息后，将更新的dps通知给监听器
    public void updateDataPoints(XDevice device, int from, Collection<? extends XLinkDataPoint> dps) {

        // mLock is reentrant, so the nested lock in applyDataPointsTemplate is fine; holding it
        // across apply and post keeps concurrent callers' messages in the order their templates
        // were applied.
        synchronized (mLock) {
            applyDataPointsTemplate(device, from, dps);

            // An empty collection posts nothing.
            if (dps.size() > 0) {
                XLog.d(TAG, null, "updateDataPoints from=", from, " for ",
                        device.getDeviceTag(), " dps=", Arrays.toString(dps.toArray()));
                // Copied into a new list, so later changes to the caller's collection do not alter
                // what listeners receive; the point objects themselves are shared.
                notifyDataListeners(device, from, new ArrayList<XLinkDataPoint>(dps));
            }
        }
    }

    @Deprecated
    public Collection<XLinkDataPoint> getDataPoints(XDevice device) {
        if (device != null) {
            // Returns the live values view of the stored template.
            return getProductTemplate(device.getProductId());
        }

        return null;
    }
    // ==================================== dps update end ========================================

    // ==================================== dp template request begin =============================

    public void getDataPointMetaInfo(String pid, TaskListener<List<XLinkDataPoint>> listener) {
        // A null pid is ignored and the listener is never called.
        if (pid != null) {
            boolean isProcessing = false;
            synchronized (mRequestPids) {
                List<TaskListener> listeners = mRequestPids.get(pid);

                // The first caller for a pid creates the list; a list emptied by a previous
                // completion or error falls through and starts a fresh request.
                if (listeners == null) {
                    listeners = new ArrayList<>();
                    mRequestPids.put(pid, listeners);
                } else if (listeners.size() > 0) {
                    isProcessing = true;
                    XLog.d(TAG, "getDataPointMetaInfo() called with exist pid and ignore = [" + pid + "]");
                }

                // 不论是否在获取当前信息，我们都需要加个监听器,避免重复发送请求
                listeners.add(listener);
            }
            // The task is started outside the lock, only by the caller that found no request in
            // flight.
            if (isProcessing) {
                return;
            }

            XLog.d(TAG, "getDataPointMetaInfo() called to handle pid = [" + pid + "]");
            XLinkGetDataPointTemplateTask task = XLinkGetDataPointTemplateTask.newBuilder()
                    .setProductId(pid)
                    .setListener(new ProductTemplateListener(pid))
                    .build();
            XLinkSDK.startTask(task);
        }
    }

    /**
     * The handler stays bound. A request still running finds no waiting listeners, but on
     * completion it still stores its template.
     */
    public void deinit() {
        mRequestPids.clear();
        mDataPointInfoMap.clear();
        mDataPointObservers.clear();
        mDataListener = null;
        mDataListeners.clear();
    }

    public boolean hasTemplate(String pid) {
        // True even for an empty template, which a response with no entries produces.
        return pid != null && mDataPointInfoMap.containsKey(pid);
    }

    /**
     * Returns the live values view, so templates fetched later show through; null for an empty pid
     * or an unknown product.
     */
    public Collection<XLinkDataPoint> getProductTemplate(String pid) {
        if (!StringUtil.isEmpty(pid)) {
            Map<Integer, XLinkDataPoint> templateMap = mDataPointInfoMap.get(pid);

            if (templateMap != null) {
                return templateMap.values();
            }
        }

        return null;
    }

    public Map<Integer, XLinkDataPoint> getProductTemplateDps(String pid) {
        if (!StringUtil.isEmpty(pid)) {
            // Returns the stored inner map itself, not a copy.
            return mDataPointInfoMap.get(pid);
        }

        return null;
    }

    /**
     * Null for an empty pid, an unknown product or an index absent from the template.
     */
    public XLinkDataPoint getTemplate(String pid, int index) {
        if (!StringUtil.isEmpty(pid)) {
            Map<Integer, XLinkDataPoint> templateMap = mDataPointInfoMap.get(pid);
            if (templateMap != null) {
                return templateMap.get(index);
            }
        }

        return null;
    }

    // ==================================== dp template request end ============================

    // ==================================== inner method begin =================================

    private void notifyDataListeners(XDevice device, int from, List<XLinkDataPoint> dps) {
        // The payload is delivered to HandleAction on the handler's thread.
        XMessageable message = XLinkHandlerHelper.getInstance().getMessageable(
                MSG_NOTIFY_DATA_POINT_UPDATE, new MsgObject(device, from, dps));

        mHandler.sendXMessage(message);
    }

    /**
     * Creates or updates the stored template for pid from the responses and returns separate
     * copies of the affected points in response order.
     */
    private List<XLinkDataPoint> handleDataPointMetaData(String pid, List<DeviceApi.DataPointsResponse> responses) {
        Map<Integer, XLinkDataPoint> templateMap = mDataPointInfoMap.get(pid);
        // 备份一份当前Response下的dps，用于返回信息
        List<XLinkDataPoint> result = new ArrayList<>(responses.size());

        if (templateMap == null) {
            // 之前模板信息为空，那么直接将获取到的模板信息放进去
            templateMap = new HashMap<>();
            // The map is registered before it is filled.
            mDataPointInfoMap.put(pid, templateMap);

            for (DeviceApi.DataPointsResponse response : responses) {
                short index = response.index;

                XLinkDataPoint templateDp = new XLinkDataPoint(index, 1);
                // 将response信息映射进templateDp中
                handleSingleDatapointMetaData(response, templateDp);

                // Stored under an int key because the map is keyed by Integer; a boxed Short key
                // would never match Integer lookups such as getTemplate.
                templateMap.put((int) index, templateDp);

                // A separate object built from the template, so the returned list does not hand
                // out the stored template instances.
                XLinkDataPoint retDp = new XLinkDataPoint(templateDp);
                retDp.applyInfo(templateDp);
                result.add(retDp);
            }
        } else {
            // 如果之前有部分信息，则将一些属性应用到dp中了，遍历更新即可
            for (DeviceApi.DataPointsResponse response : responses) {
                short index = response.index;

                XLinkDataPoint templateDp = templateMap.get((int) index);

                // Indices new in this response are added; indices missing from it keep their old
                // entries.
                if (templateDp == null) {
                    templateDp = new XLinkDataPoint(index, 1);
                    templateMap.put((int) index, templateDp);
                }
                // 将response信息映射进templateDp中
                handleSingleDatapointMetaData(response, templateDp);

                XLinkDataPoint retDp = new XLinkDataPoint(templateDp);
                retDp.applyInfo(templateDp);
                result.add(retDp);
            }
        }

        // 打印模板
        XLog.d(TAG, "-------> product template:" + pid);
        return result;
    }

    private void handleSingleDatapointMetaData(DeviceApi.DataPointsResponse src, XLinkDataPoint dst) {
        // Any response type not listed below leaves the type at this BYTE default.
        DataPointValueType valueType = DataPointValueType.BYTE;
        switch (src.type) {
            case BOOLEAN:
                valueType = DataPointValueType.BOOL;
                break;
            case BYTE:
                valueType = DataPointValueType.BYTE;
                break;
            case SHORT:
                valueType = DataPointValueType.SHORT;
                break;
            case INT:
                valueType = DataPointValueType.INT;
                break;
            case FLOAT:
                valueType = DataPointValueType.FLOAT;
                break;
            case STRING:
                valueType = DataPointValueType.STRING;
                break;
            case BYTE_ARRAY:
                valueType = DataPointValueType.BYTE_ARRAY;
                break;
            case U_SHORT:
                valueType = DataPointValueType.USHORT;
                break;
            case U_INT:
                valueType = DataPointValueType.UINT;
                break;
        }

        dst.setType(valueType);
        dst.setId(src.id);
        dst.setName(src.name);
        dst.setMax(src.max);
        dst.setMin(src.min);
        dst.setDescription(src.description);
        dst.setSymbol(src.symbol);
        dst.setCollect(src.isCollect);
        dst.setReadable(src.isRead);
        dst.setWritable(src.isWrite);
        dst.setIsSystem(src.isSystem);
        dst.setDefaultValue(src.defaultValue);
        dst.setExpression(src.expression);
        // 这里的source有可能是null需要过滤下
        dst.setSource((src.source != null ? src.source : XLinkRestfulEnum.DataPointSource.UNKNOWN).ordinal());
        dst.setFieldName(src.fieldName);

        // A null uiVisible leaves the point's existing value untouched, so on the update path an
        // old value survives.
        if (src.uiVisible != null) {
            XLinkDataPoint.UiVisible uiVisible = new XLinkDataPoint.UiVisible();
            uiVisible.mControl = src.uiVisible.control;
            uiVisible.mState = src.uiVisible.state;
            dst.setUiVisible(uiVisible);
        }

        // 当dp类型为boolean时，将类型设置为BOOL并将值初始化为false
        switch (src.type) {
            case BOOLEAN:
                // The first switch already set BOOL; this case adds the initial false value.
                dst.setType(DataPointValueType.BOOL);
                dst.setValue(false);
                break;
        }
    }
    // ==================================== inner method end ===================================

    // ==================================== inner class begin ==================================
    private static class LazyHolder {
        /**
         * Created on the first getInstance call; class initialization makes that creation
         * thread-safe.
         */
        private static final XLinkDataPointManager INSTANCE = new XLinkDataPointManager();
    }

    public static XLinkDataPointManager getInstance() {
        return LazyHolder.INSTANCE;
    }

    private static class ObserverObject {
        /**
         * Indices the observer watches, compared against each updated point's index.
         */
        Set<Integer> indices;

        public ObserverObject(Set<Integer> set) {
            indices = set;
        }
    }

    private static class MsgObject {
        List<XLinkDataPoint> dataPoints;
        XDevice device;
        int from;

        public MsgObject(XDevice device, int from, List<XLinkDataPoint> dataPoints) {
            this.dataPoints = dataPoints;
            this.device = device;
            this.from = from;
        }

    }

    /**
     * Runs on the handler's thread and returns true for every message id.
     */
    private static class HandleAction implements XMsgHandleAction {

        @Override
        public boolean handleMessage(XHandlerable xHandlerable, XMessageable xMessageable) {
            XLinkDataPointManager manager = getInstance();

            switch (xMessageable.getMsgId()) {
                case MSG_NOTIFY_DATA_POINT_UPDATE:
                    MsgObject object = (MsgObject) xMessageable.getObj();

                    XLog.d(TAG, null, "notify dps update for ", object.device.getDeviceTag(),
                            " dps = ", Arrays.toString(object.dataPoints.toArray()));

                    if (manager.mDataListener != null) {
                        manager.mDataListener.onDataPointUpdate(object.device, object.dataPoints);
                    }

                    for (XLinkDataListener dataListener : manager.mDataListeners) {
                        dataListener.onDataPointUpdate(object.device, object.dataPoints);
                    }

                    // With no observers, the per-observer filtering is skipped.
                    if (manager.mDataPointObservers.size() == 0) {
                        break;
                    }

                    for (XLinkDataPointObserver observer : manager.mDataPointObservers.keySet()) {
                        ObserverObject observerObject = manager.mDataPointObservers.get(observer);

                        // 遍历更新的dps中，是否包含关注的dp
                        List<XLinkDataPoint> retArray = new ArrayList<>();
                        for (XLinkDataPoint dataPoint : object.dataPoints) {
                            if (observerObject.indices.contains(dataPoint.getIndex())) {
                                retArray.add(dataPoint);
                            }
                        }

                        // 有包含，则返回包含的更新数据，其他不关注的数据则不返回
                        if (retArray.size() != 0) {
                            // Observers also receive the source code; the data listeners above do
                            // not.
                            observer.onDataPointUpdate(object.device, object.from, retArray);
                        }
                    }
                    break;
            }

            return true;
        }
    }

    /**
     * Relays one template task's callbacks to the listeners queued for productId.
     */
    private static class ProductTemplateListener extends TaskListenerAdapter<List<DeviceApi.DataPointsResponse>> {
        final String productId;

        public ProductTemplateListener(String id) {
            productId = id;
        }

        @Override
        public void onStart(Task<List<DeviceApi.DataPointsResponse>> task) {
            // The list is not cleared here, so the request stays marked in flight.
            synchronized (getInstance().mRequestPids) {
                List<TaskListener> listeners = getInstance().mRequestPids.get(productId);
                if (listeners != null && listeners.size() > 0) {
                    for (TaskListener listener : listeners) {
                        if (listener != null) {
                            listener.onStart(task);
                        }
                    }
                }
            }
        }

        @Override
        public void onError(Task<List<DeviceApi.DataPointsResponse>> task, Throwable throwable) {
            synchronized (getInstance().mRequestPids) {
                List<TaskListener> listeners = getInstance().mRequestPids.get(productId);

                if (listeners != null && listeners.size() > 0) {
                    // The list is copied and cleared before callbacks run, so a later
                    // getDataPointMetaInfo for this pid starts a new request instead of waiting
                    // forever.
                    List<TaskListener> waiting = new ArrayList<>(listeners);
                    listeners.clear();
                    for (TaskListener listener : waiting) {
                        if (listener != null) {
                            listener.onError(task, throwable);
                        }
                    }
                }
            }
        }

        @Override
        public void onComplete(Task<List<DeviceApi.DataPointsResponse>> task, List<DeviceApi.DataPointsResponse> responses) {
            // Templates are stored before any listener is notified, so callbacks can already read
            // them through getTemplate.
            List<XLinkDataPoint> retDps = getInstance().handleDataPointMetaData(productId, responses);

            synchronized (getInstance().mRequestPids) {
                List<TaskListener> listeners = getInstance().mRequestPids.get(productId);

                if (listeners != null && listeners.size() > 0) {
                    List<TaskListener> waiting = new ArrayList<>(listeners);
                    listeners.clear();
                    for (TaskListener listener : waiting) {
                        if (listener != null) {
                            listener.onComplete(task, retDps);
                        }
                    }
                }
            }
        }
    }

    // ==================================== inner class end ===================================

}
