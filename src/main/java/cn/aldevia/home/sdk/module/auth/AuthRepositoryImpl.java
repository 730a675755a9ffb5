/*
 * Sends each authentication request to a protocol adapter from the SDK manager, picked by the
 * request's platform field, and hands that adapter the caller's callback. If no adapter is found,
 * the callback, when present, gets failure code 400301 with a fixed message, and no request is
 * made. The three login methods wrap the callback: on success they build a user from the login
 * response and store it in the user manager singleton before passing the response on. Failures
 * pass through unchanged. Only homeLinkAuth uses the manager's current adapter instead of a
 * platform lookup.
 */
package cn.aldevia.home.sdk.module.auth;

import cn.aldevia.home.sdk.XGCallBack;
import cn.aldevia.home.sdk.adapter.XGHomeAdapter;
import cn.aldevia.home.sdk.manager.XGHomeSDKManager;
import cn.aldevia.home.sdk.manager.XGUserManager;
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
import cn.aldevia.home.sdk.module.user.model.XGUser;
import cn.aldevia.home.sdk.restful.api.HomeLinkApi;

/**
 * Keeps no per-request state; its only field is the manager used for adapter lookup.
 */
public class AuthRepositoryImpl implements AuthRepository {

    /**
     * Asked for an adapter on every call; nothing is cached in this class.
     */
    private XGHomeSDKManager adapterManager;

    /**
     * The manager is stored as given and not checked, so a null manager would only fail with a
     * NullPointerException when a method first uses it.
     */
    public AuthRepositoryImpl(XGHomeSDKManager adapterManager) {
        this.adapterManager = adapterManager;
    }

    @Override
    public void getPhoneRegisterVerifyCode(PhoneVerifyCodeParam param, XGCallBack<String> back) {
        // param must be non-null, because its platform field is read before any check; a null
        // param throws instead of reaching the callback.
        XGHomeAdapter adapter = adapterManager.getAdapter(param.platform);
        if (adapter != null) {
            adapter.getPhoneRegisterVerifyCode(param, back);
        } else {
            if (back != null) {
                // The callback may be null, and then a missing adapter is ignored without notice;
                // every method here uses the same code 400301 and message.
                back.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void getPhoneRegisterCaptcha(PhoneVerifyCodeCaptchaParam param, XGCallBack<CaptchaResponse> back) {
        XGHomeAdapter adapter = adapterManager.getAdapter(param.platform);
        if (adapter != null) {
            // The captcha response comes straight from the adapter and is neither inspected nor
            // cached here.
            adapter.getPhoneRegisterCaptcha(param, back);
        } else {
            if (back != null) {
                back.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void phoneRegister(PhoneRegisterParam param, XGCallBack<String> back) {
        XGHomeAdapter adapter = adapterManager.getAdapter(param.platform);
        if (adapter != null) {
            // Registration does not log the user in: the callback is passed through as is and no
            // user is stored, unlike the login methods.
            adapter.phoneRegister(param, back);
        } else {
            if (back != null) {
                back.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void login(LoginParam param, final XGCallBack<LoginResponse> callBack) {
        XGHomeAdapter adapter = adapterManager.getAdapter(param.platform);
        if (adapter != null) {
            // A new wrapper is built for each call and captures callBack, which is why that
            // parameter is final.
            adapter.login(param, new XGCallBack<LoginResponse>() {
                @Override
                public void onSuccess(LoginResponse data) {
                    // Copies the six session fields from the response into a new user object; any
                    // field the adapter left null is copied as null.
                    XGUser user = new XGUser();
                    user.platform = data.platform;
                    user.userId = data.userId;
                    user.accessToken = data.accessToken;
                    user.refreshToken = data.refreshToken;
                    user.authorize = data.authorize;
                    user.expireIn = data.expireIn;
                    // The user is stored before the caller's onSuccess runs, so code in that
                    // callback can already read the new session from the user manager.
                    XGUserManager.getInstance().setXGUser(user);
                    if (callBack != null) {
                        callBack.onSuccess(data);
                    }
                }

                @Override
                public void onFailed(int errorCode, String message) {
                    // The failure path leaves the user manager untouched and forwards the
                    // adapter's code and message as they are.
                    if (callBack != null) {
                        callBack.onFailed(errorCode, message);
                    }
                }
            });
        } else {
            // Without an adapter the wrapper is never created, so no user is stored.
            if (callBack != null) {
                callBack.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void getSmsLoginVerifyCode(PhoneVerifyCodeParam param, XGCallBack<String> back) {
        XGHomeAdapter adapter = adapterManager.getAdapter(param.platform);
        if (adapter != null) {
            // SMS login codes use their own adapter call, separate from registration and retrieval
            // codes, even though all three take the same parameter type.
            adapter.getSmsLoginVerifyCode(param, back);
        } else {
            if (back != null) {
                back.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void getSmsLoginCaptcha(PhoneVerifyCodeCaptchaParam param, XGCallBack<CaptchaResponse> back) {
        XGHomeAdapter adapter = adapterManager.getAdapter(param.platform);
        if (adapter != null) {
            // Forwarded as is; the captcha result is not kept here for the later code request.
            adapter.getSmsLoginCaptcha(param, back);
        } else {
            if (back != null) {
                back.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void smsLogin(SmsLoginParam param, final XGCallBack<LoginResponse> callBack) {
        XGHomeAdapter adapter = adapterManager.getAdapter(param.platform);
        if (adapter != null) {
            // Uses the same session-storing wrapper as login. A change to the copied fields has to
            // be made in all three login methods to keep them matching.
            adapter.smsLogin(param, new XGCallBack<LoginResponse>() {
                @Override
                public void onSuccess(LoginResponse data) {
                    XGUser user = new XGUser();
                    user.platform = data.platform;
                    user.userId = data.userId;
                    user.accessToken = data.accessToken;
                    user.refreshToken = data.refreshToken;
                    user.authorize = data.authorize;
                    user.expireIn = data.expireIn;
                    // As in login, the session is stored first and the caller is told afterwards.
                    XGUserManager.getInstance().setXGUser(user);
                    if (callBack != null) {
                        callBack.onSuccess(data);
                    }
                }

                @Override
                public void onFailed(int errorCode, String message) {
                    if (callBack != null) {
                        callBack.onFailed(errorCode, message);
                    }
                }
            });
        } else {
            if (callBack != null) {
                callBack.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void thirdPartLogin(ThirdPartLoginParam param, final XGCallBack<LoginResponse> callBack) {
        XGHomeAdapter adapter = adapterManager.getAdapter(param.platform);
        if (adapter != null) {
            // Third-party login stores the session exactly as the phone logins do, so a caller
            // cannot tell from the stored user which login path was used.
            adapter.thirdPartLogin(param, new XGCallBack<LoginResponse>() {
                @Override
                public void onSuccess(LoginResponse data) {
                    XGUser user = new XGUser();
                    user.platform = data.platform;
                    user.userId = data.userId;
                    user.accessToken = data.accessToken;
                    user.refreshToken = data.refreshToken;
                    user.authorize = data.authorize;
                    user.expireIn = data.expireIn;
                    XGUserManager.getInstance().setXGUser(user);
                    if (callBack != null) {
                        callBack.onSuccess(data);
                    }
                }

                @Override
                public void onFailed(int errorCode, String message) {
                    if (callBack != null) {
                        callBack.onFailed(errorCode, message);
                    }
                }
            });
        } else {
            if (callBack != null) {
                callBack.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void getPhoneRetrieveVerifyCode(PhoneVerifyCodeParam param, XGCallBack<String> back) {
        XGHomeAdapter adapter = adapterManager.getAdapter(param.platform);
        if (adapter != null) {
            // Forwarded without side effects; the reset itself happens later in retrievePassword.
            adapter.getPhoneRetrieveVerifyCode(param, back);
        } else {
            if (back != null) {
                back.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void getPhoneRetrieveCaptcha(PhoneVerifyCodeCaptchaParam param, XGCallBack<CaptchaResponse> back) {
        XGHomeAdapter adapter = adapterManager.getAdapter(param.platform);
        if (adapter != null) {
            adapter.getPhoneRetrieveCaptcha(param, back);
        } else {
            if (back != null) {
                back.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void retrievePassword(RetrievePasswordParam param, XGCallBack<String> back) {
        XGHomeAdapter adapter = adapterManager.getAdapter(param.platform);
        if (adapter != null) {
            // The password reset is only forwarded and does not change the stored user.
            adapter.retrievePassword(param, back);
        } else {
            if (back != null) {
                back.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void homeLinkAuth(HomeLinkAuthParam param, XGCallBack<HomeLinkApi.HomeLinkAuthResponse> back) {
        // uses the current adapter instead of one chosen by platform
        XGHomeAdapter currentAdapter = adapterManager.getCurrentAdapter();
        // HomeLinkAuthParam has no platform field to look up by. The error path is the same as in
        // the other methods.
        if (currentAdapter != null) {
            currentAdapter.homeLinkAuth(param, back);
        } else {
            if (back != null) {
                back.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void checkThirdIsBind(ThirdPartLoginParam param, XGCallBack<ThirdIsBindResponse> back) {
        XGHomeAdapter adapter = adapterManager.getAdapter(param.platform);
        if (adapter != null) {
            // Only checks for a binding; a positive result neither logs in nor stores a user.
            adapter.checkThirdIsBind(param, back);
        } else {
            if (back != null) {
                back.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void bindThird(BindThirdParam param, XGCallBack<String> back) {
        XGHomeAdapter adapter = adapterManager.getAdapter(param.platform);
        if (adapter != null) {
            // Forwarded as is; binding does not refresh the stored session.
            adapter.bindThird(param, back);
        } else {
            if (back != null) {
                back.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    @Override
    public void initPassword(InitPasswordParam param, XGCallBack<String> back) {
        XGHomeAdapter adapter = adapterManager.getAdapter(param.platform);
        if (adapter != null) {
            // Forwarded as is. The numeric userId in this parameter goes to the adapter unchanged.
            adapter.initPassword(param, back);
        } else {
            if (back != null) {
                back.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }
}
