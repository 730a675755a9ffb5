/*
 * Holds one scene message record (ids, scene name, text, home name and a creation time) and moves
 * it between components as a Parcelable. The six fields are written and read in one fixed order,
 * five strings then the long. The writer and the Parcel constructor must therefore change
 * together.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SceneMessageCenter implements Parcelable {

    private String id;
    private String sceneName;
    private String content;
    private String recordId;
    private String homeName;
    /**
     * A primitive long, so a record whose time was never set reads as 0, not null.
     */
    private long createTime;

    public SceneMessageCenter() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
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
        dest.writeString(this.id);
        dest.writeString(this.sceneName);
        dest.writeString(this.content);
        dest.writeString(this.recordId);
        dest.writeString(this.homeName);
        // Written last as a long. The constructor must read it with readLong after the five
        // strings, or the values will not line up.
        dest.writeLong(this.createTime);
    }

    /**
     * Rebuilds a record from a Parcel made by writeToParcel. The order id, sceneName, content,
     * recordId, homeName, createTime is the contract between the two.
     */
    protected SceneMessageCenter(Parcel in) {
        this.id = in.readString();
        this.sceneName = in.readString();
        this.content = in.readString();
        this.recordId = in.readString();
        this.homeName = in.readString();
        this.createTime = in.readLong();
    }

    public static final Creator<SceneMessageCenter> CREATOR = new Creator<SceneMessageCenter>() {
        @Override
        public SceneMessageCenter createFromParcel(Parcel source) {
            return new SceneMessageCenter(source);
        }

        @Override
        public SceneMessageCenter[] newArray(int size) {
            return new SceneMessageCenter[size];
        }
    };
}
