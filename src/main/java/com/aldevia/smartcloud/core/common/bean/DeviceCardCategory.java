/*
 * Holds a category id and a creation time, parcelled as an int followed by a long.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceCardCategory implements Parcelable {

    private int categoryId;
    private long createTime;

    public DeviceCardCategory() {
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write must pair with a read of the same width in the same place, int first and then
        // long, or the values read back come out wrong.
        dest.writeInt(this.categoryId);
        dest.writeLong(this.createTime);
    }

    protected DeviceCardCategory(Parcel in) {
        this.categoryId = in.readInt();
        this.createTime = in.readLong();
    }

    public static final Creator<DeviceCardCategory> CREATOR = new Creator<DeviceCardCategory>() {
        @Override
        public DeviceCardCategory createFromParcel(Parcel source) {
            return new DeviceCardCategory(source);
        }

        @Override
        public DeviceCardCategory[] newArray(int size) {
            return new DeviceCardCategory[size];
        }
    };
}
