/*
 * Fields for a HomeLink authorization request. Having no platform field, it is sent to the current
 * adapter.
 */
package cn.aldevia.home.sdk.module.auth.model.param;

public class HomeLinkAuthParam {
    public String corpId;
    public String clientId;
    public String redirectUri;
    public String responseType;
    public String scope;
    public String state;
    public String userToken;
    public String userId;
}
