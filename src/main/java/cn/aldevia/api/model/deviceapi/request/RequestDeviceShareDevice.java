/*
 * Request body sharing a device with a user named by id, account or open id.
 */
package cn.aldevia.api.model.deviceapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestDeviceShareDevice {
    /**
     * The defaults "RW" and 7200 are sent unless overwritten, while the boxed userId and
     * openIdSource stay null when unset.
     */
    public String authority = "RW";
    public int expire = 7200;
    public String extend;
    public String mode;
    @SerializedName("device_id")
    public int deviceId;
    @SerializedName("user_id")
    public Integer userId;
    @SerializedName("user")
    public String userAccount;
    @SerializedName("source")
    public Integer openIdSource;
    @SerializedName("open_id")
    public String openId;
}
