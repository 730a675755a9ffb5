/*
 * Base for HTTP tasks whose response logs a user in: a subclass pulls the user credentials and
 * cloud address out of the API result, and this class copies them into the shared
 * XLinkUserManager. If the SDK config asks for it and the cloud is not yet connected, it
 * reconnects the cloud to the returned address. When the builder's waitingCMConnected flag is
 * true, it keeps the result until a cloud listener, registered in onStart and removed in onStop,
 * sees the connection come up with the same access token. onStop clears the stored credentials
 * when the request fails with a RESTful error.
 */
package cn.aldevia.sdk.v5.module.http;

import cn.aldevia.restful.XLinkRestfulError;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.v5.listener.XLinkCloudListener;
import cn.aldevia.sdk.v5.manager.CloudConnectionState;
import cn.aldevia.sdk.v5.manager.XLinkCloudConnectionManager;
import cn.aldevia.sdk.v5.manager.XLinkUser;
import cn.aldevia.sdk.v5.manager.XLinkUserManager;
import cn.aldevia.sdk.v5.model.EventNotify;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;

public abstract class XLinkAuthorizeRequestTask<T> extends XLinkHttpRequestTask<T> {
    private static final String TAG = "XLinkAuthorizeRequestTask";

    /**
     * Created and registered in onStart, unregistered and nulled in onStop, so it only reacts to
     * cloud state changes while this task runs.
     */
    private CloudLoginCallbackImp cloudListener;
    /**
     * Token captured when the cloud reconnect is started; the listener compares it with the
     * current token so that a connection made for a later login does not complete this task.
     */
    private String pendingAccessToken;
    /**
     * Non-null only after interruptApiResult has started a cloud connection; onRetry reads it to
     * stop retries and the listener hands it to setResult.
     */
    private T pendingResult;

    protected XLinkAuthorizeRequestTask(Builder builder) {
        super(builder);
    }

    @Override
    public void onStart(Task<T> task) {
        super.onStart(task);
        cloudListener = new CloudLoginCallbackImp();
        XLinkCloudConnectionManager.getInstance().addCloudListener(cloudListener);
    }

    @Override
    protected boolean interruptApiResult(T apiResult) {
        // The holder's user is created before the subclass fills it, so getUserAuthorize only has
        // to set fields and can leave cloudAddress unset.
        XLinkUserManager manager = XLinkUserManager.getInstance();
        UserAuthorizedHolder userAuthorizedHolder = new UserAuthorizedHolder();
        userAuthorizedHolder.user = new XLinkUser();
        getUserAuthorize(apiResult, userAuthorizedHolder);

        // Each credential is written to the shared user manager before any cloud connect, so the
        // connection started below can use the new tokens.
        manager.setCloudAuthString(userAuthorizedHolder.user.getAuthString());
        manager.setUid(userAuthorizedHolder.user.getUid());
        manager.setAccessToken(userAuthorizedHolder.user.getAccessToken());
        manager.setRefreshToken(userAuthorizedHolder.user.getRefreshToken());
        manager.setExpiredTime(userAuthorizedHolder.user.getExpiredTime());

        // A reconnect happens only when the config enables it and the cloud is not already
        // connected; in every other case the result is not held back and false is returned.
        if (XLinkSDK.getConfig().isConnectCloudAfterAuthorizationFinished()
                && !XLinkCloudConnectionManager.getInstance().isCloudConnected()) {

            // Disconnecting first drops any half-open connection before connecting to the address
            // the subclass supplied.
            XLinkSDK.disconnectCloud();
            XLinkSDK.connectCloud(userAuthorizedHolder.cloudAddress);

            pendingAccessToken = userAuthorizedHolder.user.getAccessToken();
            pendingResult = apiResult;
            // With the builder default of true the result is held for the listener; with false the
            // credentials are stored but the pending fields are left unused.
            return ((Builder) getBuilder()).waitingCMConnected;
        } else {
            XLog.d(TAG, null, "do nothing cloud connection after authorized cause setting=", XLinkSDK.getConfig().isConnectCloudAfterAuthorizationFinished(), " or state=", XLinkCloudConnectionManager.getInstance().isCloudConnected());
            return false;
        }
    }

    @Override
    public boolean onRetry(Task.Result<T> result) {
        // Once a cloud connection is pending the login already succeeded, so repeating the request
        // would log in again and replace the pending token.
        if (pendingResult != null) {
            return false;
        }
        return super.onRetry(result);
    }

    @Override
    public void onStop(Task<T> task, Task.Result<T> result) {
        super.onStop(task, result);
        // A RESTful error wipes the auth string, uid and both tokens, then disconnects the cloud;
        // the expired time is left as it was.
        if (XLinkRestfulError.ErrorWrapper.Error.class.isInstance(result.error)) {
            XLinkUserManager userManager = XLinkUserManager.getInstance();
            userManager.setCloudAuthString("");
            userManager.setUid(0);
            userManager.setAccessToken("");
            userManager.setRefreshToken("");
            XLinkSDK.disconnectCloud();
            XLog.d(TAG, "XLinkAuthorizeTask onError:" + result.error.getMessage());
        } else {
            if (result.error != null) {
                XLinkCoreException exception = XLinkErrorCodeHelper.wrapXLinkCoreException(result.error);
                int code = exception.getErrorCode();
                // For any other error only code 300101 triggers a disconnect, and the stored
                // credentials are kept.
                if (code == 300101) {
                    XLinkSDK.disconnectCloud();
                }
            }
        }
        // Unregistering here stops a later cloud state change from calling setResult on a task
        // that has already stopped.
        XLinkCloudConnectionManager.getInstance().removeCloudListener(cloudListener);
        cloudListener = null;
    }

    /**
     * Must fill userAuthorizedHolder.user from apiResult, and cloudAddress if a cloud connection
     * should use it.
     */
    protected abstract void getUserAuthorize(T apiResult, UserAuthorizedHolder userAuthorizedHolder);

    protected static class UserAuthorizedHolder{
        public XLinkUser user;
        public String cloudAddress;
    }

    public static abstract class Builder<T extends XLinkAuthorizeRequestTask<V>, B extends Builder, V>
            extends XLinkHttpRequestTask.Builder<T, B, V> {

        String corpId;
        boolean waitingCMConnected = true;

        protected Builder() {
            // 30000 is the default timeout for every authorize task; setTimeout can still override
            // it after construction.
            setTimeout(30000);
        }

        public B setCorpId(String corpId) {
            this.corpId = corpId;
            return (B) this;
        }

        public B setWaitingCMConnected(boolean waitingCMConnected) {
            this.waitingCMConnected = waitingCMConnected;
            return (B) this;
        }
    }

    private class CloudLoginCallbackImp implements XLinkCloudListener {
        @Override
        public void onCloudStateChanged(CloudConnectionState cloudConnectionState) {
            // All four conditions are needed: the state must be CONNECTED, a result must be
            // pending, and the pending token must be non-empty and equal to the manager's current
            // token.
            if (cloudConnectionState == CloudConnectionState.CONNECTED && pendingResult != null && !StringUtil.isEmpty(pendingAccessToken) && StringUtil.equals(pendingAccessToken, XLinkUserManager.getInstance().getAccessToken())) {
                setResult(pendingResult);
            }
        }

        @Override
        public void onEventNotify(EventNotify eventNotify) {
            /* DO NOTHING */
        }
    }
}
