/*
 * Profile update request where only userId is set by the constructor; age and gender are boxed, so
 * unset values stay null rather than zero.
 */
package cn.aldevia.home.sdk.module.user.model.param;

import java.util.List;

public class UpdateUserInfoParam {
    public String userId;
    public String nickname;
    public String avatar;
    public String province;
    public String city;
    public String country;
    public String remark;
    public List<String> tags;
    public Integer age;
    public Integer gender;

    public UpdateUserInfoParam(String userId) {
        this.userId = userId;
    }
}
