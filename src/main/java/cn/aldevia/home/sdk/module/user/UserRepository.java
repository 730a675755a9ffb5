/*
 * Defines the user module's operations. There are three observer kinds, for logout, event and
 * cloud connection notices, and each is offered through a set call and a register/unregister pair.
 * It also covers logout and requests for certificates, properties, profile, password, messages,
 * remarks and file uploads. Every request method returns void and hands its result to an
 * XGCallBack typed with what it yields, such as a String, a response object or a raw property map.
 * Logout and the observer methods take no callback.
 */
package cn.aldevia.home.sdk.module.user;

import cn.aldevia.home.sdk.XGCallBack;
import cn.aldevia.home.sdk.module.user.model.UserCertification;
import cn.aldevia.home.sdk.module.user.model.param.ApplyUserCertificateParam;
import cn.aldevia.home.sdk.module.user.model.param.CertificateFileParam;
import cn.aldevia.home.sdk.module.user.model.param.SetUserMessageReadParam;
import cn.aldevia.home.sdk.module.user.model.param.UpdatePasswordParam;
import cn.aldevia.home.sdk.module.user.model.param.UpdateUserInfoParam;
import cn.aldevia.home.sdk.module.user.model.param.UpdateUserPropertiesParam;
import cn.aldevia.home.sdk.module.user.model.param.UpdateUserRemarkParam;
import cn.aldevia.home.sdk.module.user.model.param.UploadAvatarParam;
import cn.aldevia.home.sdk.module.user.model.param.UploadCertificateFileParam;
import cn.aldevia.home.sdk.module.user.model.param.UploadXFileParam;
import cn.aldevia.home.sdk.module.user.model.param.UserCertificationListParam;
import cn.aldevia.home.sdk.module.user.model.param.UserCertificationParam;
import cn.aldevia.home.sdk.module.user.model.param.UserInfoParam;
import cn.aldevia.home.sdk.module.user.model.param.UserMessageListParam;
import cn.aldevia.home.sdk.module.user.model.param.UserPropertiesParam;
import cn.aldevia.home.sdk.module.user.model.response.CertificateFileResponse;
import cn.aldevia.home.sdk.module.user.model.response.UploadCertificateFileResponse;
import cn.aldevia.home.sdk.module.user.model.response.UploadXFileResponse;
import cn.aldevia.home.sdk.module.user.model.response.UserCertificationListResponse;
import cn.aldevia.home.sdk.module.user.model.response.UserInfoResponse;
import cn.aldevia.home.sdk.module.user.model.response.UserMessageListResponse;
import cn.aldevia.home.sdk.restful.XGRestfulResponse;

import java.util.Map;

public interface UserRepository {

    /**
     * 注册当用户登出时的通知
     * @param observer
     */
    void setLogoutObserver(LogoutObserver observer);

    /**
     * Attaches a logout observer as an alternative to the setLogoutObserver form; removal takes
     * the same instance, so keep the reference.
     */
    void registerLogoutObserver(LogoutObserver observer);

    /**
     * Detaches a logout observer that was earlier passed to registerLogoutObserver, matched by the
     * instance given.
     */
    void unregisterLogoutObserver(LogoutObserver observer);

    /**
     * 注册事件通知
     * @param observer
     */
    void setEventObserver(EventObserver observer);

    /**
     * Event counterpart of registerLogoutObserver; its observers receive a topic string and an
     * untyped data object.
     */
    void registerEventObserver(EventObserver observer);

    /**
     * Detaches an event observer by the instance that was registered.
     */
    void unregisterEventObserver(EventObserver observer);

    /**
     * Cloud connection counterpart of setEventObserver, for observers that receive
     * CloudConnectionState values.
     */
    void setCloudConnectStateObserver(CloudConnectStateObserver observer);

    /**
     * Adds a cloud connection observer through the register form; keep the instance so it can be
     * unregistered.
     */
    void registerCloudConnectStateObserver(CloudConnectStateObserver observer);

    /**
     * Removes a cloud connection observer, matched by the instance given.
     */
    void unregisterCloudConnectStateObserver(CloudConnectStateObserver observer);

    /**
     * 登出
     */
    void logout();

    /**
     * 检查是否已存在用户证书
     * @param param
     */
    void getUserCertification(UserCertificationParam param, XGCallBack<UserCertification> callBack);

    /**
     * 获取用户证书列表
     * @param param
     * @param callBack
     */
    void getUserCertificationList(UserCertificationListParam param, XGCallBack<UserCertificationListResponse> callBack);

    /**
     * 获取用户证书
     * @param param
     */
    void applyAutoUserCertificate(ApplyUserCertificateParam param, XGCallBack<XGRestfulResponse<UserCertification>> callBack);


    /**
     * 添加用户证书
     * @param param
     */
    void applyUserCertificate(ApplyUserCertificateParam param, XGCallBack<UserCertification> callBack);

    /**
     * 获取用户属性
     * @param param
     * @param callBack
     */
    void getUserProperties(UserPropertiesParam param, XGCallBack<Map<String, Object>> callBack);

    /**
     * 设置用户属性
     * @param param
     * @param callBack
     */
    void setUserProperties(UpdateUserPropertiesParam param, XGCallBack<String> callBack);

    /**
     * 添加用户属性
     * @param param
     * @param callBack
     */
    void addUserProperties(UpdateUserPropertiesParam param, XGCallBack<String> callBack);

    /**
     * 上传证书文件
     * @param param
     */
    void uploadCertificateFile(UploadCertificateFileParam param, XGCallBack<UploadCertificateFileResponse> callBack);

    /**
     * 获取指定证书文件
     * @param param 包含证书id以及文件类型
     */
    void getCertificateFile(CertificateFileParam param, XGCallBack<CertificateFileResponse> callBack);

    /**
     * 获取用户信息
     * @param param
     */
    void getUserInfo(UserInfoParam param, XGCallBack<UserInfoResponse> callBack);

    /**
     * 更新用户信息
     * @param param
     * @param callBack
     */
    void updateUserInfo(UpdateUserInfoParam param, XGCallBack<String> callBack);

    /**
     * 更新用户头像
     *
     * @param param
     * @param callBack
     */
    void uploadAvatar(UploadAvatarParam param, XGCallBack<String> callBack);

    /**
     * Changes the password; the result comes back as a String through the callback rather than as
     * a return value.
     */
    void updatePassword(UpdatePasswordParam param, XGCallBack<String> callBack);

    /**
     * Fetches the user's messages and delivers a UserMessageListResponse to the callback.
     */
    void getUserMessageList(UserMessageListParam param, XGCallBack<UserMessageListResponse> callBack);

    /**
     * Marks messages as read as described by the param; the callback receives a String result.
     */
    void setUserMessageRead(SetUserMessageReadParam param, XGCallBack<String> callBack);

    /**
     * Updates a user remark; like the other update calls, its result arrives as a String through
     * the callback.
     */
    void updateUserRemark(UpdateUserRemarkParam param, XGCallBack<String> callBack);
    /**
     * 上传文件
     *
     * @param param
     */
    void uploadXFile(UploadXFileParam param, XGCallBack<UploadXFileResponse> callBack);
}
