/*
 * Input for login by phone and password. The constructor leaves platform and phoneZone null for
 * callers to set.
 */
package cn.aldevia.home.sdk.module.auth.model.param;

public class LoginParam {
    public String platform;
    public String phoneZone;
    public String phone;
    public String password;

    public LoginParam(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
