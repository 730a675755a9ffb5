/*
 * Runs local pairing as two child tasks in sequence: a pairing handshake built from the ticket,
 * pin code and device, then the pairing task itself, each submitted to this task's executor queue.
 * A non-null session id from the handshake starts the pairing step, and the pairing result becomes
 * this task's result. Errors from either child are forwarded, except cancellations. The child
 * references are shared by execute, the listeners and onStop, so a running child can be cancelled
 * when this task restarts or stops.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.model.XLinkCorePairingResult;
import cn.aldevia.sdk.core.task.XLinkTask;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.task.exception.CancellationException;

public class XLinkLocalPairingCombineTask extends XLinkTask<XLinkCorePairingResult> {
    public static final String LOG_TAG = "XLinkLocalPairingCombineTask";

    private byte[] ticket;
    private byte[] pinCode;
    private XLinkCoreDevice coreDevice;
    private XLinkLocalPairingHandshakeTask handshakeTask;
    private XLinkLocalPairingTask pairingTask;


    private XLinkLocalPairingCombineTask(Builder builder) {
        super(builder);
        ticket = builder.ticket;
        pinCode = builder.pinCode;
        coreDevice = builder.coreDevice;
        setTaskName("XLinkLocalPairingCombineTask");
    }

    @Override
    public void execute() throws Exception {
        // Neither child can be built without a device, so the task fails at once.
        if (coreDevice == null) {
            setError(new XLinkCoreException("device is null", 400405));
            return;
        }
        // Children left over from an earlier run are cancelled and dropped before a new handshake
        // starts, so an old child cannot keep running alongside the new one.
        if(handshakeTask != null) {
            handshakeTask.cancel();
            handshakeTask = null;
        }
        if(pairingTask != null) {pairingTask.cancel();pairingTask=null;}
        startHandshake();
    }

    @Override
    public void onStop(Task<XLinkCorePairingResult> task, Task.Result<XLinkCorePairingResult> result) {
        super.onStop(task, result);
        // Stopping this task cancels whichever child is still running; the CancellationException
        // each child then reports is filtered out by the listeners and does not overwrite this
        // task's outcome.
        if(handshakeTask != null) { handshakeTask.cancel();handshakeTask=null;}
        if(pairingTask != null) {pairingTask.cancel();pairingTask=null;}
    }

    private void startHandshake() {
        XLinkLocalPairingHandshakeTask.Builder handshakeTaskBuilder = XLinkLocalPairingHandshakeTask.newBuilder()
                .setTicket(ticket)
                .setPinCode(pinCode)
                .setCoreDevice(coreDevice);
        handshakeTaskBuilder.setListener(new TaskListenerAdapter<String>() {
            @Override
            public void onError(Task<String> task, Throwable error) {
                // Cancellation is expected when execute or onStop cancels the child, so only other
                // errors fail the combine task.
                if (!(error instanceof CancellationException)) {
                    XLinkLocalPairingCombineTask.this.setError(error);
                }
            }

            @Override
            public void onComplete(Task<String> task, String localSessionId) {
                // A null session id neither starts pairing nor sets an error, so this path gives
                // the combine task no outcome.
                if(localSessionId != null) {
                    startPairing();
                }
            }
        });
        handshakeTask = handshakeTaskBuilder.build();
        getExecutor().getTaskQueue().submit(handshakeTask);
    }

    private void startPairing() {
        XLinkLocalPairingTask.Builder pairingTaskBuilder = XLinkLocalPairingTask.newBuilder()
                .setCoreDevice(coreDevice);
        TaskListenerAdapter<XLinkCorePairingResult> listener = new TaskListenerAdapter<XLinkCorePairingResult>() {
            @Override
            public void onError(Task<XLinkCorePairingResult> task, Throwable error) {
                if (!(error instanceof CancellationException)) {
                    XLinkLocalPairingCombineTask.this.setError(error);
                }
            }

            @Override
            public void onComplete(Task<XLinkCorePairingResult> task, XLinkCorePairingResult result) {
                if (result != null) {
                    XLinkLocalPairingCombineTask.this.setResult(result);
                }
            }
        };
        pairingTaskBuilder.setListener(listener);
        pairingTask = pairingTaskBuilder.build();
        getExecutor().getTaskQueue().submit(pairingTask);
    }


    public byte[] getTicket() {
        return ticket;
    }

    public XLinkCoreDevice getCoreDevice() {
        return coreDevice;
    }

    public static XLinkLocalPairingCombineTask.Builder newBuilder() {
        return new XLinkLocalPairingCombineTask.Builder();
    }

    public static class Builder extends Task.Builder<XLinkLocalPairingCombineTask, Builder, XLinkCorePairingResult> {
        private byte[] ticket;
        private byte[] pinCode;
        private XLinkCoreDevice coreDevice;

        private Builder() {
            setTimeout(0);
        }

        public Builder setTicket(byte[] ticket) {
            this.ticket = ticket;
            return this;
        }

        public Builder setPinCode(byte[] pinCode) {
            this.pinCode = pinCode;
            return this;
        }

        public Builder setCoreDevice(XLinkCoreDevice coreDevice) {
            this.coreDevice = coreDevice;
            return this;
        }

        @Override
        public XLinkLocalPairingCombineTask build() {
            return new XLinkLocalPairingCombineTask(this);
        }
    }
}
