/*
 * Routes every user-account request (password, profile, avatar, certification, files, properties,
 * messages) to whichever protocol adapter the SDK manager reports as current at the moment of the
 * call, passing the caller's parameter and callback through unchanged. The only state kept is the
 * manager reference, so switching the current adapter affects the very next call. When no adapter
 * is available, callback-based operations report failure code 400301 with a fixed message, while
 * observer operations quietly do nothing. Logout is the one operation that also acts outside the
 * adapter, by calling logout on the XGUserManager singleton.
 */
package cn.aldevia.home.sdk.module.user;

import cn.aldevia.home.sdk.XGCallBack;
import cn.aldevia.home.sdk.adapter.XGHomeAdapter;
import cn.aldevia.home.sdk.manager.XGHomeSDKManager;
import cn.aldevia.home.sdk.manager.XGUserManager;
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

/**
 * A thin dispatcher that does no validation or conversion of its own, so any parameter checking or
 * response parsing happens beyond this class.
 */
public class UserRepositoryImpl implements UserRepository {
    /**
     * Source of the active adapter. It must be non-null, since every method dereferences it
     * without a check and would throw NullPointerException otherwise.
     */
    private XGHomeSDKManager adapterManager;

    /**
     * The manager is stored as given and only queried when a method runs, so adapters can become
     * current after this repository is built.
     */
    public UserRepositoryImpl(XGHomeSDKManager adapterManager) {
        this.adapterManager = adapterManager;
    }

    @Override
    public void updatePassword(UpdatePasswordParam param, XGCallBack<String> callBack) {
        // Looked up on every call rather than cached, so a change of current adapter between two
        // calls takes effect immediately.
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // The callback is handed over unchanged; when and how success or failure is delivered
            // is up to the adapter.
            adapter.updatePassword(param, callBack);
        } else {
            // With a null callback the missing-adapter failure is dropped silently and the call
            // simply returns.
            if (callBack != null) {
                // The same code 400301 and message are repeated verbatim in each callback-based
                // method; changing one copy without the others would make the missing-adapter
                // failure inconsistent across operations.
                callBack.onFailed(400301,
                        "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void getUserInfo(UserInfoParam param, XGCallBack<UserInfoResponse> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // Same dispatch pattern: without an adapter the caller never receives a
            // UserInfoResponse, only the failure callback.
            adapter.getUserInfo(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301,
                        "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void uploadAvatar(UploadAvatarParam param, XGCallBack<String> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // Any work on the avatar data in the parameter happens in the adapter; this layer only
            // forwards it.
            adapter.uploadAvatar(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301,
                        "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void updateUserInfo(UpdateUserInfoParam param, XGCallBack<String> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // The update is forwarded as one parameter object; the String result is whatever the
            // adapter reports.
            adapter.updateUserInfo(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301,
                        "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void uploadCertificateFile(UploadCertificateFileParam param, XGCallBack<UploadCertificateFileResponse> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // The upload response type differs from getCertificateFile's, so uploading and later
            // fetching a certificate file go through separate adapter calls.
            adapter.uploadCertificateFile(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301,
                        "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void getCertificateFile(CertificateFileParam param, XGCallBack<CertificateFileResponse> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.getCertificateFile(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301,
                        "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void applyUserCertificate(ApplyUserCertificateParam param, XGCallBack<UserCertification> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // The callback receives the bare UserCertification payload.
            adapter.applyUserCertificate(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301,
                        "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void applyAutoUserCertificate(ApplyUserCertificateParam param, XGCallBack<XGRestfulResponse<UserCertification>> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // Unlike applyUserCertificate, which takes the same parameter type, the callback here
            // receives the whole XGRestfulResponse wrapper around the UserCertification, so the
            // caller sees the envelope rather than just the payload.
            adapter.applyAutoUserCertificate(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301,
                        "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void getUserCertification(UserCertificationParam param, XGCallBack<UserCertification> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // A single certification is fetched here; getUserCertificationList below returns a
            // list response through a different parameter type.
            adapter.getUserCertification(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301,
                        "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void getUserCertificationList(UserCertificationListParam param, XGCallBack<UserCertificationListResponse> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // The list response is passed straight through, so any paging carried in the parameter
            // is interpreted by the adapter.
            adapter.getUserCertificationList(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301,
                        "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void updateUserRemark(UpdateUserRemarkParam param, XGCallBack<String> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.updateUserRemark(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301,
                        "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void uploadXFile(UploadXFileParam param, XGCallBack<UploadXFileResponse> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // Same forwarding as uploadCertificateFile, but with its own parameter and response
            // types.
            adapter.uploadXFile(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301,
                        "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void getUserProperties(UserPropertiesParam param, XGCallBack<Map<String, Object>> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // The result arrives as an untyped map; its keys and value types are whatever the
            // adapter produces.
            adapter.getUserProperties(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301,
                        "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void addUserProperties(UpdateUserPropertiesParam param, XGCallBack<String> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // addUserProperties and setUserProperties take the same parameter type and differ only
            // in which adapter method receives it, so their distinct behaviour lives entirely in
            // the adapter.
            adapter.addUserProperties(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301,
                        "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void setUserProperties(UpdateUserPropertiesParam param, XGCallBack<String> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // Forwarded to the adapter's set method rather than its add method; see
            // addUserProperties above.
            adapter.setUserProperties(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301,
                        "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void getUserMessageList(UserMessageListParam param, XGCallBack<UserMessageListResponse> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // With no adapter the caller gets the 400301 failure instead of a message list.
            adapter.getUserMessageList(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301,
                        "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void setUserMessageRead(SetUserMessageReadParam param, XGCallBack<String> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // The String result is the adapter's; nothing here updates any local read state.
            adapter.setUserMessageRead(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301,
                        "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void logout() {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // The adapter's logout is invoked before the user manager's.
            adapter.logout();
        }
        // Outside the null check, so the user manager logs out even when no adapter is configured.
        // There is no callback, so nothing is reported back except any exception either logout
        // throws.
        XGUserManager.getInstance().logout();
    }

    @Override
    public void setLogoutObserver(LogoutObserver observer) {
        // Observer methods have no callback to fail through, so without an adapter the observer is
        // simply not attached and the caller gets no indication.
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // How this single set observer relates to those added through registerLogoutObserver
            // is decided by the adapter.
            adapter.setLogoutObserver(observer);
        }
    }

    @Override
    public void setCloudConnectStateObserver(CloudConnectStateObserver observer) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // Same rule as setLogoutObserver: this is a silent no-op when no adapter is current.
            adapter.setCloudConnectStateObserver(observer);
        }
    }

    @Override
    public void setEventObserver(EventObserver observer) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // Attached only to the adapter current now.
            adapter.setEventObserver(observer);
        }
    }

    @Override
    public void registerLogoutObserver(LogoutObserver observer) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // The observer is attached to the adapter current at this moment; if the manager later
            // switches adapters, the observer stays with the old one and is not carried over.
            adapter.registerLogoutObserver(observer);
        }
    }

    @Override
    public void unregisterLogoutObserver(LogoutObserver observer) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // Unregistration goes to the adapter current now, which reaches the same adapter as
            // registerLogoutObserver only if the current adapter has not changed in between.
            adapter.unregisterLogoutObserver(observer);
        }
    }

    @Override
    public void registerCloudConnectStateObserver(CloudConnectStateObserver observer) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // Registered on the current adapter only, with the same switching rule as
            // registerLogoutObserver.
            adapter.registerCloudConnectStateObserver(observer);
        }
    }

    @Override
    public void unregisterCloudConnectStateObserver(CloudConnectStateObserver observer) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // Pairs with registerCloudConnectStateObserver only while the same adapter stays
            // current.
            adapter.unregisterCloudConnectStateObserver(observer);
        }
    }

    @Override
    public void registerEventObserver(EventObserver observer) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // Silently skipped when no adapter is current, so the caller receives no events and no
            // error.
            adapter.registerEventObserver(observer);
        }
    }

    @Override
    public void unregisterEventObserver(EventObserver observer) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // Removes the observer only from the adapter current now; an observer registered on an
            // earlier adapter stays attached there.
            adapter.unregisterEventObserver(observer);
        }
    }
}
