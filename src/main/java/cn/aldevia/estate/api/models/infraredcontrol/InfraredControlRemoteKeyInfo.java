/*
 * Button layout for one remote index: the brand and category ids, two nullable flags, and the list
 * of InfraredControlRemoteKey entries.
 */
package cn.aldevia.estate.api.models.infraredcontrol;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The boxed Boolean flags stay null when the server leaves them out, so null means absent rather
 * than false.
 */
public class InfraredControlRemoteKeyInfo {
    /**
     * 遥控索引ID
     */
    @SerializedName("remote_index")
    public String remoteIndex;

    /**
     * 品牌ID
     */
    @SerializedName("brand_id")
    public String brandId;

    /**
     * 品类ID
     */
    @SerializedName("category_id")
    public String categoryId;

    /**
     * 是否含重复电源
     */
    @SerializedName("duplicate_power")
    public Boolean duplicatePower;

    /**
     * 是否单冷空调
     */
    @SerializedName("single_air")
    public Boolean singleAir;

    /**
     * 按键列表
     */
    @SerializedName("key_list")
    public List<InfraredControlRemoteKey> keyList;
}
