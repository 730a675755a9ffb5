/*
 * Request body setting a remark on the user with the given id.
 */
package cn.aldevia.api.model.userapi.user.request;

import com.google.gson.annotations.SerializedName;

public class RequestUserModifyRemark {
    public String remark;
    @SerializedName("user_id")
    public int userId;
}
