/*
 * Runs one share-invitation operation against the REST API as a task that retries until its
 * timeout. The builder supplies an invite code, an action and optionally a user id. onStart fills
 * a missing user id from the logged-in user and rejects bad input; execute then picks the endpoint
 * for the action and enqueues the call. The inner callback completes the task, setting the invite
 * code as the result on success or a wrapped error on failure. onRetry decides whether a failure
 * is tried again.
 */
package cn.aldevia.sdk.v5.module.share;

import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.restful.api.app.DeviceApi;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.http.SimpleHttpCallback;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.task.XLinkRetryUntilTimeoutTask;
import cn.aldevia.sdk.task.RetryUntilTimeoutTask;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.v5.base.RestHttpRunnable;
import cn.aldevia.sdk.v5.manager.XLinkUserManager;

public class XLinkHandleShareDeviceTask extends XLinkRetryUntilTimeoutTask<String> {

    private static final String TAG = "XLinkHandleShareDeviceT";

    /**
     * ACCEPT and ACCEPT_QRCODE go to the same accept endpoint. DELETE calls the share-record
     * deletion endpoint instead of answering an invitation.
     */
    public enum Action {
        ACCEPT,
        DENY,
        CANCEL,
        DELETE,
        ACCEPT_QRCODE
    }

    private int uid;
    private String inviteCode;
    private Action action;

    /**
     * Copies the builder's values, so changing the builder after build does not affect this task.
     */
    protected XLinkHandleShareDeviceTask(Builder builder) {
        super(builder);
        this.inviteCode = builder.inviteCode;
        this.action = builder.action;
        this.uid = builder.uid;

        setTaskName(TAG);
    }

    /**
     * Each check returns right after setError, so only the first failing condition is reported,
     * checked in the order user id, invite code, action.
     */
    @Override
    public void onStart(Task<String> task) {
        super.onStart(task);

        // A uid of 0 or below counts as not given, so the logged-in user's id is tried. If that is
        // also 0 or below, the task fails with 400601.
        if (uid <= 0) {
            uid = XLinkUserManager.getInstance().getUid();
        }
        if (uid <= 0) {
            setError(new XLinkCoreException("invalid userId:", 400601));
            return;
        }
        if (inviteCode == null) {
            setError(new XLinkCoreException("invite code is null", 400603));
            return;
        }
        if (action == null) {
            setError(new XLinkCoreException("Action is null", 400602));
            return;
        }
    }

    @Override
    public void execute() throws Exception {
        // Each branch only enqueues the HTTP call and returns. The task finishes later, when
        // TaskHttpCallback sets a result or an error.
        switch (action) {
            case DENY:
                denyShare(inviteCode);
                break;
            case CANCEL:
                cancelShare(inviteCode);
                break;
            case DELETE:
                deleteShare(inviteCode);
                break;
            case ACCEPT:
            case ACCEPT_QRCODE:
                acceptShare(inviteCode);
                break;
        }
    }

    private void cancelShare(String inviteCode) {
        new RestHttpRunnable<>(XLinkRestful.getApplicationApi().shareDeviceCancel(
                new DeviceApi.ShareDeviceCancelRequest(inviteCode)))
                .enqueue(new TaskHttpCallback<>("doCancelShareRequest", inviteCode));
    }

    private void deleteShare(String inviteCode) {
        new RestHttpRunnable<>(XLinkRestful.getApplicationApi().deleteDeviceShareRecord(inviteCode))
                .enqueue(new TaskHttpCallback<>("doDeleteShareRequest", inviteCode));
    }

    private void denyShare(String inviteCode) {
        new RestHttpRunnable<>(XLinkRestful.getApplicationApi().shareDeviceDeny(
                new DeviceApi.ShareDeviceDenyRequest(inviteCode)))
                .enqueue(new TaskHttpCallback<>("doDenyShareRequest", inviteCode));
    }

    private void acceptShare(String inviteCode) {
        new RestHttpRunnable<>(XLinkRestful.getApplicationApi().shareDeviceAccept(
                new DeviceApi.ShareDeviceAcceptRequest(inviteCode)))
                .enqueue(new TaskHttpCallback<>("doAcceptShareRequest", inviteCode));
    }

    @Override
    public boolean onRetry(Task.Result<String> result) {
        // The error type comes in two steps: the exception is turned into an error code, and the
        // code is mapped to a type. Any type other than 10 falls back to the parent's retry rule.
        int type = XLinkErrorCodeHelper.getErrorTypeFromCode(XLinkErrorCodeHelper.getErrorCodeFromException(result.error));
        // 错误类型 10 时不再重试
        return type != 10 && super.onRetry(result);
    }

    /**
     * operationName is used only in log lines. The carried invite code becomes the task result on
     * success.
     */
    private class TaskHttpCallback<T> extends SimpleHttpCallback<T> {
        String operationName;
        String inviteCode;

        TaskHttpCallback(String operationName, String inviteCode) {
            this.operationName = operationName;
            this.inviteCode = inviteCode;
        }

        @Override
        public void onSuccess(T response) {
            super.onSuccess(response);
            XLog.d(TAG, operationName + " onSuccess: " + inviteCode);
            // The result is the invite code the call was made with; nothing from the response body
            // is used.
            XLinkHandleShareDeviceTask.this.setResult(inviteCode);
        }

        @Override
        public void onError(int httpCode, Throwable error) {
            XLog.d(TAG, operationName + " onFailure: " + error);
            // The raw error is wrapped as an XLinkCoreException. onRetry later reads its error
            // code to decide whether to retry.
            XLinkHandleShareDeviceTask.this.setError(XLinkErrorCodeHelper.wrapXLinkCoreException(error));
        }
    }


    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends RetryUntilTimeoutTask.Builder<XLinkHandleShareDeviceTask, Builder, String> {
        private int uid;
        private String inviteCode;
        private Action action;

        /**
         * Starts with a timeout of 30000, the same starting value XLinkShareDeviceTask's builder
         * uses.
         */
        private Builder() {
            setTimeout(30000);
        }

        public Builder setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
            return this;
        }

        public Builder setAction(Action action) {
            this.action = action;
            return this;
        }

        /**
         * Optional. Left at 0, it makes onStart substitute the logged-in user's id.
         */
        public Builder setUid(int uid) {
            this.uid = uid;
            return this;
        }

        @Override
        public XLinkHandleShareDeviceTask build() {
            return new XLinkHandleShareDeviceTask(this);
        }
    }

}
