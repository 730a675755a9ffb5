/*
 * Describes a stream by its id, alias, name and current room name and id, and carries these
 * through a Parcel. The Parcel constructor reads the fields in the same order writeToParcel writes
 * them, so an added field must go into both at the same position. Identity rests on streamId
 * alone. Two instances with different aliases or rooms are equal when their stream ids match, and
 * that decides how they behave in sets and as map keys.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class StreamAlias implements Parcelable {
    private String streamId;
    private String curRoomName;
    private String streamAlias;
    private Long curRoomId;
    private String streamName;

    public StreamAlias() {
    }

    protected StreamAlias(Parcel in) {
        streamId = in.readString();
        curRoomName = in.readString();
        streamAlias = in.readString();
        // A boxed Long cannot be written directly, so a leading byte records whether the room id
        // was null: 0 means null, and any other value means a long follows.
        if (in.readByte() == 0) {
            curRoomId = null;
        } else {
            curRoomId = in.readLong();
        }
        streamName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(streamId);
        dest.writeString(curRoomName);
        dest.writeString(streamAlias);
        if (curRoomId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(curRoomId);
        }
        dest.writeString(streamName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StreamAlias> CREATOR = new Creator<StreamAlias>() {
        @Override
        public StreamAlias createFromParcel(Parcel in) {
            return new StreamAlias(in);
        }

        @Override
        public StreamAlias[] newArray(int size) {
            return new StreamAlias[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        StreamAlias that = (StreamAlias) obj;
        // TextUtils.equals counts two null ids as equal, so two instances that both lack a
        // streamId compare equal.
        return TextUtils.equals(streamId, that.streamId);
    }

    @Override
    public int hashCode() {
        // This stays consistent with equals: a null streamId hashes to 0, the same as every other
        // instance without an id.
        return streamId != null ? streamId.hashCode() : 0;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getCurRoomName() {
        return curRoomName;
    }

    public void setCurRoomName(String curRoomName) {
        this.curRoomName = curRoomName;
    }

    public String getStreamAlias() {
        return streamAlias;
    }

    public void setStreamAlias(String streamAlias) {
        this.streamAlias = streamAlias;
    }

    public Long getCurRoomId() {
        return curRoomId;
    }

    public void setCurRoomId(Long curRoomId) {
        this.curRoomId = curRoomId;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }
}
