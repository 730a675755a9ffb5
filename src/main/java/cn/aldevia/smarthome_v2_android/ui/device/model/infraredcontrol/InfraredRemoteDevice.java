/*
 * Describes one infrared remote with ids and names for its category, brand, remote, operator and
 * area, and passes it between Android components as a Parcelable. The public constructor sets only
 * the category, remote id, index and name and sets iptyType to "0"; the other fields come from
 * setters. Parcel writing and reading use the same eleven-field order.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol;

import android.os.Parcel;
import android.os.Parcelable;

import cn.aldevia.base.interfaces.AbsIndexSearchEntity;

public class InfraredRemoteDevice extends AbsIndexSearchEntity implements Parcelable{

    /**
     * Required by Parcelable; rebuilds each instance through the protected Parcel constructor.
     */
    public static final Creator<InfraredRemoteDevice> CREATOR = new Creator<InfraredRemoteDevice>() {
        @Override
        public InfraredRemoteDevice createFromParcel(Parcel in) {
            return new InfraredRemoteDevice(in);
        }

        @Override
        public InfraredRemoteDevice[] newArray(int size) {
            return new InfraredRemoteDevice[size];
        }
    };

    private String categoryId;
    private String brandId;
    private String brandName;
    private String remoteId;
    private String remoteName;
    private String remoteIndex;
    private String operatorId;
    private String operateName;
    private String areaId;
    private String areaName;
    private String iptyType;

    /**
     * Brand, operator and area fields stay null until their setters are called.
     */
    public InfraredRemoteDevice(String categoryId, String remoteId, String remoteIndex, String remoteName) {
        super(remoteName);
        this.categoryId = categoryId;
        this.remoteId = remoteId;
        this.remoteIndex = remoteIndex;
        this.remoteName = remoteName;
        // Remotes built here always start with type "0"; the Parcel constructor instead takes
        // whatever value was written.
        this.iptyType = "0";
    }

    protected InfraredRemoteDevice(Parcel in) {
        // The search base class receives null here rather than the remote name, unlike in the
        // public constructor, even though remoteName is read below.
        super(null);
        // Each read consumes the next written string, so this sequence must mirror writeToParcel
        // exactly.
        categoryId = in.readString();
        brandId = in.readString();
        brandName = in.readString();
        remoteId = in.readString();
        remoteName = in.readString();
        remoteIndex = in.readString();
        operatorId = in.readString();
        operateName = in.readString();
        areaId = in.readString();
        areaName = in.readString();
        iptyType = in.readString();
    }

    @Override
    public String getItemContent() {
        return this.remoteName;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getRemoteName() {
        return remoteName;
    }

    /**
     * Changes the text returned by getItemContent but does not call the base class again with the
     * new name.
     */
    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }

    public String getRemoteIndex() {
        return remoteIndex;
    }

    public void setRemoteIndex(String remoteIndex) {
        this.remoteIndex = remoteIndex;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperateName() {
        return operateName;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getIptyType() {
        return iptyType;
    }

    public void setIptyType(String iptyType) {
        this.iptyType = iptyType;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the eleven fields in the order the Parcel constructor reads them; a new field
        // must go at the same position in both, or every later field lands in the wrong slot.
        dest.writeString(categoryId);
        dest.writeString(brandId);
        dest.writeString(brandName);
        dest.writeString(remoteId);
        dest.writeString(remoteName);
        dest.writeString(remoteIndex);
        dest.writeString(operatorId);
        dest.writeString(operateName);
        dest.writeString(areaId);
        dest.writeString(areaName);
        dest.writeString(iptyType);
    }
}
