/*
 * Parcelable record of one house certification request. It holds record, project, house and user
 * ids, contact details, the house name, review status with its rejection reason, certificate
 * details and timestamps. Fields are written to and rebuilt from a Parcel one by one in a fixed
 * order. getMarkCertificateId derives a masked certificate number for display and caches it once
 * computed.
 */
package cn.aldevia.mine.house.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * @Description: 房源认证信息
 */
public class HouseIdentify implements Parcelable {
    /**
     * id: 验证记录id
     * projectId: 项目id
     * houseId: 房源id
     * userId: 用户id
     * username: 用户名称
     * phone: 电话号码
     * houseFullName: 房源名称
     * unpassReason: 失败原因
     * status: 状态：0：正在审核; 1：审核通过; 2：审核未通过; 3：已取消
     * propertyOwnershipCertificateUrl: 房产证地址
     * certificateId: 证件号码
     * certificateType: 证件类型
     * updateTime: 修改时间
     */
    private String id;
    private String projectId;
    private String houseId;
    private String userId;
    private String username;
    private String phone;
    private String houseFullName;
    private String unpassReason;
    /**
     * Stored as a plain int; setStatus and the Parcel pass any value through, not only the STATUS_
     * constants.
     */
    private int status;
    private String propertyOwnershipCertificateUrl;
    private String certificateId;
    private String certificateType;
    private String createTime;
    private String updateTime;
    private String updateUserId;
    private String markCertificateNumber;
    /**
     * Transient cache for getMarkCertificateId. Neither it nor markCertificateNumber is written to
     * or read from the Parcel, so both start out null on an object rebuilt from a Parcel.
     */
    transient String markCertificateId;


    /**
     * Required by Parcelable: createFromParcel delegates to the Parcel constructor, and newArray
     * sizes arrays for typed array unparceling.
     */
    public static final Creator<HouseIdentify> CREATOR = new Creator<HouseIdentify>() {
        @Override
        public HouseIdentify createFromParcel(Parcel in) {
            return new HouseIdentify(in);
        }

        @Override
        public HouseIdentify[] newArray(int size) {
            return new HouseIdentify[size];
        }
    };

    /**
     * 审核中
     */
    public static final int STATUS_CHECKING = 0;
    /**
     * 审核通过
     */
    public static final int STATUS_CHECK_SUCCESS = 1;
    /**
     * 审核未通过
     */
    public static final int STATUS_CHECK_FAILED = 2;
    /**
     * 已取消
     */
    public static final int STATUS_CHECK_CANCEL = 3;



    public HouseIdentify() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, with certificateType last rather than in
     * declaration order. Reordering either method alone would shift every later value into the
     * wrong field.
     */
    protected HouseIdentify(Parcel in) {
        id = in.readString();
        projectId = in.readString();
        houseId = in.readString();
        userId = in.readString();
        username = in.readString();
        phone = in.readString();
        houseFullName = in.readString();
        unpassReason = in.readString();
        status = in.readInt();
        propertyOwnershipCertificateUrl = in.readString();
        certificateId = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        updateUserId = in.readString();
        certificateType = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHouseFullName() {
        return houseFullName;
    }

    public void setHouseFullName(String houseFullName) {
        this.houseFullName = houseFullName;
    }

    public String getUnpassReason() {
        return unpassReason;
    }

    public void setUnpassReason(String unpassReason) {
        this.unpassReason = unpassReason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPropertyOwnershipCertificateUrl() {
        return propertyOwnershipCertificateUrl;
    }

    public void setPropertyOwnershipCertificateUrl(String propertyOwnershipCertificateUrl) {
        this.propertyOwnershipCertificateUrl = propertyOwnershipCertificateUrl;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    /**
     * Masks certificateId for display. With two or more characters it keeps the first and last
     * around 16 asterisks, so "A1234567B" gives "A", 16 "*", then "B", which is 18 characters
     * whatever the input length. A one-character or empty id gets 16 asterisks appended. A null id
     * falls back to phone when that is non-empty, otherwise to 16 asterisks alone.
     */
    public String getMarkCertificateId() {
        // Computed on the first call only; later setCertificateId or setPhone calls do not change
        // what this returns.
        if (markCertificateId == null) {
            if (this.certificateId != null) {
                if (this.certificateId.length() >= 2) {
                    // 20 is only the initial capacity; the built string is 18 characters.
                    StringBuilder markedIdBuilder = new StringBuilder(20);
                    markedIdBuilder.append(this.certificateId.charAt(0));
                    for (int i = 0; i < 16; i++) {
                        markedIdBuilder.append("*");
                    }
                    markedIdBuilder.append(this.certificateId.charAt(this.certificateId.length() - 1));
                    markCertificateId = markedIdBuilder.toString();
                } else {
                    markCertificateId = this.certificateId.concat("****************");
                }
            } else if (!TextUtils.isEmpty(this.phone)) {
                markCertificateId = this.phone;
            } else {
                markCertificateId = "****************";
            }

        }
        return markCertificateId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field is written once in this fixed order, with status as the only int;
        // Parcel.writeString accepts null, so unset fields come back as null.
        dest.writeString(id);
        dest.writeString(projectId);
        dest.writeString(houseId);
        dest.writeString(userId);
        dest.writeString(username);
        dest.writeString(phone);
        dest.writeString(houseFullName);
        dest.writeString(unpassReason);
        dest.writeInt(status);
        dest.writeString(propertyOwnershipCertificateUrl);
        dest.writeString(certificateId);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeString(updateUserId);
        dest.writeString(certificateType);
    }

}
