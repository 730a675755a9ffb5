/*
 * Gives the app one shared object through which user account, login, third-party login, messaging,
 * property, QR authorization and resident certificate requests reach the server, each returned as
 * an RxJava Observable. Nearly every method follows the same path: copy arguments into a request
 * model or map, turn it into a JSON string with toJsonRequest, pass that string and any user id
 * converted by toInt to an endpoint obtained from EstateUserApiManager, then hand the call and the
 * expected response class to toRxObserver. Endpoints come from three groups: getUserApi,
 * getThirdPartyApi and getSpaceUserApi. Beyond its single instance the class holds no state, and
 * it does not enforce the order of multi-step flows such as captcha, verify code, then change;
 * callers chain those steps themselves. The two upload methods are the exception to the JSON path:
 * they wrap raw bytes in an OkHttp RequestBody and throw on a media type string that cannot be
 * parsed.
 */
package cn.aldevia.estate.api.modules.user;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.api.model.thirdpartyapi.request.RequestThirdPartyAuth;
import cn.aldevia.api.model.thirdpartyapi.request.RequestThirdPartyAuthAbroad;
import cn.aldevia.api.model.thirdpartyapi.request.RequestThirdPartyAuthWithBindPhone;
import cn.aldevia.api.model.thirdpartyapi.request.RequestThirdPartyBindThird;
import cn.aldevia.api.model.thirdpartyapi.request.RequestThirdPartyBindThirdAbroad;
import cn.aldevia.api.model.thirdpartyapi.request.RequestThirdPartyCheckAccountRegister;
import cn.aldevia.api.model.thirdpartyapi.request.RequestThirdPartyCheckHasBound;
import cn.aldevia.api.model.thirdpartyapi.request.RequestThirdPartyInitPwd;
import cn.aldevia.api.model.thirdpartyapi.request.RequestThirdPartyUnbindThird;
import cn.aldevia.api.model.thirdpartyapi.request.RequestThirdPartyUserAuthOpenId;
import cn.aldevia.api.model.thirdpartyapi.response.ResponseThirdPartyAuth;
import cn.aldevia.api.model.thirdpartyapi.response.ResponseThirdPartyAuthAbroad;
import cn.aldevia.api.model.thirdpartyapi.response.ResponseThirdPartyAuthWithBindPhone;
import cn.aldevia.api.model.thirdpartyapi.response.ResponseThirdPartyCheckAccountRegister;
import cn.aldevia.api.model.thirdpartyapi.response.ResponseThirdPartyCheckHasBound;
import cn.aldevia.api.model.thirdpartyapi.response.ResponseThirdPartyUserAuthOpenId;
import cn.aldevia.api.model.thirdpartyapi.response.ResponseThirdUserAuthCode;
import cn.aldevia.api.model.userapi.auth.request.RequestUserAuth;
import cn.aldevia.api.model.userapi.auth.request.RequestUserEmailActivate;
import cn.aldevia.api.model.userapi.auth.request.RequestUserEmailRegister;
import cn.aldevia.api.model.userapi.auth.request.RequestUserEmailVerifyCodeRegister;
import cn.aldevia.api.model.userapi.auth.request.RequestUserGetLoginSmsCaptcha;
import cn.aldevia.api.model.userapi.auth.request.RequestUserGetPasswordFoundBackCaptcha;
import cn.aldevia.api.model.userapi.auth.request.RequestUserGetRegisterCaptcha;
import cn.aldevia.api.model.userapi.auth.request.RequestUserPasswordFoundBack;
import cn.aldevia.api.model.userapi.auth.request.RequestUserPhoneVerifyCodeRegister;
import cn.aldevia.api.model.userapi.auth.request.RequestUserRefreshToken;
import cn.aldevia.api.model.userapi.auth.request.RequestUserSendLoginSmsVerifyCode;
import cn.aldevia.api.model.userapi.auth.request.RequestUserSendPasswordFoundBackEmailVerifyCode;
import cn.aldevia.api.model.userapi.auth.request.RequestUserSendPasswordFoundBackPhoneVerifyCode;
import cn.aldevia.api.model.userapi.auth.request.RequestUserSendRegisterEmailVerifyCode;
import cn.aldevia.api.model.userapi.auth.request.RequestUserSendRegisterPhoneVerifyCode;
import cn.aldevia.api.model.userapi.auth.request.RequestUserSmsAuth;
import cn.aldevia.api.model.userapi.auth.request.RequestUserVerifyPhoneVerifyCode;
import cn.aldevia.api.model.userapi.auth.request.ResponseUserOpenInfo;
import cn.aldevia.api.model.userapi.auth.response.ResponseUserAuth;
import cn.aldevia.api.model.userapi.auth.response.ResponseUserEmailRegister;
import cn.aldevia.api.model.userapi.auth.response.ResponseUserEmailVerifyCodeRegister;
import cn.aldevia.api.model.userapi.auth.response.ResponseUserGetLoginSmsCaptcha;
import cn.aldevia.api.model.userapi.auth.response.ResponseUserGetPasswordFoundBackCaptcha;
import cn.aldevia.api.model.userapi.auth.response.ResponseUserPhoneRegister;
import cn.aldevia.api.model.userapi.auth.response.ResponseUserRegisterCaptcha;
import cn.aldevia.api.model.userapi.auth.response.ResponseUserSmsAuth;
import cn.aldevia.api.model.userapi.auth.response.ResponseUserTokenRefresh;
import cn.aldevia.api.model.userapi.auth.response.ResponseUserVerifyPhoneVerifyCode;
import cn.aldevia.api.model.userapi.message.request.RequestUserGetMessageP2P;
import cn.aldevia.api.model.userapi.message.request.RequestUserGetMessages;
import cn.aldevia.api.model.userapi.message.request.RequestUserGetMessagesBroadcast;
import cn.aldevia.api.model.userapi.message.request.RequestUserMessageDelete;
import cn.aldevia.api.model.userapi.message.request.RequestUserRegisterPushAli;
import cn.aldevia.api.model.userapi.message.request.RequestUserRegisterPushFcm;
import cn.aldevia.api.model.userapi.message.request.RequestUserSendP2PMessage;
import cn.aldevia.api.model.userapi.message.request.RequestUserSetAlertMessageRead;
import cn.aldevia.api.model.userapi.message.request.RequestUserSetMessageNotDistrub;
import cn.aldevia.api.model.userapi.message.request.RequestUserSetMessageRead;
import cn.aldevia.api.model.userapi.message.request.RequestUserSetMessageSetting;
import cn.aldevia.api.model.userapi.message.request.RequestUserUnregisterPushAli;
import cn.aldevia.api.model.userapi.message.request.RequestUserUnregisterPushFcm;
import cn.aldevia.api.model.userapi.message.response.ResponseUserGetMessageP2P;
import cn.aldevia.api.model.userapi.message.response.ResponseUserGetMessages;
import cn.aldevia.api.model.userapi.message.response.ResponseUserGetMessagesBroadcast;
import cn.aldevia.api.model.userapi.qrcode.request.RequestUserQrCodeApplyAuthorized;
import cn.aldevia.api.model.userapi.qrcode.request.RequestUserQrCodeAuthorizedGrant;
import cn.aldevia.api.model.userapi.qrcode.request.RequestUserQrCodeValid;
import cn.aldevia.api.model.userapi.qrcode.response.ResponseUserQrCodeApplyAuthorized;
import cn.aldevia.api.model.userapi.qrcode.response.ResponseUserQrCodeAuthorizedStatus;
import cn.aldevia.api.model.userapi.qrcode.response.ResponseUserQrCodeValid;
import cn.aldevia.api.model.userapi.user.request.RequestUserChangePhone;
import cn.aldevia.api.model.userapi.user.request.RequestUserChangePhoneWithoutPassword;
import cn.aldevia.api.model.userapi.user.request.RequestUserChangedEmail;
import cn.aldevia.api.model.userapi.user.request.RequestUserClientInfoUpload;
import cn.aldevia.api.model.userapi.user.request.RequestUserGetChangeEmailCaptcha;
import cn.aldevia.api.model.userapi.user.request.RequestUserInitThirdPartyPhone;
import cn.aldevia.api.model.userapi.user.request.RequestUserModifyProperty;
import cn.aldevia.api.model.userapi.user.request.RequestUserModifyRemark;
import cn.aldevia.api.model.userapi.user.request.RequestUserModifyUserBaseInfo;
import cn.aldevia.api.model.userapi.user.request.RequestUserPasswordReset;
import cn.aldevia.api.model.userapi.user.request.RequestUserSendChangeEmailVerifyCode;
import cn.aldevia.api.model.userapi.user.request.RequestUserSendChangedPhoneSmsCapcha;
import cn.aldevia.api.model.userapi.user.request.RequestUserSendChangedPhoneSmsVerifyCode;
import cn.aldevia.api.model.userapi.user.request.RequestUserSetProperty;
import cn.aldevia.api.model.userapi.user.response.ResponseUserAvatarUpload;
import cn.aldevia.api.model.userapi.user.response.ResponseUserGetChangeEmailCaptcha;
import cn.aldevia.api.model.userapi.user.response.ResponseUserGetChangePhoneSmsCaptcha;
import cn.aldevia.api.model.userapi.user.response.ResponseUserGetProperty;
import cn.aldevia.api.model.userapi.user.response.ResponseUserGetSingleProperty;
import cn.aldevia.api.model.userapi.user.response.ResponseUserGetUserDetailInfo;
import cn.aldevia.api.utils.HttpUtils;
import cn.aldevia.estate.api.component.ApiUtil;
import cn.aldevia.estate.api.models.userapi.request.RequestUserAutoIdentifyCertificateApplication;
import cn.aldevia.estate.api.models.userapi.request.RequestUserGetIdentifyCertificates;
import cn.aldevia.estate.api.models.userapi.request.RequestUserIdentifyCertificateApplication;
import cn.aldevia.estate.api.models.userapi.response.ResponseUserAutoIdentifyCertificateApplication;
import cn.aldevia.estate.api.models.userapi.response.ResponseUserGetIdentifyCertificate;
import cn.aldevia.estate.api.models.userapi.response.ResponseUserGetIdentifyCertificateFile;
import cn.aldevia.estate.api.models.userapi.response.ResponseUserIdentifyCertificateApplication;
import cn.aldevia.estate.api.models.userapi.response.ResponseUserUploadIdentifyCertificateFile;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Extends ApiUtil to inherit toJsonRequest, toRxObserver and toInt, which every method below
 * relies on. Because the only constructor is private, instances can be made only from inside this
 * class, which Holder does exactly once.
 */
public class EstateUserRepository extends ApiUtil {

    /**
     * Private so that Holder's INSTANCE stays the only object; nothing needs setting up here
     * because each method looks up EstateUserApiManager on every call instead of keeping a
     * reference.
     */
    private EstateUserRepository() {

    }

    /**
     * Reading Holder.INSTANCE triggers Holder's class initialisation on first use only, so the
     * repository is built lazily, and the JVM's class-initialisation rules ensure it is built once
     * even when several threads make the first call at the same moment.
     */
    public static EstateUserRepository getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * GET with no body: the string id is converted by toInt for the endpoint's numeric argument,
     * and the reply is decoded by toRxObserver into ResponseUserGetUserDetailInfo.
     */
    public Observable<ResponseUserGetUserDetailInfo> getUserDetailInfo(String userId){
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().getUserDetailInfo(toInt(userId)),
                ResponseUserGetUserDetailInfo.class);
    }

    /**
     * Edits the given user's base info; the caller-built request model is serialized whole, and
     * the reply is requested as String.class, so subscribers receive the raw response text instead
     * of a parsed model.
     */
    public Observable<String> putUserModifyUserBaseInfo(
            String userId,
            RequestUserModifyUserBaseInfo request){

        String body = toJsonRequest(request);
        // Pairing the endpoint call with String.class is the pattern every Observable<String>
        // method in this class uses for endpoints whose reply is not decoded into a model.
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().putUserModifyUserBaseInfo(toInt(userId),body),
                String.class);
    }

    /**
     * Takes no user id, unlike most account edits here; only the JSON body of
     * RequestUserPasswordReset is sent.
     */
    public Observable<String> putUserPasswordReset(RequestUserPasswordReset request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().putUserPasswordReset(body),
                String.class);
    }

    /**
     * Same request type and body as putUserPasswordReset but routed to the separate
     * putUserPasswordResetDifference endpoint, so a change to RequestUserPasswordReset affects
     * both calls.
     */
    public Observable<String> putUserPasswordResetDifference(RequestUserPasswordReset request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().putUserPasswordResetDifference(body),
                String.class);
    }

    /**
     * Asks the server to send an SMS verify code for a phone change on the given user; the reply
     * comes back as undecoded text.
     */
    public Observable<String> postUserSendChangePhoneSmsVerifyCode(
            String userId,
            RequestUserSendChangedPhoneSmsVerifyCode request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserSendChangePhoneSmsVerifyCode(toInt(userId),body),
                String.class);
    }

    /**
     * Captcha step of the phone change: unlike the verify-code call above it uses
     * RequestUserSendChangedPhoneSmsCapcha and decodes the reply into
     * ResponseUserGetChangePhoneSmsCaptcha.
     */
    public Observable<ResponseUserGetChangePhoneSmsCaptcha> postUserGetChangePhoneSmsCaptcha(
            String userId,
            RequestUserSendChangedPhoneSmsCapcha request){

        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserGetChangePhoneSmsCaptcha(toInt(userId),body),
                ResponseUserGetChangePhoneSmsCaptcha.class);
    }

    /**
     * Completes a phone change for the given user with a caller-built RequestUserChangePhone.
     */
    public Observable<String> putUserChangePhone(String userId,RequestUserChangePhone request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().putUserChangePhone(toInt(userId),body),
                String.class);
    }

    /**
     * Variant of putUserChangePhone that differs only in its request model and endpoint, the model
     * name marking it as the path that does not carry a password.
     */
    public Observable<String> putUserChangePhoneWithoutPassword(String userId,RequestUserChangePhoneWithoutPassword request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().putUserChangePhoneWithoutPassword(toInt(userId),body),
                String.class);
    }

    /**
     * Builds the request from loose strings rather than accepting a model, so callers never touch
     * RequestUserSendChangeEmailVerifyCode.
     */
    public Observable<String> postUserSendChangeEmailVerifyCode(
            String userId,
            String email,
            String captcha){

        // Only email and captcha are assigned; any other field of the model keeps its default
        // value when serialized.
        RequestUserSendChangeEmailVerifyCode request = new RequestUserSendChangeEmailVerifyCode();
        request.email = email;
        request.captcha = captcha;

        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserSendChangeEmailVerifyCode(toInt(userId),body),
                String.class);
    }

    /**
     * First step of the email change: only the new email is put in the body, and the reply is
     * decoded into ResponseUserGetChangeEmailCaptcha.
     */
    public Observable<ResponseUserGetChangeEmailCaptcha> postUserGetChangeEmailCaptcha(
            String userId,
            String email){
        RequestUserGetChangeEmailCaptcha request = new RequestUserGetChangeEmailCaptcha();
        request.email = email;

        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserGetChangeEmailCaptcha(toInt(userId),body),
                ResponseUserGetChangeEmailCaptcha.class);
    }

    /**
     * Final email change: email, password and verify code are copied into RequestUserChangedEmail
     * and sent for the given user id.
     */
    public Observable<String> putUserChangedEmail(
            String userId,
            String email,
            String password,
            String verifyCode){
        RequestUserChangedEmail request = new RequestUserChangedEmail();
        request.email = email;
        request.password = password;
        request.verifyCode = verifyCode;

        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().putUserChangedEmail(toInt(userId),body),
                String.class);
    }

    /**
     * Uploads an avatar without a user id; for mediaType "image/jpeg" the bytes are sent with that
     * full type and "jpeg" goes to the endpoint as a separate argument.
     */
    public Observable<ResponseUserAvatarUpload> postUserAvatarUpload(String mediaType, byte[] fileContent){
        MediaType type = MediaType.parse(mediaType);
        // OkHttp's MediaType.parse returns null for a string it cannot parse, such as "jpeg" with
        // no slash; the exception is thrown during this call itself, before any Observable exists,
        // so callers see it directly rather than through onError.
        if(type == null){
            throw new IllegalArgumentException("mediaType is not support.");
        }

        // The file bytes become the request body as they are, labelled with the parsed media type.
        RequestBody file = RequestBody.create(type,fileContent);

        // Only type.subtype() is passed alongside the body, so the main type ("image" in
        // "image/png") is carried solely by the body's content type.
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserAvatarUpload(type.subtype(),file),
                ResponseUserAvatarUpload.class);
    }

    /**
     * Copies language, machine name and operating system into RequestUserClientInfoUpload; any
     * other field stays at its default.
     */
    public Observable<String> postUserClientInfoUpload(
            String userId,
            String language,
            String machineName,
            String operateSystem){
        RequestUserClientInfoUpload request = new RequestUserClientInfoUpload();
        request.language = language;
        request.machineName = machineName;
        request.operateSystem = operateSystem;

        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserClientInfoUpload(toInt(userId),body),
                String.class);
    }

    /**
     * Sends a caller-built RequestUserInitThirdPartyPhone for the given user id to the user API,
     * not the third-party API.
     */
    public Observable<String> postUserInitThirdPartyPhone(
            String userId,
            RequestUserInitThirdPartyPhone request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserInitThirdPartyPhone(toInt(userId),body),
                String.class);
    }

    /**
     * Takes no arguments and sends no body or user id; the endpoint call is made as is and its
     * reply returned as text.
     */
    public Observable<String> deleteUserCancelled(){
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().deleteUserCancelled(),
                String.class);
    }

    /**
     * Sends the remark edit with no user id in the call; only the JSON body identifies what is
     * changed.
     */
    public Observable<String> postUserModifyRemark(RequestUserModifyRemark request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserModifyRemark(body),
                String.class);
    }

    /**
     * Exchanges the token data in RequestUserRefreshToken for a ResponseUserTokenRefresh; no user
     * id is passed.
     */
    public Observable<ResponseUserTokenRefresh> postUserTokenRefresh(RequestUserRefreshToken request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserTokenRefresh(body),
                ResponseUserTokenRefresh.class);
    }

    /**
     * Registers by email and returns the decoded ResponseUserEmailRegister.
     */
    public Observable<ResponseUserEmailRegister> postUserEmailRegister(RequestUserEmailRegister request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserEmailRegister(body),
                ResponseUserEmailRegister.class);
    }

    /**
     * Sends the activation data in RequestUserEmailActivate; the reply is left as text.
     */
    public Observable<String> postUserEmailActivate(RequestUserEmailActivate request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserEmailActivate(body),
                String.class);
    }

    /**
     * Requests a registration verify code by phone; the email counterpart below has the same shape
     * with a different model and endpoint.
     */
    public Observable<String> postUserSendRegisterPhoneVerifyCode(RequestUserSendRegisterPhoneVerifyCode request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserSendRegisterPhoneVerifyCode(body),
                String.class);
    }

    public Observable<String> postUserSendRegisterEmailVerifyCode(RequestUserSendRegisterEmailVerifyCode request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserSendRegisterEmailVerifyCode(body),
                String.class);
    }

    /**
     * Fetches a registration captcha, decoded into ResponseUserRegisterCaptcha.
     */
    public Observable<ResponseUserRegisterCaptcha> postUserGetRegisterCaptcha(RequestUserGetRegisterCaptcha request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserGetRegisterCaptcha(body),
                ResponseUserRegisterCaptcha.class);
    }

    /**
     * Registers with a phone verify code; the reply is decoded as ResponseUserPhoneRegister, whose
     * name differs from the request's.
     */
    public Observable<ResponseUserPhoneRegister> postUserPhoneVerifyCodeRegister(RequestUserPhoneVerifyCodeRegister request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserPhoneVerifyCodeRegister(body),
                ResponseUserPhoneRegister.class);
    }

    /**
     * Email counterpart of postUserPhoneVerifyCodeRegister, decoded into
     * ResponseUserEmailVerifyCodeRegister.
     */
    public Observable<ResponseUserEmailVerifyCodeRegister> postUserEmailVerifyCodeRegister(RequestUserEmailVerifyCodeRegister request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserEmailVerifyCodeRegister(body),
                ResponseUserEmailVerifyCodeRegister.class);
    }

    /**
     * Password-style login: the whole RequestUserAuth goes as JSON and the reply is decoded into
     * ResponseUserAuth.
     */
    public Observable<ResponseUserAuth> postUserAuth(RequestUserAuth request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserAuth(body),
                ResponseUserAuth.class);
    }

    /**
     * Password recovery by phone: asks for a verify code; the reply is left as text.
     */
    public Observable<String> postUserSendPasswordFoundBackPhoneVerifyCode(RequestUserSendPasswordFoundBackPhoneVerifyCode request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserSendPasswordFoundBackPhoneVerifyCode(body),
                String.class);
    }

    /**
     * Despite the "Forgot" in its public name, this calls the
     * postUserSendPasswordFoundBackEmailVerifyCode endpoint with a FoundBack request model.
     */
    public Observable<String> postUserSendPasswordForgotEmailVerifyCode(RequestUserSendPasswordFoundBackEmailVerifyCode request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserSendPasswordFoundBackEmailVerifyCode(body),
                String.class);
    }

    /**
     * Captcha step of password recovery, decoded into ResponseUserGetPasswordFoundBackCaptcha.
     */
    public Observable<ResponseUserGetPasswordFoundBackCaptcha> postUserGetPasswordFoundBackCaptcha(RequestUserGetPasswordFoundBackCaptcha request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserGetPasswordFoundBackCaptcha(body),
                ResponseUserGetPasswordFoundBackCaptcha.class);
    }

    /**
     * Submits the recovery itself with RequestUserPasswordFoundBack; the reply is left as text.
     */
    public Observable<String> postUserPasswordFoundBack(RequestUserPasswordFoundBack request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserPasswordFoundBack(body),
                String.class);
    }

    /**
     * Checks a phone verify code on the server and decodes the outcome into
     * ResponseUserVerifyPhoneVerifyCode.
     */
    public Observable<ResponseUserVerifyPhoneVerifyCode> postUserVerifyPhoneVerifyCode(RequestUserVerifyPhoneVerifyCode request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserVerifyPhoneVerifyCode(body),
                ResponseUserVerifyPhoneVerifyCode.class);
    }

    /**
     * The phone argument goes through the same toInt conversion used for user ids before reaching
     * the endpoint, and no body is sent.
     */
    public Observable<ResponseUserOpenInfo> getUserOpenInfo(String phone) {
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().getUserOpenInfo(toInt(phone)),
                ResponseUserOpenInfo.class);
    }

    /**
     * SMS login, step one: asks the server to send a login code; the reply is left as text.
     */
    public Observable<String> postUserSendLoginSmsVerifyCode(RequestUserSendLoginSmsVerifyCode request) {
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserSendLoginSmsVerifyCode(body),
                String.class);
    }

    /**
     * The public name matches the endpoint name posUserGetLoginSmsCaptcha; renaming either side
     * means updating both this call and its callers.
     */
    public Observable<ResponseUserGetLoginSmsCaptcha> posUserGetLoginSmsCaptcha(RequestUserGetLoginSmsCaptcha request) {
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().posUserGetLoginSmsCaptcha(body),
                ResponseUserGetLoginSmsCaptcha.class);
    }

    /**
     * SMS login, final step: sends RequestUserSmsAuth and decodes ResponseUserSmsAuth.
     */
    public Observable<ResponseUserSmsAuth> postUserSmsAuth(RequestUserSmsAuth request) {
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserSmsAuth(body),
                ResponseUserSmsAuth.class);
    }

    /**
     * First of the methods routed through getThirdPartyApi instead of getUserApi; the body is the
     * serialized RequestThirdPartyAuth.
     */
    public Observable<ResponseThirdPartyAuth> postThirdPartyAuth(RequestThirdPartyAuth request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getThirdPartyApi().postThirdPartyAuth(body),
                ResponseThirdPartyAuth.class);
    }

    /**
     * Same shape as postThirdPartyAuth with the Abroad request, response and endpoint.
     */
    public Observable<ResponseThirdPartyAuthAbroad> postThirdPartyAuthAbroad(RequestThirdPartyAuthAbroad request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getThirdPartyApi().postThirdPartyAuthAbroad(body),
                ResponseThirdPartyAuthAbroad.class);
    }

    /**
     * Asks the third-party API about account registration and decodes
     * ResponseThirdPartyCheckAccountRegister.
     */
    public Observable<ResponseThirdPartyCheckAccountRegister> postThirdPartyCheckAccountRegister(RequestThirdPartyCheckAccountRegister request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getThirdPartyApi().postThirdPartyCheckAccountRegister(body),
                ResponseThirdPartyCheckAccountRegister.class);
    }

    /**
     * Builds the body from a map, not a model; with source 2, code "c1" and appId "a9" the JSON
     * holds source 2, code "c1" and app_id "a9", and since HashMap keeps no order the key order in
     * the JSON is unspecified.
     */
    public Observable<ResponseThirdUserAuthCode> postThirdUserAuthCode(int source, String code, String appId){
        Map<String, Object> params = new HashMap<>();
        // source is put as an int, so it is serialized as a JSON number while code and app_id stay
        // strings.
        params.put("source",source);
        params.put("code",code);
        params.put("app_id",appId);
        String body = toJsonRequest(params);
        return toRxObserver(
                EstateUserApiManager.getInstance().getThirdPartyApi().postThirdUserAuthCode(body),
                ResponseThirdUserAuthCode.class);
    }

    /**
     * code is passed to the endpoint as its own argument and not placed in the body; the body
     * holds only the phone key.
     */
    public Observable<BaseStatusResponse> postThirdUserAuthVerifyCode(String code, String phone){
        Map<String, Object> params = new HashMap<>();
        params.put("phone",phone);
        String body = toJsonRequest(params);
        return toRxObserver(
                EstateUserApiManager.getInstance().getThirdPartyApi().postThirdUserAuthVerifyCode(code, body),
                BaseStatusResponse.class);
    }

    /**
     * Like postThirdUserAuthVerifyCode, code travels outside the body; the body carries phone and
     * verify_code, and the reply is decoded into the same ResponseThirdUserAuthCode type as
     * postThirdUserAuthCode.
     */
    public Observable<ResponseThirdUserAuthCode> postThirdUserAuthTicket(String code, String phone, String verifyCode){
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verify_code", verifyCode);
        String body = toJsonRequest(params);
        return toRxObserver(
                EstateUserApiManager.getInstance().getThirdPartyApi().postThirdUserAuthTicket(code, body),
                ResponseThirdUserAuthCode.class);
    }

    /**
     * Third-party login that also binds a phone, decoded into ResponseThirdPartyAuthWithBindPhone.
     */
    public Observable<ResponseThirdPartyAuthWithBindPhone> postThirdPartyAuthWithBindPhone(RequestThirdPartyAuthWithBindPhone request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getThirdPartyApi().postThirdPartyAuthWithBindPhone(body),
                ResponseThirdPartyAuthWithBindPhone.class);
    }

    /**
     * Sends RequestThirdPartyUserAuthOpenId and decodes ResponseThirdPartyUserAuthOpenId.
     */
    public Observable<ResponseThirdPartyUserAuthOpenId> postThirdPartyUserAuthOpenId(RequestThirdPartyUserAuthOpenId request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getThirdPartyApi().postThirdPartyUserAuthOpenId(body),
                ResponseThirdPartyUserAuthOpenId.class);
    }

    /**
     * Sets an initial password through the third-party API for the given user id; the reply is
     * left as text.
     */
    public Observable<String> postThirdPartyInitPwd(String userId, RequestThirdPartyInitPwd request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getThirdPartyApi().postThirdPartyInitPwd(toInt(userId),body),
                String.class);
    }

    /**
     * Bind, unbind and the Abroad bind below share one shape: toInt user id plus JSON body, text
     * reply, each with its own model and endpoint.
     */
    public Observable<String> postThirdPartyBindThird(String userId,RequestThirdPartyBindThird request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getThirdPartyApi().postThirdPartyBindThird(toInt(userId),body),
                String.class);
    }

    public Observable<String> postThirdPartyUnbindThird(String userId, RequestThirdPartyUnbindThird request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getThirdPartyApi().postThirdPartyUnbindThird(toInt(userId),body),
                String.class);
    }

    public Observable<String> postThirdPartyBindThirdAbroad(String userId, RequestThirdPartyBindThirdAbroad request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getThirdPartyApi().postThirdPartyBindThirdAbroad(toInt(userId),body),
                String.class);
    }

    /**
     * Marked deprecated but still wired to its endpoint and usable; the body is the serialized
     * RequestThirdPartyCheckHasBound.
     */
    @Deprecated
    public Observable<ResponseThirdPartyCheckHasBound> postThirdPartyCheckHasBound(RequestThirdPartyCheckHasBound request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getThirdPartyApi().postThirdPartyCheckHasBound(body),
                ResponseThirdPartyCheckHasBound.class);
    }

    /**
     * Message calls go back to getUserApi; this one sends the query model for the given user and
     * decodes ResponseUserGetMessages.
     */
    public Observable<ResponseUserGetMessages> postUserGetMessages(String userId, RequestUserGetMessages request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserGetMessages(toInt(userId),body),
                ResponseUserGetMessages.class);
    }

    /**
     * Marks messages read, and its reply is decoded into the same ResponseUserGetMessages type the
     * message list uses, not left as text.
     */
    public Observable<ResponseUserGetMessages> postUserSetMessageRead(String userId, RequestUserSetMessageRead request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserSetMessageRead(toInt(userId),body),
                ResponseUserGetMessages.class);
    }

    /**
     * Uses PUT, unlike the POST read call above, and marks alert messages read with
     * RequestUserSetAlertMessageRead.
     */
    public Observable<String> putUserSetAlertMessageRead(String userId, RequestUserSetAlertMessageRead request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().putUserSetAlertMessageRead(toInt(userId),body),
                String.class);
    }

    /**
     * Deletes messages described by RequestUserMessageDelete for the given user.
     */
    public Observable<String> postUserMessageDelete(String userId, RequestUserMessageDelete request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserMessageDelete(toInt(userId),body),
                String.class);
    }

    /**
     * Broadcast messages use their own request and response types, decoded into
     * ResponseUserGetMessagesBroadcast.
     */
    public Observable<ResponseUserGetMessagesBroadcast> postUserGetMessagesBroadcast(String userId, RequestUserGetMessagesBroadcast messagesBroadcast) {
        String body = toJsonRequest(messagesBroadcast);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserGetMessagesBroadcast(toInt(userId), body),
                ResponseUserGetMessagesBroadcast.class);
    }

    /**
     * Sends a point-to-point message from the given user; the reply is left as text.
     */
    public Observable<String> postUserSendP2PMessages(String userId, RequestUserSendP2PMessage p2PMessage) {
        String body = toJsonRequest(p2PMessage);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserSendP2PMessages(toInt(userId), body),
                String.class);
    }

    /**
     * Stores the do-not-disturb settings in the RequestUserSetMessageNotDistrub model; the model's
     * spelling is kept as declared.
     */
    public Observable<String> postUserSetMessageNotDisturb(String userId, RequestUserSetMessageNotDistrub distrub) {
        String body = toJsonRequest(distrub);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserSetMessageNotDisturb(toInt(userId), body),
                String.class);
    }

    /**
     * Fetches point-to-point messages, decoded into ResponseUserGetMessageP2P.
     */
    public Observable<ResponseUserGetMessageP2P> postUserGetMessagesP2P(String userId, RequestUserGetMessageP2P p2P) {
        String body = toJsonRequest(p2P);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserGetMessagesP2P(toInt(userId), body),
                ResponseUserGetMessageP2P.class);
    }

    /**
     * Saves message settings for the given user; the reply is left as text.
     */
    public Observable<String> postUserSetMessageSetting(String userId, RequestUserSetMessageSetting setting) {
        String body = toJsonRequest(setting);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserSetMessageSetting(toInt(userId), body),
                String.class);
    }

    /**
     * Push registration comes in register/unregister pairs, one pair per push service (Ali here,
     * FCM below), each with its own request model and endpoint.
     */
    public Observable<String> postUserRegisterPushAli(String userId, RequestUserRegisterPushAli ali) {
        String body = toJsonRequest(ali);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserRegisterPushAli(toInt(userId), body),
                String.class);
    }

    public Observable<String> postUserUnregisterPushAli(String userId, RequestUserUnregisterPushAli ali) {
        String body = toJsonRequest(ali);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserUnregisterPushAli(toInt(userId), body),
                String.class);
    }

    public Observable<String> postUserRegisterPushFcm(String userId, RequestUserRegisterPushFcm fcm) {
        String body = toJsonRequest(fcm);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserRegisterPushFcm(toInt(userId), body),
                String.class);
    }

    public Observable<String> postUserUnregisterPushFcm(String userId, RequestUserUnregisterPushFcm fcm) {
        String body = toJsonRequest(fcm);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserUnregisterPushFcm(toInt(userId), body),
                String.class);
    }

    /**
     * Creates properties for the given user with a POST body.
     */
    public Observable<String> postUserSetProperty(String userId, RequestUserSetProperty property) {
        String body = toJsonRequest(property);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserSetProperty(toInt(userId), body),
                String.class);
    }

    /**
     * Reads all properties of the user with no body, decoded into ResponseUserGetProperty.
     */
    public Observable<ResponseUserGetProperty> getUserProperty(String userId) {
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().getUserProperty(toInt(userId)),
                ResponseUserGetProperty.class);
    }

    /**
     * Changes properties with PUT; setProperty above uses POST with a different model.
     */
    public Observable<String> putUserModifyProperty(String userId, RequestUserModifyProperty property) {
        String body = toJsonRequest(property);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().putUserModifyProperty(toInt(userId),body),
                String.class);
    }

    /**
     * The key is passed unchanged to the endpoint next to the converted user id, and the reply is
     * decoded into ResponseUserGetSingleProperty.
     */
    public Observable<ResponseUserGetSingleProperty> getUserSingleProperty(String userId, String key) {
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().getUserSingleProperty(toInt(userId), key),
                ResponseUserGetSingleProperty.class);
    }

    /**
     * Removes one property by key; no body is sent and the reply is left as text.
     */
    public Observable<String> deleteUserSingleProperty(String userId, String key) {
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().deleteUserSingleProperty(toInt(userId), key),
                String.class);
    }

    /**
     * QR calls take an authorization string instead of a user id and pass it to the endpoint
     * untouched; the public name differs in word order from the endpoint
     * postUserQrCodeApplyAuthorized.
     */
    public Observable<ResponseUserQrCodeApplyAuthorized> postUserApplyAuthorizedQrCode(
            String authorization, RequestUserQrCodeApplyAuthorized request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserQrCodeApplyAuthorized(authorization,body),
                ResponseUserQrCodeApplyAuthorized.class);
    }

    /**
     * Polls with authorization, requestId and requestState as separate arguments; nothing is
     * serialized here.
     */
    public Observable<ResponseUserQrCodeAuthorizedStatus> getUserQrCodeAuthorizedStatus(
            String authorization, String requestId, String requestState){
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().getUserQrCodeAuthorizedStatus(authorization,requestId,requestState),
                ResponseUserQrCodeAuthorizedStatus.class);
    }

    /**
     * Validates a QR code with no user id or authorization argument; the endpoint called is
     * postUserQrCodeValidAuthorized.
     */
    public Observable<ResponseUserQrCodeValid> postUserQrCodeValid(RequestUserQrCodeValid request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserQrCodeValidAuthorized(body),
                ResponseUserQrCodeValid.class);
    }

    /**
     * The token is passed through to the endpoint as is, alongside the serialized grant request.
     */
    public Observable<String> postUserQrCodeAuthorizedGrant(String token, RequestUserQrCodeAuthorizedGrant request){
        String body = toJsonRequest(request);
        return toRxObserver(
                EstateUserApiManager.getInstance().getUserApi().postUserQrCodeAuthorizedGrant(token,body),
                String.class);
    }

    /**
     * Holder pattern: INSTANCE is created when this nested class is first initialised, which
     * happens on the first getInstance call.
     */
    private static final class Holder {
        private static final EstateUserRepository INSTANCE = new EstateUserRepository();
    }


    /**
     * 上传用户证件图片
     *
     * @param mediaType 资源对应的 MediaType
     * @param fileContent 上传的文件内容
     */
    public Observable<ResponseUserUploadIdentifyCertificateFile> postUserUploadIdentifyCertificateFile(
            String mediaType,
            byte[] fileContent) {

        // Parses mediaType first so that an unusable string is rejected before any JSON or body is
        // built; the exception reaches the caller directly, not through the Observable.
        MediaType type = MediaType.parse(mediaType);
        if (type == null) {
            throw new IllegalArgumentException("mediaType is not support.");
        }

        // Describes the upload as JSON holding only data_type set to the subtype; for "image/png"
        // this gives {"data_type":"png"}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("data_type", type.subtype());
        String json = jsonObject.toString();
        // The JSON text is passed through HttpUtils.UrlSafeBase64 and the result goes to the
        // endpoint as the token argument, whereas the avatar upload passes the bare subtype.
        String token = HttpUtils.UrlSafeBase64(json);

        // The certificate bytes form the body under the full parsed media type, so the main type
        // travels only in the body.
        RequestBody file = RequestBody.create(type, fileContent);

        // Certificate calls go through getSpaceUserApi, the third endpoint group used by this
        // class.
        return toRxObserver(
                EstateUserApiManager.getInstance().getSpaceUserApi().postUserUploadIdentifyCertificateFile(
                        token,
                        file),
                ResponseUserUploadIdentifyCertificateFile.class);

    }

    public Observable<ResponseUserGetIdentifyCertificateFile> getUserIdentifyCertificateFile(
            String fileKey) {

        // Fetches one stored certificate file by the key given, with no body.
        return toRxObserver(EstateUserApiManager.getInstance().getSpaceUserApi().getUserIdentifyCertificateFile(fileKey),
                ResponseUserGetIdentifyCertificateFile.class);

    }

    //住户认证相关接口
    public Observable<ResponseUserIdentifyCertificateApplication> postUserIdentifyCertificateApplication(
            RequestUserIdentifyCertificateApplication request) {

        // Resident certification application: the caller-built request is serialized and sent,
        // with no user id, and the reply is decoded into
        // ResponseUserIdentifyCertificateApplication.
        String body = toJsonRequest(request);

        return toRxObserver(EstateUserApiManager.getInstance().getSpaceUserApi().postUserIdentifyCertificateApplication(body),
                ResponseUserIdentifyCertificateApplication.class);

    }


    public Observable<ResponseUserAutoIdentifyCertificateApplication> postUserAutoIdentifyCertificateApplication(

            RequestUserAutoIdentifyCertificateApplication request) {

        // Same path as the manual application above with the Auto request, endpoint and response
        // types.
        String body = toJsonRequest(request);

        return toRxObserver(EstateUserApiManager.getInstance().getSpaceUserApi().postUserAutoIdentifyCertificateApplication(body),
                ResponseUserAutoIdentifyCertificateApplication.class);

    }


    public Observable<ResponseUserGetIdentifyCertificateFile> getUserIdentifyCertificate(
            String certificationId) {

        // Looks up a certificate by id and decodes it into ResponseUserGetIdentifyCertificateFile,
        // the same type the file fetch above uses.
        return toRxObserver(EstateUserApiManager.getInstance().getSpaceUserApi().getUserIdentifyCertificate(certificationId),
                ResponseUserGetIdentifyCertificateFile.class);

    }


    public Observable<ResponseUserGetIdentifyCertificate> postUserGetIdentifyCertificates(
            RequestUserGetIdentifyCertificates request) {

        // Listing certificates is a POST with a JSON body rather than a GET, and the reply is
        // decoded into ResponseUserGetIdentifyCertificate.
        String body = toJsonRequest(request);

        return toRxObserver(EstateUserApiManager.getInstance().getSpaceUserApi().postUserGetIdentifyCertificates(body),
                ResponseUserGetIdentifyCertificate.class);

    }

}
