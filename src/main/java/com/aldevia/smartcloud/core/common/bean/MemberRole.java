/*
 * Lists three member roles, each with an integer role code, and makes them Parcelable. The parcel
 * form is the constant's ordinal rather than its role code, so OWNER travels as 0 although getRole
 * returns 1. CREATOR turns the ordinal back into a constant by indexing values().
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public enum MemberRole implements Parcelable {
    OWNER(1),
    ADMIN(2),
    USER(3);

    int role;

    MemberRole(int role) {
        this.role = role;
    }

    public int getRole() {
        return role;
    }

    public static final Creator<MemberRole> CREATOR = new Creator<MemberRole>() {
        @Override
        public MemberRole createFromParcel(Parcel in) {
            MemberRole[] values = MemberRole.values();
            // Indexes by ordinal, so reordering or inserting constants changes what
            // already-written parcels decode to. An int outside 0 to 2 throws
            // ArrayIndexOutOfBoundsException.
            return values[in.readInt()];
        }

        @Override
        public MemberRole[] newArray(int size) {
            return new MemberRole[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ordinal, not role; code that needs the role code must call getRole.
        dest.writeInt(this.ordinal());
    }
}
