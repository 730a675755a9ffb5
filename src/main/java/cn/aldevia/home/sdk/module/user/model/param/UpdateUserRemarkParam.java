/*
 * Sets a remark for one user; assign remark after construction.
 */
package cn.aldevia.home.sdk.module.user.model.param;

public class UpdateUserRemarkParam {
    public String userId;
    public String remark;

    public UpdateUserRemarkParam(String userId) {
        this.userId = userId;
    }
}
