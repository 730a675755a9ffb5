/*
 * Logs a user in with a phone or email plus a password. The builder gathers the credentials, an
 * optional phone zone and an auth resource. The task validates them, clears the existing session
 * and cloud connection, and calls XLinkHttpProxy.authorizeUser. It then copies the auth string,
 * tokens, uid and expiry from the response into the holder's user. The builder's auth resource is
 * both sent with the request and recorded as the cloud address.
 */
package cn.aldevia.sdk.v5.module.http;

import cn.aldevia.restful.api.app.UserAuthApi;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.http.HttpRunnable;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.v5.manager.XLinkHttpProxy;
import cn.aldevia.sdk.v5.manager.XLinkUserManager;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;

public class XLinkUserAuthorizeTask extends XLinkAuthorizeRequestTask<UserAuthApi.UserAuthResponse> {

    private static final String TAG = "XLinkUserAuthorizeTask";
    Builder builder;

    public XLinkUserAuthorizeTask(Builder baseBuilder) {
        super(baseBuilder);
        this.builder = baseBuilder;
        setTaskName(TAG);
    }

    @Override
    protected XLinkCoreException checkIsInvalidRequestParams() {

        // Passes when phone or email is non-empty and both password and corpId are set. For
        // example, an empty phone with an email set and a password passes, while neither phone nor
        // email fails with code 400602. phoneZone is never checked.
        if ((StringUtil.isEmpty(builder.phone) && StringUtil.isEmpty(builder.email)) ||
                StringUtil.isEmpty(builder.password) ||
                StringUtil.isEmpty(builder.corpId)) {
            return new XLinkCoreException("corpId or phone or email or password is null", 400602);
        }
        return null;
    }

    @Override
    protected void processBeforeHttpCall() {
        XLinkUserManager.getInstance().cleanBeforeLogout();
        XLinkSDK.disconnectCloud();
    }

    @Override
    protected HttpRunnable<UserAuthApi.UserAuthResponse> provideApiCall() {
        // Phone and email are both forwarded. If a caller set both, both reach the proxy, and this
        // code does not pick one.
        return XLinkHttpProxy.getInstance().authorizeUser(builder.corpId, builder.phone,
                builder.phoneZone, builder.email, builder.password, builder.authResource);
    }

    @Override
    protected void getUserAuthorize(UserAuthApi.UserAuthResponse response, UserAuthorizedHolder holder) {
        holder.user.setAuthString(response.authorize);

        holder.user.setAccessToken(response.accessToken);
        holder.user.setRefreshToken(response.refreshToken);

        holder.user.setUid(response.userId);
        holder.user.setExpiredTime(response.expireIn);

        // Reads the builder's value, so an override made through setAuthResource shows up here.
        // The third-party task instead reads the config directly.
        holder.cloudAddress = builder.authResource;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends XLinkAuthorizeRequestTask.Builder<
            XLinkUserAuthorizeTask, Builder, UserAuthApi.UserAuthResponse> {

        String phone;
        String email;
        String password;
        /**
         * Evaluated when the builder is constructed, so it captures the config's auth resource at
         * newBuilder time, not at request time.
         */
        String authResource = XLinkSDK.getConfig().getAuthResource();
        String phoneZone;

        /**
         * password is shared with setEmail, so whichever of the two is called last decides the
         * password sent.
         */
        public Builder setPhone(String phone, String password) {
            this.phone = phone;
            this.password = password;
            return this;
        }

        public Builder setEmail(String email, String password) {
            this.email = email;
            this.password = password;
            return this;
        }

        public Builder setPhoneZone(String phoneZone) {
            this.phoneZone = phoneZone;
            return this;
        }

        @Deprecated
        public Builder setAuthResource(String authResource) {
            this.authResource = authResource;
            return this;
        }

        @Override
        public XLinkUserAuthorizeTask build() {
            return new XLinkUserAuthorizeTask(this);
        }
    }
}
