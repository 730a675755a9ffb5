/*
 * Exchanges a stored refresh token for new tokens. Validation requires a refresh token, an auth
 * string and a positive user id. The API call sends only the refresh token. After the response,
 * getUserAuthorize() builds the authorised user: the new tokens come from the response, while the
 * uid and auth string are copied from the builder's user. The cloud address comes from the
 * builder's auth resource, which defaults to the SDK config value.
 */
package cn.aldevia.sdk.v5.module.http;

import cn.aldevia.restful.api.app.UserApi;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.http.HttpRunnable;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.v5.manager.XLinkHttpProxy;
import cn.aldevia.sdk.v5.manager.XLinkUser;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;

public class XLinkRefreshTokenTask extends XLinkAuthorizeRequestTask<UserApi.TokenRefreshResponse> {
	private final static String TAG = XLinkRefreshTokenTask.class.getSimpleName();

	protected XLinkRefreshTokenTask(Builder builder) {
		super(builder);
		setTaskName(TAG);
	}

	@Override
	protected HttpRunnable<UserApi.TokenRefreshResponse> provideApiCall() {
		Builder builder = (Builder) getBuilder();
		// Only the refresh token goes to the server. The other user fields serve validation and
		// are copied into the result.
		return XLinkHttpProxy.getInstance().refreshToken(builder.user.getRefreshToken());
	}

	@Override
	protected XLinkCoreException checkIsInvalidRequestParams() {
		Builder builder = (Builder) getBuilder();
		// All three fields must be present. For example, a uid of 0 fails with 400602 even when
		// both strings are set.
		if (StringUtil.isEmpty(builder.user.getRefreshToken())
				|| StringUtil.isEmpty(builder.user.getAuthString())
				|| builder.user.getUid() <= 0) {
			return new XLinkCoreException("refresh token is null", 400602);
		}
		return null;
	}

	@Override
	protected void getUserAuthorize(UserApi.TokenRefreshResponse result, UserAuthorizedHolder authorizedHolder) {
		Builder builder = (Builder) getBuilder();
		// The tokens come from the response. The uid and auth string are carried over unchanged
		// from the builder's user.
		authorizedHolder.user.setRefreshToken(result.refreshToken);
		authorizedHolder.user.setAccessToken(result.accessToken);
		authorizedHolder.user.setUid(builder.user.getUid());
		authorizedHolder.user.setAuthString(builder.user.getAuthString());

		try {
			// expireIn arrives as text. If it cannot be parsed (for example null or non-numeric
			// text), the builder user's previous expiry time is kept.
			authorizedHolder.user.setExpiredTime(Integer.parseInt(result.expireIn));
		} catch (NumberFormatException ignored) {
			authorizedHolder.user.setExpiredTime(builder.user.getExpiredTime());
		}

		// This may be null if setAuthResource(null) was called.
		authorizedHolder.cloudAddress = builder.authResource;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public final static class Builder extends XLinkAuthorizeRequestTask.Builder<XLinkRefreshTokenTask,
			Builder, UserApi.TokenRefreshResponse> {
		/**
		 * setXLinkUser() replaces this object entirely, so values set earlier through
		 * setRefreshToken, setUserId or setAuthString are discarded. Call it first.
		 */
		private XLinkUser user = new XLinkUser();
		private String authResource = null;

		private Builder(){
			// The waiting-for-CM-connected flag is switched off for this task.
			setWaitingCMConnected(false);
			// The config is read when the builder is created. A later setAuthResource() call
			// overrides it.
			authResource = XLinkSDK.getConfig().getAuthResource();
		}

		@Deprecated
		@Override
		public Builder setCorpId(String corpId) {
			return super.setCorpId(corpId);
		}

		public Builder setRefreshToken(String refreshToken) {
			user.setRefreshToken(refreshToken);
			return this;
		}

		public Builder setUserId(int userId) {
			user.setUid(userId);
			return this;
		}

		public Builder setAuthString(String authString) {
			user.setAuthString(authString);
			return this;
		}

		public Builder setAuthResource(String authResource) {
			this.authResource = authResource;
			return this;
		}

		public Builder setXLinkUser(XLinkUser user) {
			this.user = user;
			return this;
		}

		@Override
		public XLinkRefreshTokenTask build() {
			return new XLinkRefreshTokenTask(this);
		}
	}
}
