/*
 * Request body with an account, an optional boxed user_id and an int mode that defaults to 0.
 */
package cn.aldevia.estate.api.models.homeapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestSpaceTransferHomeManager {
    public String account;

    @SerializedName("user_id")
    public Integer userId;

    public int mode;
}
