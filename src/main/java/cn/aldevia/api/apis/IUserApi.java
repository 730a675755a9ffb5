/*
 * Declares the user-account HTTP endpoints under /v2 as a Retrofit service interface. They cover
 * SMS and email login and registration, password recovery and change, token refresh, profile and
 * property reads and writes, and phone and email changes. They also cover avatar upload, messages,
 * push registration and QR-code login. Every method returns Call<String>, and most take an already
 * serialised JSON String as the body, so the Retrofit instance that creates the proxy needs a
 * converter for plain Strings and callers parse the raw response text themselves. Each login,
 * registration and recovery flow is split into separate captcha, verify-code and final requests
 * that the caller chains.
 */
package cn.aldevia.api.apis;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IUserApi {

    //引导登录 - 获取短信验证码
    @Headers("Content-Type: application/json")
    @POST("/v2/user_auth_sms/captcha")
    Call<String> posUserGetLoginSmsCaptcha(@Body String query);

    //引导登录 - 发送短信验证码
    //避免用户跳过注册流程，直接执行登录操作，如果本接口没有返回任何异常，马上执行引导登录 - 短信验证码登录操作
    @Headers("Content-Type: application/json")
    @POST("/v2/user_auth_sms/verifycode")
    Call<String> postUserSendLoginSmsVerifyCode(@Body String query);

    //引导登录 - 短信验证码登录
    @Headers("Content-Type: application/json")
    @POST("/v2/user_auth_sms")
    Call<String> postUserSmsAuth(@Body String query);

    //引导登录 - 邮箱登录
    @Headers("Content-Type: application/json")
    @POST("/v2/user_auth")
    Call<String> postUserAuth(@Body String query);

    //刷新用户令牌
    //当用户的登录信息发生改变（如修改密码）、新版本发布、用户在线时长超过指定值将刷新用户令牌
    @Headers("Content-Type: application/json")
    @POST("/v2/user/token/refresh")
    Call<String> postUserTokenRefresh(@Body String query);

    //修改用户备注
    @Headers("Content-Type: application/json")
    @POST("/v2/user/symbol/remark")
    Call<String> postUserModifyRemark(@Body String body);

    //引导登录 - 获取用户的开放信息
    @GET("/v2/user/{user_id}/open_info")
    @Headers("Content-Type: application/json")
    Call<String> getUserOpenInfo(@Path("user_id") int user_id);

    //引导注册 - 获取短信验证码
    @Headers("Content-Type: application/json")
    @POST("/v2/user_register/captcha")
    Call<String> postUserGetRegisterCaptcha(@Body String query);

    //引导注册 - 发送短信验证码
    //该接口主要防止用户直接跳过图形验证码操作直接执行注册操作
    @Headers("Content-Type: application/json")
    @POST("/v2/user_register/verifycode")
    Call<String> postUserSendRegisterPhoneVerifyCode(@Body String query);

    //引导注册 - 短信验证码注册
    //图形验证码和手机验证码只能二选一
    @Headers("Content-Type: application/json")
    @POST("/v2/user_register")
    Call<String> postUserPhoneVerifyCodeRegister(@Body String query);

    //引导注册 - 发送邮箱验证码
    //收信人邮箱来自注册用户邮箱；该接口用于后续缺失用户信息修改用户邮箱后的邮件发送
    @Headers("Content-Type: application/json")
    @POST("/v2/user_register/email/verifycode")
    Call<String> postUserSendRegisterEmailVerifyCode(@Body String query);

    //引导注册 - 邮件验证码注册
    //图形验证码和邮件验证码只能二选一
    @Headers("Content-Type: application/json")
    @POST("/v2/user_register/email")
    Call<String> postUserEmailVerifyCodeRegister(@Body String query);

    //引导注册 - 邮箱激活
    @Headers("Content-Type: application/json")
    @POST("/v2/user_email_activate")
    Call<String> postUserEmailActivate(@Body String query);

    //引导注册 - 邮箱注册
    //注册成功后需要执行一次邮箱激活操作才能完成注册
    @Headers("Content-Type: application/json")
    @POST("/v2/user_register")
    Call<String> postUserEmailRegister(@Body String query);

    //登录 - 忘记密码 - 获取短信验证码
    @Headers("Content-Type: application/json")
    @POST("/v2/user/password/captcha")
    Call<String> postUserGetPasswordFoundBackCaptcha(@Body String query);

    //登录 - 忘记密码 - 发送邮箱验证码
    @Headers("Content-Type: application/json")
    @POST("/v2/user/password/forgot/email_verifycode")
    Call<String> postUserSendPasswordFoundBackEmailVerifyCode(@Body String query);

    //登录 - 忘记密码 - 发送短信验证码
    //若不使用忘记密码 - 获取短信验证码方式，也可以直接使用本接口发送短信验证码
    @Headers("Content-Type: application/json")
    @POST("/v2/user/password/forgot")
    Call<String> postUserSendPasswordFoundBackPhoneVerifyCode(@Body String query);

    //登录 - 忘记密码
    @Headers("Content-Type: application/json")
    @POST("/v2/user/password/foundback")
    Call<String> postUserPasswordFoundBack(@Body String query);

    //获取用户详细信息
    @GET("/v2/user/{user_id}")
    @Headers("Content-Type: application/json")
    Call<String> getUserDetailInfo(@Path("user_id") int user_id);

    //修改用户基本信息
    //只允许更新指定字段，请忽略未提及字段，用多少设置多少；客户端用户修改用户信息请使用用户更新联系方式接口
    @PUT("/v2/user/{user_id}")
    @Headers("Content-Type: application/json")
    Call<String> putUserModifyUserBaseInfo(@Path("user_id") int user_id, @Body String query);

    //设置用户属性
    @POST("/v2/user/{user_id}/property")
    @Headers("Content-Type: application/json")
    Call<String> postUserSetProperty(@Path("user_id") int user_id, @Body String query);

    //更新用户属性
    @PUT("/v2/user/{user_id}/property")
    @Headers("Content-Type: application/json")
    Call<String> putUserModifyProperty(@Path("user_id") int user_id, @Body String query);

    //获取指定属性列表
    @GET("/v2/user/{user_id}/property")
    @Headers("Content-Type: application/json")
    Call<String> getUserProperty(@Path("user_id") int user_id);

    //获取指定属性
    @GET("/v2/user/{user_id}/property/{key}")
    @Headers("Content-Type: application/json")
    Call<String> getUserSingleProperty(@Path("user_id") int user_id, @Path("key") String key);

    //删除指定属性
    @DELETE("/v2/user/{user_id}/property/{key}")
    @Headers("Content-Type: application/json")
    Call<String> deleteUserSingleProperty(@Path("user_id") int user_id, @Path("key") String key);

    //_________________   短信修改用户手机号码   _________________

    //个人中心 - 获取修改手机号码短信验证码
    @POST("/v2/user/{user_id}/phone/sms_captcha")
    @Headers("Content-Type: application/json")
    Call<String> postUserGetChangePhoneSmsCaptcha(@Path("user_id") int user_id, @Body String query);

    //个人中心 - 发送修改手机号码短信验证码
    @POST("/v2/user/{user_id}/phone/sms_verifycode")
    @Headers("Content-Type: application/json")
    Call<String> postUserSendChangePhoneSmsVerifyCode(@Path("user_id") int user_id, @Body String query);

    //个人中心 - 修改手机号码
    @PUT("/v2/user/{user_id}/phone")
    @Headers("Content-Type: application/json")
    Call<String> putUserChangePhone(@Path("user_id") int user_id, @Body String query);

    //上传用户头像
    @POST("/v2/user/avatar/upload")
    Call<String> postUserAvatarUpload(@Query("avatarType") String avatarType, @Body RequestBody file);

    //用户获取消息
    @POST("/v2/user/{user_id}/messages")
    @Headers("Content-Type: application/json")
    Call<String> postUserGetMessages(@Path("user_id") int user_id, @Body String query);

    //用户设置推送消息已读状态
    @POST("/v2/user/{user_id}/message_read")
    @Headers("Content-Type: application/json")
    Call<String> postUserSetMessageRead(@Path("user_id") int user_id, @Body String query);

    //用户发送P2P消息
    @POST("/v2/user/{user_id}/send_message")
    @Headers("Content-Type: application/json")
    Call<String> postUserSendP2PMessages(@Path("user_id") int user_id, @Body String query);

    //用户删除消息
    @POST("/v2/user/{user_id}/message_delete")
    @Headers("Content-Type: application/json")
    Call<String> postUserMessageDelete(@Path("user_id") int user_id, @Body String query);

    //用户请求运营消息
    @POST("/v2/user/{user_id}/messages/broadcast")
    @Headers("Content-Type: application/json")
    Call<String> postUserGetMessagesBroadcast(@Path("user_id") int user_id, @Body String query);

    //用户请求P2P消息
    @POST("/v2/user/{user_id}/messages/p2p")
    @Headers("Content-Type: application/json")
    Call<String> postUserGetMessagesP2P(@Path("user_id") int user_id, @Body String query);

    //用户注册FCM推送
    @POST("/v2/user/{user_id}/gcm_register")
    @Headers("Content-Type: application/json")
    Call<String> postUserRegisterPushFcm(@Path("user_id") int user_id, @Body String query);

    //用户注销FCM推送
    @POST("/v2/user/{user_id}/gcm_unregister")
    @Headers("Content-Type: application/json")
    Call<String> postUserUnregisterPushFcm(@Path("user_id") int user_id, @Body String query);

    //用户注册阿里推送
    @POST("/v2/user/{user_id}/alipush-register")
    @Headers("Content-Type: application/json")
    Call<String> postUserRegisterPushAli(@Path("user_id") int user_id, @Body String query);

    //用户注销阿里推送
    @POST("/v2/user/{user_id}/alipush-unregister")
    @Headers("Content-Type: application/json")
    Call<String> postUserUnregisterPushAli(@Path("user_id") int user_id, @Body String query);

    //个人中心 - 获取修改邮箱验证码
    @POST("/v2/user/{user_id}/email_captcha")
    @Headers("Content-Type: application/json")
    Call<String> postUserGetChangeEmailCaptcha(@Path("user_id") int user_id, @Body String query);

    //个人中心 - 发送修改邮箱验证码
    @POST("/v2/user/{user_id}/email_verifycode")
    @Headers("Content-Type: application/json")
    Call<String> postUserSendChangeEmailVerifyCode(@Path("user_id") int user_id, @Body String query);

    //个人中心 - 修改邮箱
    //请在激活邮件中的链接激活邮箱
    @PUT("/v2/user/{user_id}/email")
    @Headers("Content-Type: application/json")
    Call<String> putUserChangedEmail(@Path("user_id") int user_id, @Body String query);

    //设置推送消息状态
    @POST("/v2/user/{user_id}/message/not_disturb")
    @Headers("Content-Type: application/json")
    Call<String> postUserSetMessageNotDisturb(@Path("user_id") int user_id, @Body String query);

    //获取推送消息状态
    @POST("/v2/user/{user_id}/message/setting")
    @Headers("Content-Type: application/json")
    Call<String> postUserSetMessageSetting(@Path("user_id") int user_id, @Body String query);

    //注销用户
    @DELETE("/v2/user-cancelled")
    @Headers("Content-Type: application/json")
    Call<String> deleteUserCancelled();

    //用户修改密码
    //此访问控制需要客户端登录并需要验证用户的旧密码
    @PUT("/v2/user/password/reset")
    @Headers("Content-Type: application/json")
    Call<String> putUserPasswordReset(@Body String query);

    //用户修改密码
    //此访问控制需要客户端登录并需要验证用户的旧密码
    @PUT("/v2/user/password/reset-not-same")
    @Headers("Content-Type: application/json")
    Call<String> putUserPasswordResetDifference(@Body String query);

    //Admin Api 初始化第三方注册
    @POST("/v2/user/{user_id}/init_phone")
    @Headers("Content-Type: application/json")
    Call<String> postUserInitThirdPartyPhone(@Path("user_id") int user_id, @Body String query);

    //客户端向服务端上报其用户信息
    @POST("/v2/user/{user_id}/client_info")
    @Headers("Content-Type: application/json")
    Call<String> postUserClientInfoUpload(@Path("user_id") int user_id, @Body String query);

    //用户验证短信验证码
    @POST("/v2/user/verifycode/verify")
    @Headers("Content-Type: application/json")
    Call<String> postUserVerifyPhoneVerifyCode(@Body String query);

    //Admin Api 阿里无验证码注册用户修改绑定手机号
    @PUT("/v2/user/{user_id}/update-phone")
    @Headers("Content-Type: application/json")
    Call<String> putUserChangePhoneWithoutPassword(@Path("user_id") int user_id, @Body String query);

    //阿里无验证码登录二维码，APP扫码后申请验证码授权
    @POST("/v2/qrcode/user-auth")
    @Headers("Content-Type: application/json")
    Call<String> postUserQrCodeApplyAuthorized(@Header("Access-Token") String authorization, @Body String query);

    //阿里无验证码登录二维码，轮询验证码授权状态
    @GET("/v2/qrcode/user-auth/{qr_id}")
    @Headers("Content-Type: application/json")
    Call<String> getUserQrCodeAuthorizedStatus(@Header("Access-Token") String authorization, @Path("qr_id") String qr_id, @Query("secret") String secret);

    //阿里无验证码登录二维码，授权验证码
    @POST("/v2/qrcode/user-auth/{qr_id}/grant")
    @Headers("Content-Type: application/json")
    Call<String> postUserQrCodeAuthorizedGrant(@Path("qr_id") String qr_id, @Body String query);

    //阿里无验证码登录二维码，校验登录二维码是否过期
    @POST("/v2/qrcode/user-valid")
    @Headers("Content-Type: application/json")
    Call<String> postUserQrCodeValidAuthorized(@Body String query);

    //App设置单条消息为已读
    @PUT("/v2/user/{user_id}/message-read-alert")
    @Headers("Content-Type: application/json")
    Call<String> putUserSetAlertMessageRead(@Path("user_id") int user_id, @Body String query);

}
