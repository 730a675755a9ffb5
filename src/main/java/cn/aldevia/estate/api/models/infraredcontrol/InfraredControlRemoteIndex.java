/*
 * Wrapper that holds only remote_index; it is the element type of all three remote-index list
 * responses.
 */
package cn.aldevia.estate.api.models.infraredcontrol;

import com.google.gson.annotations.SerializedName;

public class InfraredControlRemoteIndex {
    /**
     * 遥控器索引ID
     */
    @SerializedName("remote_index")
    public String remoteIndex;
}
