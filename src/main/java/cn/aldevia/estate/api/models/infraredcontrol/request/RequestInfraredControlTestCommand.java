/*
 * Request body that names a button by category, remote index and key, so it needs no saved remote
 * id.
 */
package cn.aldevia.estate.api.models.infraredcontrol.request;

import com.google.gson.annotations.SerializedName;

public class RequestInfraredControlTestCommand {

    /**
     * 品类ID
     */
    @SerializedName("category_id")
    public String categoryId;

    /**
     * 遥控索引ID
     */
    @SerializedName("remote_index")
    public String remoteIndex;

    /**
     * 按键标识
     */
    @SerializedName("key")
    public String key;
}
