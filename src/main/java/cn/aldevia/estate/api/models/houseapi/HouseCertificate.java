/*
 * Gson model of a house certification record submitted by a user, holding certificate details,
 * attached certificate strings, a status, and the un_pass_reason text.
 */
package cn.aldevia.estate.api.models.houseapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HouseCertificate {
    public String id;
    @SerializedName("user_id")
    public String userId;
    public String phone;
    @SerializedName("corp_id")
    public String corpId;
    @SerializedName("certificate_type")
    public String certificateType;
    @SerializedName("certificate_id")
    public String certificateId;
    /**
     * Primitive int status, so it reads as 0 when the key is missing.
     */
    public int status;
    @SerializedName("house_id")
    public String houseId;
    @SerializedName("user_name")
    public String username;
    /**
     * Timestamps stay raw strings, and no date parsing happens in this class.
     */
    @SerializedName("update_time")
    public String updateTime;
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("house_certificates")
    public List<String> houseCertificates;
    @SerializedName("house_full_name")
    public String houseFullName;
    @SerializedName("un_pass_reason")
    public String unpassReason;
}
