/*
 * Fetches the list of devices a user is subscribed to, passing the builder's version and filter on
 * to the request. If no user id was given, the current user's uid from XLinkUserManager is used,
 * and the request is refused when that is not positive either.
 */
package cn.aldevia.sdk.v5.module.http;

import cn.aldevia.restful.api.app.DeviceApi;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.http.HttpRunnable;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.v5.manager.XLinkHttpProxy;
import cn.aldevia.sdk.v5.manager.XLinkUserManager;

@SuppressWarnings("WeakerAccess")
public class XLinkGetDeviceListTask extends XLinkHttpRequestTask<DeviceApi.SubscribeDevicesResponse> {
    private static final String TAG = "XLinkGetDeviceListTask";
    private int userId;
    private int version;
    /**
     * Handed to the request as it is; null means the builder never set a filter.
     */
    private String[] filter;

    protected XLinkGetDeviceListTask(Builder builder) {
        super(builder);

        userId = builder.userId;
        version = builder.version;
        filter = builder.filter;

        setTaskName("XLinkGetDeviceListTask");
    }

    @Override
    protected HttpRunnable<DeviceApi.SubscribeDevicesResponse> provideApiCall() {
        // userId may have been replaced in checkIsInvalidRequestParams, so the fallback uid is the
        // one sent.
        return XLinkHttpProxy.getInstance().getSubseribedDevices(userId, version, filter);
    }

    @Override
    protected XLinkCoreException checkIsInvalidRequestParams() {
        // The two branches check different things: when falling back to the manager's uid only the
        // uid is checked, while an explicit positive userId requires a stored access token.
        if (userId <= 0) {
            // For example, with userId 0 and a stored uid of 12 the request goes out for user 12;
            // with a stored uid of 0 it fails with 400602.
            userId = XLinkUserManager.getInstance().getUid();
            if (userId <= 0) {
                return new XLinkCoreException("invalid userId:" + userId, 400602);
            }
        } else {
            if (StringUtil.isEmpty(XLinkUserManager.getInstance().getAccessToken())) {
                return new XLinkCoreException("access token requests not null", 400602);
            }
        }

        return null;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkHttpRequestTask.Builder<XLinkGetDeviceListTask, Builder, DeviceApi.SubscribeDevicesResponse> {

        private int userId;
        /**
         * Zero is the default version sent when setVersion is never called.
         */
        private int version = 0;
        private String[] filter;

        protected Builder() {
        }

        public Builder setUserId(int userId) {
            this.userId = userId;
            return this;
        }

        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        public Builder setFilter(String[] filter) {
            this.filter = filter;
            return this;
        }

        @Override
        public XLinkGetDeviceListTask build() {
            return new XLinkGetDeviceListTask(this);
        }
    }
}
