/*
 * Sets the remark for one user in one home; the fields are assigned directly.
 */
package cn.aldevia.home.sdk.module.home.model.param;

public class UpdateHomeUserRemarkParam {
    public String homeId;
    public String userId;
    //昵称
    public String remark;
}
