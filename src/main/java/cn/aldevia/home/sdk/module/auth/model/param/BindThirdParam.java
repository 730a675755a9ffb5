/*
 * Data for binding a third-party account; platform selects the adapter in the repository.
 */
package cn.aldevia.home.sdk.module.auth.model.param;

import cn.aldevia.restful.XLinkRestfulEnum;

public class BindThirdParam {
    public String platform;
    public String openId;
    public XLinkRestfulEnum.UserSource source;
    public String accessToken;
    public String userId;
}
