/*
 * Login contracts for several flows: account and password, mobile verify code, third-party
 * accounts, and automatic login with the last account or a guest. Each flow pairs a presenter of
 * requests with a view of result callbacks. All four views extend the empty BaseLoginView, so code
 * can hold any of them through one type.
 */
package cn.aldevia.user.contract;

import android.graphics.Bitmap;

import cn.aldevia.api.model.thirdpartyapi.response.ResponseThirdUserAuthCode;
import cn.aldevia.api.model.thirdpartyapi.response.ResponseThirdUserAuthCodeInfo;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.user.UserInfo;
import cn.aldevia.user.model.CheckRegisterResult;

public interface LoginContract {
    interface LoginView extends BaseLoginView {
        void setLoginAccountResult(Result<UserInfo> result);

        void loginWithUserAuthorizedResult(Result<UserInfo> result);

        void setVerifyImg(Bitmap bitmap);
    }

    /**
     * verifyCode is passed with the credentials. The verify image reaches LoginView as a plain
     * Bitmap through setVerifyImg, not wrapped in a Result.
     */
    interface LoginPresenter extends BaseContract.BasePresenter {
        void loginAccount(String account, String password, String verifyCode);

        /**
         * loginType is a String here, while thirdPartyLogin in the third-party presenter takes it
         * as an int.
         */
        void loginWithUserAuthorized(String account, String password,
                                     String verifyCode, String clientId, String accessToken, String loginType);
    }

    /**
     * Unlike the other login presenters, this one does not extend BasePresenter.
     * sendNumberVerifyCode takes the mobile number together with the image verify code.
     */
    interface LoginWithVerifyPresenter {

        void getVerifyImageVerifyCode(String mobile);

        void sendNumberVerifyCode(String mobile, String verifyCode);

        void smsLogin(String mobile, String verifyCode);

        void thirdPartyLoginWithBindPhone(String openId, String mobile, int loginType, String verifyCode, String authorizeCode);

        void thirdUserAuthTicket(String appId, String openId, String ticket);

        void getThirdUserAuthVerifyCode(String appId, String openId);
    }

    interface LoginWithVerifyView extends BaseLoginView {

        void getVerifyImageVerifyCodeResult(Result<Bitmap> result);

        void sendNumberVerifyCodeResult(Result<Boolean> result);

        void smsLoginResult(Result<UserInfo> result);

        void thirdPartyLoginWithBindPhoneResult(Result<UserInfo> result);

        void setVerifyImgVisible(boolean visible);
    }

    interface LoginThirdPartyPresenter extends BaseContract.BasePresenter {
        void thirdPartyLogin(String clientId, String accessToken, int loginType);

        /**
         * Its answer arrives as a CheckRegisterResult through checkThirdPartyRegisterResult,
         * separate from the UserInfo result of thirdPartyLogin.
         */
        void checkThirdPartyRegister(String clientId, String accessToken, int loginType);

        void thirdUserAuthCode(int loginType, String openId, String accessToken);

        void userAuthCodeLogin(ResponseThirdUserAuthCodeInfo responseUserAuth);

        void thirdPartyLoginWithSignature(String signature, String appId, String thirdUserId, String loginType);
    }

    interface LoginThirdPartyView extends BaseLoginView {
        void thirdPartyLoginResult(Result<UserInfo> result);

        void checkThirdPartyRegisterResult(Result<CheckRegisterResult> result);

        void thirdUserAuthCodResult(Result<ResponseThirdUserAuthCode> result);

        void thirdPartyLoginWithSignatureResult(Result<UserInfo> result);
    }

    /**
     * Neither call takes arguments; both outcomes come back to AutoLoginView as Result<UserInfo>.
     */
    interface AutoLoginPresenter extends BaseContract.BasePresenter {
        void loginLastAccount();

        void loginGuestVisitorAccount();
    }

    interface AutoLoginView extends BaseLoginView {
        void setLoginLastAccountResult(Result<UserInfo> result);

        void setLoginGuestVisitorAccountResult(Result<UserInfo> result);
    }

    /**
     * Empty marker shared by all four login views; it adds nothing to BaseView.
     */
    interface BaseLoginView extends BaseContract.BaseView {
    }
}
