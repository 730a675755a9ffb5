/*
 * Logs a user in through a third-party identity. A builder collects openId, accessToken, an
 * optional name and a source. The task validates them, drops the current session and cloud
 * connection, then asks XLinkHttpProxy to authorize the user. The returned tokens, uid and expiry
 * are copied into the holder's user. The auth resource from the SDK config is sent with the
 * request and also recorded as the cloud address.
 */
package cn.aldevia.sdk.v5.module.http;

import cn.aldevia.restful.XLinkRestfulEnum;
import cn.aldevia.restful.api.app.ThirdPartyAuthApi;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.http.HttpRunnable;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.v5.manager.XLinkHttpProxy;
import cn.aldevia.sdk.v5.manager.XLinkUserManager;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;

public class XLinkThirdPartyAuthorizeTask extends XLinkAuthorizeRequestTask<ThirdPartyAuthApi.AuthResponse> {

    private static final String TAG = "XLinkThirdPartyAuthorizeTask";
    /**
     * The builder this task was created from; every hook reads its fields, so it carries the
     * request parameters for the task's whole life.
     */
    Builder builder;

    public XLinkThirdPartyAuthorizeTask(Builder baseBuilder) {
        super(baseBuilder);
        this.builder = baseBuilder;
        setTaskName(TAG);
    }

    @Override
    protected XLinkCoreException checkIsInvalidRequestParams() {

        // corpId is inherited from the base builder. name is not checked and may be null.
        // setSource ignores null, so source is only null after a direct field write from this
        // package. Any missing value yields error code 400602.
        if (StringUtil.isEmpty(builder.openId)
                || StringUtil.isEmpty(builder.accessToken)
                || StringUtil.isEmpty(builder.corpId)
                || builder.source == null){
            return new XLinkCoreException("accessToken or openId or corpId or source is null", 400602);
        }
        return null;
    }

    @Override
    protected void processBeforeHttpCall() {
        // Clears the user manager and disconnects the cloud first, so the new login does not run
        // alongside the previous session's state.
        XLinkUserManager.getInstance().cleanBeforeLogout();
        XLinkSDK.disconnectCloud();
    }

    @Override
    protected HttpRunnable<ThirdPartyAuthApi.AuthResponse> provideApiCall() {
        // source.getValue() turns the enum into the value the proxy takes. The auth resource is
        // read from the global config at call time rather than stored on the builder.
        return XLinkHttpProxy.getInstance().authorizeThirdPartUser(builder.corpId, builder.openId,
                builder.accessToken, builder.name, builder.source.getValue(), XLinkSDK.getConfig().getAuthResource());
    }

    @Override
    protected void getUserAuthorize(ThirdPartyAuthApi.AuthResponse response, UserAuthorizedHolder holder) {
        holder.user.setAccessToken(response.accessToken);
        holder.user.setRefreshToken(response.refreshToken);
        holder.user.setUid(response.userId);
        holder.user.setAuthString(response.authorize);
        // expireIn is stored as received, with no unit conversion.
        holder.user.setExpiredTime(response.expireIn);

        // Uses the same config value that was sent as the request's auth resource.
        holder.cloudAddress = XLinkSDK.getConfig().getAuthResource();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends XLinkAuthorizeRequestTask.Builder<
            XLinkThirdPartyAuthorizeTask, Builder, ThirdPartyAuthApi.AuthResponse> {

        String openId;
        String accessToken;
        String name;
        /**
         * Defaults to OTHER, so a caller who never sets a source still passes validation.
         */
        XLinkRestfulEnum.UserSource source = XLinkRestfulEnum.UserSource.OTHER;

        private Builder() {
        }

        public Builder setOpenId(String openId) {
            this.openId = openId;
            return this;
        }

        public Builder setAccessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        @Deprecated
        public Builder setOpenId(String openId, String accessToken) {
            this.accessToken = accessToken;
            this.openId = openId;
            return this;
        }

        public Builder setSource(XLinkRestfulEnum.UserSource source) {
            // A null argument is ignored, and the previous value (OTHER by default) stays.
            if (source != null) {
                this.source = source;
            }
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public XLinkThirdPartyAuthorizeTask build() {
            return new XLinkThirdPartyAuthorizeTask(this);
        }
    }
}
