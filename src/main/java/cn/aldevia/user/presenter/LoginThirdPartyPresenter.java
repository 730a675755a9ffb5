/*
 * Runs the third-party sign-in flows for a login view. Each public method starts an AccountModel
 * request and reports the outcome to the view through one matching callback as a success or error
 * Result. Each callback first checks isViewValid, so results that arrive after the view is gone
 * are dropped. The auth-code exchange hands its response back to the view. userAuthCodeLogin takes
 * a ResponseThirdUserAuthCodeInfo, saves its tokens and fetches the user's details.
 * thirdPartyLogin and thirdPartyLoginWithSignature chain their login response into
 * getUserInfoDetail with flatMap, so one observer sees the final UserInfo or the first error.
 */
package cn.aldevia.user.presenter;

import cn.aldevia.api.model.common.Error;
import cn.aldevia.api.model.thirdpartyapi.response.ResponseThirdPartyAuth;
import cn.aldevia.api.model.thirdpartyapi.response.ResponseThirdUserAuthCode;
import cn.aldevia.api.model.thirdpartyapi.response.ResponseThirdUserAuthCodeInfo;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.user.UserInfo;
import cn.aldevia.user.UserInfoModel;
import cn.aldevia.user.contract.LoginContract;
import cn.aldevia.user.model.AccountModel;
import cn.aldevia.user.model.CheckRegisterResult;
import cn.aldevia.user.model.LoginResult;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 第三方登录处理
 *
 */

public class LoginThirdPartyPresenter extends AbsLoginPresenterImpl<LoginContract.LoginThirdPartyView>
        implements LoginContract.LoginThirdPartyPresenter{
    /**
     * Log tag used only by the debug line in thirdUserAuthCode.
     */
    private static final String TAG = "AuthListener";
    public LoginThirdPartyPresenter(LoginContract.LoginThirdPartyView view) {
        super(view);
    }


    /**
     * 通过授权码换取用户访问令牌
     * @param source 授权来源标识
     * @param authCode 授权码
     * @param openId 第三方唯一标识
     */
    @Override
    public void thirdUserAuthCode(final int source, final String authCode, final String openId) {
        // Nothing is returned to the caller; the view learns the outcome only through
        // thirdUserAuthCodResult.
        AccountModel.getInstance().thirdUserAuthCod(source, authCode, openId)
                .subscribe(new DefaultApiObserver<ResponseThirdUserAuthCode>() {
                    @Override
                    public void onSuccess(ResponseThirdUserAuthCode response) {
                        LogUtil.d(TAG,"thirdUserAuthCode result : "+response.isSuccess());
                        if (!isViewValid()) return;
                        // A missing body or data payload is reported as a locally built Error with
                        // a fixed code, so the view gets a failed Result instead of a null
                        // payload.
                        if(null == response || null == response.data){
                            getView().thirdUserAuthCodResult(new Result<>(new Error(-7001994)));
                            return;
                        }
                        // The response arrived but was not successful, so the server's code and
                        // msg are passed through unchanged.
                        if (!response.isSuccess()) {
                            getView().thirdUserAuthCodResult(new Result<ResponseThirdUserAuthCode>(response.code, response.msg));
                            return;
                        }
                        // The request arguments are copied into the payload so the view receives
                        // source, authCode and openId together with the server data in one object.
                        response.data.source  = source;
                        response.data.authCode = authCode;
                        response.data.openId = openId;
                        getView().thirdUserAuthCodResult(new Result<ResponseThirdUserAuthCode>(response));
                    }

                    @Override
                    public void onFail(Error error, Throwable e) {
                        if (!isViewValid()) return;
                        // Request failures are forwarded as an error Result without being
                        // inspected.
                        getView().thirdUserAuthCodResult(new Result<>(error));
                    }
                });
    }

    @Override
    public void checkThirdPartyRegister(final String openId, final String accessToken, final int source) {
        AccountModel.getInstance().checkThirdHasRegister(openId, accessToken, source)
                .subscribe(new DefaultApiObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean hasRegister) {
                        if (!isViewValid()) return;
                        // The query's own arguments are bundled with the boolean answer, so the
                        // view gets the credentials it asked about alongside the result.
                        CheckRegisterResult result = new CheckRegisterResult(openId, accessToken, source, hasRegister);
                        getView().checkThirdPartyRegisterResult(new Result<>(result));
                    }

                    @Override
                    public void onFail(Error error, Throwable e) {
                        if (!isViewValid()) return;
                        getView().checkThirdPartyRegisterResult(new Result<>(error));
                    }
                });
    }
    @Override
    public void userAuthCodeLogin(final ResponseThirdUserAuthCodeInfo data) {
        // The tokens are saved before the detail request starts, and nothing here undoes the save
        // if that request fails.
        AccountModel.getInstance().saveAuthorizedWithSDKCloudConnection(
                null,
                data.accessToken,
                data.refreshToken,
                data.getUserIdInt(),
                data.authorize,
                null
        );

        // No login request is made here; the tokens already in data are used directly to fetch the
        // user's details. Null goes in the slot where the SMS flow passes the account name.
        getUserInfoDetail(null, data.getUserIdInt(), data.accessToken, data.refreshToken, data.authorize).subscribe(new DefaultApiObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (!isViewValid()) return;
                // The main page is started before the view receives the result, as in
                // thirdPartyLogin.
                UserInfoModel.startMainPageAfterLogin(getView());
                getView().thirdPartyLoginResult(new Result<>(userInfo));
            }

            @Override
            public void onFail(Error error, Throwable e) {
                if (!isViewValid()) return;
                getView().thirdPartyLoginResult(new Result<UserInfo>(error));
            }
        });
    }

    /**
     * 第三方登录
     * @param openId 第三方唯一标识
     * @param accessToken 第三方访问令牌
     * @param source 授权来源标识
     */
    @Override
    public void thirdPartyLogin(final String openId, String accessToken, final int source) {
        // flatMap starts getUserInfoDetail only after the login emits, using that response's
        // userId, tokens and authorize value. An error in either step ends the chain and reaches
        // onFail once.
        AccountModel.getInstance().thirdPartyLogin(openId, accessToken, source)
                .flatMap(new Function<ResponseThirdPartyAuth, ObservableSource<UserInfo>>() {
                    @Override
                    public ObservableSource<UserInfo> apply(ResponseThirdPartyAuth responseThirdPartyAuth) throws Exception {
                        return getUserInfoDetail(null, responseThirdPartyAuth.userId, responseThirdPartyAuth.accessToken, responseThirdPartyAuth.refreshToken, responseThirdPartyAuth.authorize);
                    }
                })
                .subscribe(new DefaultApiObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        if (!isViewValid()) return;
                        UserInfoModel.startMainPageAfterLogin(getView());
                        getView().thirdPartyLoginResult(new Result<>(userInfo));
                    }

                    @Override
                    public void onFail(Error error, Throwable e) {
                        if (!isViewValid()) return;
                        getView().thirdPartyLoginResult(new Result<UserInfo>(error));
                    }
                });
    }
    @Override
    public void thirdPartyLoginWithSignature(String openId, String signature, String timestamp, String nonce) {
        // This is the same chain as thirdPartyLogin, but the request is signed with signature,
        // timestamp and nonce and its result is a LoginResult read through getters.
        AccountModel.getInstance().thirdPartyLoginWithSignatureOpenId(openId, signature, timestamp, nonce)
                .flatMap(new Function<LoginResult, ObservableSource<UserInfo>>() {
                    @Override
                    public ObservableSource<UserInfo> apply(LoginResult loginResult) throws Exception {
                        return getUserInfoDetail(null, loginResult.getUserId(), loginResult.getAccessToken(), loginResult.getRefreshToken(), loginResult.getAuthorize());
                    }
                })
                .subscribe(new DefaultApiObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // Unlike the other login paths in this class, success does not start the
                        // main page; only the view's callback is invoked.
                        if (!isViewValid()) return;
                        getView().thirdPartyLoginWithSignatureResult(new Result<>(userInfo));
                    }

                    @Override
                    public void onFail(Error error, Throwable e) {
                        if (!isViewValid()) return;
                        getView().thirdPartyLoginWithSignatureResult(new Result<UserInfo>(error));
                    }
                });
    }
}
