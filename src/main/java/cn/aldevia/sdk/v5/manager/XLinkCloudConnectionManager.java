/*
 * Manages the app's cloud connection through the MQTT client manager. connectCloud can first
 * validate the stored access token with a task, then registers state and event listeners and
 * starts the client; disconnect and deinit undo this. The token check's error callback retries
 * every three seconds, restarts when the token has changed, or requests reauthorization on two
 * specific error codes. LoginParamsHolder carries the state shared between calls and callbacks.
 * MQTT state changes are relayed to registered XLinkCloudListeners, and MQTT events are handed to
 * an XLinkCloudDataDispatcher.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.restful.api.app.UserApi;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.handler.XLinkHandlerHelper;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.mqtt.CloudEventListener;
import cn.aldevia.sdk.core.java.mqtt.CloudMQTTClientManager;
import cn.aldevia.sdk.core.java.mqtt.CloudStateListener;
import cn.aldevia.sdk.core.model.XLinkCoreEventNotify;
import cn.aldevia.sdk.core.model.XLinkCoreSysEvent;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.core.model.XLinkTMLNotify;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.listener.XLinkCloudListener;
import cn.aldevia.sdk.v5.model.EventNotify;
import cn.aldevia.sdk.v5.module.http.XLinkCheckAccessTokenTask;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class XLinkCloudConnectionManager {
    private static final String TAG = "XLinkCloudConnectionManager";

    
    /**
     * 15 * 1000 = 15000, given to the token check task as its dependence timeout.
     */
    public static final int TIMEOUT_CHECK_TOKEN_EXPIRED = 15 * 1000;

    private final LoginParamsHolder mParamsHolder = new LoginParamsHolder();
    private final Set<XLinkCloudListener> mCloudListeners = new CopyOnWriteArraySet<>();
    private final CMCloudEventListenerImpl mCMEventListenerImpl = new CMCloudEventListenerImpl();
    private final CloudStateListener mCMStateListenerImpl = new CMCloudStateListenerImpl();

    /**
     * Lazy-holder singleton: the instance is created when LazyHolder is first loaded, on the first
     * call here.
     */
    public static XLinkCloudConnectionManager getInstance() {
        return LazyHolder.instance;
    }

    private static class LazyHolder {
        private static final XLinkCloudConnectionManager instance = new XLinkCloudConnectionManager();
    }

    public synchronized void disconnect() {
        XLog.d(TAG, "disconnect cloud connection");

        // Clearing connectEnabled under this lock makes a token-check retry that is sleeping in
        // onError skip its reconnect.
        mParamsHolder.connectEnabled = false;
        mParamsHolder.cancelCheck();

        
        // Stops the client, then detaches the two listeners that innerConnect and
        // retryCloudConnectionImmediately register.
        CloudMQTTClientManager.getInstance().stop();
        CloudMQTTClientManager.getInstance().removeCMCloudStateListener(mCMStateListenerImpl);
        CloudMQTTClientManager.getInstance().removeCMEventListener(mCMEventListenerImpl);
    }

    
    public int getCloudRTT() {
        return CloudMQTTClientManager.getInstance().getRTTs();
    }

    
    /**
     * Re-registers both listeners first, since disconnect removes them, then asks the client to
     * retry at once. No token check is made.
     */
    public void retryCloudConnectionImmediately() {
        CloudMQTTClientManager.getInstance().addCMCloudStateListener(mCMStateListenerImpl);
        CloudMQTTClientManager.getInstance().addCMEventListener(mCMEventListenerImpl);
        CloudMQTTClientManager.getInstance().retryConnectionImmediately();
    }

    public boolean isCloudConnected() {
        return CloudMQTTClientManager.getInstance().isCMCloudConnected();
    }

    public CloudConnectionState getConnectionState() {
        return CloudMQTTClientManager.getInstance().getCMConnectionState();
    }

    public void addCloudListener(final XLinkCloudListener listener) {
        if (listener != null && !mCloudListeners.contains(listener)) {
            mCloudListeners.add(listener);
        }
    }

    public void removeCloudListener(final XLinkCloudListener listener) {
        if (listener != null && mCloudListeners.contains(listener)) {
            mCloudListeners.remove(listener);
        }
    }

    
    public void init() {
        CloudMQTTClientManager.getInstance().init();
    }

    /**
     * Drops all app listeners, cancels any running token check and clears the login params, so the
     * next connectCloud starts with no remembered token.
     */
    public void deinit() {
        CloudMQTTClientManager.getInstance().deinit();
        mCloudListeners.clear();
        mParamsHolder.cancelCheck();
        mParamsHolder.reset();
    }

    /**
     * With retries enabled, a task validates the token before connecting. Without retries, the
     * client is started at once and a failure is not retried here. Invalid user info returns
     * without changing any state.
     */
    public synchronized void connectCloud(boolean cloudLoginRetryEnabled) {
        if (isInvalidUserInfo()) {
            XLog.e(TAG, "user info is invalid before CM connection checking");
            return;
        }

        if (cloudLoginRetryEnabled) {
            // Deduplicates calls. While a check runs for token A, another call with token A
            // returns immediately. If the token is now B, the old check is cancelled and a new one
            // starts for B.
            if (mParamsHolder.checkTask != null && mParamsHolder.checkTask.getState() == Task.State.RUNNING) {
                String newAccessToken = XLinkUserManager.getInstance().getAccessToken();
                if (StringUtil.equals(mParamsHolder.accessToken, newAccessToken)) {
                    XLog.d(TAG, "token is the same and be checking...");
                    return;
                }
                mParamsHolder.cancelCheck();
                mParamsHolder.accessToken = null;
            }

            XLog.d(TAG, "begin a new token checking...");

            mParamsHolder.retryOnFailure = true;
            mParamsHolder.connectEnabled = true;
            // Remembered so the error callback can tell whether the token changed while the check
            // ran.
            mParamsHolder.accessToken = XLinkUserManager.getInstance().getAccessToken();
            mParamsHolder.checkTask = XLinkCheckAccessTokenTask.newBuilder()
                    .setDependenceTimeout(TIMEOUT_CHECK_TOKEN_EXPIRED)
                    .setListener(new TaskListenerAdapter<UserApi.UserInfoResponse>() {
                        @Override
                        public void onError(Task<UserApi.UserInfoResponse> task, Throwable throwable) {
                            XLog.d(TAG, "checking token onError: " + throwable.toString());

                            boolean retryCloudConnect = true;
                            String newAccessToken = XLinkUserManager.getInstance().getAccessToken();
                            int errorCode = XLinkErrorCodeHelper.getErrorCodeFromException(throwable);
                            boolean tokenSame = StringUtil.equals(mParamsHolder.accessToken, newAccessToken);
                            // A changed token restarts connectCloud with the current retry setting
                            // and skips the delayed retry below. If connecting was disabled in the
                            // meantime, nothing restarts.
                            if (!tokenSame) {
                                XLog.d(TAG, "token for CM cloud login is invalid but new token is different");
                                if (mParamsHolder.connectEnabled) {
                                    XLinkCloudConnectionManager.getInstance()
                                            .connectCloud(mParamsHolder.retryOnFailure);
                                    retryCloudConnect = false;
                                }
                            } else {
                                // With the same token, these two codes hand over to
                                // reauthorization in the user manager and end the retry loop; any
                                // other code retries.
                                if (errorCode == 4031021 || errorCode == 4001010) {
                                    XLog.e(TAG, "token expired");
                                    XLog.e(TAG, "user need to reauthorization: ");
                                    XLinkUserManager.getInstance().onReauthorization();
                                    retryCloudConnect = false;
                                }
                            }
                            // Clears the field only if no newer check has replaced this task, so
                            // the newer one is not lost.
                            if (mParamsHolder.checkTask == task) {
                                mParamsHolder.checkTask = null;
                            }

                            if (retryCloudConnect && mParamsHolder.retryOnFailure) {
                                XLog.d(TAG, "retry checking token");
                                try {
                                    // The three-second pause runs on the callback thread.
                                    // Afterwards the flags are read again under the manager lock,
                                    // so a disconnect during the pause cancels the retry.
                                    Thread.sleep(3000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                synchronized (XLinkCloudConnectionManager.this) {
                                    if (mParamsHolder.connectEnabled && mParamsHolder.retryOnFailure) {
                                        XLinkCloudConnectionManager.getInstance().connectCloud(true);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onComplete(Task<UserApi.UserInfoResponse> task, UserApi.UserInfoResponse dataResponse) {
                            XLog.d(TAG, "token is valid, now connect cloud");
                            // A valid token starts the client; the finished task is then cleared
                            // from the holder.
                            XLinkCloudConnectionManager.this.innerConnect();
                            mParamsHolder.checkTask = null;
                        }
                    }).build();
            XLinkSDK.startTask(mParamsHolder.checkTask);
        } else {
            // Cancels any running check and connects directly, recording the token and turning
            // retries off.
            mParamsHolder.cancelCheck();
            mParamsHolder.retryOnFailure = false;
            mParamsHolder.connectEnabled = true;
            mParamsHolder.accessToken = XLinkUserManager.getInstance().getAccessToken();
            innerConnect();
        }
    }

    /**
     * Registers both listeners before starting the client; the returned value is always 0.
     */
    private int innerConnect() {
        CloudMQTTClientManager.getInstance().addCMCloudStateListener(mCMStateListenerImpl);
        CloudMQTTClientManager.getInstance().addCMEventListener(mCMEventListenerImpl);
        CloudMQTTClientManager.getInstance().start();
        return 0;
    }

    private boolean isInvalidUserInfo() {
        // Invalid when the uid is 0 or negative, or when either the auth string or the access
        // token is empty. For example, uid 0 fails even with a token.
        int uid = XLinkUserManager.getInstance().getUid();
        String authString = XLinkUserManager.getInstance().getAuthString();
        String accessToken = XLinkUserManager.getInstance().getAccessToken();
        return (uid <= 0 || StringUtil.isEmpty(authString)
                || StringUtil.isEmpty(accessToken));
    }

    
    /**
     * Called from the dispatcher's handler. The copy-on-write set lets a listener add or remove
     * listeners while this loop runs.
     */
    void handleEventNotify(EventNotify notify) {
        for (XLinkCloudListener cloudListener : mCloudListeners) {
            cloudListener.onEventNotify(notify);
        }
    }

    private void notifyConnectionStateChanged(CloudConnectionState state, int errorCode) {
        synchronized (mCloudListeners) {
            for (XLinkCloudListener cloudListener : mCloudListeners) {
                cloudListener.onCloudStateChanged(state);
            }
        }
    }

    /**
     * Relays each MQTT client state to the app listeners unchanged, always with error code 0.
     */
    private static class CMCloudStateListenerImpl implements CloudStateListener {
        @Override
        public void onCMStateChanged(CloudConnectionState state, Throwable e) {
            switch (state) {
                case CONNECTED:
                    XLinkCloudConnectionManager.getInstance().notifyConnectionStateChanged(CloudConnectionState.CONNECTED, 0);
                    break;
                case CONNECTING:
                    XLinkCloudConnectionManager.getInstance().notifyConnectionStateChanged(CloudConnectionState.CONNECTING, 0);
                    break;
                case DISCONNECTED:
                    XLinkCloudConnectionManager.getInstance().notifyConnectionStateChanged(CloudConnectionState.DISCONNECTED, 0);
                    break;
            }
        }
    }

    private static class CMCloudEventListenerImpl implements CloudEventListener {
        /**
         * Bound to the main looperable, so event notifications reach app listeners on that looper
         * while the other three kinds are handled on the calling thread.
         */
        final XLinkCloudDataDispatcher dispatcher = new XLinkCloudDataDispatcher(XLinkHandlerHelper.getInstance().getMainLooperable());

        @Override
        public void onEventNotify(XLinkCoreEventNotify notify) {
            dispatcher.dispatchEventNotify(notify);
        }

        @Override
        public void onSysEvent(XLinkCoreSysEvent event) {
            dispatcher.dispatchSysEvent(event);
        }

        @Override
        public void onDataPointUpdateCloud(int id, String tags, List<XLinkDataPoint> dataPoints) {
            dispatcher.dispatchDataPointUpdate(id, tags, dataPoints);
        }

        @Override
        public void onTMLDataNotify(XLinkTMLNotify notify) {
            dispatcher.dispatchTMLNotify(notify);
        }
    }

    private static class LoginParamsHolder {
        // token the current check or connection was started with
        String accessToken;
        
        /**
         * Cleared by disconnect and reset; the check callbacks restart or retry a connection only
         * while it is set.
         */
        boolean connectEnabled;
        
        /**
         * Set only by connectCloud(true). It gates the delayed retry and is passed on when a token
         * change restarts connectCloud.
         */
        boolean retryOnFailure;
        
        /**
         * The token check in flight, or null. onComplete clears it unconditionally; onError clears
         * it only if it is still the same task.
         */
        Task checkTask;

        
        void cancelCheck() {
            if (checkTask != null) {
                checkTask.cancel();
            }
            checkTask = null;
        }

        
        void reset() {
            accessToken = null;
            connectEnabled = false;
            retryOnFailure = false;
        }
    }
}
