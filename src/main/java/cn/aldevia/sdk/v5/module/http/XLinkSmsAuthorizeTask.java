/*
 * Logs a user in with a phone number and an SMS verification code. Validation requires a phone
 * number and a corp id. Once validation passes, the old account data is cleared and the cloud
 * disconnected before the request goes out. The request carries corp id, phone, code, phone zone
 * and the configured auth resource. The response fills the authorised user and the cloud address.
 * If the task stops with error 300101, the cloud connection manager is disconnected as well.
 */
package cn.aldevia.sdk.v5.module.http;

import cn.aldevia.restful.api.app.UserAuthApi;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.http.HttpRunnable;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.v5.manager.XLinkCloudConnectionManager;
import cn.aldevia.sdk.v5.manager.XLinkHttpProxy;
import cn.aldevia.sdk.v5.manager.XLinkUserManager;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;

public class XLinkSmsAuthorizeTask extends XLinkAuthorizeRequestTask<UserAuthApi.UserSmsAuthResponse> {
	private final static String TAG = "XLinkSmsAuthorizeTask";

	XLinkSmsAuthorizeTask(Builder builder) {
		super(builder);
		setTaskName(TAG);
	}

	@Override
	protected XLinkCoreException checkIsInvalidRequestParams() {
		Builder builder = (Builder) getBuilder();
		// verifyCode and phoneZone are not checked and may be sent as null.
		if (StringUtil.isEmpty(builder.phone) || StringUtil.isEmpty(builder.corpId)) {
			return new XLinkCoreException("request phone and corpId params", 400601);
		}

		return null;
	}

	@Override
	protected void processBeforeHttpCall() {
		// 清空旧账户信息并断开云端连接
		XLinkUserManager.getInstance().cleanBeforeLogout();
		// This runs only after validation, so a request with bad parameters leaves the current
		// session untouched.
		XLinkSDK.disconnectCloud();
	}

	@Override
	protected HttpRunnable<UserAuthApi.UserSmsAuthResponse> provideApiCall() {
		Builder builder = (Builder) getBuilder();
		// corpId is inherited from the parent builder. The auth resource is read from the SDK
		// config at call time.
		return XLinkHttpProxy.getInstance().authorizeSmsUser(builder.corpId, builder.phone, builder.verifyCode,
				builder.phoneZone, XLinkSDK.getConfig().getAuthResource());
	}

	@Override
	protected void getUserAuthorize(UserAuthApi.UserSmsAuthResponse result, UserAuthorizedHolder authorizedHolder) {
		// 保存用户信息
		authorizedHolder.user.setAccessToken(result.accessToken);
		// Unlike the token refresh, the uid and auth string here come from the server response.
		authorizedHolder.user.setUid(result.userId);
		authorizedHolder.user.setRefreshToken(result.refreshToken);
		authorizedHolder.user.setAuthString(result.authorize);
		authorizedHolder.user.setExpiredTime(result.expireIn);

		authorizedHolder.cloudAddress = XLinkSDK.getConfig().getAuthResource();
	}

	@Override
	public void onStop(Task<UserAuthApi.UserSmsAuthResponse> task, Result<UserAuthApi.UserSmsAuthResponse> result) {
		if (result.error != null) {
			// The error is wrapped again to read its code. This runs before the parent's onStop
			// for every stop that has an error.
			boolean isPwdChange = XLinkErrorCodeHelper.wrapXLinkCoreException(result.error).getErrorCode()
					== 300101;

			if (isPwdChange) {
				XLinkCloudConnectionManager.getInstance().disconnect();
			}
		}

		super.onStop(task, result);
	}

	public static XLinkSmsAuthorizeTask.Builder newBuilder(){
		return new XLinkSmsAuthorizeTask.Builder();
	}

	public static class Builder extends XLinkAuthorizeRequestTask.Builder<XLinkSmsAuthorizeTask, XLinkSmsAuthorizeTask.Builder,
			UserAuthApi.UserSmsAuthResponse> {
		/**
		 * These stay null unless set. Only phone is validated.
		 */
		String phone = null;
		String verifyCode = null;
		String phoneZone = null;

		public Builder setPhone(String phone) {
			this.phone = phone;
			return this;
		}

		public Builder setVerifyCode(String verifyCode) {
			this.verifyCode = verifyCode;
			return this;
		}

		public Builder setPhoneZone(String phoneZone) {
			this.phoneZone = phoneZone;
			return this;
		}

		@Override
		public XLinkSmsAuthorizeTask build() {
			return new XLinkSmsAuthorizeTask(this);
		}
	}
}
