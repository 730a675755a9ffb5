/*
 * Runs one trigger operation (execute, add, remove, update or query) against a gateway device over
 * a local or a cloud channel, and reports the outcome as a list of triggers. A Builder collects
 * the action, trigger, query parameters and replace-contents flag, and the constructor copies them
 * into the task. The base class's local and cloud hooks both go through dispatchAction, which
 * builds the matching lower-level task for the current device and attaches a listener. The
 * listeners turn the inner task's result or error into this task's own result or error:
 * single-trigger actions yield a one-element list holding mTrigger, while GET yields the fetched
 * list.
 */
package cn.aldevia.sdk.v5.module.gateway;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.java.cloud.XLinkGatewayCloudAddOrUpdateTriggerTask;
import cn.aldevia.sdk.core.java.cloud.XLinkGatewayCloudExecuteTriggerTask;
import cn.aldevia.sdk.core.java.cloud.XLinkGatewayCloudGetTriggerTask;
import cn.aldevia.sdk.core.java.cloud.XLinkGatewayCloudRemoveTriggerTask;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalAddOrUpdateTriggerTask;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalExecuteTriggerTask;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalGetTriggerTask;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalRemoveTriggerTask;
import cn.aldevia.sdk.core.model.GatewayQueryParams;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.model.XLinkTrigger;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.module.XLinkGatewaySendPolicyTask;
import cn.aldevia.sdk.v5.util.XLinkGatewayDeviceHelper;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.List;

/**
 * The result type is a list even for single-trigger actions, so callers read every outcome the
 * same way.
 */
public class XLinkGatewayTriggerHandleTask extends XLinkGatewaySendPolicyTask<List<XLinkTrigger>> {
    private static final String TAG = "XLinkGatewayTriggerHandleTask";

    /**
     * Selects which lower-level task is built; a null value is reported as an error in onStart.
     */
    private HandleTriggerAction mAction;
    /**
     * Needed by every action except GET: execute and remove send only its id, add and update send
     * the whole object, and all four hand it back as the result.
     */
    private XLinkTrigger mTrigger;
    /**
     * Read only by GET and forwarded unchanged to the get-trigger task.
     */
    private GatewayQueryParams mQueryParams;
    /**
     * Forwarded only to the add and update tasks; it is false unless setNotReplaceContents() was
     * called, since a Java boolean field defaults to false.
     */
    private boolean mIsNotReplaceContent;

    public static final class Builder extends XLinkGatewaySendPolicyTask.Builder<XLinkGatewayTriggerHandleTask, Builder, List<XLinkTrigger>> {
        private HandleTriggerAction mAction;
        private XLinkTrigger mTrigger;
        private GatewayQueryParams mQueryParams;
        private boolean mIsNotReplaceContent;

        /**
         * Private, so builders come only from newBuilder().
         */
        private Builder() {
        }

        public Builder setTrigger(XLinkTrigger trigger) {
            mTrigger = trigger;
            return this;
        }

        public Builder setAction(HandleTriggerAction action) {
            mAction = action;
            return this;
        }

        /**
         * This setter and setReplaceContents() write the same flag, so whichever is called last
         * decides it.
         */
        public Builder setNotReplaceContents() {
            mIsNotReplaceContent = true;
            return this;
        }

        public Builder setReplaceContents() {
            mIsNotReplaceContent = false;
            return this;
        }

        public Builder setQueryParams(GatewayQueryParams queryParams) {
            mQueryParams = queryParams;
            return this;
        }

        @Override
        public XLinkGatewayTriggerHandleTask build() {
            return new XLinkGatewayTriggerHandleTask(this);
        }
    }

    /**
     * Copies each builder field, so later setter calls on the same builder do not change this
     * task.
     */
    public XLinkGatewayTriggerHandleTask(Builder builder) {
        super(builder);
        this.mAction = builder.mAction;
        this.mTrigger = builder.mTrigger;
        this.mQueryParams = builder.mQueryParams;
        this.mIsNotReplaceContent = builder.mIsNotReplaceContent;

        // The task name matches the log tag used throughout this class.
        setTaskName(TAG);
    }

    /**
     * Runs the base start first, then flags a missing action with error code 400602.
     */
    @Override
    public void onStart(Task<List<XLinkTrigger>> task) {
        super.onStart(task);
        if (null == mAction) {
            setError(new XLinkCoreException("param action is null", 400602));
        }
    }

    /**
     * The local and cloud hooks differ only in the flag passed on, which picks the Local or Cloud
     * variant of each inner task.
     */
    @Override
    protected Task doLocal(@NotNull XLinkCoreDevice device) {
        return dispatchAction(device, mAction, true);
    }

    @Override
    protected Task doCloud(@NotNull XLinkCoreDevice device) {
        return dispatchAction(device, mAction, false);
    }

    /**
     * Switches on the mAction field rather than the action parameter; both callers pass that same
     * field. It returns null for an unlisted action, after recording error 400105.
     */
    private Task dispatchAction(@NotNull XLinkCoreDevice device, @NotNull HandleTriggerAction action, boolean local) {
        // Guards against a null trigger here only so that the log line can be built; the execute,
        // remove, add and update paths still dereference mTrigger.
        XLog.d(TAG, action + " trigger=" + (mTrigger != null ? mTrigger.getName() : "null") + " from gateway=" + device.getDeviceTag());
        Task task = null;
        switch (mAction) {
            case TRIGGER:
                task = doExecute(local);
                break;
            case ADD:
                task = doAdd(local);
                break;
            case REMOVE:
                task = doRemove(local);
                break;
            case UPDATE:
                task = doUpdate(local);
                break;
            case GET:
                task = doGet(local);
                break;
            default:
                setError(new XLinkCoreException("action not supported", 400105));
                break;
        }
        return task;
    }

    /**
     * Sends only the trigger id; on success the result list holds mTrigger as it was given.
     */
    private Task doExecute(boolean local) {
        Task task;
        if (local) {
            task = XLinkGatewayLocalExecuteTriggerTask.newBuilder()
                    .setCoreDevice(getDevice())
                    .setTriggerId(mTrigger.getId())
                    .setListener(new TriggerModifyListener(HandleTriggerAction.TRIGGER))
                    .build();
        } else {
            task = XLinkGatewayCloudExecuteTriggerTask.newBuilder()
                    .setCoreDevice(getDevice())
                    .setTriggerId(mTrigger.getId())
                    .setListener(new TriggerModifyListener(HandleTriggerAction.TRIGGER))
                    .build();
        }
        return task;
    }

    /**
     * The only path that uses TriggerSyncListener, because the inner task returns a list of
     * triggers rather than an Integer.
     */
    private Task doGet(boolean local) {
        Task task;
        if (local) {
            task = XLinkGatewayLocalGetTriggerTask.newBuilder()
                    .setCoreDevice(getDevice())
                    .setQueryParams(mQueryParams)
                    .setListener(new TriggerSyncListener())
                    .build();
        } else {
            task = XLinkGatewayCloudGetTriggerTask.newBuilder()
                    .setCoreDevice(getDevice())
                    .setQueryParams(mQueryParams)
                    .setListener(new TriggerSyncListener())
                    .build();
        }
        return task;
    }

    /**
     * Uses the same add-or-update task type as doAdd; the inner task is told which operation to
     * perform through setAction(UPDATE).
     */
    private Task doUpdate(boolean local) {
        Task task;
        if (local) {
            task = XLinkGatewayLocalAddOrUpdateTriggerTask.newBuilder()
                    .setCoreDevice(getDevice())
                    .setAction(HandleTriggerAction.UPDATE)
                    .setTrigger(mTrigger)
                    .setIsNotReplaceContent(mIsNotReplaceContent)
                    .setListener(new TriggerModifyListener(HandleTriggerAction.UPDATE))
                    .build();
        } else {
            task = XLinkGatewayCloudAddOrUpdateTriggerTask.newBuilder()
                    .setCoreDevice(getDevice())
                    .setAction(HandleTriggerAction.UPDATE)
                    .setTrigger(mTrigger)
                    .setIsNotReplaceContent(mIsNotReplaceContent)
                    .setListener(new TriggerModifyListener(HandleTriggerAction.UPDATE))
                    .build();
        }
        return task;
    }

    /**
     * Like doExecute, this needs only the trigger id, and mTrigger itself is returned on success.
     */
    private Task doRemove(boolean local) {
        Task task;
        if (local) {
            task = XLinkGatewayLocalRemoveTriggerTask.newBuilder()
                    .setCoreDevice(getDevice())
                    .setTriggerId(mTrigger.getId())
                    .setListener(new TriggerModifyListener(HandleTriggerAction.REMOVE))
                    .build();
        } else {
            task = XLinkGatewayCloudRemoveTriggerTask.newBuilder()
                    .setCoreDevice(getDevice())
                    .setTriggerId(mTrigger.getId())
                    .setListener(new TriggerModifyListener(HandleTriggerAction.REMOVE))
                    .build();
        }
        return task;
    }

    /**
     * The inner task's Integer result becomes the new trigger's id, which TriggerModifyListener
     * writes into mTrigger.
     */
    private Task doAdd(boolean local) {
        Task task;
        if (local) {
            task = XLinkGatewayLocalAddOrUpdateTriggerTask.newBuilder()
                    .setCoreDevice(getDevice())
                    .setAction(HandleTriggerAction.ADD)
                    .setTrigger(mTrigger)
                    .setIsNotReplaceContent(mIsNotReplaceContent)
                    .setListener(new TriggerModifyListener(HandleTriggerAction.ADD))
                    .build();
        } else {
            task = XLinkGatewayCloudAddOrUpdateTriggerTask.newBuilder()
                    .setCoreDevice(getDevice())
                    .setAction(HandleTriggerAction.ADD)
                    .setTrigger(mTrigger)
                    .setIsNotReplaceContent(mIsNotReplaceContent)
                    .setListener(new TriggerModifyListener(HandleTriggerAction.ADD))
                    .build();
        }
        return task;
    }

    /**
     * Handles the Integer-result inner tasks for execute, add, remove and update; the action
     * captured at construction selects the log text and the ADD-only id assignment.
     */
    private class TriggerModifyListener extends TaskListenerAdapter<Integer> {
        private HandleTriggerAction mAction;

        public TriggerModifyListener(@NotNull HandleTriggerAction action) {
            this.mAction = action;
        }

        @Override
        public void onError(Task<Integer> task, Throwable throwable) {
            // Every listed action logs its own message and then forwards the same throwable as
            // this task's error; any other action is ignored.
            switch (mAction) {
                case ADD:
                    XLog.d(TAG, "add trigger fail:" + throwable);
                    setError(throwable);
                    break;
                case REMOVE:
                    XLog.d(TAG, "remove trigger fail:" + throwable);
                    setError(throwable);
                    break;
                case UPDATE:
                    XLog.d(TAG, "update trigger fail:" + throwable);
                    setError(throwable);
                    break;
                case TRIGGER:
                    XLog.d(TAG, "execute trigger fail:" + throwable);
                    setError(throwable);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onComplete(Task<Integer> task, Integer result) {
            // For example, if the inner add task completes with 17, mTrigger's id becomes 17 and
            // the result is a one-element list holding that trigger; the other actions return
            // mTrigger without changing it.
            switch (mAction) {
                case ADD:
                    XLog.d(TAG, "add trigger success");
                    mTrigger.setId(result);
                    setResult(Collections.singletonList(mTrigger));
                    break;
                case REMOVE:
                    XLog.d(TAG, "remove trigger success");
                    setResult(Collections.singletonList(mTrigger));
                    break;
                case UPDATE:
                    XLog.d(TAG, "update trigger success");
                    setResult(Collections.singletonList(mTrigger));
                    break;
                case TRIGGER:
                    XLog.d(TAG, "execute trigger success");
                    setResult(Collections.singletonList(mTrigger));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles the list-returning get-trigger task for both local and cloud queries.
     */
    private class TriggerSyncListener extends TaskListenerAdapter<List<XLinkTrigger>> {
        @Override
        public void onError(Task<List<XLinkTrigger>> task, Throwable throwable) {
            XLog.d(TAG, "get trigger fail:" + throwable);
            setError(throwable);
        }

        @Override
        public void onComplete(Task<List<XLinkTrigger>> task, List<XLinkTrigger> result) {
            XLog.d(TAG, "get trigger success：" + result);
            // The fetched list is passed through the gateway helper before it is delivered, so
            // callers receive the same list object after that step.
            XLinkGatewayDeviceHelper.applyTriggerDataPointsInfo(result);
            setResult(result);
        }
    }

    /**
     * Entry point for building this task, since the Builder constructor is private.
     */
    public static Builder newBuilder() {
        return new Builder();
    }
}
