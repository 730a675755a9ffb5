/*
 * Subscribes a device through the cloud in one or two steps. When no ticket is held, it first
 * submits a local get-ticket task; it then submits a subscribe task carrying the ticket and the
 * pairing session id and key looked up by the device MAC. Both child tasks run on this task's
 * executor queue and report through listeners that set this task's result or error. The ticket
 * survives between executions and is cleared when the subscribe fails with code 201603, so the
 * next execute fetches a new one. Both execute and onStop cancel any child task still referenced.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.local.XLinkLocalGetTicketTask;
import cn.aldevia.sdk.core.java.mqtt.CloudMQTTClientManager;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.model.XLinkCoreSubscribeResult;
import cn.aldevia.sdk.core.task.XLinkRetryUntilTimeoutTask;
import cn.aldevia.sdk.task.RetryUntilTimeoutTask;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.task.exception.CancellationException;

import java.util.Random;

/**
 * 通过云订阅设备
 *  1. 如果没有ticket，先从设备本地取得ticket
 *  2. 向云端订阅设备
 **/
public class XLinkCoreSubscribeCombineTask extends XLinkRetryUntilTimeoutTask<XLinkCoreSubscribeResult> {
    private static final String TAG = "XLinkCoreSubscribeCombineTask";

    /**
     * Comes from the builder or from a successful ticket fetch. It is nulled on error 201603 to
     * force a new fetch.
     */
    private XLinkCoreDevice coreDevice;
    /**
     * A random value in 0 to 9999, exposed through getMsgId.
     */
    private int msgId;
    private byte[] ticket;

    /**
     * Kept so the running child can be cancelled by execute or onStop.
     */
    private XLinkCoreSubscribeDeviceTask subscribeDeviceTask;
    private XLinkLocalGetTicketTask getTicketTask;

    public XLinkCoreSubscribeCombineTask(Builder builder) {
        super(builder);
        coreDevice = builder.coreDevice;
        ticket = builder.ticket;
        msgId = new Random().nextInt(10000);
        setTaskName(TAG);
    }

    /**
     * A null device fails at once with 400405. Otherwise any children from an earlier run are
     * cancelled first, so they cannot report into this run.
     */
    @Override
    public void execute() throws Exception {
        if(coreDevice == null){
            setError(new XLinkCoreException("device is null", 400405));
            return;
        }
        if(subscribeDeviceTask != null){
            subscribeDeviceTask.cancel();
            subscribeDeviceTask = null;
        }
        if(getTicketTask != null){
            getTicketTask.cancel();
            getTicketTask = null;
        }
        subscribeOrFetchTicket();
    }

    /**
     * Cancelling the children here makes their listeners receive CancellationException, which they
     * ignore, so a stopped task does not get a late error.
     */
    @Override
    public void onStop(Task<XLinkCoreSubscribeResult> task, Result<XLinkCoreSubscribeResult> result) {
        super.onStop(task, result);
        if(subscribeDeviceTask != null){
            subscribeDeviceTask.cancel();
            subscribeDeviceTask = null;
        }
        if(getTicketTask != null){
            getTicketTask.cancel();
            getTicketTask = null;
        }
    }

    /**
     * The child's listener copies the cloud-assigned device id onto coreDevice before completing
     * this task. A null result sets neither a result nor an error.
     */
    private void doSubscribe(final byte[] ticket){
        XLog.d(TAG, "doSubscribe: ticket=" + ByteUtil.bytesToHex(ticket) 
              + " depTimeout=" + getDependenceTimeout());
        short pairingSessionId = CoreDeviceHelper.getPairingSessionId(coreDevice.getMacAddress());
        byte[] pairingSessionKey = CoreDeviceHelper.getPairingSessionKey(coreDevice.getMacAddress());
        subscribeDeviceTask = XLinkCoreSubscribeDeviceTask.newBuilder()
                .setTicket(ticket)
                .setCoreDevice(coreDevice)
                .setPairingId(pairingSessionId)
                .setPairingKey(pairingSessionKey)
                .setListener(new TaskListenerAdapter<XLinkCoreSubscribeResult>(){
                    @Override
                    public void onError(Task<XLinkCoreSubscribeResult> task, Throwable throwable) {
                        if(!(throwable instanceof CancellationException)){
                            int code = XLinkErrorCodeHelper.getErrorCodeFromException(throwable);
                            // Clearing the ticket makes the next execute go through
                            // subscribeOrFetchTicket's fetch branch instead of reusing the
                            // rejected ticket.
                            if (code == 201603) {
                                XLog.d(TAG, "ticket invalid or error, get ticket again and retry");
                                XLinkCoreSubscribeCombineTask.this.ticket = null;
                            }
                            XLog.d(TAG, "do subscribe device fail with cloud state: "
                                            + CloudMQTTClientManager.getInstance().getCMConnectionState());
                            // Every non-cancellation error, including 201603, is passed up as this
                            // task's error.
                            setError(throwable);
                        }
                    }

                    @Override
                    public void onComplete(Task<XLinkCoreSubscribeResult> task, XLinkCoreSubscribeResult result) {
                        if(result != null){
                            coreDevice.setDeviceId(result.getDeviceId());
                            setResult(result);
                        }
                    }
                })
                .build();
        getExecutor().getTaskQueue().submit(subscribeDeviceTask);
    }

    /**
     * A non-empty held ticket skips the local fetch. A null or zero-length ticket triggers it.
     */
    private void subscribeOrFetchTicket() {
        if(this.ticket != null && this.ticket.length > 0){
            XLog.d(TAG, "ticket already get and try subscribe directly");
            doSubscribe(this.ticket);
        }else{
            XLog.d(TAG, "doGetTicket:");
            getTicketTask = ((XLinkLocalGetTicketTask.Builder) XLinkLocalGetTicketTask.newBuilder()
                    .setCoreDevice(coreDevice))
                    .setListener(new TaskListenerAdapter<byte[]>(){
                        @Override
                        public void onComplete(Task<byte[]> task, byte[] ticket) {
                            // A null or empty ticket fails this task with 400101 instead of
                            // subscribing. A good ticket is stored before the subscribe so that
                            // later executions can reuse it.
                            if (!ByteUtil.isEmpty(ticket)) {
                                XLog.d(TAG, "do get ticket success: " + ByteUtil.bytesToHex(ticket));
                                XLinkCoreSubscribeCombineTask.this.ticket = ticket;
                                doSubscribe(ticket);
                            }else{
                                XLog.d(TAG, "ticket is empty and try get ticket again");
                                setError(new XLinkCoreException("get ticket result emtpy",
                                        400101));
                            }
                        }

                        @Override
                        public void onError(Task<byte[]> task, Throwable throwable) {
                            if(!(throwable instanceof CancellationException)){
                                setError(throwable);
                            }
                        }
                    })
                    .build();
            getExecutor().getTaskQueue().submit(getTicketTask);
        }
    }
    
    public XLinkCoreDevice getCoreDevice() {
        return coreDevice;
    }

    /**
     * Both timeouts default to 0 unless the caller sets them.
     */
    public static class Builder extends RetryUntilTimeoutTask.Builder<XLinkCoreSubscribeCombineTask, Builder, XLinkCoreSubscribeResult>{
        private XLinkCoreDevice coreDevice;
        private byte[] ticket;

        private Builder(){
            setTimeout(0);
            setTotalTimeout(0);
        }

        public Builder setCoreDevice(XLinkCoreDevice coreDevice) {
            this.coreDevice = coreDevice;
            return this;
        }

        public Builder setTicket(byte[] ticket) {
            this.ticket = ticket;
            return this;
        }

        @Override
        public XLinkCoreSubscribeCombineTask build() {
            return new XLinkCoreSubscribeCombineTask(this);
        }
    }

    /**
     * The only way to get a Builder, since its constructor is private.
     */
    public static Builder newBuilder(){
        return new Builder();
    }

    public int getMsgId() {
        return msgId;
    }
}
