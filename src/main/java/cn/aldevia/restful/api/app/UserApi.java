/*
 * Declares Retrofit endpoints that read and change one user's account under /v2/user, along with
 * the Gson-mapped classes that form their JSON bodies. Each method only builds an unsent Call; the
 * Retrofit instance that creates the interface supplies the base URL, converters and headers, and
 * execute or enqueue sends the request. Path methods put the int user id into {user_id}. The field
 * sets link some calls into chains: a captcha call returns a url, a verify-code call carries the
 * captcha, and the phone or email change carries a verifyCode.
 */
package cn.aldevia.restful.api.app;

import cn.aldevia.restful.XLinkRestfulEnum;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserApi {

    /**
     * Gson fills this from the getUserInfo reply. A missing key leaves a primitive field at its
     * Java default, so id 0, age 0 or isValid false may be a real value or an absent one.
     */
    class UserInfoResponse {
        public int id;
        public String account;
        public String email;
        public String phone;
        public String nickname;
        public String avatar;
        public int gender;
        public int age;
        public String country;
        public String province;
        public String city;
        public List<String> tags;
        @SerializedName("corp_id")
        public String corpId;
        /**
         * Under Gson's default enum handling, an unrecognised status or source value becomes null
         * and does not fail the parse.
         */
        public XLinkRestfulEnum.UserStatus status;
        public XLinkRestfulEnum.UserSource source;
        @SerializedName("other_open_id")
        public String otherOpenId;
        @SerializedName("wx_open_id")
        public String wxOpenId;
        @SerializedName("wb_open_id")
        public String wbOpenId;
        @SerializedName("qq_open_id")
        public String qqOpenId;
        @SerializedName("authorize_code")
        public String authorizeCode;
        public Setting setting;
        @SerializedName("region_id")
        public int regionId;
        @SerializedName("passwd_inited")
        public boolean pwdInitialized;
        @SerializedName("create_date")
        public String createDate;
        /**
         * Read from the JSON key exactly as the annotation spells it, so editing that string
         * changes which key fills isValid.
         */
        @SerializedName("is_vaild")
        public boolean isValid;

        /**
         * Its item shapes match UserMessageApi.SettingRequest's Setting and Inform classes. This
         * class reads them from the keys message and message_inform, while SettingRequest writes
         * them under setting and inform.
         */
        public static class Setting {

            @SerializedName("message")
            public List<Message> messages;
            @SerializedName("message_inform")
            public List<MessageInform> messageInforms;

            public static class Message {
                public XLinkRestfulEnum.MessageType type;
                public boolean receive;
            }

            public static class MessageInform {
                public XLinkRestfulEnum.MessageInformType type;
                public boolean enable;
            }
        }
    }

    @Headers("Content-Type: application/json")
    @GET("/v2/user/{user_id}")
    Call<UserInfoResponse> getUserInfo(
            @Path("user_id") int userId);

    /**
     * Body for putUser. age and gender are Integer, not int, so they can stay null. Gson leaves
     * null fields out of the JSON unless serializeNulls is enabled, so one call sends only the
     * fields that were set.
     */
    class UserRequest {
        public String nickname;
        public String avatar;
        public String remark;
        public String country;
        public String province;
        public String city;
        public List<String> tags;

        public Integer age;
        public Integer gender;
    }

    @Headers("Content-Type: application/json")
    @PUT("/v2/user/{user_id}")
    Call<String> putUser(
            @Path("user_id") int userId,
            @Body UserRequest request);

    /**
     * Reply to postUserAvatarUpload. That method declares no Content-Type header, so the request's
     * media type comes from the RequestBody the caller builds, and avatarType travels as a query
     * parameter.
     */
    class AvatarUploadResponse {
        public String url;
    }

    /**
     * 上传头像
     *
     * @param avatarType   头像格式：avatar.png avatar.jpg ...
     * @param avatarBinary 二进制头像原始byte数组。
     * @return 头像的http的url
     */
    @POST("/v2/user/avatar/upload")
    Call<AvatarUploadResponse> postUserAvatarUpload(
            @Query("avatarType") String avatarType,
            @Body RequestBody avatarBinary);

    /**
     * Body for putUserPhone. It pairs the new phone and phone_zone with the password and a
     * verifycode, using the same key names as the SMS captcha and verify-code requests.
     */
    class UserPhoneRequest {
        public String phone;
        @SerializedName("phone_zone")
        public String phoneZone;

        public String password;

        @SerializedName("verifycode")
        public String verifyCode;
    }

    @Headers("Content-Type: application/json")
    @PUT("/v2/user/{user_id}/phone")
    Call<String> putUserPhone(
            @Path("user_id") int userId,
            @Body UserPhoneRequest request);

    class UserEmailRequest {
        public String email;

        public String password;

        @SerializedName("verifycode")
        public String verifyCode;
    }

    @Headers("Content-Type: application/json")
    @PUT("/v2/user/{user_id}/email")
    Call<String> putUserEmail(
            @Path("user_id") int userId,
            @Body UserEmailRequest request);


    /**
     * First step of the email chain: it sends the address and gets back a captcha url. The captcha
     * field of EmailVerifyCodeRequest is the next input.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/email_captcha")
    Call<EmailCaptchaResponse> postUserEmailCaptcha(
            @Path("user_id") int userId,
            @Body EmailCaptchaRequest request);

    class EmailCaptchaResponse {
        public String url;
    }

    class EmailCaptchaRequest {
        public String email;
    }

    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/email_verifycode")
    Call<String> postUserEmailVerifyCode(
            @Path("user_id") int userId,
            @Body EmailVerifyCodeRequest request);

    class EmailVerifyCodeRequest {
        public String email;
        public String captcha;
    }

    /**
     * Phone counterpart of postUserEmailCaptcha. SmsCaptchaRequest yields a url,
     * SmsVerifyCodeRequest adds the captcha, and UserPhoneRequest finally carries the verifycode.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/phone/sms_captcha")
    Call<SmsCaptchaResponse> postUserPhoneSmsCaptcha(
            @Path("user_id") int userId,
            @Body SmsCaptchaRequest request);

    class SmsCaptchaResponse {
        public String url;
    }

    class SmsCaptchaRequest {
        public String phone;
        @SerializedName("phone_zone")
        public String phoneZone;
    }

    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/phone/sms_verifycode")
    Call<String> postUserPhoneSmsVerifyCode(
            @Path("user_id") int userId,
            @Body SmsVerifyCodeRequest request);

    class SmsVerifyCodeRequest {
        public String phone;
        @SerializedName("phone_zone")
        public String phoneZone;
        public String captcha;
    }

    /**
     * Takes only old_password and new_password; no user id appears in the path or the body.
     */
    @Headers("Content-Type: application/json")
    @PUT("/v2/user/password/reset")
    Call<String> putUserPasswordReset(
            @Body PasswordResetRequest request);

    class PasswordResetRequest {
        @SerializedName("old_password")
        public String oldPassword;
        @SerializedName("new_password")
        public String newPassword;
    }


    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/client_info")
    Call<String> postUserClientInfo(
            @Path("user_id") int userId,
            @Body ClientInfoRequest request);

    /**
     * 上报手机品牌型号以及系统版本等信息
     */
    class ClientInfoRequest {
        @SerializedName("operate_system")
        public XLinkRestfulEnum.OperateSystem operateSystem; // OS version
        public String language; // language
        /**
         * Serialized under machine_type whatever the Java field is called.
         */
        @SerializedName("machine_type")
        public String machineype; // xiaomi, HUAWEI, etc.
    }

    @Headers("Content-Type: application/json")
    @DELETE("/v2/user-cancelled")
    Call<String> deleteUserCancelled();

    /**
     * Declares no Content-Type header, unlike its neighbours, so the converter's own body type
     * applies.
     */
    @POST("/v2/user/{user_id}/init_phone")
    Call<String> initThirdPartyUserPhone(@Path("user_id") int userId, @Body InitThirdPartyPhoneRequest request);

    class InitThirdPartyPhoneRequest {
        public String phone;
        public String verifycode;
        public String nickname;
        public String password;
        public String phone_zone;
    }

    @Headers("Content-Type: application/json")
    @POST("/v2/user/token/refresh")
    Call<TokenRefreshResponse> postUserTokenRefresh(@Body TokenRefreshRequest request);

    /**
     * expire_in is a String here but an int in UserAuthApi.UserAuthResponse. Gson reads a JSON
     * number into either type.
     */
    class TokenRefreshResponse {
        @SerializedName("refresh_token")
        public String refreshToken;
        @SerializedName("access_token")
        public String accessToken;
        @SerializedName("expire_in")
        public String expireIn;
    }

    class TokenRefreshRequest {
        @SerializedName("refresh_token")
        public String refreshToken;
    }
}
