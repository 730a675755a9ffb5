/*
 * Keeps one pending task per connected local MQTT client, keyed by "ip:port", that fetches the
 * client's device info through the SDK operation handler. startTracking creates the task and
 * replaces any earlier one. On success the entry is dropped and the device manager is notified. On
 * most errors the fetch is retried after half a second, as long as the client is still connected
 * and the helper is not closed. closeAll cancels everything and blocks retries until reset is
 * called.
 */
package cn.aldevia.sdk.core.java.inner;

import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.data.Filterable;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.XLinkCoreSDK;
import cn.aldevia.sdk.core.XLinkOperationHandlerAdapter;
import cn.aldevia.sdk.core.bridge.OperationRequest;
import cn.aldevia.sdk.core.bridge.OperationResponse;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.mqtt.XLinkLocalMqttBroker;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ClientInfoHelper {
    private final static String logTag = "ClientInfoHelper";
    /**
     * closeAll sets it and reset clears it. The retry path checks it so that no new task starts
     * after closing.
     */
    private boolean closed = false;

    private static class ClientInfoTaskListener extends TaskListenerAdapter<XLinkCoreDevice> implements Filterable<String> {

        String ipPort;

        ClientInfoTaskListener(String ipPort) {
            this.ipPort = ipPort;
        }

        @Override
        public void onComplete(Task<XLinkCoreDevice> task, XLinkCoreDevice result) {
            XLog.d(logTag,"success get [ip:port] = " + ipPort + " \ndeviceInfo = " + result);
            // The entry is cancelled and removed before the device manager is notified, so
            // hasClient is already false when that notification runs.
            getInstance().stopTracking(ipPort);
            XLinkCoreDeviceManager.getInstance().notifyClientInfoObtained(ipPort, result);
        }

        @Override
        public void onError(Task<XLinkCoreDevice> task, Throwable error) {
            XLinkCoreException coreException = XLinkErrorCodeHelper.wrapXLinkCoreException(error);
            // Codes 400207 and 300102 end handling with no retry and leave the map entry in place.
            // Any other code removes the entry and may retry.
            switch (coreException.getErrorCode()) {
                // 发送获取子设备失败，返回正常逻辑处理
                case 400207:
                    XLog.w(logTag,coreException, "try get client info fail cause topic publish fail");
                    break;
                case 300102:
                    break;
                // 获取不到子设备的信息，尝试重试
                default:
                    // With the failed entry removed first, startTracking finds no earlier task to
                    // cancel during the retry.
                    getInstance().clientTasks.remove(ipPort);
                    // 延迟一段时间后再进行重试
                    try {
                        // The sleep runs on whichever thread delivers the error callback and holds
                        // it for 500 ms before the retry.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Retries only while the broker still reports the client as connected and
                    // closeAll has not run. Otherwise stopTracking clears any entry that was added
                    // in the meantime.
                    if (XLinkLocalMqttBroker.getInstance().isClientConnected(ipPort) && !getInstance().closed) {
                        getInstance().startTracking(ipPort);
                        XLog.d(logTag,"[ip:port] = " + ipPort + ",client for getting device fail and try restart getting again");
                    } else {
                        XLog.d(logTag,"[ip:port] = " + ipPort + ",client not exist and do nothing");
                        getInstance().stopTracking(ipPort);
                    }
                    break;
            }
        }

        @Override
        public boolean isMatch(String ipPort) {
            // Matches on the exact "ip:port" string, so filtering through Filterable selects only
            // this client's listener.
            return this.ipPort.equals(ipPort);
        }
    }

    private static class Holder {
        private static final ClientInfoHelper instance = new ClientInfoHelper();
    }

    public static ClientInfoHelper getInstance() {
        return Holder.instance;
    }

    /**
     * Re-enables retries after closeAll. Cancelled tasks are not restored; each client must be
     * tracked again.
     */
    void reset() {
        closed = false;
    }

    void closeAll() {
        closed = true;
        // closed is set before this loop, so error callbacks caused by these cancellations do not
        // start replacement tasks.
        for (Task task : clientTasks.values()) {
            if (task != null) {
                task.cancel();
            }
        }
        clientTasks.clear();
    }

    private ClientInfoHelper() {
    }

    private Map<String, Task> clientTasks = new ConcurrentHashMap<>();


    boolean hasClient(String ipPort) {
        // Null or empty keys get an answer here because ConcurrentHashMap.containsKey throws on a
        // null key.
        if (StringUtil.isEmpty(ipPort)) {
            return false;
        }
        return clientTasks.containsKey(ipPort);
    }

    /**
     * When no task can be created, for example because the client is not connected, this returns
     * false and leaves the map untouched. Any existing task is kept.
     */
    boolean startTracking(String ipPort) {
        Task task = createClientInfoTask(ipPort);
        if (task != null) {
            // put returns the task it replaced. Cancelling that task keeps at most one live fetch
            // per client.
            Task originTask = clientTasks.put(ipPort, task);
            if (originTask != null) {
                originTask.cancel();
            }
            return true;
        }
        return false;
    }


    void stopTracking(String ipPort) {
        // A client with no entry is ignored.
        Task task = clientTasks.get(ipPort);
        if (task != null) {
            task.cancel();
            clientTasks.remove(ipPort);
        }
    }

    private Task createClientInfoTask(String ipPort) {
        XLinkOperationHandlerAdapter op = XLinkCoreSDK.getInstance().getOperationHandler();
        // With no operation handler or no connected client, there is no task; startTracking treats
        // null as failure.
        if (op == null || !XLinkLocalMqttBroker.getInstance().isClientConnected(ipPort)) {
            return null;
        }

        XLog.d(logTag,"obtain client info for:" + ipPort);

        ClientInfoTaskListener listener = new ClientInfoTaskListener(ipPort);

        OperationRequest oq = OperationRequest.obtain()
                .setTaskListener(listener)
                .setSingleObject(ipPort);

        // The task is read out of the response before recycle is called, and the response is not
        // used after that.
        OperationResponse response = op.handleOperationRequest(1, oq);
        Task task = response.task;

        response.recycle();

        return task;
    }
}
