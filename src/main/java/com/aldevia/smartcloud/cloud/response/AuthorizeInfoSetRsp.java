/*
 * Holds a platform number together with an AuthorizeInfoBean. It can be built empty and then
 * filled through its setters, or built in one step with the two-argument constructor.
 */
package com.aldevia.smartcloud.cloud.response;

import com.aldevia.smartcloud.cloud.request.AuthorizeInfoBean;

public class AuthorizeInfoSetRsp {

    private int platform;
    private AuthorizeInfoBean authorizeInfo;

    public AuthorizeInfoSetRsp() {
    }

    public AuthorizeInfoSetRsp(int platform, AuthorizeInfoBean authorizeInfo) {
        this.platform = platform;
        this.authorizeInfo = authorizeInfo;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public AuthorizeInfoBean getAuthorizeInfo() {
        return authorizeInfo;
    }

    public void setAuthorizeInfo(AuthorizeInfoBean authorizeInfo) {
        this.authorizeInfo = authorizeInfo;
    }

}
