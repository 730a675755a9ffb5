/*
 * Shared string keys and page layout names. The LAYOUT_* names are the inputs that
 * OwnerLoginAdapter.getResourceId maps to layouts. The account type codes are deprecated, yet
 * TYPE_ACCOUNT_PHONE is still the LoginConfig.Builder default.
 */
package cn.aldevia.login;

public interface LoginConstants {
    @Deprecated
    int TYPE_ACCOUNT_PHONE = 1; // 手机号登录
    @Deprecated
    int TYPE_ACCOUNT_EMAIL = 2; // 邮箱登录
    @Deprecated
    int TYPE_ACCOUNT_ANY = 3; // 任意账号登录

    String KEY_ACCOUNT = "KEY_ACCOUNT"; //账号
    String KEY_LOGOUT_REASON = "KEY_LOGOUT_REASON"; //登出原因


    String LAYOUT_LOGIN = "LAYOUT_LOGIN"; //登录页面
    String LAYOUT_LOGIN_SMS = "LAYOUT_LOGIN_SMS"; //验证码登录页面
    String LAYOUT_INIT_PASSWORD = "LAYOUT_INIT_PASSWORD"; //初始化密码页面
    String LAYOUT_RESET_PWD = "LAYOUT_RESET_PWD"; //重置密码页面
    String LAYOUT_REGISTER = "LAYOUT_REGISTER"; //注册页面
    /**
     * OwnerLoginAdapter has no case for this name, so looking it up there returns 0.
     */
    String LAYOUT_REGISTER_SUCCESS = "LAYOUT_REGISTER_SUCCESS"; //注册成功页面
}
