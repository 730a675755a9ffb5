/*
 * Identity verification record that can be stored as JSON under a single preferences key and later
 * read back or removed. The static save, get and remove methods all use that key, so the stored
 * copy is whatever the last save wrote. getCertificateType turns a document type name into a
 * numeric code.
 */
package cn.aldevia.mine.identity.model;

import cn.aldevia.base.utils.JSONHelper;
import cn.aldevia.base.utils.SharedPreferencesUtil;

import java.io.Serializable;

/**
 * 实名认证信息；status：-1 无记录，0 待审核，1 已通过，2 未通过
 */
public class Identity implements Serializable {
    /**
     * The one preferences key used by save, get and remove.
     */
    private static final String CURRENT_IDENTITY_INFO = "CURRENT_IDENTITY_INFO";

    private String id;
    private String userName;
    private String identityNumber;
    private String type;
    /**
     * Both start at -1; for status that is the no-record state, and -1 lies outside the 1 to 4
     * codes that getCertificateType returns.
     */
    private int typeInt = -1;
    private int status = -1;
    private String remark;
    private String frontId;
    private String backId;
    private String signDate;
    private String expiryDate;

    public static void saveCurrentIdentity(Identity identity) {
        // The whole object is handed to JSONHelper, including the front and back ids, which have
        // setters but no getters here.
        SharedPreferencesUtil.keepShared(CURRENT_IDENTITY_INFO, JSONHelper.toJson(identity));
    }

    public static Identity getCurrentIdentity() {
        String json = SharedPreferencesUtil.queryValue(CURRENT_IDENTITY_INFO);
        return JSONHelper.fromJson(json, Identity.class);
    }

    public static void removeCurrentIdentity() {
        SharedPreferencesUtil.deleteValue(CURRENT_IDENTITY_INFO);
    }

    /**
     * 证件类型名称转为类型编号，未知名称返回 null
     */
    public static Integer getCertificateType(String typeName) {
        // A switch on a null String throws NullPointerException, so null is answered first.
        if (typeName == null) {
            return null;
        }
        // Example: the passport name maps to 2; any other text, including a name with extra
        // spaces, returns null, so unboxing the result without a check can throw.
        switch (typeName) {
            case "身份证":
                return 1;
            case "护照":
                return 2;
            case "军官证":
                return 3;
            case "港澳通行证":
                return 4;
            default:
                return null;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTypeInt() {
        return typeInt;
    }

    public void setTypeInt(int typeInt) {
        this.typeInt = typeInt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setFrontId(String frontId) {
        this.frontId = frontId;
    }

    public void setBackId(String backId) {
        this.backId = backId;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
