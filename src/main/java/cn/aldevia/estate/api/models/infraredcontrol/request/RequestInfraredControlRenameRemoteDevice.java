/*
 * Request body that pairs a remote_id with the new remote_name to give it; both are plain strings
 * sent as given.
 */
package cn.aldevia.estate.api.models.infraredcontrol.request;

import com.google.gson.annotations.SerializedName;

public class RequestInfraredControlRenameRemoteDevice {
    /**
     * 遥控器名称
     */
    @SerializedName("remote_name")
    public String remoteName;

    /**
     * 遥控器ID
     */
    @SerializedName("remote_id")
    public String remoteId;
}
