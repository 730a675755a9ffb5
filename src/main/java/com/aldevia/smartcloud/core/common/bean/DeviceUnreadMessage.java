/*
 * Summarises the unread messages for one device (name, icon, latest content, time and count) and
 * passes them through Parcels. Equality and hashing depend on feedId alone. In hash sets, or with
 * List.contains and remove, two entries with the same feedId therefore count as the same message
 * whatever their count or content.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class DeviceUnreadMessage implements Parcelable {

    private String feedId;
    private String deviceName;
    private String deviceIconUrl;
    private String content;
    private long createTime;
    private int count;

    public DeviceUnreadMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order feedId, deviceName, deviceIconUrl, content, createTime, count must match
        // the Parcel constructor field for field.
        dest.writeString(this.feedId);
        dest.writeString(this.deviceName);
        dest.writeString(this.deviceIconUrl);
        dest.writeString(this.content);
        dest.writeLong(this.createTime);
        dest.writeInt(this.count);
    }

    /**
     * Reached through CREATOR. The four leading strings could be swapped silently if the order
     * drifted.
     */
    protected DeviceUnreadMessage(Parcel in) {
        this.feedId = in.readString();
        this.deviceName = in.readString();
        this.deviceIconUrl = in.readString();
        this.content = in.readString();
        this.createTime = in.readLong();
        this.count = in.readInt();
    }

    public static final Creator<DeviceUnreadMessage> CREATOR = new Creator<DeviceUnreadMessage>() {
        @Override
        public DeviceUnreadMessage createFromParcel(Parcel source) {
            return new DeviceUnreadMessage(source);
        }

        @Override
        public DeviceUnreadMessage[] newArray(int size) {
            return new DeviceUnreadMessage[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceUnreadMessage that = (DeviceUnreadMessage) o;
        return TextUtils.equals(feedId, that.feedId);
    }

    @Override
    public int hashCode() {
        return feedId != null ? feedId.hashCode() : 0;
    }

    public String getFeedId() {
        return feedId;
    }

    /**
     * Changing feedId on an object held in a hash-based collection changes its hash, so the
     * collection may no longer find it.
     */
    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceIconUrl() {
        return deviceIconUrl;
    }

    public void setDeviceIconUrl(String deviceIconUrl) {
        this.deviceIconUrl = deviceIconUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
