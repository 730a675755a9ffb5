/*
 * Holds one device's display and placement data and moves it between Android components as a
 * Parcel. That data is names, logo and picture strings, room and house ids, an int flag and an
 * online status. The Parcel constructor and writeToParcel must walk the fields in exactly the same
 * order, and each nullable Long id is preceded by a presence byte. copy makes a shallow clone and
 * resolves the status again through DeviceOnlineStatus. equals and hashCode both cover all ten
 * fields, so a copy compares equal to its source.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class Device implements Parcelable,Cloneable {
    private String deviceName;
    private String categoryName;
    private String categoryLogo;
    /**
     * Only the value 1 makes isWeiLian() return true; 0, 2 or any other int reads as false.
     */
    private int isWeiLian;
    private Long roomId;
    private String deviceId;
    private String skillId;
    private String appPicUrl;
    private Long houseId;
    /**
     * Defaults to offline, so a Device built with the no-arg constructor starts with a non-null
     * status; setStatus can still store null.
     */
    private DeviceOnlineStatus status=DeviceOnlineStatus.offline;

    public Device() {
    }

    /**
     * Field order here must match writeToParcel one for one. Changing one without the other shifts
     * every later read onto the wrong field.
     */
    protected Device(Parcel in) {
        deviceName = in.readString();
        categoryName = in.readString();
        categoryLogo = in.readString();
        isWeiLian = in.readInt();
        // A 0 byte marks a null roomId, and in that case no long was written.
        if (in.readByte() == 0) {
            roomId = null;
        } else {
            roomId = in.readLong();
        }
        deviceId = in.readString();
        skillId = in.readString();
        appPicUrl = in.readString();
        if (in.readByte() == 0) {
            houseId = null;
        } else {
            houseId = in.readLong();
        }
        // Rebuilt by the enum's CREATOR, which turns the written ordinal back into a constant.
        status=in.readParcelable(DeviceOnlineStatus.class.getClassLoader());
    }

    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            return new Device(in);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryLogo() {
        return categoryLogo;
    }

    public void setCategoryLogo(String categoryLogo) {
        this.categoryLogo = categoryLogo;
    }

    public int getIsWeiLian() {
        return isWeiLian;
    }

    public void setIsWeiLian(int isWeiLian) {
        this.isWeiLian = isWeiLian;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public String getAppPicUrl() {
        return appPicUrl;
    }

    public void setAppPicUrl(String appPicUrl) {
        this.appPicUrl = appPicUrl;
    }

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public DeviceOnlineStatus getStatus() {
        return status;
    }

    public void setStatus(DeviceOnlineStatus status) {
        this.status = status;
    }



    /**
     * Returns a field-by-field clone. Its Strings and Longs are the same objects as the
     * original's, and those types are immutable. The CloneNotSupportedException branch returns
     * null.
     */
    public Device copy(){
        try {
            Device temp=(Device)this.clone();
            // Calls getStatus on the current status, so status must not be null here. The code is
            // then mapped back, for example cloudOnline gives 1 and 1 gives cloudOnline.
            temp.setStatus(DeviceOnlineStatus.getDeviceOnlineStatus(this.status.getStatus()));
            return temp;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isWeiLian() {
        return isWeiLian==1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceName);
        dest.writeString(categoryName);
        dest.writeString(categoryLogo);
        dest.writeInt(isWeiLian);
        // Each nullable Long is written as a presence byte (0 for null, 1 for present), followed
        // by the long only when present.
        if (roomId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(roomId);
        }
        dest.writeString(deviceId);
        dest.writeString(skillId);
        dest.writeString(appPicUrl);
        if (houseId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(houseId);
        }
        // Written as a nested Parcelable, so readParcelable in the constructor can locate the
        // enum's CREATOR.
        dest.writeParcelable(status,flags);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Device device = (Device) obj;

        if (isWeiLian != device.isWeiLian) return false;
        if (!Objects.equals(deviceName, device.deviceName)) return false;
        if (!Objects.equals(categoryName, device.categoryName))
            return false;
        if (!Objects.equals(categoryLogo, device.categoryLogo))
            return false;
        if (!Objects.equals(roomId, device.roomId)) return false;
        if (!Objects.equals(deviceId, device.deviceId)) return false;
        if (!Objects.equals(skillId, device.skillId)) return false;
        if (!Objects.equals(appPicUrl, device.appPicUrl)) return false;
        if (!Objects.equals(houseId, device.houseId)) return false;
        // Enum constants are singletons, so comparing with == gives the same result as equals.
        return status== device.status;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash over the same fields equals checks, with a null field
        // contributing 0. Devices that are equal therefore hash equally.
        int result = deviceName != null ? deviceName.hashCode() : 0;
        result = 31 * result + (categoryName != null ? categoryName.hashCode() : 0);
        result = 31 * result + (categoryLogo != null ? categoryLogo.hashCode() : 0);
        result = 31 * result + isWeiLian;
        result = 31 * result + (roomId != null ? roomId.hashCode() : 0);
        result = 31 * result + (deviceId != null ? deviceId.hashCode() : 0);
        result = 31 * result + (skillId != null ? skillId.hashCode() : 0);
        result = 31 * result + (appPicUrl != null ? appPicUrl.hashCode() : 0);
        result = 31 * result + (houseId != null ? houseId.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        return result;
    }
}
