/*
 * Input for phone registration with a verification code, a password and a user source.
 */
package cn.aldevia.home.sdk.module.auth.model.param;

import cn.aldevia.restful.XLinkRestfulEnum;

public class PhoneRegisterParam {

    public String platform;
    public String phoneZone;
    public String phone;
    public String verifyCode;
    public String password;
    public XLinkRestfulEnum.UserSource source;
    public String nickname;

    /**
     * Sets only the four required values. platform, phoneZone and nickname stay null until
     * assigned, and platform is what the repository uses to look up the adapter.
     */
    public PhoneRegisterParam(String phone, String verifyCode, String password, XLinkRestfulEnum.UserSource source) {
        this.phone = phone;
        this.verifyCode = verifyCode;
        this.password = password;
        this.source = source;
    }
}
