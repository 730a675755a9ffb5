/*
 * Request body for adding a remote: the chosen remote index, a display name, and the category,
 * brand, area, operator and IPTV values taken from the lookup entries.
 */
package cn.aldevia.estate.api.models.infraredcontrol.request;

import com.google.gson.annotations.SerializedName;

/**
 * Has no remote id or timestamp field. The new id comes back in ResponseInfraredControlAddRemotes
 * as an InfraredControlRemoteId.
 */
public class RequestInfraredControlAddRemotes {
    /**
     * 遥控器索引ID
     */
    @SerializedName("remote_index")
    public String remoteIndex;

    /**
     * 遥控器名称
     */
    @SerializedName("remote_name")
    public String remoteName;

    /**
     * 品类ID
     */
    @SerializedName("category_id")
    public String categoryId;

    /**
     * 品牌ID
     */
    @SerializedName("brand_id")
    public String brandId;

    /**
     * 品牌名称
     */
    @SerializedName("brand_name")
    public String brandName;

    /**
     * 地区ID
     */
    @SerializedName("area_id")
    public String areaId;

    /**
     * 地区名称
     */
    @SerializedName("area_name")
    public String areaName;

    /**
     * 运营商ID
     */
    @SerializedName("operator_id")
    public String operatorId;

    /**
     * 运营商名称
     */
    @SerializedName("operator_name")
    public String operatorName;

    /**
     * IPTV类型
     */
    @SerializedName("iptv_type")
    public String iptvType;
}
