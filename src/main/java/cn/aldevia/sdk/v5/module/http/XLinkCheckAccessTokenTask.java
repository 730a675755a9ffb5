/*
 * Checks whether the stored access token still works by asking the server for the current user's
 * info, using the uid and token held in XLinkUserManager. Both values are checked before the
 * request, and the printed result is a fixed text, not the response itself.
 */
package cn.aldevia.sdk.v5.module.http;

import cn.aldevia.restful.api.app.UserApi;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.http.HttpRunnable;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.v5.manager.XLinkHttpProxy;
import cn.aldevia.sdk.v5.manager.XLinkUserManager;

@SuppressWarnings("WeakerAccess")
public class XLinkCheckAccessTokenTask extends XLinkHttpRequestTask<UserApi.UserInfoResponse> {
    private static final String TAG = "XLinkCheckAccessTokenTask";

    protected XLinkCheckAccessTokenTask(Builder builder) {
        super(builder);

        setTaskName("XLinkCheckAccessTokenTask");
    }

    @Override
    protected HttpRunnable<UserApi.UserInfoResponse> provideApiCall() {
        // The uid is read when the call is built, not at construction, so a login after building
        // the task still applies.
        int userId = XLinkUserManager.getInstance().getUid();
        return XLinkHttpProxy.getInstance().getUserInfo(userId);
    }

    @Override
    protected XLinkCoreException checkIsInvalidRequestParams() {
        // Both checks return error code 400602; a uid of zero or less counts as not logged in.
        if (XLinkUserManager.getInstance().getUid() <= 0) {
            return new XLinkCoreException("userId is not set", 400602);
        }

        if (StringUtil.isEmpty(XLinkUserManager.getInstance().getAccessToken())) {
            return new XLinkCoreException("access token is null", 400602);
        }
        return null;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    protected String printResult(UserApi.UserInfoResponse result) {
        // A fixed text is logged so the user info from the response never reaches the log.
        return "check access token result";
    }

    public static final class Builder extends XLinkHttpRequestTask.Builder<XLinkCheckAccessTokenTask, Builder, UserApi.UserInfoResponse> {

        private Builder() {
        }

        @Override
        public XLinkCheckAccessTokenTask build() {
            return new XLinkCheckAccessTokenTask(this);
        }
    }
}
