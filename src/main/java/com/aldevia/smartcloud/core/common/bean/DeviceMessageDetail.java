/*
 * Holds one message entry (feed id, home name, title, content and creation time) and parcels it
 * field by field so it can travel in an Intent or Bundle. The Parcel constructor must read values
 * in exactly the order writeToParcel writes them.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceMessageDetail implements Parcelable {

    private String feedId;
    private String homeName;
    private String title;
    private String content;
    /**
     * A primitive long, so an unset time parcels as 0 rather than null.
     */
    private long createTime;

    public DeviceMessageDetail() {
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.feedId);
        dest.writeString(this.homeName);
        dest.writeString(this.title);
        dest.writeString(this.content);
        // createTime is written last as a long and the constructor reads it last with readLong, so
        // a new field must be appended at the same spot on both sides.
        dest.writeLong(this.createTime);
    }

    protected DeviceMessageDetail(Parcel in) {
        this.feedId = in.readString();
        this.homeName = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.createTime = in.readLong();
    }

    public static final Creator<DeviceMessageDetail> CREATOR = new Creator<DeviceMessageDetail>() {
        @Override
        public DeviceMessageDetail createFromParcel(Parcel source) {
            return new DeviceMessageDetail(source);
        }

        @Override
        public DeviceMessageDetail[] newArray(int size) {
            return new DeviceMessageDetail[size];
        }
    };
}
