/*
 * Gson model of one face material record with submitter, person and timestamp fields. person_type
 * is typed Object, so Gson keeps whatever JSON shape arrives, such as a Double for a number or a
 * List for an array, and callers must check the type before use.
 */
package cn.aldevia.estate.api.models.smartaccessapi;

import com.google.gson.annotations.SerializedName;

public class SmartAccessFaceRecognitionMaterial {
    public String id;

    /**
     * 照片Url
     */
    @SerializedName("image_url")
    public String imageUrl;

    /**
     * 目前只有Â 1:Â 名单
     */
    public int channel;

    /**
     * eiot用户id
     */
    @SerializedName("submitter_user_id")
    public int submitterUserId;

    /**
     * A String id, kept apart from the int submitterUserId above.
     */
    @SerializedName("submitter_id")
    public String submitterId;

    /**
     * 为 用户类型如住户、访客(0是无类型)，非0值为门禁定义的值
     */
    @SerializedName("person_type")
    public Object personType;

    /**
     * Same person_id key that RequestSmartAccessGetFaceRecognitionMaterials sends as its filter.
     */
    @SerializedName("person_id")
    public String personId;

    @SerializedName("person_name")
    public String personName;

    @SerializedName("project_id")
    public String projectId;

    /**
     * 备注
     */
    public String remarks;

    @SerializedName("corp_id")
    public String corpId;

    @SerializedName("submitter_type")
    public int submitterType;

    /**
     * Both timestamps stay raw strings; no date parsing happens here.
     */
    @SerializedName("create_time")
    public String createTime;

    @SerializedName("update_time")
    public String updateTime;

}
