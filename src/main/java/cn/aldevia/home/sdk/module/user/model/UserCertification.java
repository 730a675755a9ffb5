/*
 * Holds one user certification record as returned by the server; Gson fills it from JSON, with
 * SerializedName mapping snake_case keys such as certificate_type onto the fields, and the nested
 * Config carrying the IDs of the uploaded images.
 */
package cn.aldevia.home.sdk.module.user.model;

import cn.aldevia.home.sdk.restful.XGRestfulEnum;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 用户认证
 */
public class UserCertification {
    /**
     * Unannotated, so Gson reads it from the plain id key.
     */
    public String id;
    /**
     * Read from the certificate_type key, not from a key named type.
     */
    @SerializedName("certificate_type")
    public XGRestfulEnum.UserCertificateType type;
    /**
     * 状态
     */
    public XGRestfulEnum.UserCertificateStatus status;
    /**
     * 身份证号
     */
    @SerializedName("certificate_id")
    public String certificateId;
    /**
     * 审核意见
     */
    @SerializedName("approval_remarks")
    public String approvalRemarks;
    /**
     * 身份证到期日
     */
    @SerializedName("expiry_date")
    public String expiryDate;
    /**
     * Read from user_id, which is a separate value from id above.
     */
    @SerializedName("user_id")
    public String userId;
    /**
     * 姓名
     */
    @SerializedName("user_name")
    public String name;

    /**
     * 申请时间
     */
    @SerializedName("create_time")
    public String createTime;
    /**
     * 修改时间（通过签发时间）
     */
    @SerializedName("sign_date")
    public String signDate;
    /**
     * 审核时间（通过或者驳回时）
     */
    @SerializedName("processed_time")
    public String processedTime;

    /**
     * 用户认证信息（摘要）
     */
    public Config config;

    /**
     * Front and back image IDs map from the id_card_front_id and id_card_back_id keys, and any
     * further images from an array.
     */
    public class Config {
        /**
         * 身份证正面
         */
        @SerializedName("id_card_front_id")
        public String certificateIdFront;
        /**
         * 身份证反面
         */
        @SerializedName("id_card_back_id")
        public String certificateIdBack;
        /**
         * 其他证件照，数组
         */
        @SerializedName("certificate_file_ids")
        public List<String> certificateFileIds;
    }
}
