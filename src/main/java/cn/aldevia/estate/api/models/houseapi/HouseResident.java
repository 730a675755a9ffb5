/*
 * Gson model of a resident in a project, listing the houses they hold both as plain ids and as
 * HouseAssociate entries with roles.
 */
package cn.aldevia.estate.api.models.houseapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HouseResident {
    public String id;
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("corp_id")
    public String corpId;
    public String name;
    /**
     * userId and certificateType are boxed Integers here, whereas HouseCertificate keeps both as
     * strings.
     */
    @SerializedName("user_id")
    public Integer userId;
    @SerializedName("certificate_type")
    public Integer certificateType;
    @SerializedName("certificate_id")
    public String certificateId;
    @SerializedName("house_ids")
    public List<String> houseIds;
    public List<String> roles;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("update_time")
    public String updateTime;
    @SerializedName("register_time")
    public String registerTime;
    /**
     * source is a primitive int, so a missing key reads as 0.
     */
    public int source;
    public List<HouseAssociate> houses;
}
