/*
 * Wrapper that holds only remote_id; it is the payload returned after a remote is added.
 */
package cn.aldevia.estate.api.models.infraredcontrol;

import com.google.gson.annotations.SerializedName;

public class InfraredControlRemoteId {
    /**
     * 遥控器ID
     */
    @SerializedName("remote_id")
    public String remoteId;
}
