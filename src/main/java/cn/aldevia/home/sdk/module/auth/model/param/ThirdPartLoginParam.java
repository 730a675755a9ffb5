/*
 * Third-party login input. The repository also uses it to check whether a third-party account is
 * already bound.
 */
package cn.aldevia.home.sdk.module.auth.model.param;

import cn.aldevia.restful.XLinkRestfulEnum;

public class ThirdPartLoginParam {
    public String platform;
    public String openId;
    public XLinkRestfulEnum.UserSource source;
    public String accessToken;
    public String nickname;
    public String resource;

    /**
     * Fills openId, accessToken and source. platform, nickname and resource stay null until set,
     * and the adapter lookup needs platform.
     */
    public ThirdPartLoginParam(String openId, String accessToken, XLinkRestfulEnum.UserSource source) {
        this.openId = openId;
        this.accessToken = accessToken;
        this.source = source;
    }
}
