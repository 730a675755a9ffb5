/*
 * Input for resetting a password with an SMS code.
 */
package cn.aldevia.home.sdk.module.auth.model.param;

public class RetrievePasswordParam {
    public String platform;
    public String phoneZone;
    public String phone;
    public String verifyCode;
    public String password;

    /**
     * Fills phone, verifyCode and password, and leaves platform and phoneZone for the caller to
     * set before the repository call.
     */
    public RetrievePasswordParam(String phone, String verifyCode, String password) {
        this.phone = phone;
        this.verifyCode = verifyCode;
        this.password = password;
    }
}
