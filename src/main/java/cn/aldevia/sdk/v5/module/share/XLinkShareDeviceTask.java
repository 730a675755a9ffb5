/*
 * Sends one device-share request to the REST API, built from the fields a caller sets on the
 * builder. The builder holds defaults, resolves the device through DeviceHelper, and requires an
 * open id to come with its source. build copies everything into the task. When asked for the call,
 * provideApiCall packs the copied fields into a ShareDeviceRequest, logs it, and returns a
 * runnable for the parent task to run.
 */
package cn.aldevia.sdk.v5.module.share;

import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.restful.XLinkRestfulEnum;
import cn.aldevia.restful.api.app.DeviceApi;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.http.HttpRunnable;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.v5.base.RestHttpRunnable;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.module.http.XLinkHttpRequestTask;
import cn.aldevia.sdk.v5.util.DeviceHelper;

import java.util.concurrent.TimeUnit;

public class XLinkShareDeviceTask extends XLinkHttpRequestTask<DeviceApi.ShareDeviceResponse> {

    private static final String TAG = "XLinkShareDeviceTask";

    private XDevice device;
    private String account;
    private int expired;
    private XLinkRestfulEnum.ShareMode mode;
    private int userId;
    private String openId;
    private XLinkRestfulEnum.UserSource openIdSource;
    private XLinkRestfulEnum.DeviceAuthority authority;
    private String extendString;

    /**
     * Copies every builder field, so builder changes after build do not reach this task.
     */
    protected XLinkShareDeviceTask(Builder builder) {
        super(builder);
        this.device = builder.device;
        this.account = builder.account;
        this.expired = builder.expired;
        this.mode = builder.mode;
        this.userId = builder.userId;
        this.openId = builder.openId;
        this.openIdSource = builder.openIdSource;
        this.authority = builder.authority;
        this.extendString = builder.extendString;

        setTaskName(TAG);
    }

    /**
     * Returning null here reports no invalid parameters. The only input rule is the open-id check
     * in Builder.build.
     */
    @Override
    protected XLinkCoreException checkIsInvalidRequestParams() {
        return null;
    }

    /**
     * device must have been set on the builder, because its id is read here. Every other field is
     * copied as is, including nulls.
     */
    @Override
    protected HttpRunnable<DeviceApi.ShareDeviceResponse> provideApiCall() {
        DeviceApi.ShareDeviceRequest request = new DeviceApi.ShareDeviceRequest();
        request.authority = authority;
        request.mode = mode;
        request.userId = userId;
        // The builder's expired value is sent under the request's expire field; it defaults to
        // 7200 seconds.
        request.expire = expired;
        request.deviceId = device.getDeviceId();
        request.user = account;
        request.extend = extendString;
        request.openId = openId;
        request.openIdSource = openIdSource;

        XLog.d(TAG, "share device:" + request.toString());
        return new RestHttpRunnable<>(XLinkRestful.getApplicationApi().shareDevice(request));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends XLinkHttpRequestTask.Builder<XLinkShareDeviceTask, Builder, DeviceApi.ShareDeviceResponse> {

        private XDevice device;
        private String account;
        /**
         * TimeUnit.HOURS.toSeconds(2) gives 7200, cast to int for the request field.
         */
        private int expired = (int) TimeUnit.HOURS.toSeconds(2);
        /**
         * Stays null unless setMode is called, and is passed to the request unchanged.
         */
        private XLinkRestfulEnum.ShareMode mode = null;
        private XLinkRestfulEnum.UserSource openIdSource;
        private String openId;
        private String extendString;
        private int userId;
        /**
         * Read-write authority is sent unless setAuthority replaces it.
         */
        private XLinkRestfulEnum.DeviceAuthority authority = XLinkRestfulEnum.DeviceAuthority.RW;

        private Builder() {
            setTimeout(30000);
        }

        public Builder setXDevice(XDevice device) {
            // Stores whatever DeviceHelper.getDeviceIfExistInDeviceMgr returns for the argument,
            // which need not be the object passed in.
            this.device = DeviceHelper.getDeviceIfExistInDeviceMgr(device);
            return this;
        }

        public Builder setUid(int userId) {
            this.userId = userId;
            return this;
        }

        public Builder setOpenId(String openId) {
            this.openId = openId;
            return this;
        }

        public Builder setOpenIdSource(XLinkRestfulEnum.UserSource openIdSource) {
            this.openIdSource = openIdSource;
            return this;
        }

        public Builder setExtendString(String extendString) {
            this.extendString = extendString;
            return this;
        }

        public Builder setAccount(String account) {
            this.account = account;
            return this;
        }

        public Builder setExpired(int expired) {
            this.expired = expired;
            return this;
        }

        public Builder setMode(XLinkRestfulEnum.ShareMode mode) {
            this.mode = mode;
            return this;
        }

        public Builder setAuthority(XLinkRestfulEnum.DeviceAuthority authority) {
            this.authority = authority;
            return this;
        }

        @Override
        public XLinkShareDeviceTask build() {
            // An open id without its source fails at build time with IllegalArgumentException. A
            // null or empty openId skips the check, so setting only openIdSource is allowed.
            if (StringUtil.isNotEmpty(openId) && openIdSource == null) {
                throw new IllegalArgumentException("please setOpenIdSource");
            }
            return new XLinkShareDeviceTask(this);
        }
    }
}
