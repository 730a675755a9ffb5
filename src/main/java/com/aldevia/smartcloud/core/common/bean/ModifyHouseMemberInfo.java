/*
 * Carries a nullable member id and a remarks string through Parcel. The id is preceded by a
 * presence byte: 0 for null, or 1 followed by the long. remarks follows as a string, and the
 * Parcel constructor reads them in that same order.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ModifyHouseMemberInfo implements Parcelable {
    private Long memberId;
    private String remarks;

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }


    public ModifyHouseMemberInfo() {
    }

    protected ModifyHouseMemberInfo(Parcel in) {
        // Byte 0 means no long follows, so the next read goes straight to remarks. Reading a long
        // here anyway would consume the remarks data.
        if (in.readByte() == 0) {
            memberId = null;
        } else {
            memberId = in.readLong();
        }
        remarks = in.readString();
    }

    public static final Creator<ModifyHouseMemberInfo> CREATOR = new Creator<ModifyHouseMemberInfo>() {
        @Override
        public ModifyHouseMemberInfo createFromParcel(Parcel in) {
            return new ModifyHouseMemberInfo(in);
        }

        @Override
        public ModifyHouseMemberInfo[] newArray(int size) {
            return new ModifyHouseMemberInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The marker avoids unboxing a null memberId into writeLong, which would throw.
        if (memberId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(memberId);
        }
        // remarks may be null, because writeString and readString carry null as is.
        dest.writeString(remarks);
    }
}
