/*
 * Request body for applying for user certification; the constructor sets type, ID number, phone
 * and name, while the three image ID fields stay null until the caller assigns them.
 */
package cn.aldevia.home.sdk.module.user.model.param;

import cn.aldevia.home.sdk.restful.XGRestfulEnum;

import java.util.List;

/**
 * 申请用户认证请求参数
 */
public class ApplyUserCertificateParam {
    /**
     * 证件类型
     */
    public XGRestfulEnum.UserCertificateType type;
    /**
     * 证件号
     */
    public String certificateId;
    /**
     * 申请用户姓名
     */
    public String name;
    /**
     * 手机号
     */
    public String phone;
    /**
     * 身份证正面
     */
    public String certificateIdFront;
    /**
     * 身份证反面
     */
    public String certificateIdBack;
    /**
     * 其他证件照，数组
     */
    public List<String> certificateFileIds;

    /**
     * The argument order puts phone before name, unlike the field order above.
     */
    public ApplyUserCertificateParam(XGRestfulEnum.UserCertificateType type, String certificateId, String phone, String name) {
        this.type = type;
        this.certificateId = certificateId;
        this.phone = phone;
        this.name = name;
    }
}
