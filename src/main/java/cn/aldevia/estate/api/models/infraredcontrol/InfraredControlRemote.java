/*
 * One saved remote as the remote list returns it: its id and name, the remote index it uses, and
 * the same category, brand, area, operator and IPTV fields that RequestInfraredControlAddRemotes
 * sends. The timestamp is read from the key t into a boxed Long, so it stays null when that key is
 * missing.
 */
package cn.aldevia.estate.api.models.infraredcontrol;

import com.google.gson.annotations.SerializedName;

/**
 * Carries the same remote_id key as InfraredControlRemoteId and
 * RequestInfraredControlRenameRemoteDevice, and the same remote_index key as
 * InfraredControlRemoteIndex.
 */
public class InfraredControlRemote {
    /**
     * 遥控器ID
     */
    @SerializedName("remote_id")
    public String remoteId;

    /**
     * 遥控器名称
     */
    @SerializedName("remote_name")
    public String remoteName;

    /**
     * 遥控索引ID
     */
    @SerializedName("remote_index")
    public String remoteIndex;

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

    /**
     * 时间戳
     */
    @SerializedName("t")
    public Long timestamp;
}
