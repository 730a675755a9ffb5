package cn.aldevia.estate.api.models.smartaccessapi.request;

import com.google.gson.annotations.SerializedName;

/**
 * The optional settings are boxed Integers so that unset ones stay null instead of being sent as
 * 0.
 */
public class RequestSmartAccessApplyVisitorAppointment {
    /**
     * type	integer($int32)
     */
    public int type = 5;

    /**
     * name	string
     * minLength: 1
     * maxLength: 25
     * Pattern: ^[\u4e00-\u9fa5a-zA-Z]{1,25}$
     * 	权限名称只能输入中文，大小写字母，且不超过 25 个字符!
     */
    public String name;

    /**
     * phone	string
     * 手机号
     */
    public String phone;

    /**
     * remarks	string
     * 备注
     */
    public String remarks;

    /**
     * effective_time	yyyy-MM-dd HH:mm:ss
     */
    @SerializedName("effective_time")
    public String effectiveTime;

    /**
     * expired_time	yyyy-MM-dd HH:mm:ss
     */
    @SerializedName("expired_time")
    public String expiredTime;

    /**
     * address	string
     * 被访地址
     */
    public String address;

    /**
     * auth_user_id	string
     * 被访人id
     */
    @SerializedName("auth_user_id")
    public String authUserId;

    /**
     * auth_user_name	string
     * 被访人姓名
     */
    @SerializedName("auth_user_name")
    public String authUserName;

    /**
     * auth_time	yyyy-MM-dd HH:mm:ss
     * 	放欧卡智联-传0到门禁，门禁不做卡的失效处理。
     * 放欧浦智联-传授权时长结束时间	yyyy-MM-dd HH:mm:ss
     */
    @SerializedName("auth_time")
    public String authTime;

    /**
     * auth_expired_time	integer($int64)
     * 放欧卡智联-传0到门禁，门禁不做卡的失效处理。
     * 放欧浦智联-传授权时长（秒）
     */
    @SerializedName("auth_expired_time")
    public Integer authExpiredTime;

    /**
     * employee_type	integer($int64)
     * 放欧卡智联-传0到门禁，门禁不做卡的失效处理。
     * 放欧卡智联-传0到门禁，门禁不做卡的失效处理。
     */
    @SerializedName("employee_type")
    public Integer employeeType;

    /**
     * auth_start_time	yyyy-MM-dd HH:mm:ss
     * 放欧卡智联-传0到门禁，门禁不做卡的失效处理。
     * 放欧浦智联-传授权时生效开通时间	yyyy-MM-dd HH:mm:ss
     */
    @SerializedName("auth_start_time")
    public String authStartTime;

    /**
     * update_time	string
     * nullable: true
     */
    @SerializedName("update_time")
    public String updateTime;

    /**
     * create_time	string
     * nullable: true
     */
    @SerializedName("create_time")
    public String createTime;

    /**
     * 开门方式
     * 1：卡
     * 2：密码
     * 3：人脸
     */
    @SerializedName("open_style")
    public Integer openStyle;

    /**
     * 车牌号	string
     * 可以留空
     */
    @SerializedName("license_plate_number")
    public String licensePlateNumber;

    /**
     * face_url	string
     * 放欧卡智联-可以留空。
     * 放欧浦智联-传授权的照片URL地址。
     */
    @SerializedName("face_url")
    public String faceUrl;

    /**
     * allowed_opening_times	integer($int64)
     *  放欧卡智联-可以留空。
     */
    @SerializedName("allowed_opening_times")
    public Integer allowedOpeningTimes;

    /**
     * identity_number	string
     * 	放欧卡智联放欧浦智联专用。
     * 授权的证件号码
     */
    @SerializedName("identity_number")
    public String identityNumber;

    /**
     * client_type	string
     * 客户端类型
     * miniProgram：小程序
     * meidiApplication：物业公司meidi小程序
     */
    @SerializedName("client_type")
    public String clientType = "meidiApplication";

    /**
     * registrant_role	integer($int32)
     * 申请人角色
     * 1：房产（物业）
     * 2：住户
     */
    @SerializedName("registrant_role")
    public Integer registrantRole;

    /**
     * 	到访方式:
     * 1：访客二维码（默认）
     * 2：身份证开门
     * 3：人脸兑讯
     * 4：人脸非接触
     * 5：人脸门外机
     * 6：物业
     * 7：应急
     * 8-卡
     * 9-密码
     */
    @SerializedName("visiting_way")
    public int visitingWay = 1;

    /**
     * Sets only the five basic fields, so type 5, client_type and visiting_way 1 keep their
     * defaults.
     */
    public RequestSmartAccessApplyVisitorAppointment(String name, String phone,
                                                     String effectiveTime, String expiredTime, String address) {
        this.name = name;
        this.phone = phone;
        this.effectiveTime = effectiveTime;
        this.expiredTime = expiredTime;
        this.address = address;
    }
}
