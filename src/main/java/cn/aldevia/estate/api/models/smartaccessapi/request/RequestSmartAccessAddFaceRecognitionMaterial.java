package cn.aldevia.estate.api.models.smartaccessapi.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestSmartAccessAddFaceRecognitionMaterial {

    /**
     * image_base64	string	照片数据
     */
    @SerializedName("image_base64")
    public String imageBase64;

    /**
     * image_url	string	照片Url
     */
    @SerializedName("image_url")
    public String imageUrl;

    /**
     * channel	number	目前只有 1: 名单
     */
    public Integer channel;

    /**
     * person_type	number[]	用户类型如住户、访客(0是无类型)，非0值为门禁定义的值
     */
    @SerializedName("person_type")
    public List<Integer> personType;

    /**
     * person_id	string	住户人车id
     */
    @SerializedName("person_id")
    public String personId;

    /**
     * person_name	string	住户人车姓名
     */
    @SerializedName("person_name")
    public String personName;

    /**
     * remarks	string	备注
     */
    public String remarks;

    /**
     * effective_time	yyyy-MM-dd HH:mm:ss	按照门禁接口规定
     */
    @SerializedName("effective_time")
    public String effectiveTime;

    /**
     * expired_time	yyyy-MM-dd HH:mm:ss	按照门禁接口规定
     */
    @SerializedName("expired_time")
    public String expiredTime;

    /**
     * residentType	number	人员类型1业主, 2当前用户, 3出租户,4家庭成员, 5租客, 6其他, 7陌生人员，8维修人员, 9保洁人员, 10合同工,11正式工,12装修人员
     */
    @SerializedName("resident_type")
    public Integer residentType;

}
