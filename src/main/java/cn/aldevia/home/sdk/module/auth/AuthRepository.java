package cn.aldevia.home.sdk.module.auth;

import cn.aldevia.home.sdk.XGCallBack;
import cn.aldevia.home.sdk.module.auth.model.param.BindThirdParam;
import cn.aldevia.home.sdk.module.auth.model.param.HomeLinkAuthParam;
import cn.aldevia.home.sdk.module.auth.model.param.InitPasswordParam;
import cn.aldevia.home.sdk.module.auth.model.param.LoginParam;
import cn.aldevia.home.sdk.module.auth.model.param.PhoneRegisterParam;
import cn.aldevia.home.sdk.module.auth.model.param.PhoneVerifyCodeCaptchaParam;
import cn.aldevia.home.sdk.module.auth.model.param.PhoneVerifyCodeParam;
import cn.aldevia.home.sdk.module.auth.model.param.RetrievePasswordParam;
import cn.aldevia.home.sdk.module.auth.model.param.SmsLoginParam;
import cn.aldevia.home.sdk.module.auth.model.param.ThirdPartLoginParam;
import cn.aldevia.home.sdk.module.auth.model.response.CaptchaResponse;
import cn.aldevia.home.sdk.module.auth.model.response.LoginResponse;
import cn.aldevia.home.sdk.module.auth.model.response.ThirdIsBindResponse;
import cn.aldevia.home.sdk.restful.api.HomeLinkApi;

/**
 * 描述 用户登录、注册和认证模块
 */

public interface AuthRepository {

    /**
     * 获取手机验证码，登录专用
     * @param requestBody
     * @param callBack
     */
    void getSmsLoginCaptcha(PhoneVerifyCodeCaptchaParam requestBody, XGCallBack<CaptchaResponse> callBack);

    /**
     * 获取短信验证码，直接登录 / 注册（无密码）用户授权码登录
     *
     * @param requestBody
     * @param callBack
     */
    void getSmsLoginVerifyCode(PhoneVerifyCodeParam requestBody, XGCallBack<String> callBack);

    /**
     * 手机验证码注册短信验证码获取 + 图形验证码
     *
     * @param requestBody
     * @param callBack
     */
    void getPhoneRegisterCaptcha(PhoneVerifyCodeCaptchaParam requestBody, XGCallBack<CaptchaResponse> callBack);

    /**
     * 手机验证码注册短信验证码获取
     *
     * @param requestBody
     * @param callBack
     */
    void getPhoneRegisterVerifyCode(PhoneVerifyCodeParam requestBody, XGCallBack<String> callBack);

    /**
     * 手机验证码注册
     *
     * @param requestBody
     * @param callBack
     */
    void phoneRegister(PhoneRegisterParam requestBody, XGCallBack<String> callBack);

    /**
     * 密码登录
     *
     * @param requestBody
     * @param callBack
     */
    void login(LoginParam requestBody, XGCallBack<LoginResponse> callBack);

    /**
     * 获取手机验证码 忘记密码/重置密码
     *
     * @param requestBody
     * @param callBack
     */
    void getPhoneRetrieveVerifyCode(PhoneVerifyCodeParam requestBody, XGCallBack<String> callBack);

    /**
     * 获取手机验证码 忘记密码/重置密码 + 图形验证码
     *
     * @param requestBody
     * @param callBack
     */
    void getPhoneRetrieveCaptcha(PhoneVerifyCodeCaptchaParam requestBody, XGCallBack<CaptchaResponse> callBack);


    /**
     * 设置新的密码（忘记密码/重置密码提交）
     *
     * @param requestBody
     * @param callBack
     */
    void retrievePassword(RetrievePasswordParam requestBody, XGCallBack<String> callBack);

    /**
     * 第三方登录成功后，绑定xlink账号
     *
     * @param requestBody
     * @param callBack
     */
    void bindThird(BindThirdParam requestBody, XGCallBack<String> callBack);

    /**
     * 初始化密码（密码登录）
     *
     * @param requestBody
     * @param callBack
     */
    void initPassword(InitPasswordParam requestBody, XGCallBack<String> callBack);

    /**
     * 短信登录接口
     *
     * @param requestBody
     * @param callBack
     */
    void smsLogin(SmsLoginParam requestBody, XGCallBack<LoginResponse> callBack);

    /**
     * 检查第三方用户是否已绑定xlink
     *
     * @param requestBody
     * @param callBack
     */
    void checkThirdIsBind(ThirdPartLoginParam requestBody, XGCallBack<ThirdIsBindResponse> callBack);

    /**
     * 第三方登录
     *
     * @param requestBody
     * @param callBack
     */
    void thirdPartLogin(ThirdPartLoginParam requestBody, XGCallBack<LoginResponse> callBack);

    /**
     * 授权码登录
     *
     * @param requestBody
     * @param callBack
     */
    void homeLinkAuth(HomeLinkAuthParam requestBody, XGCallBack<HomeLinkApi.HomeLinkAuthResponse> callBack);

}
