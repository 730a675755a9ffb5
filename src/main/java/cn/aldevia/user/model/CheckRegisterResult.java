/*
 * Holds a third-party identity (open id, access token, source) and a flag for whether it is
 * registered, all set by the constructor.
 */
package cn.aldevia.user.model;

public class CheckRegisterResult {
    public String openId;
    public String accessToken;
    public int source;
    public boolean hasRegister;

    public CheckRegisterResult(String openId, String accessToken, int source, boolean hasRegister) {
        this.openId = openId;
        this.accessToken = accessToken;
        this.source = source;
        this.hasRegister = hasRegister;
    }
}
