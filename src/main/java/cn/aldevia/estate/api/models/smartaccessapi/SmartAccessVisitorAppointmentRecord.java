package cn.aldevia.estate.api.models.smartaccessapi;

import com.google.gson.annotations.SerializedName;

public class SmartAccessVisitorAppointmentRecord {
    /**
     * Bound to the JSON key by field name; the meaning of the code is not given here.
     */
    public int type;
    public int state;
    public String name;
    public String phone;
    public String remarks;

    /**
     * 被访地址
     */
    public String address;

    /**
     * 被访人id
     */
    @SerializedName("auth_user_id")
    public String authUserId;

    /**
     * 被访人姓名
     */
    @SerializedName("auth_user_name")
    public String authUserName;

    /**
     * 生效时间	yyyy-MM-dd HH:mm:ss
     */
    @SerializedName("effective_time")
    public String effectiveTime;

    /**
     * 失效时间	yyyy-MM-dd HH:mm:ss
     */
    @SerializedName("expired_time")
    public String expiredTime;

    /**
     * 申请用户id
     */
    @SerializedName("registrant_user_id")
    public int registrantUserId;

    /**
     * 申请用户姓名
     */
    @SerializedName("registrant_name")
    public String registrantName;

    /**
     * 申请人经住户详情id
     */
    @SerializedName("registrant_id")
    public String registrantId;

    /**
     * 申请人角色	1：房产（物业），2：住户
     */
    @SerializedName("registrant_role")
    public int registrantRole;

    /**
     * 身份证号放欧浦智联时无需填,正常放了
     * 可以留空
     */
    @SerializedName("identity_number")
    public String identityNumber;

    /**
     * 访客到访时间	yyyy-MM-dd HH:mm:ss
     */
    @SerializedName("arrival_time")
    public String arrivalTime;

    /**
     * 	放欧卡智联-传0到门禁，门禁不做卡的失效处理
     * 放欧浦智联-传授权时生效开通时间	yyyy-MM-dd HH:mm:ss
     */
    @SerializedName("auth_start_time")
    public String authStartTime;

    /**
     * 授权时间
     * 放欧卡智联-传0到门禁，门禁不做卡的失效处理
     * 放欧浦智联-传授权时长结束时间	yyyy-MM-dd HH:mm:ss
     */
    @SerializedName("auth_time")
    public String authTime;

    /**
     * 授权过期时间
     * 放欧卡智联-传0到门禁，门禁不做卡的失效处理
     * 放欧浦智联-传授权时长（秒）
     */
    @SerializedName("auth_expired_time")
    public int authExpiredTime;

    /**
     *  开门方式
     *	 1卡 2密码 3人脸 4门上二维码
     *
     *	1除碧昂人脸输入0
     *	2天虹人脸输入0
     */
    @SerializedName("open_style")
    public int openStyle;

    /**
     * 	车牌号：可以留空
     */
    @SerializedName("license_plate_number")
    public String licensePlateNumber;

    /**
     * 浦诚卡智联放欧智联专用
     * 放欧卡智联-可以留空
     * 放欧浦智联-传授权的照片URL地址
     */
    @SerializedName("face_url")
    public String faceUrl;

    /**
     * 	放欧卡智联-可以留空
     * 放欧浦智联-传开门次数,1表示开门1次、2表示开门2次、......
     */
    @SerializedName("allowed_opening_times")
    public int allowedOpeningTimes;

    /**
     * 到访方式:	0：其他 1：访客二维码	2：身份证开门	3：人脸兑讯	4：人脸非接触	
     * 5：人脸门外机	6：物业	7：应急 8-卡 9-密码
     */
    @SerializedName("visiting_way")
    public int visitingWay;
}
