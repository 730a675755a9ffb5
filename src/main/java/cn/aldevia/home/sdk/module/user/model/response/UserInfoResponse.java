/*
 * User profile as returned by the server, covering account, location, tags, contact details,
 * linked third-party open IDs and a free-form extra map.
 */
package cn.aldevia.home.sdk.module.user.model.response;

import cn.aldevia.restful.XLinkRestfulEnum;

import java.util.List;
import java.util.Map;

public class UserInfoResponse {
    public String userId;
    /**
     * Typed with XLinkRestfulEnum, unlike the models in this package that use XGRestfulEnum.
     */
    public XLinkRestfulEnum.UserSource source;
    public int regionId;
    public String account;
    public String nickname;
    public String avatar;
    public String country;
    public String province;
    public String city;
    public List<String> tags;
    public boolean pwdInitialized;
    /**
     * Primitive ints, so an absent age or gender reads as 0.
     */
    public int age;
    public int gender;
    public String phone;

    /**
     * 自定义数据字段（json格式）
     */
    public Map<String, Object> extra;

    public String wxOpenId;
    public String qqOpenId;
    public String wbOpenId;
    public String otherOpenId;
    public String platform;

    public String authorizeCode;

    public boolean isValid;

    public String createDate;
}
