/*
 * Names the user whose profile is requested, by user ID.
 */
package cn.aldevia.home.sdk.module.user.model.param;

public class UserInfoParam {
    public String userId;

    public UserInfoParam(String userId) {
        this.userId = userId;
    }
}
