/*
 * Acts as the view for LoginThirdPartyPresenter and drives the steps after a third-party
 * authorization. Alipay results go through thirdUserAuthCodResult, and QQ and WeChat results
 * through checkThirdPartyRegisterResult. In both, a registered user is logged in by a further
 * presenter call, and an unregistered user is sent to LoginWithVerifyActivity with the third-party
 * identity. Tips and loading are routed to the BaseView given to the constructor.
 */
package cn.aldevia.login.bridge.listener;

import android.app.Activity;

import cn.aldevia.api.model.thirdpartyapi.response.ResponseThirdUserAuthCode;
import cn.aldevia.api.model.thirdpartyapi.response.ResponseThirdUserAuthCodeInfo;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.login.view.LoginWithVerifyActivity;
import cn.aldevia.user.UserInfo;
import cn.aldevia.user.contract.LoginContract;
import cn.aldevia.user.model.CheckRegisterResult;
import cn.aldevia.user.presenter.LoginThirdPartyPresenter;

public class AuthListener extends BaseContract.BaseViewImpl implements LoginContract.LoginThirdPartyView {

    private static final String TAG = "AuthListener";
    protected Activity act;
    /**
     * Created in the constructor with this listener as its view, so results come back to the
     * methods below.
     */
    protected LoginContract.LoginThirdPartyPresenter presenter;

    public AuthListener(Activity act, BaseContract.BaseView showTipView) {
        super(showTipView);
        this.act = act;
        presenter = new LoginThirdPartyPresenter(this);
    }

    @Override
    public void thirdUserAuthCodResult(Result<ResponseThirdUserAuthCode> result) {
        LogUtil.d(TAG, "thirdUserAuthCodResult : " + result.isSuccess() + " error : " + result.code + " msg : " + result.msg);
        // On success the loading indicator stays visible while userAuthCodeLogin runs; every
        // branch that leaves the flow hides it first.
        if (result.isSuccess()) {
            ResponseThirdUserAuthCodeInfo authCodeInfo = result.result.data;
            LogUtil.d(TAG, "thirdUserAuthCodResult authCodeInfo.isRegistered() : " + authCodeInfo.isRegistered());
            if (authCodeInfo.isRegistered()) {        //已注册用户
                presenter.userAuthCodeLogin(authCodeInfo);
            } else {                                            //未注册用户
                hideLoading();
                // Unlike the QQ and WeChat path, the ticket from the auth-code response is passed
                // to the verify page as well.
                startNewPage(LoginWithVerifyActivity.buildIntent(act, authCodeInfo.openId, authCodeInfo.accessToken, authCodeInfo.source, authCodeInfo.ticket));
            }
        } else {                              //获取AlipayToken异常
            hideLoading();
            result.showErrorMsg(this);
        }
    }

    @Override
    public void checkThirdPartyRegisterResult(Result<CheckRegisterResult> result) {            //第三方接口用户是否注册回调
        if (result.isSuccess()) {
            CheckRegisterResult startLoginModel = result.result;
            if (startLoginModel.hasRegister) {        //已注册用户
                // Same registered or unregistered split as above, but keyed on hasRegister and
                // used for the QQ and WeChat source codes.
                presenter.thirdPartyLogin(startLoginModel.openId, startLoginModel.accessToken, startLoginModel.source);
            } else {                                            //未注册用户
                hideLoading();
                startNewPage(LoginWithVerifyActivity.buildIntent(act, startLoginModel.openId, startLoginModel.accessToken, startLoginModel.source));
            }
        } else {
            hideLoading();
            result.showErrorMsg(this);
        }
    }

    @Override
    public void thirdPartyLoginResult(Result<UserInfo> result) {
        hideLoading();
        // The page is closed only when showErrorMsg returns false; when it returns true the page
        // stays open.
        if (!result.showErrorMsg(this)) {
            finishPage();
        }
    }

    @Override
    public void thirdPartyLoginWithSignatureResult(Result<UserInfo> result) {

    }

}
