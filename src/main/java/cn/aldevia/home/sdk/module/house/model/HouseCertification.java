/*
 * Holds one house certification record as decoded by Gson, with snake_case JSON keys mapped onto
 * camelCase fields through SerializedName; fields with no annotation, such as id and phone, are
 * read from keys of the same name.
 */
package cn.aldevia.home.sdk.module.house.model;

import cn.aldevia.home.sdk.restful.XGRestfulEnum;

import com.google.gson.annotations.SerializedName;

public class HouseCertification {

    public String id;

    @SerializedName("project_id")
    public String projectId;

    @SerializedName("house_id")
    public String houseId;

    public String phone;

    @SerializedName("user_id")
    public String userId;
    @SerializedName("user_name")
    public String username;

    /**
     * {@link XGRestfulEnum.HouseCertificateStatus}
     */
    public XGRestfulEnum.HouseCertificateStatus status;

    @SerializedName("un_pass_reason")
    public String unpassReason;

    @SerializedName("certificate_id")
    public String certificateId;

    @SerializedName("property_ownership_certificate")
    public String propertyOwnershipCertificateUrl;

    @SerializedName("create_time")
    public String createTime;

    @SerializedName("update_time")
    public String updateTime;

    @SerializedName("update_by")
    public String updateUserId;

    @SerializedName("house_full_name")
    public String houseFullName;
}
