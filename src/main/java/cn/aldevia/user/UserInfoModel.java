/*
 * Single app-wide model for the user API. It loads a user's profile by zipping the detail and
 * property requests, and sends profile, property and avatar changes. It also registers and
 * unregisters this device for push, exchanges the app key for a platform token, and opens the
 * login or main page through component services. Request methods return Observables for the caller
 * to subscribe to, while registerPush subscribes itself. getUserInfo() and updateUserInfo() write
 * a successful result to the stored current profile.
 */
package cn.aldevia.user;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.userapi.UserBaseInfo;
import cn.aldevia.api.model.userapi.message.request.RequestUserRegisterPushAli;
import cn.aldevia.api.model.userapi.message.request.RequestUserUnregisterPushAli;
import cn.aldevia.api.model.userapi.user.request.RequestUserModifyProperty;
import cn.aldevia.api.model.userapi.user.request.RequestUserModifyUserBaseInfo;
import cn.aldevia.api.model.userapi.user.response.ResponseUserAvatarUpload;
import cn.aldevia.api.model.userapi.user.response.ResponseUserGetProperty;
import cn.aldevia.base.BaseAppConfig;
import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.XLinkAgent;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.model.BaseModel;
import cn.aldevia.base.utils.BitmapUtil;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.component.base.ComponentPageBuilder;
import cn.aldevia.component.base.ILoginActivityService;
import cn.aldevia.component.base.IMainActivityService;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.component.RxSchedulers;
import cn.aldevia.estate.api.models.platformapi.request.RequestPlatformExchangeAuth;
import cn.aldevia.estate.api.models.platformapi.response.ResponsePlatformExchangeAuth;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.estate.api.modules.user.EstateUserRepository;
import cn.aldevia.user.converter.UserInfo2UserBaseInfoConverter;
import cn.aldevia.user.converter.UserInfo2UserPropertyConverter;
import cn.aldevia.user.converter.UserInfoConverter;

import io.reactivex.Observable;

/**
 * The signed-in user's profile on the server, push registration, and the pages opened after login
 * or logout.
 */
public class UserInfoModel extends BaseModel {

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialization makes that thread-safe without locks.
     */
    private static class Holder {
        private static final UserInfoModel sInstance = new UserInfoModel();
    }

    public static UserInfoModel getInstance() {
        return Holder.sInstance;
    }

    /**
     * Push channel device id; null until setRegisterPushDeviceId is called, and registerPush does
     * nothing while it is empty.
     */
    private String mRegisterPushDeviceId;

    private UserInfoModel() {
        super();
    }

    /**
     * Whether the app runs in guest visitor mode (app flag FLAG_APP_ENABLE_VISITOR_MODE).
     */
    public static boolean isNeedSupportGuestVisitorMode() {
        // UserInfo.isGuestVisitor checks this before anything else.
        return BaseApplication.getInstance().getAppConfig().hasAppFlag(BaseAppConfig.BaseBuilder.FLAG_APP_ENABLE_VISITOR_MODE);
    }

    /**
     * Opens the login page through the registered ILoginActivityService.
     */
    public static void startLoginPage(BaseContract.BaseView view) {
        new ComponentPageBuilder<>()
                .setLaunchPageClazz(ILoginActivityService.class)
                .launchPage(contextOf(view), view);
    }

    /**
     * Opens the login page with the last signed-in account filled in.
     */
    public static void startLoginPageWithUserAccount(BaseContract.BaseView view) {
        new ComponentPageBuilder<>()
                .setLaunchPageClazz(ILoginActivityService.class)
                .putParam(ILoginActivityService.KEY_ACCOUNT, XLinkAgent.getInstance().getUserManager().getAccount())
                .launchPage(contextOf(view), view);
    }

    /**
     * Opens the login page as a new task in place of every open page, telling why the user was
     * logged out (a LogoutReason name).
     */
    public static void startLoginPageAsApplicationTop(String logoutReasonName) {
        // The application context is used because no page is passed, which is why the new-task
        // setting is needed. The account and the logout reason reach the login page as parameters.
        new ComponentPageBuilder<>()
                .setLaunchPageClazz(ILoginActivityService.class)
                .putParam(ILoginActivityService.KEY_ACCOUNT, XLinkAgent.getInstance().getUserManager().getAccount())
                .putParam(ILoginActivityService.KEY_LOGOUT_REASON_NAME, logoutReasonName)
                .setLaunchSettingNewTask()
                .setLaunchSettingClearTask()
                .launchPage(BaseApplication.getInstance().getApplicationContext());
    }

    /**
     * Opens the main page through the registered IMainActivityService.
     */
    public static void startMainPageAfterLogin(BaseContract.BaseView view) {
        new ComponentPageBuilder<>()
                .setLaunchPageClazz(IMainActivityService.class)
                .launchPage(contextOf(view), view);
    }

    /**
     * Picks the context to launch from. An Activity view is used itself and an attached Fragment
     * gives its Activity; anything else, e.g. a detached Fragment, falls back to the application
     * context.
     */
    private static Context contextOf(BaseContract.BaseView view) {
        if (view instanceof Activity) {
            return (Context) view;
        }
        if (view instanceof Fragment && ((Fragment) view).getActivity() != null) {
            return ((Fragment) view).getActivity();
        }
        return BaseApplication.getInstance().getApplicationContext();
    }

    /**
     * Registers the converter classes that getUserInfo, updateUserInfo and updateUserProperty
     * later fetch through EntityConverter.getConverter, so it has to run before any of them.
     */
    public void registerConverter() {
        EntityConverter.registerConverters(UserInfoConverter.class,
                UserInfo2UserBaseInfoConverter.class,
                UserInfo2UserPropertyConverter.class);
    }

    /**
     * Loads the signed-in user's profile and stores it as the current user.
     */
    public Observable<UserInfo> getUserInfo() {
        // The user id is read when this method is called. Saving happens inside map, so the stored
        // profile is replaced only when the load succeeds and emits.
        return getUserInfo(UserInfo.getCurrentUserId())
                .map(userInfo -> {
                    UserInfo.saveCurrentUserInfo(userInfo);
                    return userInfo;
                });
    }

    /**
     * Loads a user's profile with their custom properties (none when those cannot be read).
     */
    public Observable<UserInfo> getUserInfo(String userId) {
        // A failed property request is replaced by a new ResponseUserGetProperty, so property
        // errors never fail the whole load. That response type is itself a Map, which is what lets
        // it stand in here.
        Observable<Map<String, Object>> property = EstateUserRepository.getInstance().getUserProperty(userId)
                .map(response -> (Map<String, Object>) response)
                .onErrorReturnItem(new ResponseUserGetProperty());
        return EstateUserRepository.getInstance().getUserDetailInfo(userId)
                .zipWith(property, (detail, properties) -> {
                    UserInfo userInfo = EntityConverter.getConverter(UserInfoConverter.class).convert(detail);
                    // The properties are copied into a new HashMap, so the profile does not share
                    // the response object.
                    userInfo.setProperty(new HashMap<>(properties));
                    // Only a real Boolean true switches the intercom on: the text "true", false or
                    // a missing entry all give off.
                    userInfo.setCloudIntercomOn(Boolean.TRUE.equals(properties.get(UserInfo.PROPERTY_CLOUD_INTERCOM_STATE)));
                    return userInfo;
                });
    }

    /**
     * Sends nickname, gender, avatar and birthday, then stores the user as the current one.
     */
    public Observable<UserInfo> updateUserInfo(final UserInfo userInfo) {
        // Only what UserInfo2UserBaseInfoConverter takes from the object is sent, and the user id
        // in the request comes from the object, not from the signed-in account.
        UserBaseInfo baseInfo = EntityConverter.getConverter(UserInfo2UserBaseInfoConverter.class).convert(userInfo);
        return EstateUserRepository.getInstance()
                .putUserModifyUserBaseInfo(String.valueOf(userInfo.getUserId()), new RequestUserModifyUserBaseInfo(baseInfo))
                .map(response -> {
                    // Stores the object that was sent, not data from the response, and only after
                    // the request succeeds.
                    UserInfo.saveCurrentUserInfo(userInfo);
                    return userInfo;
                });
    }

    /**
     * Sends the user's custom properties, with the cloud intercom switch, for the signed-in user.
     */
    public Observable<String> updateUserProperty(UserInfo userInfo) {
        RequestUserModifyProperty request = new RequestUserModifyProperty();
        // The converter's output is copied into the request map, and the request uses the
        // signed-in user id rather than userInfo's own id.
        request.putAll(EntityConverter.getConverter(UserInfo2UserPropertyConverter.class).convert(userInfo));
        return EstateUserRepository.getInstance().putUserModifyProperty(UserInfo.getCurrentUserId(), request);
    }

    /**
     * Uploads the image file as the avatar; the response holds its URL.
     */
    public Observable<ResponseUserAvatarUpload> uploadAvatar(final String localPath, final String contentType) {
        // fromCallable defers reading the file until subscription, and a read failure arrives as
        // an error on the stream instead of a thrown exception.
        return Observable.fromCallable(() -> BitmapUtil.file2Bytes(new File(localPath)))
                .compose(RxSchedulers.<byte[]>applySchedulers())
                .flatMap(bytes -> EstateUserRepository.getInstance().postUserAvatarUpload(contentType, bytes));
    }

    /**
     * The push channel's device id, sent by registerPush.
     */
    public void setRegisterPushDeviceId(String deviceId) {
        mRegisterPushDeviceId = deviceId;
    }

    /**
     * Registers this device for push messages to the signed-in user; does nothing until both a
     * push device id and a signed-in user exist (it is called again when either arrives).
     */
    public void registerPush() {
        // Captured here so the success log names the user the request was made for.
        final String userId = UserInfo.getCurrentUserId();
        if (TextUtils.isEmpty(mRegisterPushDeviceId) || TextUtils.isEmpty(userId)) {
            return;
        }
        String appId = BaseApplication.getInstance().getAppConfig().getAppId();
        // Subscribes here and only logs the outcome, so callers get no result, and a failure is
        // retried only by a later registerPush call.
        EstateUserRepository.getInstance()
                .postUserRegisterPushAli(userId, new RequestUserRegisterPushAli(appId, mRegisterPushDeviceId, false))
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        LogUtil.d("register push success, user " + userId);
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        LogUtil.e("register push failed: " + error);
                    }
                });
    }

    /**
     * Stops push messages of the app to the signed-in user on this device.
     */
    public Observable<String> unregisterPush(String appId) {
        RequestUserUnregisterPushAli request = new RequestUserUnregisterPushAli();
        request.appId = appId;
        // The user id is read when this method is called, so the request targets whoever is signed
        // in at that moment, even if subscription comes later.
        return EstateUserRepository.getInstance().postUserUnregisterPushAli(UserInfo.getCurrentUserId(), request);
    }

    /**
     * Exchanges the app's access key (app id and secret of the app config) for a platform token.
     */
    public Observable<ResponsePlatformExchangeAuth> createPlatformExchangeAuthorizedObservable() {
        RequestPlatformExchangeAuth request = new RequestPlatformExchangeAuth();
        // The app id and secret are read from the app config on each call, so a changed config is
        // picked up by the next exchange.
        request.id = BaseApplication.getInstance().getAppConfig().getAppId();
        request.secret = BaseApplication.getInstance().getAppConfig().getAppSecret();
        return EstateApiRepository.getInstance().postPlatformExchangeAuth(request);
    }
}
