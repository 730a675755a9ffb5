/*
 * Request body identifying a user by account, open_id or user_id.
 */
package cn.aldevia.estate.api.models.homeapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestSpaceHomeAdminTransfer {
    public String account;

    @SerializedName("open_id")
    public String openId;

    /**
     * Boxed Integer, so it can stay null when unset.
     */
    @SerializedName("user_id")
    public Integer userId;

}
