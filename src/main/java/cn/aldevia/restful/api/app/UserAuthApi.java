/*
 * Declares the Retrofit endpoints used before a session exists: registration, login, verify-code
 * checks and password recovery, with their Gson-mapped JSON bodies. Every method except
 * getUserOpenInfo posts a body and takes no user id, and every request class carries corp_id. The
 * request fields tie calls into chains: a captcha call returns a url, a verify-code call takes the
 * captcha, and a final register, login or reset call takes the verifycode. postEmailRegister and
 * postPhoneRegister post to the same path, so only the body sent and the reply class decoded tell
 * them apart.
 */
package cn.aldevia.restful.api.app;

import cn.aldevia.restful.XLinkRestfulEnum;

import com.google.gson.annotations.SerializedName;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UserAuthApi {

    @Headers("Content-Type: application/json")
    @POST("/v2/user_register")
    Call<EmailRegisterResponse> postEmailRegister(@Body EmailRegisterRequest request);

    class EmailRegisterResponse {
        public String email;
    }

    /**
     * Registers by email without a verify code. EmailActivateRequest is the body that pairs the
     * same email with a verifycode and corp_id.
     */
    class EmailRegisterRequest {
        public String email;
        public String password;
        public String nickname;
        public XLinkRestfulEnum.UserSource source;
        @SerializedName("corp_id")
        public String corpId;
        @SerializedName("plugin_id")
        public String pluginId;
        /**
         * source and local_lang are enums. An unset one is null, and with Gson's defaults it is
         * left out of the JSON.
         */
        @SerializedName("local_lang")
        public XLinkRestfulEnum.LocalLang localLang;
    }

    @Headers("Content-Type: application/json")
    @POST("/v2/user_email_activate")
    Call<String> postUserEmailActivate(@Body EmailActivateRequest request);

    class EmailActivateRequest {
        public String email;
        public String verifycode;
        @SerializedName("corp_id")
        public String corpId;
    }

    /**
     * Sends only phone, phone_zone, verifycode and corp_id, with no password or account data. The
     * reply carries a verifycode back.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/verifycode/verify")
    Call<VerifyCodeVerifyResponse> postUserVerifyCodeVerify(@Body VerifyCodeVerifyRequest request);

    class VerifyCodeVerifyResponse {
        public String verifycode;
    }

    class VerifyCodeVerifyRequest {
        public String phone;
        @SerializedName("phone_zone")
        public String phoneZone;
        public String verifycode;
        @SerializedName("corp_id")
        public String corpId;
    }

    @Headers("Content-Type: application/json")
    @POST("/v2/user_auth")
    Call<UserAuthResponse> postUserAuth(@Body UserAuthRequest request);

    /**
     * expire_in is an int here. Gson reads a JSON number or a numeric string into it, but a
     * non-numeric value fails the parse.
     */
    class UserAuthResponse {
        @SerializedName("access_token")
        public String accessToken;
        @SerializedName("refresh_token")
        public String refreshToken;
        @SerializedName("expire_in")
        public int expireIn;
        @SerializedName("user_id")
        public int userId;
        public String authorize;
    }

    /**
     * One body serves both phone and email login. phone with phone_zone and email sit beside
     * password, and the identifier left unused stays null.
     */
    class UserAuthRequest {
        public String phone;
        @SerializedName("phone_zone")
        public String phoneZone;
        public String email;
        public String password;
        @SerializedName("corp_id")
        public String corpId;
        public String resource;
    }

    /**
     * Email branch of password recovery: it sends the address with local_lang and corp_id.
     * postUserPasswordFoundBack then takes the verifycode with new_password.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/password/forgot/email_verifycode")
    Call<String> postUserEmailPasswordForgot(@Body EmailPasswordForgotRequest request);

    class EmailPasswordForgotRequest {
        public String email;
        @SerializedName("local_lang")
        public XLinkRestfulEnum.LocalLang localLang;
        @SerializedName("corp_id")
        public String corpId;
    }

    /**
     * The captcha branch of recovery. PasswordCaptchaRequest returns the captcha url, and this
     * request sends the captcha back, for a phone or an email, before the found-back step.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/password/forgot")
    Call<String> postUserPasswordForgot(@Body PasswordForgotRequest request);

    class PasswordForgotRequest {
        public String phone;
        @SerializedName("phone_zone")
        public String phoneZone;
        public String captcha;
        public String email;
        @SerializedName("corp_id")
        public String corpId;
    }

    @Headers("Content-Type: application/json")
    @POST("/v2/user/password/foundback")
    Call<String> postUserPasswordFoundBack(@Body PasswordFoundBackRequest request);

    /**
     * Final reset step: it carries verifycode and new_password and names the account by phone with
     * zone or by email.
     */
    class PasswordFoundBackRequest {
        public String phone;
        @SerializedName("phone_zone")
        public String phoneZone;
        public String verifycode;
        @SerializedName("new_password")
        public String newPassword;
        @SerializedName("corp_id")
        public String corpId;
        public String email;
    }

    @Headers("Content-Type: application/json")
    @POST("/v2/user/password/captcha")
    Call<PasswordCaptchaResponse> postUserPasswordCaptcha(@Body PasswordCaptchaRequest request);

    class PasswordCaptchaResponse {
        public String url;
    }

    class PasswordCaptchaRequest {
        public String phone;
        @SerializedName("phone_zone")
        public String phoneZone;
        public String email;
        @SerializedName("corp_id")
        public String corpId;
    }

    /**
     * Email registration chain: this call asks for the code, and postEmailVerifyCodeRegister
     * submits it with password and nickname.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user_register/email/verifycode")
    Call<String> postUserRegisterEmailVerifyCode(@Body RegisterEmailVerifyCodeRequest request);

    class RegisterEmailVerifyCodeRequest {
        public String email;
        @SerializedName("local_lang")
        public XLinkRestfulEnum.LocalLang localLang;
        @SerializedName("corp_id")
        public String corpId;
    }

    /**
     * Phone registration chain: postUserRegisterCaptcha returns a captcha url, this call sends the
     * captcha, and postPhoneRegister carries the resulting verifycode.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user_register/verifycode")
    Call<String> postUserRegisterVerifyCode(@Body RegisterVerifyCodeRequest request);

    class RegisterVerifyCodeRequest {
        public String phone;
        @SerializedName("phone_zone")
        public String phoneZone;
        public String captcha;
        @SerializedName("corp_id")
        public String corpId;
    }

    @Headers("Content-Type: application/json")
    @POST("/v2/user_register/captcha")
    Call<RegisterCaptchaResponse> postUserRegisterCaptcha(@Body RegisterCaptchaRequest request);

    class RegisterCaptchaResponse {
        public String url;
    }

    class RegisterCaptchaRequest {
        public String phone;
        @SerializedName("phone_zone")
        public String phoneZone;
        @SerializedName("corp_id")
        public String corpId;
    }

    /**
     * Same path and method as postEmailRegister. Only the body fields and the reply class,
     * PhoneRegisterResponse, differ.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user_register")
    Call<PhoneRegisterResponse> postPhoneRegister(@Body PhoneRegisterRequest request);

    class PhoneRegisterResponse {
        public String phone;
    }

    class PhoneRegisterRequest {
        public String phone;
        @SerializedName("phone_zone")
        public String phoneZone;
        public String verifycode;
        public String password;
        public String nickname;
        public XLinkRestfulEnum.UserSource source;
        @SerializedName("plugin_id")
        public String pluginId;
        @SerializedName("local_lang")
        public XLinkRestfulEnum.LocalLang localLang;
        @SerializedName("corp_id")
        public String corpId;
    }

    @Headers("Content-Type: application/json")
    @POST("/v2/user_register/email")
    Call<EmailVerifyCodeRegisterResponse> postEmailVerifyCodeRegister(@Body EmailVerifyCodeRegisterRequest request);

    class EmailVerifyCodeRegisterResponse {
        public String email;
    }

    class EmailVerifyCodeRegisterRequest {
        public String email;
        public String verifycode;
        public String password;
        public String nickname;
        public XLinkRestfulEnum.UserSource source;
        @SerializedName("local_lang")
        public XLinkRestfulEnum.LocalLang localLang;
        @SerializedName("corp_id")
        public String corpId;
    }

    /**
     * SMS login chain: posUserSmsCaptcha returns a captcha url, posUserSmsVerifyCode sends the
     * captcha, and posUserSmsAuth logs in with the verifycode and resource.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user_auth_sms/captcha")
    Call<UserSmsCaptchaResponse> posUserSmsCaptcha(@Body UserSmsCaptchaRequest request);

    class UserSmsCaptchaResponse {
        public String url;
    }

    class UserSmsCaptchaRequest {
        public String phone;
        @SerializedName("phone_zone")
        public String phoneZone;
        @SerializedName("corp_id")
        public String corpId;
    }

    @Headers("Content-Type: application/json")
    @POST("/v2/user_auth_sms/verifycode")
    Call<String> posUserSmsVerifyCode(@Body UserSmsVerifyCodeRequest request);

    class UserSmsVerifyCodeRequest {
        public String phone;
        @SerializedName("phone_zone")
        public String phoneZone;
        public String captcha;
        @SerializedName("corp_id")
        public String corpId;
    }

    @Headers("Content-Type: application/json")
    @POST("/v2/user_auth_sms")
    Call<UserSmsAuthResponse> posUserSmsAuth(@Body UserSmsAuthRequest request);

    /**
     * Same token fields as UserAuthResponse, plus is_register, a boolean that Gson leaves false
     * when the key is missing.
     */
    class UserSmsAuthResponse {
        @SerializedName("access_token")
        public String accessToken;
        @SerializedName("refresh_token")
        public String refreshToken;
        public String authorize;
        @SerializedName("expire_in")
        public int expireIn;
        @SerializedName("user_id")
        public int userId;
        @SerializedName("is_register")
        public boolean isRegister;
    }

    class UserSmsAuthRequest {
        public String phone;
        @SerializedName("phone_zone")
        public String phoneZone;
        public String verifycode;
        public String resource;
        @SerializedName("corp_id")
        public String corpId;
    }

    /**
     * The only call here with a path id. It returns just that user's avatar, nickname and user_id.
     */
    @Headers("Content-Type: application/json")
    @GET("/v2/user/{user_id}/open_info")
    Call<UserOpenInfoResponse> getUserOpenInfo(@Path("user_id") int userId);

    class UserOpenInfoResponse {
        public String avatar;
        public String nickname;
        @SerializedName("user_id")
        public int userId;
    }
}
