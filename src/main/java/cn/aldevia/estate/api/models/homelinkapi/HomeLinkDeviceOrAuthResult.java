/*
 * Pairs a user_id string with a HomeLinkOperationResult.
 */
package cn.aldevia.estate.api.models.homelinkapi;

import com.google.gson.annotations.SerializedName;

public class HomeLinkDeviceOrAuthResult {
    /**
     * Reading accepts either bind_result or auth_result; writing always uses bind_result.
     */
    @SerializedName(value = "bind_result", alternate = {"auth_result"})
    public HomeLinkOperationResult opeartionResult;

    @SerializedName("user_id")
    public String userId;
}
